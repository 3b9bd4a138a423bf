/*
 * Declares the singleton Dagger component that joins the application, network, GIF,
 * repository-provider and chat modules. It exposes member-injection methods for four repositories
 * and four view models. These objects are built with plain constructors elsewhere, so their
 * @Inject fields stay unset until the matching inject call runs.
 */
package com.valmeto.chat.di

import com.valmeto.chat.common.repository.UploadMediaApiRepo
import com.valmeto.chat.common.viewmodel.UploadMediaViewModel
import com.valmeto.chat.di.module.RenbeLixChatModule
import com.valmeto.chat.di.module.GifModule
import com.valmeto.chat.di.module.NoAuthModule
import com.valmeto.chat.ui.addparticipants.repository.AddParticipantRepo
import com.valmeto.chat.ui.addparticipants.viewmodel.AddParticipantViewModel
import com.valmeto.chat.ui.chat.repository.ChatApiRepo
import com.valmeto.chat.ui.chat.viewmodel.ChatViewModel
import com.valmeto.chat.ui.groupinfo.repository.GroupInfoRepo
import com.valmeto.chat.ui.groupinfo.viewmodel.GroupInfoViewModel
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidInjectionModule::class, ApplicationModule::class, NoAuthModule::class, GifModule::class, TypeInjectModule::class, RenbeLixChatModule::class])
interface AppComponent {
    /**
     * Member injection uses the declared parameter type, so a subclass passed here gets only this
     * type's fields filled.
     */
    fun inject(uploadMediaApiRepo: UploadMediaApiRepo)
    fun inject(uploadMediaViewModel: UploadMediaViewModel)
    fun inject(addParticipantRepo: AddParticipantRepo)
    fun inject(addParticipantViewModel: AddParticipantViewModel)
    fun inject(chatApiRepo: ChatApiRepo)
    fun inject(chatViewModel: ChatViewModel)
    fun inject(groupInfoRepo: GroupInfoRepo)
    fun inject(groupInfoViewModel: GroupInfoViewModel)
}
