package com.valmeto.chat.ui.groupchat.view

import android.app.Dialog
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.valmeto.chat.common.BaseUtils

/**
 * Same confirmation flow as the local delete, but confirming sends a delete-for-everyone request
 * to the group over the socket.
 */
class DeleteForEveryoneOptionClickListener(val activity: GroupChatActivity, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        BaseUtils.preventDoubleClick(view)
        dialog.dismiss()
        val builder = AlertDialog.Builder(activity)
        builder.setMessage("Delete message?")
        builder.setCancelable(true)
        builder.setPositiveButton("DELETE", DeleteForEveryoneClickListener(this))
        builder.setNegativeButton("CANCEL", DeleteForEveryoneCancelClickListener())

        val alertDialog = builder.create()
        alertDialog.show()
    }
}
