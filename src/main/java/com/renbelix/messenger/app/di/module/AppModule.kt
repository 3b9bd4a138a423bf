package com.renbelix.messenger.app.di.module

import com.renbelix.messenger.app.common.App
import dagger.Module

/**
 * Provides nothing yet; the component's builder accepts it and discards it.
 */
@Module
class AppModule(app: App)
