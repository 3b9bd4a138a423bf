package com.renbelix.messenger.app.di

import com.renbelix.messenger.app.ui.home.repository.HomeApiRepo
import com.renbelix.messenger.app.ui.register.repository.RegistrationApiRepo
import com.renbelix.messenger.app.ui.searchuser.repository.SearchUserApiRepo
import com.renbelix.messenger.app.ui.splash.repository.LoginApiRepo
import com.renbelix.messenger.app.ui.splash.repository.MessengerApiRepo
import dagger.Module
import dagger.Provides

/**
 * These providers are unscoped, so each view model receives a fresh repository, which injects
 * its own API client when constructed.
 */
@Module
class TypeInjectModule {
    @Provides
    fun provideRegistrationRepo() = RegistrationApiRepo()

    @Provides
    fun provideHomeRepo() = HomeApiRepo()

    @Provides
    fun provideLoginRepo() = LoginApiRepo()

    @Provides
    fun provideSearchUserRepo() = SearchUserApiRepo()

    @Provides
    fun provideMessengerRepo() = MessengerApiRepo()
}
