package com.renbelix.messenger.app.di.module

import com.renbelix.messenger.app.apiservice.RenbeLixMessengerApiCall
import com.renbelix.messenger.app.common.App
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class RenbeLixMessengerModule(private val app: App) {
    @Provides
    @Singleton
    fun provideMessengerApi(@Named("provideRenbeLixMessengerRetrofit") retrofit: Retrofit): RenbeLixMessengerApiCall {
        return retrofit.create(RenbeLixMessengerApiCall::class.java)
    }

    /**
     * The messenger sign-in has no body: the device is known only by the headers of the RenbeLix
     * client, chiefly DEVICEID, which the splash screen saves before it signs in.
     */
    @Provides
    @Named("provideRenbeLixMessengerRetrofit")
    fun provideMessengerRetrofit(): Retrofit = RenbeLixModule(app).provideRenbeLixRetrofit()
}
