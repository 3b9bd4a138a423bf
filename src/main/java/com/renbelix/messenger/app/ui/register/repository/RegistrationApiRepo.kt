/*
 * Sends a registration request through an injected Retrofit service and reports the outcome
 * through LiveData fields. The init block injects the service, so userRegister can be called as
 * soon as the object exists. Each call raises the loading flag, enqueues the request, and on
 * callback clears the flag and posts either the raw Response or a fixed error text.
 */
package com.renbelix.messenger.app.ui.register.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renbelix.messenger.app.apiservice.ApiCall
import com.renbelix.messenger.app.common.App
import com.renbelix.messenger.app.ui.register.model.request.RegistrationRequestModel
import com.renbelix.messenger.app.ui.register.model.response.RegistrationModel

import javax.inject.Inject
import javax.inject.Named

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegistrationApiRepo {
    /**
     * Filled by the app component's inject call in init; the Named qualifier picks the Retrofit
     * binding registered under that name.
     */
    @Inject
    @Named("provideWithoutAuthRetrofit")
    lateinit var apiInterface: ApiCall

    /**
     * One instance is shared by every call and holds the whole Response, including non-2xx
     * replies, so observers must check the status code themselves.
     */
    val registrationModel = MutableLiveData<Response<RegistrationModel>>()
    var apiError = MutableLiveData<String>()

    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> = _isViewLoading

    init {
        initialize()
    }

    private fun initialize() {
        App.instance.getAppComponent()!!.inject(this)
    }

    fun userRegister(registrationRequestModel: RegistrationRequestModel): LiveData<Response<RegistrationModel>> {
        _isViewLoading.postValue(true)
        apiInterface.userRegister(registrationRequestModel)
            .enqueue(object : Callback<RegistrationModel> {
                override fun onFailure(call: Call<RegistrationModel>, t: Throwable) {
                    _isViewLoading.postValue(false)
                    // Every transport failure maps to this same text, and the Throwable itself is
                    // not passed on.
                    apiError.postValue("Internal Server Error")
                }

                override fun onResponse(call: Call<RegistrationModel>, response: Response<RegistrationModel>) {
                    _isViewLoading.postValue(false)
                    registrationModel.postValue(response)
                }
            })
        // Returned at once, before the callback runs; the result arrives later through postValue.
        return registrationModel
    }
}
