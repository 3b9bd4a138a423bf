/*
 * Reports the long-pressed group message over the socket once the user confirms the report prompt.
 * After re-aligning the selected index to the current list size, it builds a ReportMessageModel
 * from the row's sender and messageId plus the current user. Gson then turns that model into a
 * JSONObject for the socket helper.
 */
package com.valmeto.chat.ui.groupchat.view

import android.content.DialogInterface

import com.google.gson.Gson
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.common.model.ReportMessageModel

import org.json.JSONObject

class ReportMessageClickListener(private val option:ReportOptionClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity=option.activity
        dialog?.cancel()
        if (activity.mListChat.isNotEmpty() && activity.mListCountOnLongClick!=null) {
            if (activity.mListChat.size > activity.mListCountOnLongClick!!) {
                activity.mItemPosition += activity.mListChat.size - activity.mListCountOnLongClick!!
            } else if (activity.mListChat.size < activity.mListCountOnLongClick!!) {
                activity.mItemPosition -= activity.mListCountOnLongClick!! - activity.mListChat.size
            }
        }
        val reportMessageObj=ReportMessageModel()
        reportMessageObj.user=activity.mListChat[activity.mItemPosition].sender
        reportMessageObj.messageId=activity.mListChat[activity.mItemPosition].messageId
        reportMessageObj.reportedBy= SharedPreferenceEditor.getUserId(activity)!!
        val jsonStringGroup = Gson().toJson(reportMessageObj)
        val jsonParams = JSONObject(jsonStringGroup)
        // If mSocketHelper is null the report is dropped and no error is shown.
        ChatApp.mSocketHelper?.reportMessage(jsonParams)

    }
}
