/*
 * Applies a group-info change pushed over the socket to the stored group details. The JSON in
 * args[0] is parsed into GroupInfoModel, and the group's row is read from groupDetailsDao. Only
 * non-empty title, description and image values overwrite the row. The row is then saved, and its
 * groupId is posted on the default EventBus. Nothing is written or posted when no stored row
 * exists for the group.
 */
package com.valmeto.chat.socket

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.ui.groupinfo.model.GroupInfoModel
import io.socket.emitter.Emitter
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

internal object SocketHelperGroupInfoListener : Emitter.Listener {

    override fun call(vararg args: Any) {
        val gson = GsonBuilder().create()
        val groupInfoModel = gson.fromJson(
            args[0].toString(),
            GroupInfoModel::class.java
        )
        Timber.tag("Robin").e("mGroupInfoListener: ${Gson().toJson(groupInfoModel)}")
        // groupId must be present in the payload, because the !! throws on null; when several rows
        // match, only the first is edited.
        val groupDetailsList = ChatApp.mAppDatabase!!.groupDetailsDao.getGroupDetails(groupInfoModel.groupId!!)

        if (groupDetailsList.isNotEmpty()) {
            if (groupInfoModel.groupTitle != null && groupInfoModel.groupTitle!!.isNotEmpty()) {
                groupDetailsList[0].groupTitle = groupInfoModel.groupTitle!!
            }
            if (groupInfoModel.groupDescription != null && groupInfoModel.groupDescription!!.isNotEmpty()) {
                groupDetailsList[0].groupDescription = groupInfoModel.groupDescription!!
            }
            if (groupInfoModel.groupImage != null && groupInfoModel.groupImage!!.isNotEmpty()) {
                groupDetailsList[0].groupImage = groupInfoModel.groupImage!!
            }
            ChatApp.mAppDatabase!!.groupDetailsDao.update(groupDetailsList[0])
            EventBus.getDefault().post(groupDetailsList[0].groupId)
        }
    }

}
