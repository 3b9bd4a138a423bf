/*
 * Deletes the message the user picked from the chat options from the local database, then
 * refreshes the open chat and its conversation-list row. It first moves activity.itemPosition to
 * account for rows added or removed since the long click, using mListCountOnLongClick. The two
 * branches differ only in what gets deleted: when the list has exactly two rows, the following
 * row's date entries are deleted as well. Both branches then reload the messages for mToId and the
 * current user into mChatAdapter. They rewrite the chat-list row's time and last-message preview
 * from the remaining messages, save it, and post "message_update" on the default EventBus.
 */
package com.valmeto.chat.ui.chat.view

import android.content.DialogInterface

import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.ChatApp.Companion.mAppDatabase
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import com.valmeto.chat.common.model.DateModel
import com.valmeto.chat.ui.chat.model.ChatModel
import com.valmeto.chat.ui.chat.view.ChatActivity.Companion.mToId

import org.greenrobot.eventbus.EventBus

class DeleteConfirmListener(private val listener: DeleteMessageClickListener) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
        // Shift the selected position by how much the list changed since the long click
        if (!listener.activity.listChat.isEmpty() && listener.activity.mListCountOnLongClick != null) {
            // Example: 10 rows at the long click and 12 now moves itemPosition from 5 to 7; 10
            // then 8 moves it from 5 to 3. Equal counts leave it unchanged.
            if (listener.activity.listChat.size > listener.activity.mListCountOnLongClick!!) {
                listener.activity.itemPosition += (listener.activity.listChat.size - listener.activity.mListCountOnLongClick!!)
            } else if (listener.activity.listChat.size < listener.activity.mListCountOnLongClick!!) {
                listener.activity.itemPosition -= (listener.activity.mListCountOnLongClick!! - listener.activity.listChat.size)
            }
        }
        // With exactly two rows, the selected message may sit next to its date row, and the date
        // row would be left behind alone.
        if (listener.activity.listChat.size == 2) {
            val mChatOptionMsg: List<ChatModel> =
                mAppDatabase!!.chatDao.getChat(listener.activity.listChat[listener.activity.itemPosition].getMessageId())
            if (!mChatOptionMsg.isEmpty()) {
                mAppDatabase!!.chatDao.delete(mChatOptionMsg.get(0))
            }
            // The following entry is removed as well when it is a date header
            val mChatOptionMsgDate: List<ChatModel> =
                mAppDatabase!!.chatDao.getChat(listener.activity.listChat[listener.activity.itemPosition + 1].getMessageId())
            val mChatDeleteDate: List<DateModel> =
                mAppDatabase!!.dateDao.getDate(listener.activity.listChat[listener.activity.itemPosition + 1].getMessageId())
            // The chat-table row is deleted only when its type is DATE, so a real message after
            // the selected one is kept.
            if (!mChatOptionMsgDate.isEmpty() && (mChatOptionMsgDate.get(0).getMessageType().equals(
                    ChatMessageTypes.DATE.type
                ))
            ) {
                mAppDatabase!!.chatDao.delete(mChatOptionMsgDate.get(0))
            }
            if (!mChatDeleteDate.isEmpty()) {
                mAppDatabase!!.dateDao.delete(mChatDeleteDate.get(0))
            }
            var mChatDbList: ArrayList<ChatModel> =
                ArrayList()
            // Reloads after the deletes so the adapter receives the rows that remain for this
            // conversation and user.
            mChatDbList =
                mAppDatabase!!.chatDao.getChat(mToId, SharedPreferenceEditor.getUserId(listener.activity)!!) as ArrayList<ChatModel>
            // The adapter gets the list in reverse of the DAO's order.
            mChatDbList.reverse()
            listener.activity.mChatAdapter.updateMessageListItems(
                mChatDbList,
                null,
                listener.activity.mPlayingModel
            )
            // Queried again without reversing, so the last index below is the last row in the
            // DAO's own order.
            val mAllListChat =
                mAppDatabase!!.chatDao.getChat(mToId, SharedPreferenceEditor.getUserId(listener.activity)!!)
            val mChatList =
                mAppDatabase!!.chatListDao.getChatList(mToId, SharedPreferenceEditor.getUserId(listener.activity)!!)

            // With no chat-list row for this conversation, nothing is updated and no event is
            // posted.
            if (!mChatList.isEmpty()) {
                if (!mAllListChat.isEmpty()) {
                    val mChatModel = mAllListChat[mAllListChat.size - 1]
                    // The preview's time is taken from that last remaining message.
                    mChatList[0]!!.time = mChatModel.chatTime
                    // Text messages show their own text as the preview; every other type gets the
                    // label BaseUtils.getLastMessage returns for that type.
                    when (mChatModel.messageType) {
                        ChatMessageTypes.TEXT.type -> {
                            mChatList.get(0)!!.setLastMessage(
                                mChatModel.message
                            )
                        }
                        else -> {
                            mChatList.get(0)!!.setLastMessage(
                                BaseUtils.getLastMessage(
                                    mChatModel.messageType
                                )
                            )
                        }
                    }

                } else {
                    // When no messages remain, the preview is set to an empty string; the time is
                    // left unchanged.
                    mChatList[0]!!.setLastMessage("")
                }
                mAppDatabase!!.chatListDao.update(
                    mChatList.get(
                        0
                    )
                )
                // Subscribers that receive the "message_update" string can reload the conversation
                // list from the saved row.
                EventBus.getDefault()
                    .post("message_update")
            }

        } else {
            // With any row count other than two, only the selected message is deleted. The reload
            // and preview steps below repeat the two-row branch.
            val mChatOptionMsg: List<ChatModel> =
                mAppDatabase!!.chatDao.getChat(listener.activity.listChat[listener.activity.itemPosition].getMessageId())
            if (!mChatOptionMsg.isEmpty()) {
                mAppDatabase!!.chatDao.delete(mChatOptionMsg.get(0))
            }
            var mChatDbList: ArrayList<ChatModel> =
                ArrayList()
            mChatDbList =
                mAppDatabase!!.chatDao.getChat(mToId, SharedPreferenceEditor.getUserId(listener.activity)!!) as ArrayList<ChatModel>
            mChatDbList.reverse()
            listener.activity.mChatAdapter.updateMessageListItems(
                mChatDbList,
                null,
                listener.activity.mPlayingModel
            )
            val mAllListChat =
                mAppDatabase!!.chatDao.getChat(mToId, SharedPreferenceEditor.getUserId(listener.activity)!!)
            val mChatList = mAppDatabase!!.chatListDao.getChatList(
                mToId,
                SharedPreferenceEditor.getUserId(listener.activity)!!
            )
            if (!mChatList.isEmpty()) {
                if (!mAllListChat.isEmpty()) {
                    val mChatModel = mAllListChat[mAllListChat.size - 1]
                    mChatList[0]!!.time = mChatModel.chatTime
                    when (mChatModel.messageType) {
                        ChatMessageTypes.TEXT.type -> {
                            mChatList.get(0)!!.setLastMessage(
                                mChatModel.message
                            )
                        }
                        else -> {
                            mChatList.get(0)!!.setLastMessage(
                                BaseUtils.getLastMessage(
                                    mChatModel.messageType
                                )
                            )
                        }
                    }

                } else {
                    mChatList[0]!!.setLastMessage("")
                }
                mAppDatabase!!.chatListDao.update(
                    mChatList.get(
                        0
                    )
                )
                EventBus.getDefault()
                    .post("message_update")
            }

        }
    }
}
