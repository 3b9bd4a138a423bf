/*
 * Sends user-search and chat-history requests through Retrofit and hands the results back through
 * LiveData fields shared across calls. Each method enqueues its call and returns its LiveData at
 * once. Later, any HTTP response, even one with an error status, is posted to that LiveData. A
 * transport failure instead posts a fixed message to apiError, which both calls share.
 */
package com.valmeto.chat.ui.addparticipants.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valmeto.chat.apiservice.RenbeLixChatApiCall
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.ui.addparticipants.model.SearchUserModel
import com.valmeto.chat.ui.addparticipants.model.SearchUserRequest
import com.valmeto.chat.ui.chat.model.ChatHistory

import javax.inject.Inject
import javax.inject.Named

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddParticipantRepo() {
    @Inject
    @Named(value = "provideRenbeLixChatRetrofit")
    lateinit var apiInterface: RenbeLixChatApiCall
    val searchUserModel = MutableLiveData<Response<SearchUserModel>>()
    val chat_History = MutableLiveData<Response<Any>>()
    val apiError = MutableLiveData<String>()

    /**
     * Dagger injection through ChatApp.mInstance fills apiInterface here, so the app component
     * must exist before construction.
     */
    init {
        initialize()
    }

    private fun initialize() {
        ChatApp.mInstance.chatAppComponent!!.inject(this)
    }

    fun searchUser(searchUserRequest: SearchUserRequest): LiveData<Response<SearchUserModel>> {
        apiInterface.userList(searchUserRequest).enqueue(object : Callback<SearchUserModel> {
            override fun onFailure(call: Call<SearchUserModel>, t: Throwable) {
                apiError.postValue("Internal Server Error")
            }

            override fun onResponse(
                call: Call<SearchUserModel>,
                response: Response<SearchUserModel>
            ) {
                searchUserModel.postValue(response)
            }

        })
        // Repeated calls return the same object, so observers also receive every later search
        // result.
        return searchUserModel
    }
    fun getChatHistory(chatHistory: ChatHistory): LiveData<Response<Any>> {

        apiInterface.getChatHistory(chatHistory).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                chat_History.postValue(response);
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                apiError.postValue("Internal Server Error");
            }

        });
        return chat_History;
    }
}
