package com.valmeto.chat.socket

import com.google.gson.GsonBuilder
import com.valmeto.chat.ui.groupinfo.model.GroupChatExitModel
import io.socket.emitter.Emitter
import org.greenrobot.eventbus.EventBus

/**
 * Handles a member leaving a group: the sender's membership is flagged removed, then the group id
 * is posted.
 */
object GroupExitMemberListener : Emitter.Listener {
    override fun call(vararg args: Any?) {
        val exitModel = GsonBuilder().create().fromJson(args[0].toString(), GroupChatExitModel::class.java)
        GroupRemoveMemberListener.removeMember(exitModel.groupId, exitModel.sender)
        EventBus.getDefault().post(exitModel.groupId)
    }
}
