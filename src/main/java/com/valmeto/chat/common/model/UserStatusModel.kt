/*
 * Gson-mapped user id and last-seen value, each defaulting to empty.
 */
package com.valmeto.chat.common.model

import com.google.gson.annotations.SerializedName

class UserStatusModel {

    @SerializedName("_id")
    var id: String = ""

    @SerializedName("last_seen")
    var lastSeen: String = ""
}
