/*
 * Receives a broadcast and reads the DownloadManager download ID from its intent, defaulting to -1
 * when absent.
 */
package com.valmeto.chat.ui.groupchat.view

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DownloadCompleteReceiver: BroadcastReceiver()  {

    override fun onReceive(context: Context?, intent: Intent) {
        val downloadedID: Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
    }
}
