/*
 * Passes the home repository's search and group detail calls and their result streams to the UI.
 * The triggering methods start a request and return the repository's LiveData. The Response()
 * accessors return those same objects without starting a request, and getApiError() gives the one
 * error stream both calls share.
 */
package com.renbelix.messenger.app.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.renbelix.messenger.app.common.App
import com.renbelix.messenger.app.ui.home.repository.HomeApiRepo
import com.renbelix.messenger.app.ui.searchuser.model.SearchUserModel
import com.renbelix.messenger.app.ui.searchuser.model.SearchUserRequest
import com.valmeto.chat.common.model.AddFriendUserModel

import javax.inject.Inject

import retrofit2.Response

class HomeViewModel: ViewModel() {
    @Inject
    lateinit var homeApiRepo: HomeApiRepo

    /**
     * Injection in init makes homeApiRepo ready before any method runs; a null app component
     * throws here.
     */
    init {
        initializeDagger()
    }
    private fun initializeDagger() {
        App.instance.getAppComponent()!!.inject(this)
    }

    fun searchUser(searchUserRequest: SearchUserRequest): LiveData<Response<SearchUserModel>> = homeApiRepo.searchUser(searchUserRequest)
    fun searchUserResponse(): LiveData<Response<SearchUserModel>> = homeApiRepo.searchUserModel


    fun groupUserDetail(mAddFriendUserModel: AddFriendUserModel): LiveData<Response<SearchUserModel>> = homeApiRepo.groupUserDetail(mAddFriendUserModel)
    fun groupUserDetailResponse(): LiveData<Response<SearchUserModel>> = homeApiRepo.groupUserDetailModel

    fun getApiError(): LiveData<String> = homeApiRepo.apiError
}
