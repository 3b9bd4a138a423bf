package com.valmeto.chat.common.model

/**
 * Only user may be null; the string fields default to "".
 */
class FriendDetailsModel {
    var user :UserDetailsModel? = null
    var objectId :String =""
    var sender :String =""
    var receiver :String =""
}
