/*
 * Handles the event for being added to a group: it parses the group and its members, makes sure
 * each member has an active local membership row, and collects members that have no stored user
 * details. The unknown users are posted together as one AddFriendUserModel, the group row is then
 * inserted or updated, and the handler ends by posting "message_update" and the group id.
 */
package com.valmeto.chat.socket

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.model.AddFriendUserModel
import com.valmeto.chat.ui.groupchat.model.GroupMemberModel
import com.valmeto.chat.ui.groupchat.model.GroupModel
import io.socket.emitter.Emitter
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

object AddedInNewGroupListener : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Timber.tag("Krish").e("mAddedInNewGroup_before: " + Gson().toJson(args[0]))
        val groupModel =
            GsonBuilder().create().fromJson(args[0].toString(), GroupModel::class.java)
        Timber.tag("Krish").e("mAddedInNewGroup: " + Gson().toJson(groupModel))
        val group = groupModel.group
        val groupId = group.groupId
        val members = groupModel.members

        val addFriendUserList = arrayListOf<AddFriendUserModel.DataModel>()
        val userIdList = arrayListOf<String>()

        // Each member gets two lookups: the user-details lookup decides whether the id joins the
        // unknown list, and the (groupId, memberId) lookup decides reactivate versus insert. With
        // member A already stored and member B not, A's first row gets checkRemoved false, and B
        // gets a new row whose objectId comes from getObjectId("groupId-B").
        for (i in members.indices) {

            if (ChatApp.mAppDatabase!!.userDetailsDao.getUserDetails(members[i].id).isEmpty()) {
                userIdList.add(members[i].id)
            }

            val storedMembers = ChatApp.mAppDatabase!!.groupMemberDao
                .getGroupMemberDetails(groupId, members[i].id)

            // Reactivating keeps the stored checkAdmin; only a newly created row takes the
            // server's checkAdmin.
            if (storedMembers.isNotEmpty()) {
                storedMembers[0].checkRemoved = false
                ChatApp.mAppDatabase!!.groupMemberDao.update(storedMembers[0])
            } else {
                val groupMemberModel = GroupMemberModel()
                groupMemberModel.checkAdmin = members[i].checkAdmin!!
                groupMemberModel.checkRemoved = false
                groupMemberModel.groupId = groupId
                groupMemberModel.memberId = members[i].id
                groupMemberModel.objectId =
                    BaseUtils.getObjectId(groupId + "-" + members[i].id)
                ChatApp.mAppDatabase!!.groupMemberDao.insert(groupMemberModel)
            }
        }

        if (userIdList.isNotEmpty()) {
            for (j in userIdList.indices) {
                val addFriendUser = AddFriendUserModel().DataModel()
                addFriendUser.id = userIdList[j]
                addFriendUserList.add(addFriendUser)
            }

            val addFriendUserModel = AddFriendUserModel()
            addFriendUserModel.data = addFriendUserList
            EventBus.getDefault().post(addFriendUserModel)
        }
        //Create Group in Local Database
        if (ChatApp.mAppDatabase!!.groupDetailsDao.getGroupDetails(groupId).isNotEmpty()) {
            ChatApp.mAppDatabase!!.groupDetailsDao.update(group)
        } else {
            ChatApp.mAppDatabase!!.groupDetailsDao.insert(group)
        }

        EventBus.getDefault().post("message_update")
        EventBus.getDefault().post(groupId)
    }
}
