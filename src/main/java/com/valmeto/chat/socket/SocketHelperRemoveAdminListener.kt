/*
 * Clears a member's admin flag when the socket reports an admin removal. The payload is parsed
 * into AddOrRemoveAdminModel, and both its groupId and admin fields must be non-null.
 * groupMemberDao.addOrRemoveAdmin then runs with 0, and the groupId is posted on EventBus.
 */
package com.valmeto.chat.socket

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.ui.groupinfo.model.AddOrRemoveAdminModel
import io.socket.emitter.Emitter
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

internal object SocketHelperRemoveAdminListener : Emitter.Listener {

    override fun call(vararg args: Any) {
        val gson = GsonBuilder().create()
        val removeAdminModel = gson.fromJson(
            args[0].toString(),
            AddOrRemoveAdminModel::class.java
        )
        Timber.tag("Robin").e("mRemoveAdminListener: ${Gson().toJson(removeAdminModel)}")
        val groupId = removeAdminModel.groupId!!
        // The admin field is passed as the member's user id.
        val userId = removeAdminModel.admin!!
        // 0 clears the member's admin flag
        ChatApp.mAppDatabase!!.groupMemberDao.addOrRemoveAdmin(
            groupId,
            userId,
            0
        )
        EventBus.getDefault().post(groupId)
    }

}
