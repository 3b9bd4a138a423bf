package com.valmeto.chat.socket

import com.google.gson.GsonBuilder
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.ui.groupinfo.model.GroupRemoveMember
import io.socket.emitter.Emitter
import org.greenrobot.eventbus.EventBus

/**
 * Handles members removed from a group by an admin: each removed membership is flagged, then the
 * group id is posted.
 */
object GroupRemoveMemberListener : Emitter.Listener {
    override fun call(vararg args: Any?) {
        val removeModel = GsonBuilder().create().fromJson(args[0].toString(), GroupRemoveMember::class.java)
        for (memberId in removeModel.removedMembers) {
            removeMember(removeModel.groupId, memberId)
        }
        EventBus.getDefault().post(removeModel.groupId)
    }

    /**
     * The row is kept with checkRemoved set, so a later GROUP_ADD_MEMBER restores it. When the
     * member is the signed-in user, the group is marked as exited too.
     */
    fun removeMember(groupId: String, memberId: String) {
        val members = ChatApp.mAppDatabase!!.groupMemberDao.getGroupMemberDetails(groupId, memberId)
        if (members.isNotEmpty()) {
            members[0].checkRemoved = true
            ChatApp.mAppDatabase!!.groupMemberDao.update(members[0])
        }
        if (memberId == SharedPreferenceEditor.getUserId(ChatApp.mInstance)) {
            ChatApp.mAppDatabase!!.groupDetailsDao.exitFromGroup(groupId)
        }
    }
}
