/*
 * ViewModelProvider factory that builds the four chat view models by matching the requested class
 * and calling each no-argument constructor. It injects nothing itself, so each view model must
 * reach the component on its own.
 */
package com.valmeto.chat.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valmeto.chat.common.viewmodel.UploadMediaViewModel
import com.valmeto.chat.ui.addparticipants.viewmodel.AddParticipantViewModel
import com.valmeto.chat.ui.chat.viewmodel.ChatViewModel
import com.valmeto.chat.ui.groupinfo.viewmodel.GroupInfoViewModel

class ViewFactoryModel: ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {

        // The match is class equality, so a subclass or any other view model reaches the else
        // branch and throws.
        return when (modelClass) {
            ChatViewModel::class.java -> {
                // This unchecked cast holds because the branch runs only when T is ChatViewModel.
                ChatViewModel() as T
            }
            UploadMediaViewModel::class.java -> {
                UploadMediaViewModel() as T
            }
            AddParticipantViewModel::class.java -> {
                AddParticipantViewModel() as T
            }
            GroupInfoViewModel::class.java -> {
                GroupInfoViewModel() as T
            }
            else -> {
                throw IllegalArgumentException("ViewModel Not Found")
            }
        }
    }
}
