/*
 * Gson maps a user's id, name, picture and last-seen JSON fields here.
 */
package com.valmeto.chat.common.model

import com.google.gson.annotations.SerializedName

class UserInfoModel {

    @SerializedName("_id")
    var id: String = ""

    var username: String = ""

    @SerializedName("profile_picture")
    var profilePicture: String = ""

    @SerializedName("last_seen")
    var lastSeen: String = ""
}
