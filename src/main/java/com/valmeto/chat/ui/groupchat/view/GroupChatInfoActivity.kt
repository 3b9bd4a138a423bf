/*
 * Shows the details screen for one group chat message: the message itself, laid out by its type,
 * and which group members it has reached and been seen by. onCreate reads the group id and a
 * serialized ChatModel from the launching intent, tints the toolbar, fills the member lists
 * through setAdapters, and then reveals the layout that matches checkReply and messageType.
 * setAdapters reads delivery, seen and membership rows from the local database. It runs again
 * whenever the String "update_deliver_read" arrives on the EventBus, which this activity listens
 * to only between onStart and onStop. Taps on image, video and document cards open a stored local
 * copy when BaseUtils reports one, and the message's uri otherwise.
 */
package com.valmeto.chat.ui.groupchat.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.valmeto.chat.R
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import com.valmeto.chat.common.model.UserDetailsModel
import com.valmeto.chat.crop.common.CommonValues
import com.valmeto.chat.ui.chat.model.ChatModel
import com.valmeto.chat.ui.exoplayer.view.ExoPlayerActivity
import com.valmeto.chat.ui.groupchat.model.GroupMemberModel
import com.valmeto.chat.ui.groupchat.model.MessageStatusModel
import com.valmeto.chat.ui.groupchat.view.adapter.GroupChatInfoAdapter
import com.valmeto.chat.ui.pinchzoom.view.ImageZoomActivity

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Holds the message and group that the screen was opened for. Both fields are set at the top of
 * onCreate, before setAdapters or any click listener reads them.
 */
