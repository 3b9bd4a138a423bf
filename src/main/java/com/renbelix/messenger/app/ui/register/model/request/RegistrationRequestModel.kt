/*
 * Carries registration fields for Gson, where SerializedName maps properties to snake_case JSON
 * keys; every field defaults to an empty string.
 */
package com.renbelix.messenger.app.ui.register.model.request

import com.google.gson.annotations.SerializedName

class RegistrationRequestModel {

    @SerializedName("profile_picture")
    var profilePicture: String = ""

    @SerializedName("device_type")
    var deviceType: String = ""

    @SerializedName("device_model")
    var deviceModel: String = ""

    @SerializedName("device_id")
    var deviceId: String = ""

    @SerializedName("device_token")
    var deviceToken: String = ""

    @SerializedName("t_uid")
    var tUid: String = ""

    @SerializedName("_id")
    var id: String = ""
    /**
     * Has no SerializedName, so Gson uses the property name itself as the key.
     */
    var username: String = ""
}
