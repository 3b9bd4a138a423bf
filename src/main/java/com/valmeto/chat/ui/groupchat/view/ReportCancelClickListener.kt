/*
 * Negative button of the report prompt; cancels it and reports nothing.
 */
package com.valmeto.chat.ui.groupchat.view

import android.content.DialogInterface

class ReportCancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
