/*
 * Shows the delete confirmation after closing the options dialog it was given; DELETE runs the
 * local deletion through this listener's activity, while CANCEL or back only closes it.
 */
package com.valmeto.chat.ui.groupchat.view

import android.app.Dialog
import android.view.View

import androidx.appcompat.app.AlertDialog

class DeleteOptionClickListener(val activity: GroupChatActivity, private val dialog:Dialog) : View.OnClickListener{
    override fun onClick(view: View) {
        dialog.dismiss()

        val builder = AlertDialog.Builder(activity)
        builder.setMessage("Delete message?")
        builder.setCancelable(true)
        builder.setPositiveButton("DELETE",DeleteMessageClickListener(this))
        builder.setNegativeButton("CANCEL",DeleteCancelClickListener())

        val alertDialog = builder.create()
        alertDialog.show()
    }
}
