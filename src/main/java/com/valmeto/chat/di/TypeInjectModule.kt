/*
 * Dagger module that provides the four repositories by calling their no-argument constructors.
 */
package com.valmeto.chat.di

import com.valmeto.chat.common.repository.UploadMediaApiRepo
import com.valmeto.chat.ui.addparticipants.repository.AddParticipantRepo
import com.valmeto.chat.ui.chat.repository.ChatApiRepo
import com.valmeto.chat.ui.groupinfo.repository.GroupInfoRepo
import dagger.Module
import dagger.Provides

@Module
class TypeInjectModule{
    /**
     * Unscoped, so every injection point receives a new ChatApiRepo rather than one shared
     * instance.
     */
    @Provides
    fun provideChatRepo() = ChatApiRepo()

    @Provides
    fun provideUploadMediaRepo() = UploadMediaApiRepo()

    @Provides
    fun provideAddParticipantRepo() = AddParticipantRepo()

    @Provides
    fun provideGroupInfoRepo() = GroupInfoRepo()
}
