/*
 * Runs login and page-detail requests through the injected client and reports their outcomes
 * through two LiveData fields. Construction injects the dependencies first and then creates
 * loginResponse and apiError, so either request method can be called right after construction.
 * Both requests write to the same loginResponse, so an observer cannot tell from the value alone
 * which call produced it. Network failures from either request go to apiError.
 */
package com.renbelix.messenger.app.ui.splash.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renbelix.messenger.app.apiservice.RenbeLixApiCall
import com.renbelix.messenger.app.apiservice.RenbeLixMessengerApiCall
import com.renbelix.messenger.app.common.App
import com.renbelix.messenger.app.ui.splash.model.request.LoginRequestModel
import com.renbelix.messenger.app.ui.splash.model.response.LoginResponse

import javax.inject.Inject
import javax.inject.Named

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginApiRepo {

    @Inject
    @Named("provideRenbeLixRetrofit")
    lateinit var apiInterface: RenbeLixApiCall

    @Inject
    @Named("provideRenbeLixMessengerRetrofit")
    lateinit var apiMessengerInterface: RenbeLixMessengerApiCall

    val loginResponse: MutableLiveData<Response<LoginResponse>>
    var apiError: MutableLiveData<String>


    /**
     * Injection runs before the LiveData fields are created. The !! throws a NullPointerException
     * if getAppComponent returns null.
     */
    init {
        initialize()
        loginResponse = MutableLiveData()
        apiError = MutableLiveData()
    }

    private fun initialize() {
        App.instance.getAppComponent()!!.inject(this)
    }

    fun userLogin(loginRequestModel: LoginRequestModel): LiveData<Response<LoginResponse>> {
        // The request runs asynchronously, so the returned LiveData holds no new value until a
        // callback posts one.
        apiInterface.userLogin(loginRequestModel).enqueue(object : Callback<LoginResponse?> {
            override fun onFailure(call: Call<LoginResponse?>, t: Throwable) {
                // Only failures where no HTTP response arrived land here, and the posted message
                // may be null.
                apiError.postValue(t.message)
            }

            override fun onResponse(call: Call<LoginResponse?>, response: Response<LoginResponse?>) {
                // Every HTTP response is posted, including non-2xx ones, so observers must check
                // isSuccessful themselves.
                loginResponse.postValue(response as (Response<LoginResponse>)?)
            }
        })
        // The same instance is returned on every call, so observing it twice gives two observers
        // of one stream.
        return loginResponse
    }

    fun userPageDetails(pageId: String): LiveData<Response<LoginResponse>> {
        apiInterface.userPageDetails(pageId)
            .enqueue(object : Callback<LoginResponse?> {

                override fun onResponse(
                    call: Call<LoginResponse?>,
                    response: Response<LoginResponse?>
                ) {
                    // Non-2xx responses post nothing here, so observers keep the previous value.
                    if (response.isSuccessful) {
                        loginResponse.postValue(response as (Response<LoginResponse>)?)
                    }

                }

                override fun onFailure(call: Call<LoginResponse?>, t: Throwable) {
                    apiError.postValue(t.message)
                }

            })

        return loginResponse
    }
}
