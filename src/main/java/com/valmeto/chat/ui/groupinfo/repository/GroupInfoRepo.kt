/*
 * Reads a group's details and members from the app database by group id and publishes each into a
 * LiveData field shared by all calls.
 */
package com.valmeto.chat.ui.groupinfo.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.ui.groupchat.model.GroupDetailsModel
import com.valmeto.chat.ui.groupchat.model.GroupMemberModel

class GroupInfoRepo {
    val mListGroupDetails: MutableLiveData<List<GroupDetailsModel>> = MutableLiveData()
    val mListGroupMembers: MutableLiveData<List<GroupMemberModel>> = MutableLiveData()

    init {
        initialize()
    }

    private fun initialize() {
        val chatAppComponent = ChatApp.mInstance.chatAppComponent
        chatAppComponent!!.inject(this)
    }

    /**
     * The DAO query runs on the calling thread, while postValue hands the list to observers later
     * on the main thread.
     */
    fun getGroupDetails(mToId: String): LiveData<List<GroupDetailsModel>> {
        mListGroupDetails.postValue(ChatApp.mAppDatabase!!.getGroupDetailsDao().getGroupDetails(mToId))
        return mListGroupDetails
    }

    fun getGroupMembers(mToId: String): LiveData<List<GroupMemberModel>> {
        mListGroupMembers.postValue(ChatApp.mAppDatabase!!.getGroupMemberDao().getGroupMembers(mToId))
        return mListGroupMembers
    }

}
