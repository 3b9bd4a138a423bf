/*
 * Handles the event that members were added to a group. For each new member it reactivates or
 * creates the local membership row and notes members without stored user details. Those ids are
 * posted together as one AddFriendUserModel, and the group id is always posted last, even when
 * newMembers is empty.
 */
package com.valmeto.chat.socket

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.model.AddFriendUserModel
import com.valmeto.chat.ui.addparticipants.model.GroupAddMember
import com.valmeto.chat.ui.groupchat.model.GroupMemberModel
import io.socket.emitter.Emitter
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

object GroupAddMemberListener : Emitter.Listener{
    override fun call(vararg args: Any?) {
        val groupAddMember = GsonBuilder().create().fromJson(args[0].toString(), GroupAddMember::class.java)
        Timber.tag("Krish").e("mGroupAddMemberListener: " + Gson().toJson(groupAddMember))

        val groupId = groupAddMember.groupId
        val newMembers = groupAddMember.newMembers

        val addFriendUserIdList = mutableListOf<String>()
        for (i in newMembers.indices) {
            val storedMembers = ChatApp.mAppDatabase!!.groupMemberDao
                .getGroupMemberDetails(groupId, newMembers[i].id)

            // A stored membership only has checkRemoved reset to false and keeps its checkAdmin. A
            // missing one is created with the server's checkAdmin and an objectId derived from
            // "groupId-memberId", so group g1 and member u7 give getObjectId("g1-u7").
            if (storedMembers.isNotEmpty()) {
                storedMembers[0].checkRemoved = false
                ChatApp.mAppDatabase!!.groupMemberDao.update(storedMembers[0])
            } else {
                val groupMemberModel = GroupMemberModel()
                groupMemberModel.checkAdmin = newMembers[i].checkAdmin!!
                groupMemberModel.checkRemoved = false
                groupMemberModel.groupId = groupId
                groupMemberModel.memberId = newMembers[i].id
                groupMemberModel.objectId =
                    BaseUtils.getObjectId(groupId + "-" + newMembers[i].id)
                ChatApp.mAppDatabase!!.groupMemberDao.insert(groupMemberModel)
            }

            if (ChatApp.mAppDatabase!!.userDetailsDao
                    .getUserDetails(newMembers[i].id).isEmpty()
            ) {
                addFriendUserIdList.add(newMembers[i].id)
            }
        }

        // One DataModel is made per unknown id, in the order the members arrived; if every member
        // is already known, nothing is posted here.
        val addFriendUserList = arrayListOf<AddFriendUserModel.DataModel>()
        if (addFriendUserIdList.isNotEmpty()) {
            for (j in addFriendUserIdList.indices) {
                val addFriendUser = AddFriendUserModel().DataModel()
                addFriendUser.id = addFriendUserIdList[j]
                addFriendUserList.add(addFriendUser)
            }

            val addFriendUserModel = AddFriendUserModel()
            addFriendUserModel.data = addFriendUserList

            EventBus.getDefault().post(addFriendUserModel)
        }

        EventBus.getDefault().post(groupId)
    }
}
