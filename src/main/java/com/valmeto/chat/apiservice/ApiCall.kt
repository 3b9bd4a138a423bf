package com.valmeto.chat.apiservice

import com.valmeto.chat.common.model.CommonResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Media uploads. The file goes as the multipart part the caller built; the message id and type
 * go in the query, so they reach the server as plain text.
 */
@JvmSuppressWildcards
interface ApiCall {

    @Multipart
    @POST("upload_media")
    fun uploadImage(
        @Part imageBody: MultipartBody.Part,
        @Query("message_id") mMessageId: String,
        @Query("message_type") messageType: String
    ): Call<CommonResponse>

    @Multipart
    @POST("upload_group_image")
    fun uploadGroupImage(
        @Part imageBody: MultipartBody.Part
    ): Call<CommonResponse>
}
