package com.valmeto.chat.apiservice

import com.renbelix.messenger.app.common.APIMethods
import com.valmeto.chat.common.model.AddFriendUserModel
import com.valmeto.chat.ui.addparticipants.model.SearchUserModel
import com.valmeto.chat.ui.addparticipants.model.SearchUserRequest
import com.valmeto.chat.ui.chat.model.ChatHistory
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The friend list and user details take the same paths as the app's RenbeLixApiCall; each model
 * goes as the converted request body.
 */
@JvmSuppressWildcards
interface RenbeLixChatApiCall {

    @POST(APIMethods.FRIENDLIST)
    fun userList(
        @Body mRequestModel: SearchUserRequest
    ): Call<SearchUserModel>

    @POST(APIMethods.GROUP_USER_DETAIL_API)
    fun groupUserDetail(
        @Body mRequestModel: AddFriendUserModel
    ): Call<SearchUserModel>

    /**
     * The reply is handed on as parsed JSON, with no model of its own.
     */
    @POST("chat_history")
    fun getChatHistory(
        @Body chatHistory: ChatHistory
    ): Call<Any>
}
