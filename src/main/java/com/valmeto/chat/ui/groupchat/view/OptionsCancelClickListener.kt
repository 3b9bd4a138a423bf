/*
 * Cancels the dialog on any button click. A null dialog is ignored.
 */
package com.valmeto.chat.ui.groupchat.view

import android.content.DialogInterface

class OptionsCancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
