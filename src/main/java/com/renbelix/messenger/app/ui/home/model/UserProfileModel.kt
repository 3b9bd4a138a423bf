/*
 * Holds a user body, message text and status flag; reading body before it is assigned throws.
 */
package com.renbelix.messenger.app.ui.home.model

import com.valmeto.chat.common.model.UserData

class UserProfileModel {

    lateinit var body: UserData

    var message: String = ""

    var status = false

}
