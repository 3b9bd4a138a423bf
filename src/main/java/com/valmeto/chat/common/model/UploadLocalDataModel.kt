/*
 * Plain holder of a file name, a type, an optional document name and a message id.
 */
package com.valmeto.chat.common.model

class UploadLocalDataModel {
    var fileName: String = ""
    var type: String = ""
    var documentName : String? =null
    var messageId: String = ""
}
