/*
 * Cancels its dialog and nothing else; a null dialog is simply ignored.
 */
package com.valmeto.chat.ui.groupchat.view

import android.content.DialogInterface

class DeleteForEveryoneCancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
