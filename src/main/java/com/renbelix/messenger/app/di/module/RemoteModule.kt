/*
 * Supplies the Retrofit client and ApiCall interface for app endpoints that need no sign-in.
 * AuthModule also calls provideRetrofit directly to start its authorized client.
 */
package com.renbelix.messenger.app.di.module

import com.renbelix.messenger.app.BuildConfig
import com.renbelix.messenger.app.apiservice.ApiCall
import com.renbelix.messenger.app.common.App
import com.valmeto.chat.di.module.NoAuthModule
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class RemoteModule(app: App) {
    @Provides
    @Singleton
    fun provideTestApi(@Named("provideWithoutAuthRetrofit") retrofit: Retrofit): ApiCall {
        // Created once per component because of @Singleton, although provideRetrofit itself builds
        // a new client on each call.
        return retrofit.create(ApiCall::class.java)
    }

    /**
     * The chat library's client without authorization headers, on the app's own API host.
     */
    @Provides
    @Named("provideWithoutAuthRetrofit")
    fun provideRetrofit(): Retrofit = NoAuthModule().provideRetrofit().newBuilder().baseUrl(BuildConfig.BASE_URL).build()
}
