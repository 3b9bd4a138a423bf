/*
 * Gives the UI a group's details and members by forwarding to an injected GroupInfoRepo. The
 * getters taking an id start a database load, while the parameterless ones only return the repo's
 * shared LiveData.
 */
package com.valmeto.chat.ui.groupinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.ui.groupchat.model.GroupDetailsModel
import com.valmeto.chat.ui.groupchat.model.GroupMemberModel
import com.valmeto.chat.ui.groupinfo.repository.GroupInfoRepo

import javax.inject.Inject

class GroupInfoViewModel : ViewModel() {

    @Inject
    lateinit var mGroupInfoRepo: GroupInfoRepo

    init {
        initialize()
    }

    /**
     * chatAppComponent must be set, or !! throws; mGroupInfoRepo is unusable until inject fills
     * it.
     */
    private fun initialize() {
        val chatAppComponent = ChatApp.mInstance.chatAppComponent
        chatAppComponent!!.inject(this)
    }

    fun getGroupDetails(mToId: String): LiveData<List<GroupDetailsModel>> {
        return mGroupInfoRepo.getGroupDetails(mToId)
    }

    /**
     * Emits nothing new until getGroupDetails has loaded an id.
     */
    fun getGroupData(): LiveData<List<GroupDetailsModel>> {
        return mGroupInfoRepo.mListGroupDetails
    }

    fun getGroupMembers(mToId: String): LiveData<List<GroupMemberModel>> {
        return mGroupInfoRepo.getGroupMembers(mToId)
    }

    fun getGroupMembersData(): LiveData<List<GroupMemberModel>> {
        return mGroupInfoRepo.mListGroupMembers
    }

}
