package com.valmeto.chat.common.model

/**
 * messageId is lateinit, and downloadId and downloaded both start at 0.
 */
class LocalDataModel {
    var downloadId: Long = 0
    var downloaded = 0
    lateinit var messageId: String
    var userId: String? = null
    var storagePath: String? = null
}
