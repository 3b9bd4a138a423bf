/*
 * Exposes registration results, API errors and loading state to the UI by forwarding to an
 * injected RegistrationApiRepo, and chooses the label text for a TextView once registration ends.
 * Injection runs in init, so the repo is set before any method or getter reads it. The request
 * overload of userRegister hands the request to the repo and returns its LiveData. The no-argument
 * overload only reads the repo's registrationModel.
 */
package com.renbelix.messenger.app.ui.register.viewmodel

import android.content.Context
import android.content.pm.PackageManager
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.renbelix.messenger.app.R
import com.renbelix.messenger.app.common.App
import com.renbelix.messenger.app.ui.register.model.request.RegistrationRequestModel
import com.renbelix.messenger.app.ui.register.model.response.RegistrationModel
import com.renbelix.messenger.app.ui.register.repository.RegistrationApiRepo
import com.valmeto.chat.common.ChatApp

import javax.inject.Inject

import retrofit2.Response

class RegistrationViewModel : ViewModel() {
    @Inject
    lateinit var registrationApiRepo: RegistrationApiRepo

    /**
     * Must run before any member touches registrationApiRepo, or the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    init {
        initializeDagger()
    }

    private fun initializeDagger() {
        // The !! throws NullPointerException if the app component has not been created yet.
        App.instance.getAppComponent()!!.inject(this)
    }

    fun userRegister(registrationRequestModel: RegistrationRequestModel): LiveData<Response<RegistrationModel>> {
        return registrationApiRepo.userRegister(registrationRequestModel)
    }

    fun userRegister(): LiveData<Response<RegistrationModel>> {
        return registrationApiRepo.registrationModel
    }

    /**
     * Each read goes back to the repo, so both getters return whatever LiveData the repo holds at
     * that moment.
     */
    val apiError: LiveData<String>
        get() = registrationApiRepo.apiError

    val viewLoading: LiveData<Boolean>
        get() = registrationApiRepo.isViewLoading

    /**
     * On success the label shows the stored USERNAME; otherwise it depends on whether the
     * "com.renbelix" package is installed.
     */
    fun takeRegisterDicision(mContext: Context, mTextView: TextView, isSuccess: Boolean) {
        if (isSuccess) {
            mTextView.setText("Continue as " + ChatApp.getSharedPreferenceEditor().getData("USERNAME"))

        } else {
            if (isAppIsInstalled(mContext, "com.renbelix")) {
                mTextView.setText(mContext.getString(R.string.open_renbelix))
            } else {
                mTextView.setText(mContext.getString(R.string.str_download_app))
            }
        }
    }

    /**
     * getPackageInfo throws when the package is not found, and any exception here is treated as
     * not installed, so the result is false.
     */
    fun isAppIsInstalled(mContext: Context, packageName: String): Boolean {
        try {
            mContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: java.lang.Exception) {
            return false
        }
    }
}
