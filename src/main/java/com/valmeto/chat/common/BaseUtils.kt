package com.valmeto.chat.common

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.text.format.DateUtils
import android.view.View
import android.widget.Toast
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Helpers shared by the chat screens, adapters and socket listeners.
 */
object BaseUtils {

    /** Glide defaults for profile pictures. */
    fun requestOptionsProfile(): RequestOptions? = RequestOptions().circleCrop()

    /** Glide defaults for image and GIF thumbnails. */
    fun requestOptionsThumbnail(): RequestOptions? = RequestOptions().centerCrop()

    /** Glide defaults for video thumbnails: the frame one second in. */
    fun requestOptionsVideoThumbnail(): RequestOptions? = RequestOptions().centerCrop().frame(1000000)

    /**
     * Disables the view for a second, so a second tap in that time does nothing.
     */
    fun preventDoubleClick(view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 1000)
    }

    /**
     * The chat-list preview of a message that is not text, e.g. "Photo" for an image.
     */
    fun getLastMessage(messageType: String): String {
        return when (messageType) {
            ChatMessageTypes.AUDIO.type -> "Audio"
            ChatMessageTypes.VIDEO.type -> "Video"
            ChatMessageTypes.IMAGE.type -> "Photo"
            ChatMessageTypes.DOCUMENT.type -> "Document"
            ChatMessageTypes.GIF.type -> "GIF"
            ChatMessageTypes.LOCATION.type -> "Location"
            ChatMessageTypes.LIVELOCATION.type -> "Live location"
            ChatMessageTypes.DELETEFOREVERYONE.type -> "This message was deleted"
            else -> ""
        }
    }

    /**
     * Shifts UTC milliseconds to the local wall clock; getTime then formats them without a zone.
     */
    fun getLocalTime(utcTime: Long): Long = utcTime + TimeZone.getDefault().getOffset(utcTime)

    /**
     * Formats wall-clock milliseconds from getLocalTime, e.g. "09:05 PM".
     */
    fun getTime(localTime: Long): String {
        val format = SimpleDateFormat("hh:mm a", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(localTime)
    }

    /**
     * "Today", "Yesterday" or the date, e.g. "05 Mar 2024", of UTC milliseconds.
     */
    fun getSmsTodayYestFromMilli(time: Long): String {
        return when {
            DateUtils.isToday(time) -> "Today"
            DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS) -> "Yesterday"
            else -> SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(time)
        }
    }

    /** Current UTC time in milliseconds, as text. */
    fun getUTCTime(): String = System.currentTimeMillis().toString()

    /**
     * A stable id for a key such as "groupId-memberId": the MD5 of the text in hex.
     */
    fun getObjectId(key: String): String =
        String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(key.toByteArray())))

    /** A message id from a seed such as "utcTime-userId-toId". */
    fun getMessageId(seed: String): String = getObjectId(seed)

    fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** The message types that carry an upload. */
    fun getMediaList(): List<String> = listOf(
        ChatMessageTypes.IMAGE.type, ChatMessageTypes.VIDEO.type,
        ChatMessageTypes.AUDIO.type, ChatMessageTypes.DOCUMENT.type
    )

    /** The marker rows that are not messages. */
    fun infoMessageTypes(): List<String> = listOf(ChatMessageTypes.DATE.type, ChatMessageTypes.UNREAD.type)

    /**
     * Image URL of a map centred on "lat,lng".
     */
    fun getStaticMap(context: Context, latLng: String): String? =
        "https://maps.googleapis.com/maps/api/staticmap?center=$latLng&zoom=15&size=400x250&markers=$latLng"

    /**
     * Path of the app's own copy of a message's media, or null when there is none: kind 1 is an
     * image (Photos/<id>.jpg), 2 a video (Videos/<id>.mp4), 4 a document (Documents/<id>.<the
     * extension of its name>).
     */
    fun getStoredMediaPath(context: Context, messageId: String, kind: Int): String? {
        val file = when (kind) {
            1 -> File(ContextWrapper(context).getDir("Photos", Context.MODE_PRIVATE), "$messageId.jpg")
            2 -> File(ContextWrapper(context).getDir("Videos", Context.MODE_PRIVATE), "$messageId.mp4")
            4 -> ContextWrapper(context).getDir("Documents", Context.MODE_PRIVATE).listFiles()
                ?.firstOrNull { it.nameWithoutExtension == messageId } ?: return null
            else -> return null
        }
        return if (file.exists()) file.absolutePath else null
    }

    /**
     * Path of a received image saved in the public Pictures folder, or null when not there.
     */
    fun loadImagePath(messageId: String): Any? {
        val file = File(
            Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_PICTURES + "/" + "Example Chat Photos",
            "$messageId.jpg"
        )
        return if (file.exists()) file.absolutePath else null
    }

    /**
     * True when the DownloadManager finished the download successfully.
     */
    fun validDownload(context: Context, downloadId: Long): Boolean {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
            return cursor.moveToFirst() &&
                    cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
        }
    }

    /**
     * A snackbar whose action opens the app's settings, where permissions are granted.
     */
    fun snackBarAction(activity: Activity, view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction("Settings") {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }.show()
    }
}
