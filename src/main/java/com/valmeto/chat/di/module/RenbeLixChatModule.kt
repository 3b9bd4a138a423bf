/*
 * Supplies the RenbeLix chat API for injection. provideRenbeLixRetrofit builds a Gson-converting
 * Retrofit on BuildConfig.BEE_BUSH_URL. Its OkHttp client first stamps six preference-backed
 * headers on each request and then logs it, with 60-second connect, read and write timeouts.
 * provideRenbeLixApi takes that Retrofit by its name and, as a singleton, creates the API
 * implementation once per component.
 */
package com.valmeto.chat.di.module

import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.valmeto.chat.BuildConfig
import com.valmeto.chat.apiservice.RenbeLixChatApiCall
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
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
class RenbeLixChatModule {
    @Provides
    @Singleton
    fun provideRenbeLixApi(@Named("provideRenbeLixChatRetrofit") retrofit: Retrofit): RenbeLixChatApiCall {
        // Retrofit implements the interface at run time from its annotations, so every call goes
        // through the client built below.
        return retrofit.create(RenbeLixChatApiCall::class.java)
    }

    /**
     * The RenbeLix host knows the user and device by headers. Each header is named as its
     * preference key, and every request reads the values afresh, so values saved after this
     * Retrofit was built still go out.
     */
    @Provides
    @Named("provideRenbeLixChatRetrofit")
    fun provideRenbeLixRetrofit() = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
        .baseUrl(BuildConfig.BEE_BUSH_URL)
        .client(
            OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request().newBuilder()
                for (key in arrayOf(
                    SharedPreferenceEditor.HEADER_AUTHORIZATION_KEY_FOR_TOKEN, SharedPreferenceEditor.HEADER_LOGIN_STATUS,
                    SharedPreferenceEditor.HEADER_USER_ID, SharedPreferenceEditor.HEADER_DEVICE_ID,
                    SharedPreferenceEditor.HEADER_DEVICE_TYPE, SharedPreferenceEditor.HEADER_VERSION
                )) {
                    // header replaces any value of the same name already on the request. A key
                    // with no saved value still goes out, with an empty value.
                    request.header(key, ChatApp.sharedPreferenceEditor.getData(key) ?: "")
                }
                // The header interceptor is added before the logger, so the logged request already
                // carries these headers.
                chain.proceed(request.build())
            }.addInterceptor(
                LoggingInterceptor.Builder().setLevel(Level.BASIC).log(Platform.INFO).request("Request").response("Response").build()
            ).connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS).build()
        )
        .build()
}
