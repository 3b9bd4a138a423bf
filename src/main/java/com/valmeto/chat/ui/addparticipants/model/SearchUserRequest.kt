/*
 * Search request; Gson emits senderId as sender_id, others under their names.
 */
package com.valmeto.chat.ui.addparticipants.model

import com.google.gson.annotations.SerializedName

class SearchUserRequest {
    @SerializedName("sender_id")
    var senderId: String = ""
    var keyword: String = ""
    var indexValue: Int = 0
}
