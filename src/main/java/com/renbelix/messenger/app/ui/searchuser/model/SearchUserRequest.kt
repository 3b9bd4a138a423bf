package com.renbelix.messenger.app.ui.searchuser.model

import com.google.gson.annotations.SerializedName

/**
 * Search request body; Gson writes senderId as sender_id and keeps the other property names.
 */
class SearchUserRequest {
    var keyword: String = ""

    @SerializedName("sender_id")
    var senderId: String = ""

    var indexValue: Int = 0
}
