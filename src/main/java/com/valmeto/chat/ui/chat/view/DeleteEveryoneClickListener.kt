/*
 * Handles the "delete for everyone" choice in the chat options dialog. It closes the options
 * dialog and opens a cancelable "Delete message?" confirmation. DELETE goes to
 * DeleteEveryoneConfirmListener, which reads activity through this listener; CANCEL only closes
 * the dialog.
 */
package com.valmeto.chat.ui.chat.view

import android.app.Dialog
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.valmeto.chat.common.BaseUtils

class DeleteEveryoneClickListener(
    val activity: ChatActivity,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        BaseUtils.preventDoubleClick(v!!)
        // The options dialog is dismissed before the confirmation is built, so only one dialog is
        // shown at a time.
        dialog.dismiss()
        val dialogDelete = AlertDialog.Builder(activity)
        dialogDelete.setMessage("Delete message?")
        dialogDelete.setCancelable(true)
        dialogDelete.setPositiveButton(
            "DELETE",
            DeleteEveryoneConfirmListener(this)
        )
        dialogDelete.setNegativeButton("CANCEL", DeleteEveryoneCancelListener())
        val alert = dialogDelete.create()
        alert.show()
    }
}
