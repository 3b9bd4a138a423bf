/*
 * Supplies RenbeLixApiCall for the RenbeLix host. RenbeLixMessengerModule builds its client by
 * calling provideRenbeLixRetrofit on a new instance of this module, so both APIs send the same
 * headers to the same host.
 */
package com.renbelix.messenger.app.di.module

import com.renbelix.messenger.app.BuildConfig
import com.renbelix.messenger.app.apiservice.RenbeLixApiCall
import com.renbelix.messenger.app.common.App
import com.valmeto.chat.di.module.RenbeLixChatModule
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class RenbeLixModule(app: App) {
    @Provides
    @Singleton
    fun provideRenbeLixApi(@Named("provideRenbeLixRetrofit") retrofit: Retrofit): RenbeLixApiCall {
        // Relative paths in RenbeLixApiCall resolve against BEE_BUSH_URL.
        return retrofit.create(RenbeLixApiCall::class.java)
    }

    /**
     * The chat library's RenbeLix client, with its user and device headers, on the app's own
     * RenbeLix host.
     */
    @Provides
    @Named("provideRenbeLixRetrofit")
    fun provideRenbeLixRetrofit(): Retrofit =
        RenbeLixChatModule().provideRenbeLixRetrofit().newBuilder().baseUrl(BuildConfig.BEE_BUSH_URL).build()
}
