package com.valmeto.chat.ui.chat.view

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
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
import com.valmeto.chat.ui.chat.model.ChatListModel
import com.valmeto.chat.ui.chat.model.ChatModel
import com.valmeto.chat.ui.chat.view.adapter.ChatAdapter
import com.valmeto.chat.ui.forward.view.ForwardActivity
import io.socket.emitter.Emitter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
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
         * A date row goes just before the first message of each day that has none, and before the
         * unread row that may sit 1 ms before that message. Its DateModel is stored under the date
         * row's id, where the delete listeners look for it. rows: the chat with receiver, oldest
         * first.
         */
        fun addDateRows(context: Context, receiver: String, chatType: String, rows: List<ChatModel>) {
            var day = ""
            for (chatModel in rows) {
                if (chatModel.messageType == ChatMessageTypes.UNREAD.type) continue
                val rowDay = BaseUtils.getSmsTodayYestFromMilli(chatModel.chatTime.toLong())
                if (chatModel.messageType != ChatMessageTypes.DATE.type && rowDay != day) {
                    val dateRow = newMessage(context, receiver, ChatMessageTypes.DATE.type).apply {
                        chatTime = (chatModel.chatTime.toLong() - 2).toString()
                        this.chatType = chatType
                    }
                    ChatApp.mAppDatabase!!.chatDao.insert(dateRow)
                    ChatApp.mAppDatabase!!.dateDao.insert(DateModel().apply {
                        sender = dateRow.sender
                        this.receiver = receiver
                        dateMessageId = dateRow.messageId
                        chatDay = rowDay
                    })
                }
                day = rowDay
            }
        }

        /**
         * The received messages of rows (the chat with receiver, oldest first) that are not read
         * yet. Unless the chat has one, an unread row goes 1 ms before the first of them, for the
         * banner; the screen deletes it when it closes.
         */
        fun addUnreadRow(context: Context, receiver: String, chatType: String, rows: List<ChatModel>): List<ChatModel> {
            val userId = SharedPreferenceEditor.getUserId(context)
            val unread = rows.filter {
                it.sender != userId && it.messageStatus != ChatMessageStatus.READ.ordinal && it.messageType !in BaseUtils.infoMessageTypes()
            }
            if (unread.isNotEmpty() && rows.none { it.messageType == ChatMessageTypes.UNREAD.type }) {
                ChatApp.mAppDatabase!!.chatDao.insert(newMessage(context, receiver, ChatMessageTypes.UNREAD.type).apply {
                    chatTime = (unread[0].chatTime.toLong() - 1).toString()
                    this.chatType = chatType
                })
            }
            return unread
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
    val mPlayingModel: ChatModel? get() = mediaSender.playing

    private lateinit var userId: String
    private var mReplyMessageId: String? = null
    private var isTyping = false
    private var lastSeenText = ""
    private lateinit var mediaSender: MediaSender
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mToId = intent.getStringExtra("id")!!
        userId = SharedPreferenceEditor.getUserId(this)!!
        mediaSender = MediaSender(this, mToId, ChatTypes.SINGLE.type) { loadMessages() }

        showUser()
        // Calls have no code behind them.
        binding.llChatCalls.visibility = View.GONE
        binding.imageviewBack.setOnClickListener { finish() }

        // Unread received messages are counted before they are marked read, for the banner.
        val unread = addUnreadRow(this, mToId, ChatTypes.SINGLE.type, ChatApp.mAppDatabase!!.chatDao.getChat(mToId, userId))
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
            ?.on(EventMethods.ONLINE_OFFLINE, onlineListener)
        EventBus.getDefault().register(this)
        // The server's name, picture and last seen replace the stored ones ("message_update"),
        // so it is asked for once this screen listens.
        ChatApp.mSocketHelper?.getUsersInfo(JSONObject().put("users", JSONArray().put(mToId)))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        ChatApp.mSocketHelper?.socketInstance?.off(EventMethods.SINGLE_CHAT_TYPING, typingListener)
            ?.off(EventMethods.ONLINE_OFFLINE, onlineListener)
        if (isTyping) ChatApp.mSocketHelper?.typing(JSONObject().put("sender", userId).put("receiver", mToId).put("typing", false))
        // The banner counts the messages that were unread when the chat was opened, so it goes.
        ChatApp.mAppDatabase!!.chatDao.deleteUnreadMessage(ChatMessageTypes.UNREAD.type, mToId, userId)
        mediaSender.release()
        handler.removeCallbacksAndMessages(null)
    }

    override fun getPopup(): PopupWindow = mediaSender.popup

    /**
     * Reloads the chat from the database, newest first, after giving each day its date row.
     */
    fun loadMessages() {
        addDateRows(this, mToId, ChatTypes.SINGLE.type, ChatApp.mAppDatabase!!.chatDao.getChat(mToId, userId))
        val list = ArrayList(ChatApp.mAppDatabase!!.chatDao.getChat(mToId, userId))
        list.reverse()
        mChatAdapter.updateMessageListItems(list, binding.rvChat, mPlayingModel)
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
     * The other user's stored name, picture and status.
     */
    private fun showUser() {
        val user = ChatApp.mAppDatabase!!.userDetailsDao.getUserDetails(mToId)
        if (user.isEmpty()) return
        binding.textviewName.text = user[0].username
        Glide.with(this).setDefaultRequestOptions(BaseUtils.requestOptionsProfile()!!).load(user[0].profilePicture)
            .into(binding.imageviewProfile)
        showStatus(user[0].lastSeen)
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

    /**
     * The status is stored too, so that a later showUser shows it.
     */
    private val onlineListener = Emitter.Listener { args ->
        val status = Gson().fromJson(args[0].toString(), UserStatusModel::class.java)
        if (status.id != mToId) return@Listener
        val user = ChatApp.mAppDatabase!!.userDetailsDao.getUserDetails(mToId)
        if (user.isNotEmpty()) ChatApp.mAppDatabase!!.userDetailsDao.update(user[0].apply { lastSeen = status.lastSeen })
        runOnUiThread { showStatus(status.lastSeen) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(chatModel: ChatModel) {
        // A message of this chat arriving while it is open is read at once.
        if (chatModel.sender == mToId && chatModel.receiver == userId) markRead(listOf(chatModel))
        loadMessages()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(string: String) {
        if (string == "message_update") {
            showUser()
            loadMessages()
        }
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
        if (position == RecyclerView.NO_POSITION || listChat[position].messageType in BaseUtils.infoMessageTypes()) return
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
        if (thumbnail) Glide.with(this).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!).load(chatModel.uri)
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

    override fun imageOptions(chatModel: ChatModel) = mediaSender.imageOptions(chatModel)

    override fun videoOptions(chatModel: ChatModel) = mediaSender.videoOptions(chatModel)

    override fun documentOptions(chatModel: ChatModel) = mediaSender.documentOptions(chatModel)

    override fun locationOptions(chatModel: ChatModel) = mediaSender.locationOptions(chatModel)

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
     * Called by ChatAdapter after a tap on an audio row's play button; MediaSender plays it.
     */
    fun updateSeekBar(holder: ChatAdapter.AudioViewHolder, position: Int, model: ChatModel, sender: String, messageId: String, already: Boolean) =
        mediaSender.play(mChatAdapter, holder, model, already)
}
