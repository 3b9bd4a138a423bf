/*
 * Fetches GIFs, group user details and chat history over Retrofit and publishes each result
 * through LiveData fields that live as long as the repository. Construction injects the three
 * service interfaces, so every fetch method depends on that injection having run. Each fetch
 * enqueues an asynchronous call and returns its LiveData at once. The callback later posts the
 * full Response there, or posts a fixed message to the shared apiError. Repeated calls reuse the
 * same LiveData, so a later response replaces an earlier one for all observers.
 */
package com.valmeto.chat.ui.chat.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valmeto.chat.apiservice.ApiCall
import com.valmeto.chat.apiservice.RenbeLixChatApiCall
import com.valmeto.chat.apiservice.GifApiCall
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.model.AddFriendUserModel
import com.valmeto.chat.di.AppComponent
import com.valmeto.chat.ui.addparticipants.model.SearchUserModel
import com.valmeto.chat.ui.chat.model.ChatHistory
import com.valmeto.chat.ui.chat.model.GifResponse

import javax.inject.Inject
import javax.inject.Named

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatApiRepo {
    @Inject
    @Named("provideWithoutAuthRetrofit")
    lateinit var apiInterface: ApiCall

    @Inject
    @Named("provideRenbeLixChatRetrofit")
    lateinit var apiInterfaceRenbeLix: RenbeLixChatApiCall

    @Inject
    @Named("provideGifRetrofit")
    lateinit var gifApiInterface: GifApiCall

    val gifResponse = MutableLiveData<Response<GifResponse>>()

    val groupUserDetailModel = MutableLiveData<Response<SearchUserModel>>()

    val chat_History = MutableLiveData<Response<Any>>()


    /**
     * Shared by all three requests, so an observer cannot tell which call failed; because it is a
     * var, assigning a new instance would leave existing observers on the old one.
     */
    var apiError = MutableLiveData<String>()
    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> get() = _isViewLoading


    init {
        initialize()
    }

    private fun initialize() {
        // The !! throws a NullPointerException if ChatApp has not yet built its component, so this
        // repository must be created after that setup.
        val chatAppComponent: AppComponent = ChatApp.mInstance.chatAppComponent!!
        chatAppComponent.inject(this)
    }


    fun getGifData(): LiveData<Response<GifResponse>> {
        gifApiInterface.getGif("YOUR_GIPHY_API_KEY").enqueue(object :
            Callback<GifResponse> {
            override fun onResponse(call: Call<GifResponse>, response: Response<GifResponse>) {
                // The whole Response is posted, so HTTP error statuses arrive here as well; only
                // transport failures reach onFailure.
                gifResponse.postValue(response)
            }

            override fun onFailure(call: Call<GifResponse>, t: Throwable) {
                apiError.postValue("Internal Server Error")
            }

        })
        return gifResponse
    }


    fun groupUserDetail(
        mAddFriendUserModel: AddFriendUserModel

    ): LiveData<Response<SearchUserModel>> {
        // The flag is set before the call is queued and cleared in both callbacks, so it cannot
        // stay true after the request completes.
        _isViewLoading.postValue(true)

        apiInterfaceRenbeLix.groupUserDetail(mAddFriendUserModel)
            .enqueue(object : Callback<SearchUserModel> {
                override fun onFailure(call: Call<SearchUserModel>, t: Throwable) {
                    _isViewLoading.postValue(false)
                    apiError.postValue("Internal Server Error")
                }

                override fun onResponse(
                    call: Call<SearchUserModel>,
                    response: Response<SearchUserModel>
                ) {
                    _isViewLoading.postValue(false)
                    groupUserDetailModel.postValue(response)
                }

            })
        return groupUserDetailModel
    }

    fun getChatHistory( chatHistory: ChatHistory): LiveData<Response<Any>> {

        // Unlike groupUserDetail, this request leaves isViewLoading untouched.
        apiInterfaceRenbeLix.getChatHistory(chatHistory).enqueue(object:Callback<Any>{
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
               chat_History.postValue(response)
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                apiError.postValue("Internal Server Error")
            }

        })
        // Returned before the response arrives; it still holds any earlier result until the
        // callback posts a new one.
        return chat_History


    }




}
