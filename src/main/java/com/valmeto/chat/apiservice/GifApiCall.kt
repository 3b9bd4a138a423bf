package com.valmeto.chat.apiservice

import com.valmeto.chat.ui.chat.model.GifResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GifApiCall {

    /**
     * Trending GIFs; the key goes as the api_key query parameter.
     */
    @GET("trending")
    fun getGif(
        @Query("api_key") apiKey: String
    ): Call<GifResponse>
}
