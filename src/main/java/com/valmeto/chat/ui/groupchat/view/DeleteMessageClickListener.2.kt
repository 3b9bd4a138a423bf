package com.valmeto.chat.ui.groupchat.view

import android.app.Dialog
import android.view.View

import androidx.appcompat.app.AlertDialog

/**
 * Closes the tapped options dialog, then asks for confirmation before any delete.
 */
class DeleteMessageClickListener(private val activity: GroupChatActivity, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Dismissed first so the options dialog is gone before the confirmation dialog appears.
        dialog.dismiss()
        val builder =  AlertDialog.Builder(activity)
        builder.setMessage("Delete message?")
        builder.setCancelable(true)

        builder.setPositiveButton("DELETE", DeleteConfirmClickListener(this))
        builder.setNegativeButton("CANCEL", DeleteCancelClickListener())

        val alertDialog = builder.create()
        alertDialog.show()
    }
}
