/*
 * Cancel handler for the delete confirmation; closes the dialog, deleting nothing.
 */
package com.valmeto.chat.ui.groupchat.view

import android.content.DialogInterface

class DeleteCancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
