/*
 * Serves both as the Room entity user_details, keyed by id, and as a Gson model with snake_case
 * JSON names, and is Serializable. lastSeen and checkOffline stay null when absent, unlike the
 * string fields, which default to "".
 */
package com.valmeto.chat.common.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "user_details")
class UserDetailsModel : Serializable {

    @PrimaryKey
    @SerializedName("_id")
    var id: String = ""
    @SerializedName("t_uid")
    var tUid: String = ""
    @SerializedName("mob_no")
    var mobNo: String = ""
    @SerializedName("user_name")
    var username: String = ""
    var gender: String = ""
    @SerializedName("date_of_birth")
    var dateOfBirth: String = ""

    @SerializedName("user_image")
    var profilePicture: String = ""

    @SerializedName("last_seen")
    var lastSeen : String? =null

    /**
     * checkOffline and checkFriend have no SerializedName, so Gson matches them by these exact
     * names.
     */
    var checkOffline : Boolean? = null
    var checkFriend : Boolean = false

    override fun toString(): String {
        return "UserDetailsModel(id='$id', tUid='$tUid', mobNo='$mobNo', username='$username', gender='$gender', dateOfBirth='$dateOfBirth', profilePicture='$profilePicture', lastSeen=$lastSeen, checkOffline=$checkOffline, checkFriend=$checkFriend)"
    }


}
