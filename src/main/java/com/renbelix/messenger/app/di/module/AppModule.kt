package com.renbelix.messenger.app.di.module

import com.renbelix.messenger.app.common.App
import dagger.Module

/**
 * Provides nothing; the component's builder takes it and discards it.
 */
@Module
class AppModule(app: App)
