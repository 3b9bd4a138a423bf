/*
 * Builds the API client for calls that need the signed-in session. It copies the no-auth Retrofit
 * from RemoteModule and adds an authorization interceptor.
 */
package com.renbelix.messenger.app.di.module

import com.renbelix.messenger.app.apiservice.AuthApiCall
import com.renbelix.messenger.app.common.App
import com.valmeto.chat.common.SharedPreferenceEditor
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
class AuthModule(private val app: App) {
    @Provides
    @Singleton
    fun provideAuthApi(@Named("provideAuthRetrofit") retrofit: Retrofit): AuthApiCall {
        return retrofit.create(AuthApiCall::class.java)
    }

    /**
     * The RemoteModule client plus the session token that registration saved, sent under its
     * preference key.
     */
    @Provides
    @Named("provideAuthRetrofit")
    fun provideAuthRetrofit(): Retrofit {
        val retrofit = RemoteModule(app).provideRetrofit()
        // The interceptor reads the token from preferences on every request, not once at build
        // time. A token saved after the singleton AuthApiCall was created is therefore still sent.
        return retrofit.newBuilder().client((retrofit.callFactory() as OkHttpClient).newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header(SharedPreferenceEditor.AUTHORIZATION,
                SharedPreferenceEditor(app).getData(SharedPreferenceEditor.AUTHORIZATION) ?: "").build())
        }.build()).build()
    }
}
