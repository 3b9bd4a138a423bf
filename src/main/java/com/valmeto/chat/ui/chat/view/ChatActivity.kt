package com.valmeto.chat.ui.chat.view

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.valmeto.chat.R
import com.valmeto.chat.clickinterface.ChatClickOptions
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.common.chatenum.ChatMessageStatus
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import com.valmeto.chat.common.chatenum.ChatTypes
import com.valmeto.chat.common.model.DateModel
import com.valmeto.chat.common.model.UserStatusModel
import com.valmeto.chat.databinding.ActivityChatBinding
import com.valmeto.chat.databinding.LayoutCustomChatOptionsBinding
import com.valmeto.chat.socket.EventMethods
import com.valmeto.chat.ui.attachment.view.MenuEditText
import com.valmeto.chat.ui.chat.model.AudioMessage
import com.valmeto.chat.ui.chat.model.AudioStatus
import com.valmeto.chat.ui.chat.model.ChatListModel
import com.valmeto.chat.ui.chat.model.ChatModel
import com.valmeto.chat.ui.chat.view.adapter.ChatAdapter
import com.valmeto.chat.ui.exoplayer.view.ExoPlayerActivity
import com.valmeto.chat.ui.forward.view.ForwardActivity
import com.valmeto.chat.ui.pinchzoom.view.ImageZoomActivity
import io.socket.emitter.Emitter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The one-to-one chat with the user whose id comes as the "id" extra. Messages are read from the
 * local database, newest first, and shown by ChatAdapter; sending stores the message and sends it
 * over the socket. Media is uploaded first and sent once the server has answered with its URL, by
 * MediaSender.
 */
class ChatActivity : AppCompatActivity(), ChatClickOptions, MenuEditText.PopupListener {

    companion object {
        /**
         * Id of the other user of the open chat. The delete listeners read it.
         */
        lateinit var mToId: String

        /**
         * Stores an outgoing message and its chat-list row, then sends it. Media whose upload has
         * not answered yet (uri "null") is only stored; sendToSocket sends it later.
         */
        fun sendMessage(context: Context, chatModel: ChatModel) {
            val db = ChatApp.mAppDatabase!!
            db.chatDao.insert(chatModel)
            val chatList = db.chatListDao.getChatList(chatModel.receiver, SharedPreferenceEditor.getUserId(context)!!)
            val chatListModel = if (chatList.isNotEmpty()) chatList[0] else ChatListModel()
            chatListModel.receiverId = chatModel.receiver
            chatListModel.messageId = chatModel.messageId
            chatListModel.chatType = if (chatModel.chatType == ChatTypes.GROUP.type) ChatTypes.GROUP.type else ChatTypes.SINGLE.type
            chatListModel.time = chatModel.chatTime
            chatListModel.lastMessage = if (chatModel.messageType == ChatMessageTypes.TEXT.type) chatModel.message
            else BaseUtils.getLastMessage(chatModel.messageType)
            if (chatList.isNotEmpty()) db.chatListDao.update(chatListModel) else db.chatListDao.insert(chatListModel)
            if (chatModel.uri != "null") sendToSocket(chatModel)
            EventBus.getDefault().post("message_update")
        }

        /**
         * Sends a stored message, to the group's members for a group message, and marks it sent
         * (one tick).
         */
        fun sendToSocket(chatModel: ChatModel) {
            chatModel.messageStatus = ChatMessageStatus.SENT.ordinal
            ChatApp.mAppDatabase!!.chatDao.update(chatModel)
            if (chatModel.chatType == ChatTypes.GROUP.type) ChatApp.mSocketHelper?.sendGroupMessage(JSONObject(Gson().toJson(chatModel)))
            else ChatApp.mSocketHelper?.sendMessage(JSONObject(Gson().toJson(chatModel)))
        }

        /**
         * A new outgoing message of this user to receiver, not sent yet, dated now.
         */
        fun newMessage(context: Context, receiver: String, messageType: String, messageId: String = newMessageId(context, receiver)) =
            ChatModel().apply {
                this.messageId = messageId
                sender = SharedPreferenceEditor.getUserId(context)!!
                this.receiver = receiver
                this.messageType = messageType
                chatType = ChatTypes.SINGLE.type
                chatTime = System.currentTimeMillis().toString()
                messageStatus = ChatMessageStatus.NOT_SENT.ordinal
                message = ""
                uri = ""
            }

        /**
         * Ids are built as the photo editor builds its file names, so an edited image's file name
         * is its message id.
         */
        fun newMessageId(context: Context, receiver: String): String =
            BaseUtils.getMessageId(BaseUtils.getUTCTime() + "-" + SharedPreferenceEditor.getUserId(context) + "-" + receiver + "-" + System.nanoTime())
    }

