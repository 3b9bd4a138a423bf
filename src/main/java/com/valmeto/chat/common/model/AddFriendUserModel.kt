/*
 * Gson model holding a list of entries, each with an id read from the JSON "_id" field.
 */
package com.valmeto.chat.common.model

import com.google.gson.annotations.SerializedName

class AddFriendUserModel {
        lateinit var data: ArrayList<DataModel>

        inner class DataModel {
                @SerializedName("_id")
                var id: String = ""
        }
}
