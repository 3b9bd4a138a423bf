/*
 * Dagger module that exposes the ChatApp it was built with as the singleton Application binding.
 */
package com.valmeto.chat.di

import android.app.Application
import com.valmeto.chat.common.ChatApp
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ApplicationModule(private val app:ChatApp) {
    @Singleton
    @Provides
    fun provideContext(): Application {
        return app
    }
}