    lateinit var binding: ActivityChatBinding
    val listChat = ArrayList<ChatModel>()
    var mListCountOnLongClick: Int? = null
    var itemPosition: Int = 0
    lateinit var mChatAdapter: ChatAdapter

    /**
     * The audio message in play, or null. Reloads copy its play state onto the fresh rows.
     */
    var mChatModelDefault: ChatModel? = null

    private lateinit var userId: String
    private var mReplyMessageId: String? = null
    private var isTyping = false
    private var lastSeenText = ""
    private lateinit var mediaSender: MediaSender
    private val handler = Handler(Looper.getMainLooper())
    private var mediaPlayer: MediaPlayer? = null
    private var playingSeekBar: SeekBar? = null
    private var playingRunTime: AppCompatTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mToId = intent.getStringExtra("id")!!
        userId = SharedPreferenceEditor.getUserId(this)!!
        mediaSender = MediaSender(this, mToId, ChatTypes.SINGLE.type) { loadMessages() }

        val user = ChatApp.mAppDatabase!!.userDetailsDao.getUserDetails(mToId)
        if (user.isNotEmpty()) {
            binding.textviewName.text = user[0].username
            Glide.with(this).setDefaultRequestOptions(BaseUtils.requestOptionsD()!!).load(user[0].profilePicture)
                .into(binding.imageviewProfile)
            showStatus(user[0].lastSeen)
        }
        // Calls have no code behind them.
        binding.llChatCalls.visibility = View.GONE
        binding.imageviewBack.setOnClickListener { finish() }

