package com.valmeto.chat.ui.chat.model

import com.google.gson.annotations.SerializedName

/**
 * GIF list answer; each entry carries the fixed-height rendition's url.
 */
class GifResponse {
    var data: ArrayList<GifData> = ArrayList()

    class GifData {
        var id: String = ""
        var images: Images? = null
    }

    class Images {
        @SerializedName("fixed_height")
        var fixedHeight: Image? = null
    }

    class Image {
        var url: String = ""
    }
}
