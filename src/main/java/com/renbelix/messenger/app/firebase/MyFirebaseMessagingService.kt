/*
 * Handles Firebase Cloud Messaging callbacks for the chat app: it stores refreshed device tokens,
 * revives the chat socket and turns incoming data messages into a high-priority notification.
 * onNewToken saves the token in shared preferences, and the companion deviceToken property reads
 * it back. onMessageReceived reconnects the socket, checks which activity is in front and calls
 * createNotification. That method builds the text from the payload, parses the sender JSON,
 * prepares the channel and tap intent, and loads the sender's picture with Glide. It then posts
 * the notification and launches fetchUserInTable to cache the sender in the Room table.
 */
package com.renbelix.messenger.app.firebase

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat

import com.renbelix.messenger.app.R
import com.renbelix.messenger.app.common.SharedPreferenceKeys
import com.renbelix.messenger.app.ui.home.view.HomeActivity
import com.renbelix.messenger.app.ui.splash.view.SplashActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import com.valmeto.chat.common.chatenum.ChatTypes
import com.valmeto.chat.common.model.UserDetailsModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

import java.util.Date
import java.util.HashMap

/**
 * Android creates the service, and FCM calls onNewToken and onMessageReceived on it; the other
 * methods are reached only from createNotification.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val NOTIFICATION_ID = 1
    val NOTIFICATION_CHANNEL_ID = "1001"
    /**
     * Holds the Glide target from the latest getBitmapFromUrl call; each call replaces it.
     */
    var customTarget: SimpleTarget<Bitmap>? = null
    companion object {

        /**
         * Reads the value written by onNewToken; until a token has been saved, the lookup yields
         * null and the !! throws.
         */
        val deviceToken: String
            get () {
                return ChatApp.sharedPreferenceEditor.getData(
                    SharedPreferenceKeys.DEVICETOKEN)!!
            }

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Each refresh overwrites the previous token under the same key.
        ChatApp.sharedPreferenceEditor.saveData(SharedPreferenceKeys.DEVICETOKEN, token!!)

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // connectSocket runs when the socket is not connected or when the check itself throws;
        // with a null mSocketHelper both calls do nothing.
        try {
            val isSocketStatusConnected = ChatApp.mSocketHelper?.socketInstance?.connected() == true
            if (!isSocketStatusConnected) {
                ChatApp.mSocketHelper?.connectSocket()
            }
        } catch (e: Exception) {
            ChatApp.mSocketHelper?.connectSocket()
        }

        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Only the single front task is asked for, so the index-0 lookups below check just the
        // activity the user is looking at. With no task of the app's own the list is empty.
        val taskInfo = am.getRunningTasks(1)

        // No notification while a chat screen is in front
        if(taskInfo.getOrNull(0)?.topActivity?.className != "com.valmeto.chat.ui.chat.view.ChatActivity") {
            // Both checks must pass, so a notification is built only when the front activity is
            // neither the single chat nor the group chat screen, or when there is no front task.
            if(taskInfo.getOrNull(0)?.topActivity?.className != "com.valmeto.chat.ui.groupchat.view.GroupChatActivity") {
                createNotification(remoteMessage)
            }
        }
    }

    private fun createNotification(remoteMessage: RemoteMessage) {
        var name = ""
        var id = ""
        var senderImage = ""
        var message = ""
        var notifyHashMap: HashMap<String,Any?> = HashMap()

        // Media types get a fixed label, and every other type shows the raw message field; a
        // payload without message throws at the !!, so no notification is posted.
        if(remoteMessage.data["msg_type"] == ChatMessageTypes.IMAGE.type) {
            message = "Photo"
        } else if(remoteMessage.data["msg_type"] == ChatMessageTypes.VIDEO.type) {
            message = "Video"
        } else if(remoteMessage.data["msg_type"] == ChatMessageTypes.AUDIO.type) {
            message = "Audio"
        } else if(remoteMessage.data["msg_type"] == ChatMessageTypes.DOCUMENT.type) {
            message = "Document"
        } else {
            message =  remoteMessage.data["message"]!!
        }
        var notification_type = remoteMessage.data["notification_type"]

        // Both chat types read _id, name and profile_picture from the sender JSON, and optString
        // gives an empty string for a missing key. Any other notification_type leaves id, name and
        // senderImage empty and the map without entries.
        if (notification_type ==ChatTypes.SINGLE.type){
            val sender = JSONObject(remoteMessage.data["sender"]!!)
            id = sender.optString("_id")
            name = sender.optString("name")
            senderImage = sender.optString("profile_picture")
            notifyHashMap["user"] = id
            notifyHashMap["notification_type"] = notification_type

        }
        else if (notification_type == ChatTypes.GROUP.type){
            val sender = JSONObject(remoteMessage.data["sender"]!!)
            id = sender.optString("_id")
            name = sender.optString("name")
            senderImage = sender.optString("profile_picture")
            notifyHashMap["user"] = id
            notifyHashMap["notification_type"] = notification_type
            // Only group messages carry group_id, so HomeActivity can tell the two cases apart by
            // this key as well as by notification_type.
            notifyHashMap["group_id"] = remoteMessage.data["group_id"]!!
        }
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Creating a channel whose id already exists is allowed. Android then only updates its
        // name and description, so the sound, lights and importance set here apply only when the
        // channel is first made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            val notificationChannel =
                NotificationChannel("com.user.Common.Fcm.GROUP_KEY",
                    "Your Notifications", NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = " "
            notificationChannel.setSound(defaultSoundUri, audioAttributes)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED


            notificationManager.createNotificationChannel(notificationChannel)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.getNotificationChannel("com.user.Common.Fcm.GROUP_KEY")
                .canBypassDnd()
        ) {

        }
        // addFlags returns the same Intent, so the first branch yields homeIntent with the map
        // extra, which is a Serializable HashMap. Users who are not logged in get SplashActivity
        // without the extra.
        val intent =
            if (ChatApp.sharedPreferenceEditor.getBoolean("IS_LOGIN")!!) {
                val homeIntent = Intent(this, HomeActivity::class.java)
                homeIntent.putExtra("notifyHashMap", notifyHashMap)
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            } else {
                Intent(this, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }


        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new message
        // replaces the extras that older notifications would open with.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The channel id matches the one created above; on older APIs the priority and sound set
        // on the builder take its place.
        val mBuilder = NotificationCompat.Builder(
            this,
            "com.user.Common.Fcm.GROUP_KEY"
        )

        // This big-text style stays only if the avatar load below fails; otherwise setStyle
        // replaces it with MessagingStyle.
        val style = NotificationCompat.BigTextStyle().bigText(message)
        mBuilder.apply {
            setColor(ContextCompat.getColor(
                this@MyFirebaseMessagingService,
                R.color.colorPrimary
            ))
            setStyle(style)
            setContentTitle(name)
            setDefaults(NotificationCompat.DEFAULT_SOUND)
            setWhen(System.currentTimeMillis())
            setGroup("com.user.Common.Fcm.GROUP_KEY")
            setContentIntent(pendingIntent)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setSmallIcon(R.mipmap.ic_launcher)
            setSound(defaultSoundUri)
            setAutoCancel(true)
        }
        // submit().get() blocks until Glide finishes, which is possible here because FCM calls
        // onMessageReceived off the main thread. An empty or unreachable picture URL throws, and
        // the catch lets the notification go out without an avatar.
        try {
            val future = Glide.with(this)
                .asBitmap()
                .load(senderImage)
                .submit()
            val bitmap = future.get()
            GlobalScope.launch(Dispatchers.Main) {

                mBuilder.setLargeIcon(
                    getBitmapFromUrl(
                        this@MyFirebaseMessagingService,
                        senderImage
                    )
                )
            }
            val person = Person.Builder()
                .setName(name)
                .setIcon(IconCompat.createWithBitmap(bitmap))
                .build()

            // Sender and message share one Person, so the conversation shows the sender's picture
            // beside the text, stamped with the current time.
            val mStyle = NotificationCompat.MessagingStyle(person)
                .addMessage(message, Date().time, person)
                    .setGroupConversation(true)
            mBuilder.setStyle(mStyle).build()
        } catch (e : Exception) {
            Log.e("Notify", "onCreate:" +e)
        }
        mBuilder.setContentIntent(pendingIntent)
        // The fixed id 1000 with no tag means each message replaces the notification shown before
        // it.
        notificationManager.notify(1000, mBuilder.build())
        // The model is built from the same parsed sender fields shown in the notification.
        var userDetailsModel = UserDetailsModel()
        userDetailsModel.id = id
        userDetailsModel.username = name
        userDetailsModel.profilePicture = senderImage

        // The sender is cached locally so the chat list can show its name and picture; other
        // types carry no sender.
        if (id.isNotEmpty()) GlobalScope.launch(Dispatchers.Main) {
            fetchUserInTable(userDetailsModel)
        }
    }

    /**
     * A null imgUrl skips loading and returns null; otherwise bitmap is filled only by
     * onResourceReady of the target stored in customTarget.
     */
    suspend fun getBitmapFromUrl(context: Context, imgUrl: String?): Bitmap? {
        var bitmap: Bitmap? = null
        if (imgUrl != null) {
            customTarget = object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    bitmap = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            }
            if (customTarget != null) Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .into(customTarget!!)
        }
        return bitmap
    }

    /**
     * Uses the shared database, or initialises one named user_details when ChatApp has none yet. A
     * row is inserted only when no record exists for the id; for example, a second message from
     * the same sender finds one stored entry and leaves its name and picture unchanged.
     */
    suspend fun fetchUserInTable(userDetailsModel: UserDetailsModel?) {
        if (userDetailsModel != null) {
            val userDetailDb = ChatApp.mAppDatabase ?: ChatApp.initializeRoomDb(
                this, "user_details"
            )
            val storedUsers = userDetailDb.userDetailsDao.getUserDetails(userDetailsModel.id)

            if(storedUsers==null || storedUsers.size<=0){
                userDetailDb.userDetailsDao.insert(userDetailsModel)
            }
        }
    }

}
