/*
 * Opens the report confirmation when the user picks report from the message options dialog, which
 * is dismissed first. The title comes from resources and the prompt names the app; Report hands
 * off to ReportMessageClickListener, while Cancel or back closes it.
 */
package com.valmeto.chat.ui.groupchat.view

import android.app.Dialog
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.valmeto.chat.R

class ReportOptionClickListener(val activity: GroupChatActivity, private val dialog:Dialog) : View.OnClickListener{
    override fun onClick(view: View) {
        dialog.dismiss()
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.resources.getString(R.string.str_report))
        builder.setMessage("Report this message to ${activity.resources.getString(R.string.app_name)}?")
        builder.setCancelable(true)
        builder.setPositiveButton("Report",ReportMessageClickListener(this))
        builder.setNegativeButton("Cancel",ReportCancelClickListener())

        val alertDialog = builder.create()
        alertDialog.show()
    }
}
