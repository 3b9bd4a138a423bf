/*
 * Wraps MessengerApiRepo for the UI, injecting the repository when the view model is created.
 * messengerLogin starts the sign-in request, and the other two getters expose the result and error
 * streams without sending anything.
 */
package com.renbelix.messenger.app.ui.splash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.renbelix.messenger.app.common.App
import com.renbelix.messenger.app.ui.splash.model.response.LoginResponse
import com.renbelix.messenger.app.ui.splash.repository.MessengerApiRepo

import javax.inject.Inject

import retrofit2.Response

class MessengerViewModel : ViewModel() {

    @Inject
    lateinit var loginApiRepo: MessengerApiRepo

    init {
        initializeDagger()
    }

    private fun initializeDagger() {
        App.instance.getAppComponent()!!.inject(this)
    }

    fun messengerLogin(): LiveData<Response<LoginResponse>> {
        return loginApiRepo!!.messengerLogin()
    }


    /**
     * Returns the same LiveData that messengerLogin returns.
     */
    fun userLoginResposne(): LiveData<Response<LoginResponse>> {
        return loginApiRepo!!.loginResponse
    }

    fun getApiError(): LiveData<String> {
        return loginApiRepo!!.apiError
    }
}
