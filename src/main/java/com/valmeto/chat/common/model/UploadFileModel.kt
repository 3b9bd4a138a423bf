/*
 * Pairs a file path with a type string; both are mutable.
 */
package com.valmeto.chat.common.model

class UploadFileModel(var mFilePath:String,var mType:String)
