/*
 * Exposes chat-screen data to the UI as LiveData by passing every call through to an injected
 * ChatApiRepo. The repository is injected during construction. Paired members return either the
 * result of a repository call or a LiveData field the repository already holds.
 */
package com.valmeto.chat.ui.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.model.AddFriendUserModel
import com.valmeto.chat.ui.addparticipants.model.SearchUserModel
import com.valmeto.chat.ui.chat.model.ChatHistory
import com.valmeto.chat.ui.chat.model.GifResponse
import com.valmeto.chat.ui.chat.repository.ChatApiRepo
import javax.inject.Inject
import retrofit2.Response

class ChatViewModel() : ViewModel() {

    @Inject
    lateinit var chatApiRepo: ChatApiRepo

    /**
     * Injection runs in init so the lateinit chatApiRepo is set before any getter or method reads
     * it.
     */
    init {
        initializeDagger()
    }

    private fun initializeDagger() {
        // The !! throws NullPointerException if the application component is still null when this
        // ViewModel is created.
        ChatApp.mInstance.chatAppComponent!!.inject(this)
    }

    /**
     * A custom getter, so each read calls getGifData() again instead of caching one LiveData.
     */
    val gifData: LiveData<Response<GifResponse>>
        get() = chatApiRepo.getGifData()

    fun getGifResponse(): LiveData<Response<GifResponse>> {
        return chatApiRepo.gifResponse
    }


    fun groupUserDetail(mAddFriendUserModel: AddFriendUserModel): LiveData<Response<SearchUserModel>> {

        return  chatApiRepo.groupUserDetail(mAddFriendUserModel)
    }

    fun groupUserDetailResponse(): LiveData<Response<SearchUserModel>> {
        return chatApiRepo.groupUserDetailModel
    }

    val apiError: LiveData<String>
        get() = chatApiRepo.apiError

    val viewLoading: LiveData<Boolean>
        get() = chatApiRepo.isViewLoading


    fun getChatList(chatHistory: ChatHistory): LiveData<Response<Any>> {
        return chatApiRepo.getChatHistory(chatHistory)
    }
}
