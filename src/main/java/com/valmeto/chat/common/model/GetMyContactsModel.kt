/*
 * Holds a contacts list of UserDetailsModel; it is lateinit, so reading it before it is set
 * throws.
 */
package com.valmeto.chat.common.model

class GetMyContactsModel {
    lateinit var contacts: ArrayList<UserDetailsModel>
}
