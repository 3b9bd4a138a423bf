/*
 * Gson model of a response with a status, a message and a body of url, uri, media_type and
 * image_name strings.
 */
package com.valmeto.chat.common.model

import com.google.gson.annotations.SerializedName

class CommonResponse {
    lateinit var body: BodyData
    var status: Boolean = false
    var message: String = ""


    class BodyData {
        var url: String = ""
        var uri: String = ""
        @SerializedName("media_type")
        var mediaType: String = ""
        @SerializedName("image_name")
        var imageName: String = ""
    }


}
