/*
 * Gson payload carrying a group's title, description and image, each mapped to a snake_case JSON
 * key, plus its sender and receivers.
 */
package com.valmeto.chat.ui.groupinfo.model

import com.google.gson.annotations.SerializedName

class GroupInfoModel {
    @SerializedName("group_id")
    var groupId: String? = null
    var sender: String = ""

    @SerializedName("group_title")
    var groupTitle: String? = null

    @SerializedName("group_description")
    var groupDescription: String? = null

    @SerializedName("group_image")
    var groupImage: String? = null
    lateinit var receivers: ArrayList<String>
}
