/*
 * Holds a user body, status flag and message; reading body before it is set throws.
 */
package com.renbelix.messenger.app.ui.register.model.response

import com.valmeto.chat.common.model.UserData

class RegistrationModel {
    lateinit var body: UserData
    var status: Boolean = false
    var message: String = ""
}
