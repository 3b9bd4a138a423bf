/*
 * Handles a socket event that makes a group member an admin: the first argument's JSON gives the
 * group id and member, the stored member row is changed through addOrRemoveAdmin, and the group id
 * is then posted on EventBus.
 */
package com.valmeto.chat.socket

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.ui.groupinfo.model.AddOrRemoveAdminModel
import io.socket.emitter.Emitter
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

object AddAdminListener : Emitter.Listener{
    override fun call(vararg args: Any?) {
        val model = GsonBuilder().create().fromJson(args[0].toString(), AddOrRemoveAdminModel::class.java)
        Timber.tag("Krish").e("mAddAdminListener: " + Gson().toJson(model))

        val groupId = model.groupId
        val admin = model.admin

        ChatApp.mAppDatabase!!.groupMemberDao.addOrRemoveAdmin(groupId!!,admin!!,1)

        EventBus.getDefault().post(groupId)
    }
}
