/*
 * Exposes user search to the UI by passing each call to an injected SearchUserApiRepo. searchUser
 * starts a request and returns LiveData of its response. searchUserResponse and getApiError return
 * the repository's own LiveData for results and error text.
 */
package com.renbelix.messenger.app.ui.searchuser.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.renbelix.messenger.app.common.App
import com.renbelix.messenger.app.ui.searchuser.model.SearchUserModel
import com.renbelix.messenger.app.ui.searchuser.model.SearchUserRequest
import com.renbelix.messenger.app.ui.searchuser.repository.SearchUserApiRepo

import javax.inject.Inject

import retrofit2.Response

class SearchUserViewModel : ViewModel() {

    /**
     * Injection runs during construction, so searchUserApiRepo is set before any method can use
     * it. A null app component throws here.
     */
    init {
        initializeDagger()
    }

    private fun initializeDagger() {
        App.instance.getAppComponent()!!.inject(this)
    }

    @Inject
    lateinit var searchUserApiRepo: SearchUserApiRepo

    fun searchUser(searchUserRequest: SearchUserRequest): LiveData<Response<SearchUserModel>> {
        return searchUserApiRepo.searchUser(searchUserRequest)
    }

    fun searchUserResponse(): LiveData<Response<SearchUserModel>> {
        return searchUserApiRepo.searchUserModel
    }

    fun getApiError(): LiveData<String> {
        return searchUserApiRepo.apiError
    }

}
