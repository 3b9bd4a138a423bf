/*
 * Sends a delete-for-everyone request over the socket for the message the user long-pressed in the
 * group chat. It reads the selected row from the activity reached through the option listener and
 * corrects that row's index for list changes since the long-press. It then gathers every stored
 * member of the current group and turns the request into a JSONObject with Gson.
 */
package com.valmeto.chat.ui.groupchat.view

import android.content.DialogInterface

import com.google.gson.Gson
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.ui.groupchat.model.GroupDeleteMessageSocketModel

import org.json.JSONObject

class DeleteForEveryoneClickListener(private val option:DeleteForEveryoneOptionClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = option.activity
        dialog?.cancel()
        // Re-aligns mItemPosition when rows arrived or left after the long-press: with 10 rows
        // then and 12 now, index 3 becomes 5; with 8 now, it becomes 1.
        if (activity.mListChat.isNotEmpty() && activity.mListCountOnLongClick!=null) {
            if (activity.mListChat.size > activity.mListCountOnLongClick!!) {
                activity.mItemPosition += activity.mListChat.size - activity.mListCountOnLongClick!!
            } else if (activity.mListChat.size < activity.mListCountOnLongClick!!) {
                activity.mItemPosition -= activity.mListCountOnLongClick!! - activity.mListChat.size
            }
        }

        //the delete is sent to all group members with status 12
        val memberList = ArrayList<String>()
        val groupMembers = ChatApp.mAppDatabase!!.getGroupMemberDao().getGroupMembers(GroupChatActivity.mToId)
        // An empty member table still sends the request, with an empty members list.
        if (groupMembers.isNotEmpty()) {
            for (i in groupMembers.indices) {
                memberList.add(groupMembers[i].memberId)
            }
        }
        val deleteMessageModel = GroupDeleteMessageSocketModel()
        deleteMessageModel.members = memberList
        val messageModel = GroupDeleteMessageSocketModel().MessageModel()
        messageModel.sender = SharedPreferenceEditor.getUserId(activity)!!
        messageModel.messageId = activity.mListChat[activity.mItemPosition].messageId
        messageModel.groupId = GroupChatActivity.mToId
        messageModel.status = "12"
        deleteMessageModel.message = messageModel
        val jsonStringGroup = Gson().toJson(deleteMessageModel)
        val jsonParams = JSONObject(jsonStringGroup)
        ChatApp.mSocketHelper?.deleteMessageForEveryoneGroup(jsonParams)

    }
}
