/*
 * Exposes media upload calls and their response, error and loading streams to the UI by passing
 * each call to an injected UploadMediaApiRepo. Dagger fills that repository during construction,
 * before any method can use it.
 */
package com.valmeto.chat.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.model.CommonResponse
import com.valmeto.chat.common.repository.UploadMediaApiRepo
import javax.inject.Inject
import okhttp3.MultipartBody

class UploadMediaViewModel : ViewModel() {
    @Inject
    lateinit var uploadApiRepo: UploadMediaApiRepo

    /**
     * Injection runs in the constructor, so uploadApiRepo is set before any method reads it;
     * reading it unset would throw.
     */
    init{
        initializeDagger()
    }

    private fun initializeDagger(){
        val chatAppComponent = ChatApp.mInstance.getChatAppComponent()
        // Throws NullPointerException if ChatApp has no component yet.
        chatAppComponent!!.inject(this)
    }

    fun uploadImage(imageBody : MultipartBody.Part, mMessageId: String, messageType: String) : LiveData<CommonResponse?>? {
        return uploadApiRepo.uploadImage(imageBody, mMessageId, messageType)
    }

    fun uploadGroupImage(imageBody : MultipartBody.Part) : LiveData<CommonResponse?>? {
        return uploadApiRepo.uploadGroupImage(imageBody)
    }

    fun uploadImageResponse(): LiveData<CommonResponse?>? {
        return uploadApiRepo.getCommonResponse()
    }

    fun uploadImageError(): LiveData<String?>? {
        return uploadApiRepo.getErrorObject()
    }

    fun getViewLoading(): LiveData<Boolean?>? {
        return uploadApiRepo.isViewLoading()
    }
}
