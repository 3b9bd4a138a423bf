/*
 * Gives the UI access to LoginApiRepo by injecting the repository on creation and forwarding each
 * call to it. The request methods and userLoginResposne all return the repository's single
 * loginResponse, so one observer sees the results of both login and page-detail requests.
 */
package com.renbelix.messenger.app.ui.splash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.renbelix.messenger.app.common.App
import com.renbelix.messenger.app.ui.splash.model.request.LoginRequestModel
import com.renbelix.messenger.app.ui.splash.model.response.LoginResponse
import com.renbelix.messenger.app.ui.splash.repository.LoginApiRepo

import javax.inject.Inject

import retrofit2.Response

class LoginViewModel : ViewModel() {
    @Inject
    lateinit var loginApiRepo: LoginApiRepo

    /**
     * Injection must happen here because loginApiRepo is lateinit and every method reads it.
     */
    init {
        initializeDagger()
    }

    private fun initializeDagger() {
        App.instance.getAppComponent()!!.inject(this)
    }

    fun userLogin(loginRequestModel: LoginRequestModel): LiveData<Response<LoginResponse>> {
        return loginApiRepo.userLogin(loginRequestModel)
    }

    fun userPageDetails(pageId: String): LiveData<Response<LoginResponse>> {
        return loginApiRepo.userPageDetails(pageId)
    }

    /**
     * Lets a screen observe results without starting a request.
     */
    fun userLoginResposne(): LiveData<Response<LoginResponse>> {
        return loginApiRepo.loginResponse
    }

    /**
     * Failures of userLogin and userPageDetails arrive here.
     */
    fun getApiError(): LiveData<String> {
        return loginApiRepo.apiError
    }
}
