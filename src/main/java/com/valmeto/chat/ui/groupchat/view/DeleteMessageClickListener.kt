package com.valmeto.chat.ui.groupchat.view

import android.content.DialogInterface

import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import com.valmeto.chat.ui.chat.model.ChatModel

import org.greenrobot.eventbus.EventBus

class DeleteMessageClickListener(private val option:DeleteOptionClickListener) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = option.activity
        dialog?.cancel()
        // Same index shift as for reporting. Example: 10 items growing to 12 moves position 3 to
        // 5.
        if (activity.mListChat.isNotEmpty() && activity.mListCountOnLongClick != null) {
            if (activity.mListChat.size > activity.mListCountOnLongClick!!) {
                activity.mItemPosition += activity.mListChat.size - activity.mListCountOnLongClick!!
            } else if (activity.mListChat.size < activity.mListCountOnLongClick!!) {
                activity.mItemPosition -= activity.mListCountOnLongClick!! - activity.mListChat.size
            }
        }
        if (activity.mListChat.size == 2)//when only two items are left, the next one may be a date header: remove it as well
        {
            // Reads the item after the pressed one, so with two items the pressed one must be at
            // index 0.
            val messageDetails = ChatApp.mAppDatabase!!.getChatDao()
                .getGroupChat(activity.mListChat[activity.mItemPosition].messageId)
            if (messageDetails.isNotEmpty()) {
                ChatApp.mAppDatabase!!.getChatDao().delete(messageDetails[0])
            }
            val messageDetails2 = ChatApp.mAppDatabase!!.getChatDao()
                .getGroupChat(activity.mListChat[activity.mItemPosition + 1].messageId)
            val checkDate =
                ChatApp.mAppDatabase!!.getDateDao().getDate(activity.mListChat[activity.mItemPosition + 1].messageId)
            // The next row is removed from the chat table only if it is a DATE message.
            if (messageDetails2.isNotEmpty() && messageDetails2[0].messageType == ChatMessageTypes.DATE.type) {
                ChatApp.mAppDatabase!!.getChatDao().delete(messageDetails2[0])
            }
            // Its date-table row is removed whenever one exists.
            if (checkDate.isNotEmpty()) {
                ChatApp.mAppDatabase!!.getDateDao().delete(checkDate[0])
            }

            val list =
                ChatApp.mAppDatabase!!.getChatDao().getGroupChat(GroupChatActivity.mToId, SharedPreferenceEditor.getUserId(activity)!!)
            // The DAO result is reversed to match the order the adapter shows.
            var messageList: ArrayList<ChatModel> = list as ArrayList<ChatModel>
            messageList.reverse()
            activity.mChatAdapter.updateMessageListItems(
                messageList,
                null,
                activity.mChatModelDefault,
                true
            )

            val mmessageList =
                ChatApp.mAppDatabase!!.getChatDao().getGroupChat(GroupChatActivity.mToId, SharedPreferenceEditor.getUserId(activity)!!)
            val mchatList =
                ChatApp.mAppDatabase!!.getChatListDao().getChatList(GroupChatActivity.mToId, SharedPreferenceEditor.getUserId(activity)!!)
                if (mchatList.isNotEmpty()) {
                    if (mmessageList.isNotEmpty()) {
                        // Taken from a fresh, unreversed query. Its last row becomes the chat-list
                        // preview and time.
                        val mModel = mmessageList[mmessageList.size - 1]
                        mchatList[0].time = mModel.chatTime
                        // Text messages show as they are; other types show a label from BaseUtils.
                        if (mModel.messageType == ChatMessageTypes.TEXT.type)
                            mchatList[0].lastMessage = mModel.message
                        else
                            mchatList[0].lastMessage = BaseUtils.getLastMessage(mModel.messageType)

                    } else {
                        // With no messages left, the preview is cleared but the stored time is
                        // kept.
                        mchatList[0].lastMessage = ""
                    }
                    ChatApp.mAppDatabase!!.getChatListDao().update(mchatList[0])
                    // Subscribers match on this exact string to refresh.
                    EventBus.getDefault().post("message_update")
                }
            } else {
                // Any size other than two deletes only the pressed message, with no date-header
                // check.
                val messageDetails = ChatApp.mAppDatabase!!.getChatDao()
                    .getGroupChat(activity.mListChat[activity.mItemPosition].messageId)
                if (messageDetails.isNotEmpty()) {
                    ChatApp.mAppDatabase!!.getChatDao().delete(messageDetails[0])
                }


                val list =
                    ChatApp.mAppDatabase!!.getChatDao().getGroupChat(GroupChatActivity.mToId, SharedPreferenceEditor.getUserId(activity)!!)
                var messageList: ArrayList<ChatModel> = list as ArrayList<ChatModel>
                messageList.reverse()
                activity.mChatAdapter.updateMessageListItems(
                    messageList,
                    null,
                    activity.mChatModelDefault,
                    true
                )

                val mmessageList =
                    ChatApp.mAppDatabase!!.getChatDao().getGroupChat(GroupChatActivity.mToId, SharedPreferenceEditor.getUserId(activity)!!)
                val mchatList =
                    ChatApp.mAppDatabase!!.getChatListDao().getChatList(GroupChatActivity.mToId, SharedPreferenceEditor.getUserId(activity)!!)
                // Only the first chat-list row is updated.
                if (mchatList.isNotEmpty()) {
                    if (mmessageList.isNotEmpty()) {
                        val mModel = mmessageList[mmessageList.size - 1]
                        mchatList[0].time = mModel.chatTime
                        if (mModel.messageType == ChatMessageTypes.TEXT.type)
                            mchatList[0].lastMessage = mModel.message
                        else
                            mchatList[0].lastMessage = BaseUtils.getLastMessage(mModel.messageType)

                    } else {
                        mchatList[0].lastMessage = ""
                    }
                    ChatApp.mAppDatabase!!.getChatListDao().update(mchatList[0])
                    EventBus.getDefault().post("message_update")
                }
            }
        }
}
