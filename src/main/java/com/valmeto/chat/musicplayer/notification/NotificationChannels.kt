/*
 * Registers one notification channel on construction, named and identified by the app name, with
 * default importance, public lock-screen visibility, no sound and no vibration, and exposes its id
 * as primaryChannel.
 */
package com.valmeto.chat.musicplayer.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import com.valmeto.chat.R

class NotificationChannels(base: Context) : ContextWrapper(base) {

    private var manager: NotificationManager? = null
    /**
     * Fetches the system notification service on first use and caches it in manager.
     */
    private fun getManager(): NotificationManager {
        if (manager == null) {
            manager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return manager!!
    }

    /**
     * Must stay above init, because Kotlin runs initializers in declaration order and init reads
     * this value.
     */
    val primaryChannel: String = getString(R.string.app_name)

    init {
        val channel =
            NotificationChannel(primaryChannel, primaryChannel,
                NotificationManager.IMPORTANCE_DEFAULT
            )
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        channel.setSound(null, null)
        channel.enableVibration(false)
        getManager().createNotificationChannel(channel)
    }

}
