/*
 * Handles a group-members response whose first argument must be a JSONArray of member objects.
 * Each element becomes a GroupMemberModel that is either inserted or used to update the stored
 * row. Members that lack local user details are gathered into one AddFriendUserModel event. After
 * the loop it posts "messenger" and a group id, and an empty array produces no writes and no
 * events.
 */
package com.valmeto.chat.socket

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.model.AddFriendUserModel
import com.valmeto.chat.ui.groupchat.model.GetGroupMembersModel
import com.valmeto.chat.ui.groupchat.model.GroupMemberModel
import io.socket.emitter.Emitter
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import timber.log.Timber

object GetGroupMembersListener : Emitter.Listener {

    override fun call(vararg args: Any?) {
        Timber.tag("Krish").e("mGetGroupMembersListener: " + Gson().toJson(args[0].toString()))
        // The cast throws ClassCastException if the first argument is not a JSONArray.
        val jsonArray: JSONArray = args[0] as JSONArray
        // This is overwritten for every element, so if elements carry different groups, only the
        // last element's group id is posted at the end.
        var groupId = ""

        if (jsonArray.length() != 0) {
            val addFriendUserIdList = arrayListOf<String>()
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.optJSONObject(i)

                val getGroupMemberModel =
                    GsonBuilder().create().fromJson(jsonObject.toString(), GetGroupMembersModel::class.java)

                // Each element carries groupId as a nested object, and the plain id string is read
                // from it.
                groupId = getGroupMemberModel.groupId.groupId
                val memberId = getGroupMemberModel.memberId

                // A fresh row is built whether or not one is stored, so an update writes the
                // server's checkAdmin and resets checkRemoved to false. The new-group handlers
                // differ, because they only flip checkRemoved on an existing row.
                val groupMemberModel = GroupMemberModel()
                groupMemberModel.checkAdmin = getGroupMemberModel.checkAdmin
                groupMemberModel.checkRemoved = false
                groupMemberModel.groupId = groupId
                groupMemberModel.memberId = getGroupMemberModel.memberId
                groupMemberModel.objectId =
                    BaseUtils.getObjectId(groupId + "-" + getGroupMemberModel.memberId)

                val groupMemberDao = ChatApp.mAppDatabase!!.groupMemberDao

                if (groupMemberDao.getGroupMemberDetails(groupId, memberId).isEmpty()) {
                    groupMemberDao.insert(groupMemberModel)
                } else {
                    groupMemberDao.update(groupMemberModel)
                }

                if (ChatApp.mAppDatabase!!.userDetailsDao
                        .getUserDetails(getGroupMemberModel.memberId).isEmpty()
                ) {
                    addFriendUserIdList.add(getGroupMemberModel.memberId)
                }
            }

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

            EventBus.getDefault().post("messenger")
            EventBus.getDefault().post(groupId)
        }
    }
}
