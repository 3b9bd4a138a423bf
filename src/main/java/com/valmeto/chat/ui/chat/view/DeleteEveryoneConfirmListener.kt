/*
 * Asks the server, through the socket helper, to delete the selected message for both sides. It
 * first moves itemPosition as the local delete does, then builds a
 * ChatDeleteMessageEveryoneSocketModel. That model holds the receiver mToId and a MessageModel
 * with the sender, message id and status, and is sent as JSON. No local database row is changed
 * here.
 */
package com.valmeto.chat.ui.chat.view

import android.content.DialogInterface
import android.util.Log

import com.google.gson.Gson
import com.valmeto.chat.common.ChatApp.Companion.mSocketHelper
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.ui.chat.model.ChatDeleteMessageEveryoneSocketModel
import com.valmeto.chat.ui.chat.view.ChatActivity.Companion.mToId

import org.json.JSONObject

class DeleteEveryoneConfirmListener(private val listener: DeleteEveryoneClickListener) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
        // Shift the selected position by how much the list changed since the long click
        if (!listener.activity.listChat.isEmpty() && listener.activity.mListCountOnLongClick != null) {
            if (listener.activity.listChat.size > listener.activity.mListCountOnLongClick!!) {
                // Same adjustment as the local delete, so 8 rows at long click and 9 now raises
                // itemPosition by 1.
                listener.activity.itemPosition += (listener.activity.listChat.size - listener.activity.mListCountOnLongClick!!)
            } else if (listener.activity.listChat.size < listener.activity.mListCountOnLongClick!!) {
                listener.activity.itemPosition -= (listener.activity.mListCountOnLongClick!! - listener.activity.listChat.size)
            }
        }
        // The receiver is the conversation partner from ChatActivity.mToId; the sender comes from
        // shared preferences.
        val deleteMessageModel = ChatDeleteMessageEveryoneSocketModel()
        deleteMessageModel.setReceiver(mToId)
        // MessageModel is an inner class, so it needs an outer instance; a new one is created for
        // this rather than reusing deleteMessageModel.
        val messageModel = ChatDeleteMessageEveryoneSocketModel().MessageModel()
        messageModel.setSender(SharedPreferenceEditor.getUserId(listener.activity)!!)
        messageModel.setMessageId(listener.activity.listChat[listener.activity.itemPosition].getMessageId())
        messageModel.setStatus("12")
        deleteMessageModel.setMessage(messageModel)
        // Gson serializes the model, and JSONObject parses that text because
        // deleteMessageForEveryone takes a JSONObject.
        val jsonString = Gson().toJson(deleteMessageModel)
        Log.e("TAG", "onClick: " + Gson().toJson(jsonString))
        val messageJson = JSONObject(jsonString)
        // When mSocketHelper is null, nothing is sent.
        mSocketHelper?.deleteMessageForEveryone(messageJson)
    }
}
