/*
 * Sends a user search through the injected Retrofit API without blocking and publishes the outcome
 * through LiveData. searchUser queues the call and returns searchUserModel at once, and the value
 * arrives later from the callback. Every search shares the same searchUserModel and apiError, so
 * observers see whichever reply lands last.
 */
package com.renbelix.messenger.app.ui.searchuser.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renbelix.messenger.app.apiservice.RenbeLixApiCall
import com.renbelix.messenger.app.common.App
import com.renbelix.messenger.app.ui.searchuser.model.SearchUserModel
import com.renbelix.messenger.app.ui.searchuser.model.SearchUserRequest

import javax.inject.Inject
import javax.inject.Named

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchUserApiRepo {
    val searchUserModel = MutableLiveData<Response<SearchUserModel>>()

    @Inject
    @Named("provideRenbeLixRetrofit")
    lateinit var apiInterface: RenbeLixApiCall

    val apiError = MutableLiveData<String>()

    init {
        initialize()
    }

    private fun initialize() {
        App.instance.getAppComponent()!!.inject(this)
    }

    fun searchUser(searchUserRequest: SearchUserRequest): LiveData<Response<SearchUserModel>> {
        apiInterface.userList(searchUserRequest).enqueue(object : Callback<SearchUserModel> {
            override fun onFailure(call: Call<SearchUserModel>, t: Throwable) {
                // Network or conversion failures post a fixed message and leave searchUserModel
                // unchanged.
                apiError.postValue("Internal Server Error")
            }

            override fun onResponse(
                call: Call<SearchUserModel>,
                response: Response<SearchUserModel>
            ) {
                // Non-2xx replies also arrive here, so observers must check isSuccessful and body.
                searchUserModel.postValue(response)
            }
        })
        return searchUserModel
    }
}
