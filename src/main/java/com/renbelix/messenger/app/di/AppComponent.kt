/*
 * Dagger component that fills the @Inject fields of the app's repositories and view models. Five
 * of its modules take App in their constructors and have no default constructor, so Dagger needs
 * their instances handed to the component builder; it can create TypeInjectModule itself.
 * Providers marked @Singleton, the Retrofit API interfaces, are built once per component and
 * shared by every target it injects.
 */
package com.renbelix.messenger.app.di

import com.renbelix.messenger.app.di.module.AppModule
import com.renbelix.messenger.app.di.module.AuthModule
import com.renbelix.messenger.app.di.module.RemoteModule
import com.renbelix.messenger.app.di.module.RenbeLixMessengerModule
import com.renbelix.messenger.app.di.module.RenbeLixModule
import com.renbelix.messenger.app.ui.home.repository.HomeApiRepo
import com.renbelix.messenger.app.ui.home.viewmodel.HomeViewModel
import com.renbelix.messenger.app.ui.register.repository.RegistrationApiRepo
import com.renbelix.messenger.app.ui.register.viewmodel.RegistrationViewModel
import com.renbelix.messenger.app.ui.searchuser.repository.SearchUserApiRepo
import com.renbelix.messenger.app.ui.searchuser.viewmodel.SearchUserViewModel
import com.renbelix.messenger.app.ui.splash.repository.LoginApiRepo
import com.renbelix.messenger.app.ui.splash.repository.MessengerApiRepo
import com.renbelix.messenger.app.ui.splash.viewmodel.LoginViewModel
import com.renbelix.messenger.app.ui.splash.viewmodel.MessengerViewModel
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, RemoteModule::class, AuthModule::class, TypeInjectModule::class, RenbeLixModule::class, RenbeLixMessengerModule::class])
interface AppComponent {
    /**
     * Each overload injects only the fields of its declared type, so call it with a reference of
     * exactly that class.
     */
    fun inject(registrationApiRepo: RegistrationApiRepo)
    fun inject(registrationViewModel: RegistrationViewModel)
    fun inject(homeViewModel: HomeViewModel)
    fun inject(homeApiRepo: HomeApiRepo)
    fun inject(loginApiRepo: LoginApiRepo)
    fun inject(loginViewModel: LoginViewModel)
    fun inject(searchUserApiRepo: SearchUserApiRepo)
    fun inject(searchUserViewModel: SearchUserViewModel)
    fun inject(messengerApiRepo: MessengerApiRepo)
    fun inject(messengerViewModel: MessengerViewModel)
}