        // Unread received messages are counted before they are marked read, for the banner.
        val stored = ChatApp.mAppDatabase!!.chatDao.getChat(mToId, userId)
        val unread = stored.filter { it.sender == mToId && it.messageStatus != ChatMessageStatus.READ.ordinal && isMessage(it) }
        if (unread.isNotEmpty() && stored.none { it.messageType == ChatMessageTypes.UNREAD.type }) {
            ChatApp.mAppDatabase!!.chatDao.insert(newMessage(this, mToId, ChatMessageTypes.UNREAD.type).apply {
                chatTime = (unread[0].chatTime.toLong() - 1).toString()
            })
        }
        markRead(unread)
        mChatAdapter = ChatAdapter(this, listChat, this, unread.size, this)
        binding.rvChat.layoutManager = LinearLayoutManager(this).apply { reverseLayout = true }
        binding.rvChat.adapter = mChatAdapter
        val gestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                val child = binding.rvChat.findChildViewUnder(e.x, e.y) ?: return
                showChatOptions(binding.rvChat.getChildAdapterPosition(child))
            }
        })
        binding.rvChat.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(e)
                return false
            }
        })
        binding.fabDown.setOnClickListener {
            binding.rvChat.scrollToPosition(0)
            binding.fabDown.visibility = View.GONE
        }
        loadMessages()

        binding.edittextMessage.popupListener = this
        binding.edittextMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val typing = !s.isNullOrBlank()
                if (typing != isTyping) {
                    isTyping = typing
                    ChatApp.mSocketHelper?.typing(JSONObject().put("sender", userId).put("receiver", mToId).put("typing", typing))
                }
            }
        })
        binding.imageviewSend.setOnClickListener { sendText() }
        binding.imageviewCancel.setOnClickListener { hideReply() }
        binding.layoutReply.visibility = View.GONE
        mediaSender.bind(binding.root, binding.imageviewPin, binding.layoutReplyMsg, binding.edittextMessage, binding.imageviewSend,
            binding.recordButton, binding.recordView, binding.layoutGif)

        ChatApp.mSocketHelper?.socketInstance?.on(EventMethods.SINGLE_CHAT_TYPING, typingListener)
            ?.on(EventMethods.ONLINE_OFFLINE, onlineListener)?.on(EventMethods.SINGLE_CHAT_READ, readListener)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        ChatApp.mSocketHelper?.socketInstance?.off(EventMethods.SINGLE_CHAT_TYPING, typingListener)
            ?.off(EventMethods.ONLINE_OFFLINE, onlineListener)?.off(EventMethods.SINGLE_CHAT_READ, readListener)
        if (isTyping) ChatApp.mSocketHelper?.typing(JSONObject().put("sender", userId).put("receiver", mToId).put("typing", false))
        // The banner counts the messages that were unread when the chat was opened, so it goes.
        ChatApp.mAppDatabase!!.chatDao.deleteUnreadMessage(ChatMessageTypes.UNREAD.type, mToId, userId)
        mediaSender.release()
        handler.removeCallbacksAndMessages(null)
        mediaPlayer?.release()
    }

    override fun getPopup(): PopupWindow = mediaSender.popup

    private fun isMessage(chatModel: ChatModel) = chatModel.messageType != ChatMessageTypes.DATE.type &&
            chatModel.messageType != ChatMessageTypes.UNREAD.type

    /**
     * Reloads the chat from the database, newest first, after giving each day its date row.
     */
    fun loadMessages() {
        addDateRows()
        val list = ArrayList(ChatApp.mAppDatabase!!.chatDao.getChat(mToId, userId))
        list.reverse()
        mChatAdapter.updateMessageListItems(list, binding.rvChat, mChatModelDefault)
    }

    /**
     * A date row goes just before the first message of each day that has none, and before the
     * unread row that may sit 1 ms before that message. Its DateModel is stored under the date
     * row's id, where the delete listener looks for it.
     */
    private fun addDateRows() {
        var day = ""
        for (chatModel in ChatApp.mAppDatabase!!.chatDao.getChat(mToId, userId)) {
            if (chatModel.messageType == ChatMessageTypes.UNREAD.type) continue
            val rowDay = BaseUtils.getSmsTodayYestFromMilli(chatModel.chatTime.toLong())
            if (chatModel.messageType != ChatMessageTypes.DATE.type && rowDay != day) {
                val dateRow = newMessage(this, mToId, ChatMessageTypes.DATE.type).apply {
                    chatTime = (chatModel.chatTime.toLong() - 2).toString()
                }
                ChatApp.mAppDatabase!!.chatDao.insert(dateRow)
                ChatApp.mAppDatabase!!.dateDao.insert(DateModel().apply {
                    sender = userId
                    receiver = mToId
                    dateMessageId = dateRow.messageId
                    chatDay = rowDay
                })
            }
            day = rowDay
        }
    }

    /**
     * Marks received messages read, here and for their sender.
     */
    private fun markRead(messages: List<ChatModel>) {
        for (chatModel in messages) {
            chatModel.messageStatus = ChatMessageStatus.READ.ordinal
            ChatApp.mAppDatabase!!.chatDao.update(chatModel)
            ChatApp.mSocketHelper?.messageRead(
                JSONObject().put("messageId", chatModel.messageId).put("sender", chatModel.sender).put("user", userId)
            )
        }
    }

    /**
     * lastSeen is empty (or "online") while the user is connected, else the time last seen.
     */
    private fun showStatus(lastSeen: String?) {
        lastSeenText = when {
            lastSeen == null -> ""
            lastSeen.isEmpty() || lastSeen == "online" -> "online"
            else -> lastSeen.toLongOrNull()?.let {
                "last seen " + BaseUtils.getSmsTodayYestFromMilli(it) + " " + BaseUtils.getTime(BaseUtils.getLocalTime(it))
            } ?: ""
        }
        binding.textviewStatus.text = lastSeenText
    }

    private val typingListener = Emitter.Listener { args ->
        val json = JSONObject(args[0].toString())
        if (json.optString("sender") == mToId) runOnUiThread {
            binding.textviewStatus.text = if (json.optBoolean("typing")) "typing..." else lastSeenText
        }
    }

    private val onlineListener = Emitter.Listener { args ->
        val status = Gson().fromJson(args[0].toString(), UserStatusModel::class.java)
        if (status.id == mToId) runOnUiThread { showStatus(status.lastSeen) }
    }

    /**
     * The other user read one of this user's messages: three ticks.
     */
    private val readListener = Emitter.Listener { args ->
        val chat = ChatApp.mAppDatabase!!.chatDao.getChat(JSONObject(args[0].toString()).optString("messageId"))
        if (chat.isNotEmpty()) {
            chat[0].messageStatus = ChatMessageStatus.READ.ordinal
            ChatApp.mAppDatabase!!.chatDao.update(chat[0])
            runOnUiThread { loadMessages() }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(chatModel: ChatModel) {
        // A message of this chat arriving while it is open is read at once.
        if (chatModel.sender == mToId && chatModel.receiver == userId) markRead(listOf(chatModel))
        loadMessages()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(string: String) {
        if (string == "message_update") loadMessages()
    }

    /**
     * The played state lives outside the rows, so every row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(audioMessage: AudioMessage) {
        mChatAdapter.notifyDataSetChanged()
    }

    private fun sendText() {
        val text = binding.edittextMessage.text.toString().trim()
        if (text.isEmpty()) return
        val chatModel = newMessage(this, mToId, ChatMessageTypes.TEXT.type).apply {
            message = text
            checkReply = mReplyMessageId != null
            replyMessageId = mReplyMessageId
        }
        binding.edittextMessage.setText("")
        hideReply()
        sendMessage(this, chatModel)
    }

    /**
     * The options of a long-pressed message. Edit, message info and report have nothing behind
     * them in one-to-one chat and stay hidden.
     */
    fun showChatOptions(position: Int) {
        if (position == RecyclerView.NO_POSITION || !isMessage(listChat[position])) return
        val chatModel = listChat[position]
        itemPosition = position
        mListCountOnLongClick = listChat.size
        val deleted = chatModel.messageType == ChatMessageTypes.DELETEFOREVERYONE.type
        val dialog = Dialog(this)
        val options = LayoutCustomChatOptionsBinding.inflate(layoutInflater)
        dialog.setContentView(options.root)
        options.layoutEdit.visibility = View.GONE
        options.layoutMessageInfo.visibility = View.GONE
        options.layoutReport.visibility = View.GONE
        options.layoutCopy.visibility = if (chatModel.messageType == ChatMessageTypes.TEXT.type) View.VISIBLE else View.GONE
        options.layoutReply.visibility = if (deleted) View.GONE else View.VISIBLE
        options.layoutForward.visibility = if (deleted || chatModel.uri == "null") View.GONE else View.VISIBLE
        options.layoutDeleteForEveryone.visibility = if (!deleted && chatModel.sender == userId) View.VISIBLE else View.GONE
        options.layoutCopy.setOnClickListener {
            dialog.dismiss()
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("message", chatModel.message))
        }
        options.layoutReply.setOnClickListener {
            dialog.dismiss()
            showReply(chatModel)
        }
        options.layoutForward.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(this, ForwardActivity::class.java).putExtra("chat_model", chatModel))
        }
        options.layoutDelete.setOnClickListener(DeleteMessageClickListener(this, dialog))
        options.layoutDeleteForEveryone.setOnClickListener(DeleteEveryoneClickListener(this, dialog))
        dialog.show()
    }

    private fun showReply(chatModel: ChatModel) {
        mReplyMessageId = chatModel.messageId
        binding.layoutReply.visibility = View.VISIBLE
        binding.textviewUsername.text = if (chatModel.sender == userId) getString(R.string.str_you) else binding.textviewName.text
        binding.textviewReplyContent.text = if (chatModel.messageType == ChatMessageTypes.TEXT.type) chatModel.message
        else BaseUtils.getLastMessage(chatModel.messageType)
        val thumbnail = chatModel.messageType == ChatMessageTypes.IMAGE.type || chatModel.messageType == ChatMessageTypes.VIDEO.type ||
                chatModel.messageType == ChatMessageTypes.GIF.type
        binding.imageviewReplyContent.visibility = if (thumbnail) View.VISIBLE else View.GONE
        if (thumbnail) Glide.with(this).setDefaultRequestOptions(BaseUtils.requestOptionsT()!!).load(chatModel.uri)
            .into(binding.imageviewReplyContent)
    }

    private fun hideReply() {
        mReplyMessageId = null
        binding.layoutReply.visibility = View.GONE
    }

    override fun replyRedirection(replyMessageId: String) {
        val position = listChat.indexOfFirst { it.messageId == replyMessageId }
        if (position == -1) return
        binding.rvChat.scrollToPosition(position)
        handler.postDelayed(ReplyRedirectionTask(this, position), 200)
    }

    override fun imageOptions(chatModel: ChatModel) {
        val path = BaseUtils.pickImageFromStorage(this, chatModel.messageId, 1)
        if (path != null) startActivity(Intent(this, ImageZoomActivity::class.java).putExtra("value", 1).putExtra("PATH", path.toString()))
        else startActivity(Intent(this, ImageZoomActivity::class.java).putExtra("value", 2).putExtra("URL", chatModel.uri))
    }

    override fun videoOptions(chatModel: ChatModel) {
        val path = BaseUtils.pickImageFromStorage(this, chatModel.messageId, 2)
        startActivity(Intent(this, ExoPlayerActivity::class.java).putExtra("URL", path?.toString() ?: chatModel.uri))
    }

    override fun documentOptions(chatModel: ChatModel) {
        if (chatModel.uri == "null") return
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(chatModel.uri)) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(chatModel.uri), mimeType)
        try {
            startActivity(Intent.createChooser(intent, "Open File"))
        } catch (e: Exception) {
            BaseUtils.showToast(this, "No app can open this file")
        }
    }

    override fun locationOptions(chatModel: ChatModel) {
        val latLng = chatModel.latitude + "," + chatModel.longitude
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latLng?q=$latLng")))
        } catch (e: Exception) {
            BaseUtils.showToast(this, "No app can show this location")
        }
    }

    /**
     * A failed upload is tried again from the file kept for it.
     */
    override fun enableRetry(chatModel: ChatModel) = mediaSender.retry(chatModel)

    override fun retryOptions(chatModel: ChatModel) = enableRetry(chatModel)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mediaSender.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Called by ChatAdapter after a tap on an audio row's play button; the adapter has already
     * set the row's isPlaying/isPaused. A tap on the row in play pauses or resumes it; any other
     * row starts from the beginning, from its local file when this user sent it. The first play
     * of a received audio marks it played for both users.
     */
    fun updateSeekBar(holder: ChatAdapter.AudioViewHolder, position: Int, model: ChatModel, sender: String, messageId: String, already: Boolean) {
        val mine = sender == userId
        val play = if (mine) holder.imageViewPlaySentAudio else holder.imageViewPlayReceivedAudio
        play.setImageResource(if (model.isPlaying) R.drawable.ic_audio_pause else R.drawable.ic_audio_play)
        val player = mediaPlayer
        if (already && player != null) {
            if (model.isPlaying) player.start() else player.pause()
            return
        }
        mediaPlayer?.release()
        mChatModelDefault = model
        val seekBar = if (mine) holder.seekarBarSentAudio else holder.seekarBarReceivedAudio
        val totalTime = if (mine) holder.textViewSentAudioTotalTime else holder.textViewReceivedAudioTotalTime
        playingSeekBar = seekBar
        playingRunTime = if (mine) holder.textViewSentAudioRunTime else holder.textViewReceivedAudioRunTime
        val file = mediaSender.mediaFile(ChatMessageTypes.AUDIO.type, messageId)
        mediaPlayer = MediaPlayer().apply {
            setOnPreparedListener {
                seekBar.max = it.duration
                totalTime.text = duration(it.duration)
                totalTime.visibility = View.VISIBLE
                playingRunTime?.visibility = View.VISIBLE
                if (model.isPlaying) it.start()
                handler.removeCallbacks(progressUpdater)
                handler.post(progressUpdater)
            }
            setOnCompletionListener {
                model.isPlaying = false
                model.isPaused = false
                mChatAdapter.selectedPosition = -1
                mChatModelDefault = null
                mChatAdapter.notifyItemChanged(holder.adapterPosition)
            }
            try {
                setDataSource(if (file.exists()) file.absolutePath else model.uri)
                prepareAsync()
            } catch (e: Exception) {
                BaseUtils.showToast(this@ChatActivity, "Can't play this audio")
            }
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) mediaPlayer?.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        if (!mine && ChatApp.mAppDatabase!!.audioStatusDao.checkAlreadyExists(messageId, userId).isEmpty()) {
            ChatApp.mAppDatabase!!.audioStatusDao.insert(AudioStatus().apply {
                this.messageId = messageId
                userId = this@ChatActivity.userId
                status = "seen"
            })
            ChatApp.mSocketHelper?.socketInstance?.emit(
                EventMethods.AUDIO_PLAYED_ON_CHAT_EVENT, JSONObject().put("messageId", messageId).put("sender", sender).put("receiver", userId)
            )
        }
    }

    private fun duration(millis: Int) = String.format("%d:%02d", millis / 60000, millis / 1000 % 60)

    private val progressUpdater: Runnable = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            if (mChatModelDefault == null) return
            playingSeekBar?.progress = player.currentPosition
            playingRunTime?.text = duration(player.currentPosition)
            handler.postDelayed(this, 500)
        }
    }
}
