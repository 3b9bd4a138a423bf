/*
 * Closes the dialog by cancelling it, and ignores a null dialog.
 */
package com.valmeto.chat.ui.chat.view

import android.content.DialogInterface

class OptionsCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
