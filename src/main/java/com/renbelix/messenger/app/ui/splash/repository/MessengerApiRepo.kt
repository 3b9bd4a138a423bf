/*
 * Sends a messenger sign-in request and exposes its result through LiveData. Dependencies are
 * injected during construction, and then loginResponse and apiError are created. Every HTTP
 * response goes to loginResponse, and failures without a response go to apiError.
 */
package com.renbelix.messenger.app.ui.splash.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renbelix.messenger.app.apiservice.RenbeLixMessengerApiCall
import com.renbelix.messenger.app.common.App
import com.renbelix.messenger.app.ui.splash.model.response.LoginResponse

import javax.inject.Inject
import javax.inject.Named

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MessengerApiRepo {


    
    @Inject
    @Named("provideRenbeLixMessengerRetrofit")
    lateinit var apiMessengerInterface: RenbeLixMessengerApiCall

    val loginResponse: MutableLiveData<Response<LoginResponse>>
     var apiError: MutableLiveData<String>

    init {
        initialize()
        loginResponse = MutableLiveData()
        apiError = MutableLiveData()
    }

    private fun initialize() {
        App.instance.getAppComponent()!!.inject(this)
    }

    fun messengerLogin(): LiveData<Response<LoginResponse>> {
        apiMessengerInterface.messengerSignIn().enqueue(
            object : Callback<LoginResponse?> {
                override fun onFailure(call: Call<LoginResponse?>, t: Throwable) {
                    apiError.postValue(t.message)
                }

                override fun onResponse(
                    call: Call<LoginResponse?>,
                    response: Response<LoginResponse?>
                ) {
                    // This posts for any status code, so observers should check isSuccessful.
                    loginResponse.postValue(response as (Response<LoginResponse>)?)
                }
            })
        // This is the shared loginResponse, which may still hold an earlier sign-in result.
        return loginResponse
    }
}
