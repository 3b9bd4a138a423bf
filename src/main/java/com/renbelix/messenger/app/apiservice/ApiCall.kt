/*
 * Retrofit endpoints for starting a login session and for registering a user. Each returns an
 * unexecuted Call, which the caller must execute or enqueue.
 */
package com.renbelix.messenger.app.apiservice

import com.renbelix.messenger.app.common.APIMethods
import com.renbelix.messenger.app.ui.register.model.request.RegistrationRequestModel
import com.renbelix.messenger.app.ui.register.model.response.RegistrationModel
import com.renbelix.messenger.app.ui.splash.model.request.LoginRequestModel
import com.renbelix.messenger.app.ui.splash.model.response.LoginResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * This keeps Kotlin from emitting wildcard generic types in the Java signatures that Retrofit
 * reads through reflection.
 */
@JvmSuppressWildcards
interface ApiCall {

    @POST(APIMethods.USERLOGIN_NEW_SESSION)
    fun userLoginNewSession(
        @Body mRequestModel: LoginRequestModel
    ): Call<LoginResponse>

    @POST(APIMethods.USER)
    fun userRegister(
        @Body mRequestModel: RegistrationRequestModel
    ): Call<RegistrationModel>

}
