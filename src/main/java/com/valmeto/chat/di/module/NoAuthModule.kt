/*
 * Dagger module that builds a Retrofit client for the messenger REST API and creates the ApiCall
 * service from it. Its only interceptor logs traffic; no authentication header is added.
 */
package com.valmeto.chat.di.module

import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.valmeto.chat.apiservice.ApiCall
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
class NoAuthModule {
    /**
     * Shares its method name with GifModule, but Dagger keys bindings by return type, and the
     * Named qualifier selects this module's Retrofit.
     */
    @Provides
    @Singleton
    fun provideTestApi(@Named("provideWithoutAuthRetrofit") retrofit: Retrofit): ApiCall {
        return retrofit.create(ApiCall::class.java)
    }

    /**
     * Unscoped, so each request builds a fresh OkHttpClient; the singleton ApiCall keeps only the
     * first one alive.
     */
    @Provides
    @Named("provideWithoutAuthRetrofit")
    fun provideRetrofit() = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
        .baseUrl("https://api.messenger.example/api/v1/")
        .client(
            OkHttpClient.Builder().addInterceptor(
                LoggingInterceptor.Builder().setLevel(Level.BASIC).log(Platform.INFO).request("Request").response("Response").build()
            ).connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS).build()
        )
        .build()
}
