/*
 * Dagger module that builds a Retrofit client for the Giphy gifs endpoint and creates the
 * GifApiCall service from it. The Retrofit is bound under a name so it does not clash with the
 * other unnamed-type Retrofit in the same component.
 */
package com.valmeto.chat.di.module

import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.valmeto.chat.apiservice.GifApiCall
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class GifModule {
    /**
     * Singleton scope means the service, and the one Retrofit it was made from, are created once
     * per component.
     */
    @Provides
    @Singleton
    fun provideTestApi(@Named("provideGifRetrofit") retrofit: Retrofit): GifApiCall {
        return retrofit.create(GifApiCall::class.java)
    }

    /**
     * Gson converts bodies, and the client logs basic request and response lines at info level,
     * allowing 60 seconds each to connect, read and write. Retrofit rejects a base URL without a
     * trailing slash.
     */
    @Provides
    @Named("provideGifRetrofit")
    fun provideRetrofit() =
        Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .baseUrl("http://api.giphy.com/v1/gifs/")
            .client(
                OkHttpClient.Builder().addInterceptor(
                    LoggingInterceptor.Builder().setLevel(Level.BASIC).log(Platform.INFO).request("Request").response("Response").build()
                ).connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS).build()
            )
            .build()
}
