/*
 * Models the login reply as Gson fills it: a status flag, message, token and a list of user
 * records mapped from snake_case JSON keys.
 */
package com.renbelix.messenger.app.ui.splash.model.response

import com.google.gson.annotations.SerializedName

class LoginResponse {

    var status: Boolean = false
    var message: String = ""
    var token: String = ""

    /**
     * Reading data before it is assigned throws.
     */
    lateinit var data: ArrayList<DataModel>

    inner class DataModel {

        @SerializedName("_id") var id = ""
        @SerializedName("t_uid") var tUid = ""
        @SerializedName("user_name") var userName = ""
        @SerializedName("mob_no") var mobNo = ""
        @SerializedName("user_image") var userImage= ""
        var gender = ""
        @SerializedName("date_of_birth") var dateOfBirth = ""
    }
}
