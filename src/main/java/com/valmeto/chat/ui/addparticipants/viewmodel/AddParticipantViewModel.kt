/*
 * Runs a user search for adding participants by passing every call to an injected
 * AddParticipantRepo. searchUser hands the request to the repo and returns its LiveData, while
 * searchUserResponse and apiError expose the repo's stored response and error text for observers.
 */
package com.valmeto.chat.ui.addparticipants.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.ui.addparticipants.model.SearchUserModel
import com.valmeto.chat.ui.addparticipants.model.SearchUserRequest
import com.valmeto.chat.ui.addparticipants.repository.AddParticipantRepo
import javax.inject.Inject
import retrofit2.Response

class AddParticipantViewModel : ViewModel() {
    init {
        initializeDagger()
    }

    @Inject
    lateinit var mAddParticipantRepo: AddParticipantRepo

    //dagger injection
    private fun initializeDagger() {
        // Injection runs in init so mAddParticipantRepo is set before any method reads it; an
        // unset lateinit throws on access, and the !! throws if chatAppComponent is still null.
        ChatApp.mInstance.chatAppComponent!!.inject(this)

    }

    fun searchUser(searchUserRequest: SearchUserRequest): LiveData<Response<SearchUserModel>> {
        return mAddParticipantRepo.searchUser(searchUserRequest)
    }

    fun searchUserResponse(): LiveData<Response<SearchUserModel>> {
        return mAddParticipantRepo.searchUserModel
    }

    val apiError: LiveData<String>
        get() = mAddParticipantRepo.apiError
}
