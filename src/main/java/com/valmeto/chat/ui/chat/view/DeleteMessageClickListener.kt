/*
 * Handles the local "delete message" choice in the chat options dialog. It closes the options
 * dialog and shows a cancelable "Delete message?" confirmation whose DELETE button runs
 * DeleteConfirmListener. That listener reads activity through this listener.
 */
package com.valmeto.chat.ui.chat.view

import android.app.Dialog
import android.view.View

import androidx.appcompat.app.AlertDialog

class DeleteMessageClickListener(
    val activity: ChatActivity,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The options dialog is closed first, so the confirmation replaces it.
        dialog.dismiss()
        val dialogDelete = AlertDialog.Builder(activity)
        dialogDelete.setMessage("Delete message?")
        dialogDelete.setCancelable(true)
        dialogDelete.setPositiveButton(
            "DELETE",
            DeleteConfirmListener(this)
        )
        dialogDelete.setNegativeButton("CANCEL", ChatOptionsCancelListener())
        val alert = dialogDelete.create()
        alert.show()
    }
}
