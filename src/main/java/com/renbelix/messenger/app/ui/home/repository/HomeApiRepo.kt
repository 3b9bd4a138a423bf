/*
 * Runs two network calls, a user search and a group user detail lookup, through an injected
 * Retrofit interface and publishes their results as LiveData. Each call is enqueued
 * asynchronously. Its callback posts the raw Response into one MutableLiveData kept per call,
 * while a transport failure posts a fixed text into apiError, which both calls share. The methods
 * return their LiveData at once, before any reply arrives, so observers see the value later.
 */
package com.renbelix.messenger.app.ui.home.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renbelix.messenger.app.apiservice.RenbeLixApiCall
import com.renbelix.messenger.app.common.App
import com.renbelix.messenger.app.ui.searchuser.model.SearchUserModel
import com.renbelix.messenger.app.ui.searchuser.model.SearchUserRequest
import com.valmeto.chat.common.model.AddFriendUserModel

import javax.inject.Inject
import javax.inject.Named

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeApiRepo {

    @Inject
    @Named("provideRenbeLixRetrofit")
    lateinit var apiInterface: RenbeLixApiCall

    /**
     * Injection runs during construction, so apiInterface is set before any call; a null app
     * component throws here.
     */
    init {
        initialize()
    }

    private fun initialize() {
        App.instance.getAppComponent()!!.inject(this)
    }

    val searchUserModel = MutableLiveData<Response<SearchUserModel>>()
    val groupUserDetailModel = MutableLiveData<Response<SearchUserModel>>()


    var apiError = MutableLiveData<String>()

    fun searchUser(searchUserRequest: SearchUserRequest): LiveData<Response<SearchUserModel>> {
        apiInterface.userList(searchUserRequest)
            .enqueue(object : Callback<SearchUserModel>{
                override fun onFailure(call: Call<SearchUserModel>, t: Throwable) {
                    apiError.postValue("Internal Server Error")
                }

                override fun onResponse(
                    call: Call<SearchUserModel>,
                    response: Response<SearchUserModel>
                ) {
                    // Posted whatever the HTTP status, so observers must check isSuccessful
                    // themselves; postValue works from any thread.
                    searchUserModel.postValue(response)
                }

            })
        // The same instance is returned on every call, so a later search overwrites the earlier
        // value and a new observer receives the latest reply.
        return searchUserModel
    }

    fun groupUserDetail(mAddFriendUserModel: AddFriendUserModel): LiveData<Response<SearchUserModel>> {
        apiInterface.groupUserDetail(mAddFriendUserModel)
            .enqueue(object : Callback<SearchUserModel>{
                override fun onFailure(call: Call<SearchUserModel>, t: Throwable) {
                    apiError.postValue("Internal Server Error")
                }

                override fun onResponse(
                    call: Call<SearchUserModel>,
                    response: Response<SearchUserModel>
                ) {
                    groupUserDetailModel.postValue(response)
                }

            })
        return groupUserDetailModel
    }
}