class GroupChatInfoActivity : AppCompatActivity() {
    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException. Event
     * delivery starts only in onStart, which runs after onCreate, so onMessageEvent always finds
     * it set.
     */
    lateinit var mChatModel: ChatModel
    /**
     * Stays empty until onCreate copies the intent extra. setAdapters uses it as the key for the
     * group member query.
     */
    var mGroupId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_chat_info)
        // The !! makes a launch without a "group_id" string extra fail here with a
        // NullPointerException. Callers must always pass it, together with the "group_chat"
        // serializable.
        mGroupId = intent.getStringExtra("group_id")!!
        val data: Bundle = intent.extras!!
        // The cast throws ClassCastException if "group_chat" holds another type, and it throws
        // NullPointerException if the extra is absent. Everything below depends on this model.
        mChatModel = data.getSerializable("group_chat") as ChatModel
        // The action bar must be installed from the toolbar first, or supportActionBar on the next
        // line is null and the !! throws.
        setSupportActionBar(findViewById(R.id.toolbar_message_info))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The navigation icon exists only after home-as-up is enabled on the line above. That
        // order is what lets upArrow!! succeed.
        val upArrow = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_message_info)
            .navigationIcon
        // SRC_ATOP keeps the arrow's shape and paints it in color_primary. The filter is set on
        // the toolbar's own drawable instance.
        upArrow!!.setColorFilter(
            resources.getColor(R.color.color_primary),
            PorterDuff.Mode.SRC_ATOP
        )
        // Called only after mChatModel and mGroupId are assigned, because it queries the status
        // rows by messageId and the members by group id.
        setAdapters()
        // Size the background image to the collapsing toolbar once it has been measured
        findViewById<com.google.android.material.appbar.CollapsingToolbarLayout>(R.id.collapsing_message_info)
            .viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                // onGlobalLayout fires on every layout pass of the tree, including early passes
                // before the toolbar has a size.
                override fun onGlobalLayout() {
                    val measuredHeight =
                        findViewById<com.google.android.material.appbar.CollapsingToolbarLayout>(R.id.collapsing_message_info).measuredHeight
                    // Early passes report a height of 0. Waiting for a positive value avoids
                    // shrinking the background image to nothing.
                    if (measuredHeight > 0) {
                        // Removing the listener on the first positive measurement makes the sizing
                        // run once. Otherwise every later layout pass would set the height and
                        // background again.
                        findViewById<com.google.android.material.appbar.CollapsingToolbarLayout>(
                            R.id
                                .collapsing_message_info
                        )
                            .viewTreeObserver.removeGlobalOnLayoutListener(this)
                        findViewById<AppCompatImageView>(R.id.imageview_group_info_background).layoutParams.height =
                            measuredHeight
                        findViewById<AppCompatImageView>(R.id.imageview_group_info_background).visibility =
                            View.VISIBLE

                        findViewById<AppCompatImageView>(R.id.imageview_group_info_background).background =
                            resources.getDrawable(R.drawable.default_wallpaper)
                    }
                }

            })
        // A reply gets the quoted-message layout only when the reply itself is TEXT. A reply of
        // any other type falls through to the same per-type layouts that a plain message uses.
        if (mChatModel.checkReply) {
            if (mChatModel.messageType == ChatMessageTypes.TEXT.type) {
                // replyMessageId must be non-null whenever checkReply is true, or the !! throws.
                // An empty result means the quoted message is no longer stored locally, and that
                // case is handled in the else branch below.
                val mReplyChat: List<ChatModel> =
                    ChatApp.mAppDatabase!!.getChatDao().getGroupChat(mChatModel.replyMessageId!!)
                // The reply container is shown before the lookup result is checked, so a deleted
                // quote still shows the box with the deleted text.
                findViewById<RelativeLayout>(R.id.layout_info_reply).visibility = View.VISIBLE
                if (mReplyChat.isNotEmpty()) {
                    val replier: String = mReplyChat[0].sender
                    // Quotes of the user's own messages are labelled with the "you" string instead
                    // of a name from the database.
                    if (replier == SharedPreferenceEditor.getUserId(this)) {
                        findViewById<AppCompatTextView>(
                            R.id
                                .textview_replier_name
                        ).text = resources.getString(R.string.str_you)
                    } else {
                        // Looks up the quoted sender's profile. When no row exists, the name view
                        // keeps whatever text the layout gave it.
                        val mUserDetails: List<UserDetailsModel> =
                            ChatApp.mAppDatabase!!.getUserDetailsDao()
                                .getUserDetails(mReplyChat[0].sender)
                        if (mUserDetails.isNotEmpty()) {
                            findViewById<AppCompatTextView>(R.id.textview_replier_name).text =
                                mUserDetails[0].username
                        }
                    }

                    when {
                        mReplyChat[0].messageType == ChatMessageTypes.TEXT.type -> {
                            findViewById<AppCompatImageView>(R.id.imageview_reply).visibility =
                                View.GONE
                            findViewById<AppCompatTextView>(R.id.textview_reply).text =
                                mReplyChat[0].message
                        }

                        // Audio has no visual preview, so the thumbnail view is hidden and only
                        // the summary text remains.
                        mReplyChat[0].messageType == ChatMessageTypes.AUDIO.type -> {
                            findViewById<AppCompatImageView>(R.id.imageview_reply).visibility =
                                View.GONE
                            findViewById<AppCompatTextView>(R.id.textview_reply).text =
                                BaseUtils.getLastMessage(mReplyChat[0].messageType)
                        }
                        mReplyChat[0].messageType == ChatMessageTypes.IMAGE.type -> {
                            findViewById<AppCompatImageView>(R.id.imageview_reply).visibility =
                                View.VISIBLE
                            // The quoted image is loaded straight from its uri with the shared
                            // thumbnail options. No local copy is checked here.
                            Glide.with(this)
                                .setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!)
                                .load(mReplyChat[0].uri)
                                .into(findViewById<AppCompatImageView>(R.id.imageview_reply))
                            findViewById<AppCompatTextView>(R.id.textview_reply).text =
                                BaseUtils.getLastMessage(mReplyChat[0].messageType)

                        }

                        mReplyChat[0].messageType == ChatMessageTypes.VIDEO.type -> {
                            findViewById<AppCompatImageView>(R.id.imageview_reply).visibility =
                                View.VISIBLE
                            // Video thumbnails use the separate video thumbnail options, so Glide
                            // decodes a frame from the uri instead of treating it as a still
                            // image.
                            Glide.with(this)
                                .setDefaultRequestOptions(BaseUtils.requestOptionsVideoThumbnail()!!)
                                .load(mReplyChat[0].uri)
                                .into(findViewById<AppCompatImageView>(R.id.imageview_reply))
                            findViewById<AppCompatTextView>(R.id.textview_reply).text =
                                BaseUtils.getLastMessage(mReplyChat[0].messageType)

                        }
                        mReplyChat[0].messageType == ChatMessageTypes.GIF.type -> {
                            findViewById<AppCompatImageView>(R.id.imageview_reply).visibility =
                                View.VISIBLE
                            // asGif forces a GIF decode. Setting DISABLE_ANIMATION to false keeps
                            // the thumbnail animating instead of freezing on the first frame.
                            Glide.with(this)
                                .setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!)
                                .asGif()
                                .apply(
                                    RequestOptions().set(
                                        GifOptions.DISABLE_ANIMATION,
                                        false
                                    )
                                )
                                .load(mReplyChat[0].uri)
                                .into(findViewById<AppCompatImageView>(R.id.imageview_reply))
                            findViewById<AppCompatTextView>(R.id.textview_reply).text =
                                BaseUtils.getLastMessage(mReplyChat[0].messageType)

                        }
                        // Both fixed and live locations are drawn as a static map image of
                        // "latitude,longitude". For example, latitude "12.5" and longitude "77.1"
                        // are joined into "12.5,77.1" before the call to getStaticMap.
                        mReplyChat[0].messageType == ChatMessageTypes.LOCATION.type || mReplyChat[0].messageType == ChatMessageTypes.LIVELOCATION.type -> {
                            findViewById<AppCompatImageView>(R.id.imageview_reply).visibility =
                                View.VISIBLE
                            Glide.with(this).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!)
                                .load(
                                    BaseUtils.getStaticMap(
                                        this,
                                        mReplyChat[0].latitude + "," + mReplyChat[0].longitude
                                    )
                                )
                                .into(findViewById<AppCompatImageView>(R.id.imageview_reply))
                            findViewById<AppCompatTextView>(R.id.textview_reply).text =
                                BaseUtils.getLastMessage(mReplyChat[0].messageType)
                        }
                        mReplyChat[0].messageType == ChatMessageTypes.DOCUMENT.type -> {
                            findViewById<AppCompatImageView>(R.id.imageview_reply).visibility =
                                View.VISIBLE
                            // Documents have no thumbnail of their own, so a bundled icon stands
                            // in for the preview.
                            Glide.with(this).load(R.drawable.ic_document)
                                .into(findViewById<AppCompatImageView>(R.id.imageview_reply))
                            findViewById<AppCompatTextView>(R.id.textview_reply).text =
                                BaseUtils.getLastMessage(mReplyChat[0].messageType)
                        }
                        else -> {
                            findViewById<AppCompatImageView>(R.id.imageview_reply).visibility =
                                View.GONE
                            findViewById<AppCompatTextView>(R.id.textview_reply).text =
                                resources.getString(R.string.str_reply)
                        }
                    }
                } else {
                    // Reached when the quoted message id has no row. The preview then reads as
                    // deleted and shows no thumbnail.
                    findViewById<AppCompatImageView>(R.id.imageview_reply).visibility = View.GONE
                    findViewById<AppCompatTextView>(
                        R.id
                            .textview_reply
                    ).text = resources.getString(R.string.str_deleted)
                }
                // The reply's own text is shown after the quoted preview, whatever the quoted
                // message's type was.
                findViewById<AppCompatTextView>(R.id.textview_reply_msg).text =
                    mChatModel.message + resources.getString(R.string.string_chat_spaces)
                // chatTime is stored as a numeric string. toLong throws NumberFormatException on
                // anything non-numeric. The result is converted to local time and then formatted
                // for display, as in every branch below.
                val oldTime = BaseUtils.getLocalTime(mChatModel.chatTime.toLong())
                findViewById<AppCompatTextView>(R.id.textview_reply_time).visibility = View.VISIBLE

                findViewById<AppCompatTextView>(R.id.textview_reply_time).text =
                    BaseUtils.getTime(oldTime)
            } else {
                // Non-text replies and, in the else branch further down, all non-reply messages
                // share these per-type layouts. A type with no matching case, LIVELOCATION
                // included, leaves every message layout hidden.
                when {
                    mChatModel.messageType == ChatMessageTypes.TEXT.type -> {
                        findViewById<RelativeLayout>(R.id.layout_message_info_text).visibility =
                            View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.textview_message_info).text =
                            mChatModel.message
                        val oldTime = BaseUtils.getLocalTime(
                                mChatModel.chatTime
                                        .toLong()
                        )

                        findViewById<AppCompatTextView>(R.id.textview_message_time).text =
                            BaseUtils.getTime(oldTime)
                    }
                    mChatModel.messageType == ChatMessageTypes.IMAGE.type -> {
                        findViewById<RelativeLayout>(R.id.layout_message_info_image).visibility =
                            View.VISIBLE
                        // getDir resolves the app-private directory named "app_Photos" and creates
                        // it if needed. For messageId "m42" the path becomes that directory plus
                        // "/m42.jpg".
                        val cw = ContextWrapper(applicationContext)
                        val directory: File = cw.getDir("Photos", Context.MODE_PRIVATE)
                        val mImageDirectoryPath: String =
                            directory.absolutePath + "/" + mChatModel.messageId + ".jpg"
                        // The thumbnail is requested from the local path even when no file is
                        // stored there. Glide then shows whatever its request options define for a
                        // failed load.
                        Glide.with(this).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!)
                            .load(mImageDirectoryPath)
                            .into(findViewById<AppCompatImageView>(R.id.imageview_info_image))
                        val oldTime = BaseUtils.getLocalTime(
                                mChatModel.chatTime
                                        .toLong()
                        )
                        findViewById<AppCompatTextView>(R.id.textview_info_image_time).text =
                            BaseUtils.getTime(oldTime)
                        findViewById<AppCompatImageView>(R.id.imageview_info_image).setOnClickListener(
                            object :
                                View.OnClickListener {
                                override fun onClick(v: View) {
                                    // A non-null result selects the local branch, but the local
                                    // branch opens the path built above, not the returned value. A
                                    // null result sends the remote uri instead.
                                    if (BaseUtils.getStoredMediaPath(
                                            this@GroupChatInfoActivity,
                                            mChatModel.messageId,
                                            1
                                        ) != null
                                    ) {
                                        // ImageZoomActivity tells the two sources apart by
                                        // "value": 1 comes with a file path under "PATH", and 2
                                        // comes with a remote address under "URL".
                                        startActivity(
                                            Intent(
                                                this@GroupChatInfoActivity,
                                                ImageZoomActivity::class.java
                                            ).putExtra("value", 1)
                                                .putExtra("PATH", mImageDirectoryPath)
                                        )
                                    } else {
                                        // Used when no stored copy is reported, so the zoom screen
                                        // loads the image from mChatModel.uri.
                                        startActivity(
                                            Intent(
                                                this@GroupChatInfoActivity,
                                                ImageZoomActivity::class.java
                                            ).putExtra("value", 2)
                                                .putExtra("URL", mChatModel.uri)
                                        )
                                    }
                                }
                            })
                    }
                    mChatModel.messageType == ChatMessageTypes.AUDIO.type -> {
                        findViewById<RelativeLayout>(R.id.layout_message_info_audio).visibility =
                            View.VISIBLE
                        val oldTime = BaseUtils.getLocalTime(
                                mChatModel.chatTime
                                        .toLong()
                        )
                        findViewById<AppCompatTextView>(R.id.textview_message_info_audio_time).text =
                            BaseUtils.getTime(oldTime)
                    }
                    mChatModel.messageType == ChatMessageTypes.VIDEO.type -> {
                        findViewById<RelativeLayout>(R.id.layout_info_video).visibility =
                            View.VISIBLE
                        val oldTime = BaseUtils.getLocalTime(
                                mChatModel.chatTime
                                        .toLong()
                        )
                        findViewById<AppCompatTextView>(R.id.textview_info_video_time).text =
                            BaseUtils.getTime(oldTime)
                        // Videos follow the image scheme with the "Videos" directory and ".mp4".
                        // For messageId "m42" that is app_Videos/m42.mp4.
                        val cw = ContextWrapper(applicationContext)
                        val directory: File = cw.getDir("Videos", Context.MODE_PRIVATE)
                        val mVideoDirectoryPath: String =
                            directory.absolutePath + "/" + mChatModel.messageId + ".mp4"
                        Glide.with(this).setDefaultRequestOptions(BaseUtils.requestOptionsVideoThumbnail()!!)
                            .load(mVideoDirectoryPath)
                            .into(findViewById<AppCompatImageView>(R.id.imageview_info_video))
                        // The whole card handles the tap, not only the thumbnail inside it.
                        findViewById<CardView>(R.id.card_info_video).setOnClickListener(object :
                            View.OnClickListener {
                            override fun onClick(v: View) {
                                // The player receives either the local path or the remote uri,
                                // both under the same "URL" key. It is not told which of the two
                                // it got.
                                if (BaseUtils.getStoredMediaPath(
                                        this@GroupChatInfoActivity,
                                        mChatModel.messageId,
                                        2
                                    ) != null
                                ) {
                                    startActivity(
                                        Intent(
                                            this@GroupChatInfoActivity,
                                            ExoPlayerActivity::class.java
                                        ).putExtra("URL", mVideoDirectoryPath)
                                    )
                                } else {
                                    startActivity(
                                        Intent(
                                            this@GroupChatInfoActivity,
                                            ExoPlayerActivity::class.java
                                        ).putExtra("URL", mChatModel.uri)
                                    )
                                }
                            }
                        })
                    }
                    // The document's file name comes from message, which here holds the name, not
                    // body text.
                    mChatModel.messageType == ChatMessageTypes.DOCUMENT.type -> {
                        findViewById<RelativeLayout>(R.id.layout_info_document).visibility =
                            View.VISIBLE
                        val oldTime = BaseUtils.getLocalTime(
                                mChatModel.chatTime
                                        .toLong()
                        )
                        findViewById<AppCompatTextView>(R.id.textview_info_document_time).text =
                            BaseUtils.getTime(oldTime)
                        findViewById<AppCompatTextView>(
                            R.id
                                .textview_document_name
                        ).text = mChatModel.message
                        findViewById<CardView>(R.id.card_info_document).setOnClickListener(object :
                            View.OnClickListener {
                            override fun onClick(v: View) {
                                // When a stored copy exists, its returned path is used directly,
                                // unlike the image and video branches, which rebuild the path
                                // themselves.
                                val documentPath: String? =
                                    if (BaseUtils.getStoredMediaPath(
                                            this@GroupChatInfoActivity,
                                            mChatModel.messageId,
                                            4
                                        ) != null
                                    ) {
                                        BaseUtils.getStoredMediaPath(
                                            this@GroupChatInfoActivity,
                                            mChatModel.messageId,
                                            4
                                        )
                                    } else {
                                        mChatModel.uri
                                    }
                                // The equality test below tells the two sources apart:
                                // documentPath equals mChatModel.uri only when the fallback was
                                // taken. getUriForFile throws IllegalArgumentException if the
                                // stored file lies outside the paths configured for that provider
                                // authority.
                                val intent = Intent(Intent.ACTION_VIEW)
                                // A local copy is lent through the app's FileProvider; the remote
                                // uri is handed on as it is.
                                intent.setDataAndType(
                                    if (documentPath == mChatModel.uri) Uri.parse(documentPath)
                                    else FileProvider.getUriForFile(this@GroupChatInfoActivity, packageName + CommonValues.authority, File(documentPath!!)),
                                    "application/pdf"
                                )
                                // NO_HISTORY keeps the viewer out of the back stack once the user
                                // leaves it. The read grant lets the chosen app open the content
                                // uri produced by FileProvider.
                                intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                // The chooser lets the user pick a viewer each time instead of
                                // reusing one default. The MIME type is always declared as PDF,
                                // whatever the file is.
                                val newIntent = Intent.createChooser(intent, "Open File")
                                // When no installed app handles the intent, the exception is
                                // caught and nothing is shown to the user.
                                try {
                                    startActivity(newIntent)
                                } catch (e: ActivityNotFoundException) {
                                }
                            }
                        })
                    }
                    // GIFs reuse the image layout and time view but register no click listener.
                    // They always load from the uri, never from a local file.
                    mChatModel.messageType == ChatMessageTypes.GIF.type -> {
                        findViewById<RelativeLayout>(R.id.layout_message_info_image).visibility =
                            View.VISIBLE
                        val oldTime = BaseUtils.getLocalTime(
                                mChatModel.chatTime
                                        .toLong()
                        )
                        findViewById<AppCompatTextView>(R.id.textview_info_image_time).text =
                            BaseUtils.getTime(oldTime)
                        Glide.with(this).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!)
                            .asGif()
                            .apply(RequestOptions().set(GifOptions.DISABLE_ANIMATION, false))
                            .load(mChatModel.uri)
                            .into(findViewById<AppCompatImageView>(R.id.imageview_info_image))
                    }
                    mChatModel.messageType == ChatMessageTypes.LOCATION.type -> {
                        // The !! throws if getStaticMap returns null. The map image is
                        // display-only, with no tap handling.
                        val mUrl: String?
                        mUrl = BaseUtils.getStaticMap(
                            this,
                            mChatModel.latitude
                                .toString() + "," + mChatModel.longitude.toString()
                        )!!
                        findViewById<RelativeLayout>(R.id.layout_message_info_location).visibility =
                            View.VISIBLE
                        val oldTime = BaseUtils.getLocalTime(
                                mChatModel.chatTime
                                        .toLong()
                        )
                        findViewById<AppCompatTextView>(R.id.textview_info_location_time).text =
                            BaseUtils.getTime(oldTime)
                        Glide.with(this).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!)
                            .load(mUrl)
                            .into(findViewById<AppCompatImageView>(R.id.imageview_info_location))
                    }
                }
            }
        } else {
            // Non-reply messages use the same per-type layouts as non-text replies above, with
            // identical local-path and uri fallbacks.
            when {
                mChatModel.messageType == ChatMessageTypes.TEXT.type -> {
                    findViewById<RelativeLayout>(R.id.layout_message_info_text).visibility =
                        View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.textview_message_info).text =
                        mChatModel.message
                    val oldTime = BaseUtils.getLocalTime(
                            mChatModel.chatTime
                                    .toLong()
                    )

                    findViewById<AppCompatTextView>(R.id.textview_message_time).text =
                        BaseUtils.getTime(oldTime)

                }
                mChatModel.messageType == ChatMessageTypes.IMAGE.type -> {
                    findViewById<RelativeLayout>(R.id.layout_message_info_image).visibility =
                        View.VISIBLE
                    // The path is built from messageId alone, so two messages with the same id
                    // would share one stored image file.
                    val cw = ContextWrapper(applicationContext)
                    val directory: File = cw.getDir("Photos", Context.MODE_PRIVATE)
                    val mImageDirectoryPath: String =
                        directory.absolutePath + "/" + mChatModel.messageId + ".jpg"
                    Glide.with(this).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!)
                        .load(mImageDirectoryPath)
                        .into(findViewById<AppCompatImageView>(R.id.imageview_info_image))
                    val oldTime = BaseUtils.getLocalTime(
                            mChatModel.chatTime
                                    .toLong()
                    )
                    findViewById<AppCompatTextView>(R.id.textview_info_image_time).text =
                        BaseUtils.getTime(oldTime)
                    // The listener captures mImageDirectoryPath from this branch, so the zoom
                    // screen gets the same path the thumbnail was loaded from.
                    findViewById<AppCompatImageView>(R.id.imageview_info_image).setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // Same check as the reply branch: the returned path only decides
                                // the route, and the computed path is what gets sent.
                                if (BaseUtils.getStoredMediaPath(
                                        this@GroupChatInfoActivity,
                                        mChatModel.messageId,
                                        1
                                    ) != null
                                ) {
                                    startActivity(
                                        Intent(
                                            this@GroupChatInfoActivity,
                                            ImageZoomActivity::class.java
                                        ).putExtra("value", 1)
                                            .putExtra("PATH", mImageDirectoryPath)
                                    )
                                } else {
                                    startActivity(
                                        Intent(
                                            this@GroupChatInfoActivity,
                                            ImageZoomActivity::class.java
                                        ).putExtra("value", 2)
                                            .putExtra("URL", mChatModel.uri)
                                    )
                                }
                            }
                        })
                }
                mChatModel.messageType == ChatMessageTypes.AUDIO.type -> {
                    findViewById<RelativeLayout>(R.id.layout_message_info_audio).visibility =
                        View.VISIBLE
                    val oldTime = BaseUtils.getLocalTime(
                            mChatModel.chatTime
                                    .toLong()
                    )
                    findViewById<AppCompatTextView>(R.id.textview_message_info_audio_time).text =
                        BaseUtils.getTime(oldTime)
                }
                mChatModel.messageType == ChatMessageTypes.VIDEO.type -> {
                    // The video layout is shown before its time and thumbnail are filled, which
                    // matches the order in the other branches.
                    findViewById<RelativeLayout>(R.id.layout_info_video).visibility = View.VISIBLE
                    val oldTime = BaseUtils.getLocalTime(
                            mChatModel.chatTime
                                    .toLong()
                    )
                    findViewById<AppCompatTextView>(R.id.textview_info_video_time).text =
                        BaseUtils.getTime(oldTime)
                    val cw = ContextWrapper(applicationContext)
                    val directory: File = cw.getDir("Videos", Context.MODE_PRIVATE)
                    val mVideoDirectoryPath: String =
                        directory.absolutePath + "/" + mChatModel.messageId + ".mp4"
                    Glide.with(this).setDefaultRequestOptions(BaseUtils.requestOptionsVideoThumbnail()!!)
                        .load(mVideoDirectoryPath)
                        .into(findViewById<AppCompatImageView>(R.id.imageview_info_video))
                    // Taps on the card go to ExoPlayerActivity with the local file when one is
                    // stored, otherwise with the message's uri.
                    findViewById<CardView>(R.id.card_info_video).setOnClickListener(object :
                        View.OnClickListener {
                        override fun onClick(v: View) {
                            if (BaseUtils.getStoredMediaPath(
                                    this@GroupChatInfoActivity,
                                    mChatModel.messageId,
                                    2
                                ) != null
                            ) {
                                startActivity(
                                    Intent(
                                        this@GroupChatInfoActivity,
                                        ExoPlayerActivity::class.java
                                    ).putExtra("URL", mVideoDirectoryPath)
                                )
                            } else {
                                startActivity(
                                    Intent(
                                        this@GroupChatInfoActivity,
                                        ExoPlayerActivity::class.java
                                    ).putExtra("URL", mChatModel.uri)
                                )
                            }
                        }
                    })
                }
                mChatModel.messageType == ChatMessageTypes.DOCUMENT.type -> {
                    findViewById<RelativeLayout>(R.id.layout_info_document).visibility =
                        View.VISIBLE
                    val oldTime = BaseUtils.getLocalTime(
                            mChatModel.chatTime
                                    .toLong()
                    )
                    findViewById<AppCompatTextView>(R.id.textview_info_document_time).text =
                        BaseUtils.getTime(oldTime)
                    findViewById<AppCompatTextView>(
                        R.id
                            .textview_document_name
                    ).text = mChatModel.message
                    findViewById<CardView>(R.id.card_info_document).setOnClickListener(object :
                        View.OnClickListener {
                        override fun onClick(v: View) {
                            // getStoredMediaPath is called a second time for the value itself, so
                            // its result must be the same on both calls for the local branch to
                            // hold a path.
                            val documentPath: String? =
                                if (BaseUtils.getStoredMediaPath(
                                        this@GroupChatInfoActivity,
                                        mChatModel.messageId,
                                        4
                                    ) != null
                                ) {
                                    BaseUtils.getStoredMediaPath(
                                        this@GroupChatInfoActivity,
                                        mChatModel.messageId,
                                        4
                                    )
                                } else {
                                    mChatModel.uri
                                }
                            // Builds the same PDF view intent as the reply branch: a FileProvider
                            // uri for a stored copy, a parsed uri for the remote fallback.
                            val intent = Intent(Intent.ACTION_VIEW)
                            // A local copy is lent through the app's FileProvider; the remote uri
                            // is handed on as it is.
                            intent.setDataAndType(
                                if (documentPath == mChatModel.uri) Uri.parse(documentPath)
                                else FileProvider.getUriForFile(this@GroupChatInfoActivity, packageName + CommonValues.authority, File(documentPath!!)),
                                "application/pdf"
                            )
                            // Read permission has to travel with the intent, because the receiving
                            // app cannot open this app's private files directly.
                            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
                            val newIntent = Intent.createChooser(intent, "Open File")
                            // A missing viewer app is swallowed here too, so the tap then has no
                            // visible effect.
                            try {
                                startActivity(newIntent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    })
                }
                // Plays the GIF from its uri in the shared image view. A tap does nothing because
                // no listener is set.
                mChatModel.messageType == ChatMessageTypes.GIF.type -> {
                    findViewById<RelativeLayout>(R.id.layout_message_info_image).visibility =
                        View.VISIBLE
                    val oldTime = BaseUtils.getLocalTime(
                            mChatModel.chatTime
                                    .toLong()
                    )
                    findViewById<AppCompatTextView>(R.id.textview_info_image_time).text =
                        BaseUtils.getTime(oldTime)
                    Glide.with(this).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!)
                        .asGif()
                        .apply(RequestOptions().set(GifOptions.DISABLE_ANIMATION, false))
                        .load(mChatModel.uri)
                        .into(findViewById<AppCompatImageView>(R.id.imageview_info_image))
                }
                mChatModel.messageType == ChatMessageTypes.LOCATION.type -> {
                    // The map URL comes from "latitude,longitude" text. For example, 12.5 and 77.1
                    // give "12.5,77.1".
                    val mUrl: String?
                    mUrl = BaseUtils.getStaticMap(
                        this,
                        mChatModel.latitude
                            .toString() + "," + mChatModel.longitude.toString()
                    )!!
                    findViewById<RelativeLayout>(R.id.layout_message_info_location).visibility =
                        View.VISIBLE
                    val oldTime = BaseUtils.getLocalTime(
                            mChatModel.chatTime
                                    .toLong()
                    )
                    findViewById<AppCompatTextView>(R.id.textview_info_location_time).text =
                        BaseUtils.getTime(oldTime)
                    Glide.with(this).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!)
                        .load(mUrl)
                        .into(findViewById<AppCompatImageView>(R.id.imageview_info_location))
                }
            }
        }
    }

    /**
     * Fills the delivered and seen member lists from the first status row for this message, then
     * counts the remaining members. It runs from onCreate and again on each update event, and each
     * run builds new adapters from fresh query results. When no status row exists, both cards keep
     * their current visibility.
     */
    private fun setAdapters() {
        // Built from scratch on each call, so repeated runs never pile up ids from earlier events.
        val mDeliverList: ArrayList<String> = ArrayList()
        // Only index 0 is read. Any further rows returned for the same messageId are ignored.
        val mStatusList: List<MessageStatusModel> =
            ChatApp.mAppDatabase!!.getMessageStatusDao().getMessageList(mChatModel.messageId)
        if (mStatusList.isNotEmpty()) {
            // The row's own list is passed to the seen adapter below, not a copy made here.
            val mSeen: ArrayList<String> = mStatusList[0].seenId
            // Members the message was delivered to but who have not seen it yet
            for (i in mStatusList[0].deliveredId.indices) {
                // For example, deliveredId [a, b, c] and seenId [b] leave mDeliverList as [a, c].
                // The seen card then lists [b], so each member appears in at most one card when
                // the ids are distinct.
                if (!mSeen.contains(mStatusList[0].deliveredId[i])) {
                    mDeliverList.add(mStatusList[0].deliveredId[i])
                }
            }
            // An empty result hides the delivered card entirely instead of showing an empty list.
            if (mDeliverList.isNotEmpty()) {
                findViewById<CardView>(R.id.card_message_delivered).visibility = View.VISIBLE
                val mDeliveredAdapter = GroupChatInfoAdapter(this, mDeliverList)
                findViewById<RecyclerView>(R.id.rv_message_delivered).adapter = mDeliveredAdapter
            } else {
                findViewById<CardView>(R.id.card_message_delivered).visibility = View.GONE
            }
            // The seen card is decided on its own, so it can show even when everyone who received
            // the message has also seen it and the delivered card is hidden.
            if (mSeen.isNotEmpty()) {
                findViewById<CardView>(R.id.card_message_seen).visibility = View.VISIBLE
                val mSeenAdapter = GroupChatInfoAdapter(this, mSeen)
                findViewById<RecyclerView>(R.id.rv_message_seen).adapter = mSeenAdapter
            } else {
                findViewById<CardView>(R.id.card_message_seen).visibility = View.GONE
            }

        }
        // Counts the group members who are neither in the delivered list nor among those who saw
        // it. For example, members [a, b, c, d], delivered list [a] and seen [c] give a count of 2.
        var mMemberList: List<GroupMemberModel>
        val mMembers: ArrayList<String> = ArrayList()
        val mRemainingList: ArrayList<String> = ArrayList()

        // Members are looked up by the group id from the intent. An empty result skips the count,
        // and the remaining view keeps its text.
        mMemberList =
            ChatApp.mAppDatabase!!.getGroupMemberDao().getGroupMembers(mGroupId)
        if (mMemberList.isNotEmpty()) {
            // Only member ids are collected. They are compared against the id strings in the
            // status lists.
            for (i in mMemberList.indices) {
                mMembers.add(mMemberList[i].memberId)
            }
            // The count is only written when the delivered list is not empty, zero included, so a
            // rerun leaves no older count behind.
            if (mDeliverList.isNotEmpty()) {
                for (i in mMembers.indices) {
                    // mStatusList[0] is in range here: mDeliverList can only be non-empty when the
                    // status query returned at least one row.
                    if (!mDeliverList.contains(mMembers[i]) && !mStatusList[0].seenId.contains(mMembers[i])) {
                        mRemainingList.add(mMembers[i])
                    }
                }
                // The view shows only the number of such members, never their ids.
                findViewById<AppCompatTextView>(R.id.textview_delivered_remaining).text =
                    mRemainingList.size
                        .toString()
            }


        }


    }


    /**
     * Home (the up arrow) closes this screen and returns to whatever launched it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Returning true for every item reports all menu selections as handled, including ones
        // other than home.
        return true
    }

    /**
     * Registering in onStart, paired with unregistering in onStop, keeps one registration per
     * visible period. EventBus throws if the same subscriber registers twice.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // After this, updates posted while the screen is stopped are not delivered. The lists are
        // rebuilt only by the next event received after onStart.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode runs setAdapters on the UI thread, which it requires because it replaces
     * RecyclerView adapters and changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        // Any other String posted on the bus is received here and ignored.
        if (event == "update_deliver_read") {
            setAdapters()
        }
    }
}
