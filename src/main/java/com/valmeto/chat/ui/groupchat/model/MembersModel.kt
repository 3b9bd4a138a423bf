package com.valmeto.chat.ui.groupchat.model

/**
 * A member id in group socket payloads; checkAdmin stays null when the key is absent.
 */
class MembersModel {
    var id: String = ""
    var checkAdmin: Boolean? = null
}
