/*
 * Uploads chat media through ApiCall and reports the outcome as LiveData. Constructing the repo
 * injects apiInterface from the chat component. Each upload method hands its Call to upload, which
 * flags loading, enqueues the call and returns the shared result LiveData. Errors, loading state
 * and results travel as three separate streams, read through the getters.
 */
package com.valmeto.chat.common.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valmeto.chat.apiservice.ApiCall
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.model.CommonResponse

import javax.inject.Inject
import javax.inject.Named

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Both uploads post into the same LiveData fields, so observers see the result of whichever
 * upload answered last.
 */
class UploadMediaApiRepo {
    /**
     * Set during construction by initialize, from the binding named provideWithoutAuthRetrofit.
     */
    @Inject
    @Named("provideWithoutAuthRetrofit")
    lateinit var apiInterface: ApiCall

    private val commonResponse = MutableLiveData<CommonResponse?>()
    private val errorObject = MutableLiveData<String?>()
    private val viewLoading = MutableLiveData<Boolean?>()

    init {
        initialize()
    }

    private fun initialize() {
        // ChatApp.onCreate must have run first, because mInstance is lateinit and chatAppComponent
        // is null until then. Constructing the repo earlier throws.
        ChatApp.mInstance.chatAppComponent!!.inject(this)
    }

    fun uploadImage(imageBody: MultipartBody.Part, mMessageId: String, messageType: String): LiveData<CommonResponse?>? {
        return upload(apiInterface.uploadImage(imageBody, mMessageId, messageType))
    }

    fun uploadGroupImage(imageBody: MultipartBody.Part): LiveData<CommonResponse?>? {
        return upload(apiInterface.uploadGroupImage(imageBody))
    }

    private fun upload(call: Call<CommonResponse>): LiveData<CommonResponse?> {
        // Raised before the call is queued, so observers see loading at once; each callback lowers
        // it again.
        viewLoading.postValue(true)
        call.enqueue(object : Callback<CommonResponse> {
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                viewLoading.postValue(false)
                // A network failure changes only errorObject; commonResponse keeps its previous
                // value.
                errorObject.postValue("Internal Server Error")
            }

            // A non-2xx reply has no body, so null is posted and observers treat it as a failed
            // upload.
            override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                viewLoading.postValue(false)
                commonResponse.postValue(response.body())
            }
        })
        return commonResponse
    }

    fun getCommonResponse(): LiveData<CommonResponse?>? = commonResponse

    fun getErrorObject(): LiveData<String?>? = errorObject

    fun isViewLoading(): LiveData<Boolean?>? = viewLoading
}
