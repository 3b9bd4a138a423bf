/*
 * Deletes the long-pressed group message from local storage, then rebuilds the chat screen and the
 * chat-list summary. The click handler first shifts the stored index by how much mListChat grew or
 * shrank since the long-press, so it still points at the chosen row. It then removes the row from
 * the chat table and refreshes the adapter from a fresh query. Last, it rewrites the matching
 * chat-list entry and posts an EventBus notice. No socket call is made here.
 */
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
        // Same index correction as the other confirm handlers: the position moves by the size
        // difference, for example 10 rows then and 7 now turns index 5 into 2.
        if (activity.mListChat.isNotEmpty() && activity.mListCountOnLongClick != null) {
            if (activity.mListChat.size > activity.mListCountOnLongClick!!) {
                activity.mItemPosition += activity.mListChat.size - activity.mListCountOnLongClick!!
            } else if (activity.mListChat.size < activity.mListCountOnLongClick!!) {
                activity.mItemPosition -= activity.mListCountOnLongClick!! - activity.mListChat.size
            }
        }
        if (activity.mListChat.size == 2)//when only two items are left, the next one may be a date header: remove it as well
        {
            // Looks the row up by the messageId of the selected list item; a missing row is
            // skipped rather than failing.
            val messageDetails = ChatApp.mAppDatabase!!.getChatDao()
                .getGroupChat(activity.mListChat[activity.mItemPosition].messageId)
            if (messageDetails.isNotEmpty()) {
                ChatApp.mAppDatabase!!.getChatDao().delete(messageDetails[0])
            }
            // Reads the row after the selection; it is removed only when its type is DATE, so a
            // real message next to it survives.
            val nextMessageDetails = ChatApp.mAppDatabase!!.getChatDao()
                .getGroupChat(activity.mListChat[activity.mItemPosition + 1].messageId)
            // A date record keyed by that neighbour's messageId is removed separately from the
            // chat-row check above.
            val nextDates =
                ChatApp.mAppDatabase!!.getDateDao().getDate(activity.mListChat[activity.mItemPosition + 1].messageId)
            if (nextMessageDetails.isNotEmpty() && nextMessageDetails[0].messageType == ChatMessageTypes.DATE.type) {
                ChatApp.mAppDatabase!!.getChatDao().delete(nextMessageDetails[0])
            }
            if (nextDates.isNotEmpty()) {
                ChatApp.mAppDatabase!!.getDateDao().delete(nextDates[0])
            }

            val list =
                ChatApp.mAppDatabase!!.getChatDao().getGroupChat(GroupChatActivity.mToId, SharedPreferenceEditor.getUserId(activity)!!)
            // The query result is reversed before display, so the adapter receives the opposite
            // order from the DAO.
            var messageList: ArrayList<ChatModel> = list as ArrayList<ChatModel>
            messageList.reverse()
            activity.mChatAdapter.updateMessageListItems(
                messageList,
                null,
                activity.mPlayingModel,
                true
            )

            // Queried again rather than reusing messageList; its last element becomes the message
            // shown in the summary.
            val mMessageList =
                ChatApp.mAppDatabase!!.getChatDao().getGroupChat(GroupChatActivity.mToId, SharedPreferenceEditor.getUserId(activity)!!)
            val mChatList =
                ChatApp.mAppDatabase!!.getChatListDao().getChatList(GroupChatActivity.mToId, SharedPreferenceEditor.getUserId(activity)!!)
                // With no chat-list entry for this group and user, the summary is not updated and
                // no event is posted.
                if (mChatList.isNotEmpty()) {
                    if (mMessageList.isNotEmpty()) {
                        val mLastMessage = mMessageList[mMessageList.size - 1]
                        mChatList[0].time = mLastMessage.chatTime
                        // Text messages show their own body; any other type gets the label
                        // BaseUtils.getLastMessage returns for it.
                        if (mLastMessage.messageType == ChatMessageTypes.TEXT.type)
                            mChatList[0].lastMessage = mLastMessage.message
                        else
                            mChatList[0].lastMessage = BaseUtils.getLastMessage(mLastMessage.messageType)

                    } else {
                        // Once no messages remain, the summary text is cleared but its time is
                        // kept.
                        mChatList[0].lastMessage = ""
                    }
                    ChatApp.mAppDatabase!!.getChatListDao().update(mChatList[0])
                    // Posted only after the row is saved, so subscribers read the updated summary.
                    EventBus.getDefault().post("message_update")
                }
            } else {
                // With any other list size only the selected row is removed; neighbouring date
                // rows are left alone.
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
                    activity.mPlayingModel,
                    true
                )

                val mMessageList =
                    ChatApp.mAppDatabase!!.getChatDao().getGroupChat(GroupChatActivity.mToId, SharedPreferenceEditor.getUserId(activity)!!)
                val mChatList =
                    ChatApp.mAppDatabase!!.getChatListDao().getChatList(GroupChatActivity.mToId, SharedPreferenceEditor.getUserId(activity)!!)
                if (mChatList.isNotEmpty()) {
                    if (mMessageList.isNotEmpty()) {
                        val mLastMessage = mMessageList[mMessageList.size - 1]
                        mChatList[0].time = mLastMessage.chatTime
                        if (mLastMessage.messageType == ChatMessageTypes.TEXT.type)
                            mChatList[0].lastMessage = mLastMessage.message
                        else
                            mChatList[0].lastMessage = BaseUtils.getLastMessage(mLastMessage.messageType)

                    } else {
                        mChatList[0].lastMessage = ""
                    }
                    ChatApp.mAppDatabase!!.getChatListDao().update(mChatList[0])
                    EventBus.getDefault().post("message_update")
                }
            }
        }
}
