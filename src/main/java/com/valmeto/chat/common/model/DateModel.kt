package com.valmeto.chat.common.model

/**
 * Every field defaults to an empty string, never null.
 */
class DateModel {
    var sender : String =""
    var receiver : String =""
    var dateMessageId : String =""
    var chatDay : String =""
}
