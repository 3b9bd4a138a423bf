/*
 * Handles a group-info response by parsing the first argument as one GroupDetailsModel and storing
 * it. The row is updated when one with that group id is already stored, and inserted otherwise. It
 * then posts "message_update" on EventBus; no group id is posted.
 */
package com.valmeto.chat.socket

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.ui.groupchat.model.GroupDetailsModel
import io.socket.emitter.Emitter
import org.greenrobot.eventbus.EventBus

object GetGroupInfoListener : Emitter.Listener{
    override fun call(vararg args: Any?) {
        Log.e("TAG", "mGetGroupInfoListener: ${Gson().toJson(args[0].toString())}")
        val groupModel = GsonBuilder().create().fromJson(args[0].toString(), GroupDetailsModel::class.java)

        val storedGroups = ChatApp.mAppDatabase!!.groupDetailsDao.getGroupDetails(groupModel.groupId)

        if (storedGroups.isNotEmpty()) {
            ChatApp.mAppDatabase!!.groupDetailsDao.update(groupModel)
        } else {
            ChatApp.mAppDatabase!!.groupDetailsDao.insert(groupModel)
        }

        EventBus.getDefault().post("message_update")
    }
}
