/*
 * Retrofit endpoint for messenger sign-in. It POSTs with no body or parameters of its own and
 * parses the reply as a LoginResponse.
 */
package com.renbelix.messenger.app.apiservice

import com.renbelix.messenger.app.common.APIMethods
import com.renbelix.messenger.app.ui.splash.model.response.LoginResponse
import retrofit2.Call
import retrofit2.http.POST

@Suppress("EmptyMethod")
interface RenbeLixMessengerApiCall {

    // region RenbeLix APIs
    @POST(APIMethods.MESSANGERSIGNINAPI)
    fun messengerSignIn(): Call<LoginResponse>
    // endregion
}
