/*
 * Holds login request fields. Gson writes countryCode and phoneNo under snake_case keys and
 * country under its own name.
 */
package com.renbelix.messenger.app.ui.splash.model.request

import com.google.gson.annotations.SerializedName

class LoginRequestModel {
    var country: String = ""

    @SerializedName("country_code") var countryCode = ""

    @SerializedName("phone_no") var phoneNo= ""
}
