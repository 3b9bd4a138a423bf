/*
 * Gson payload naming an admin, the group (sent as group_id) and receiver IDs.
 */
package com.valmeto.chat.ui.groupinfo.model

import com.google.gson.annotations.SerializedName

class AddOrRemoveAdminModel {
    var admin: String? = ""

    @SerializedName("group_id")
    var groupId: String? = ""
    lateinit var receivers: ArrayList<String>
}
