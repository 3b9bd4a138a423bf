package com.valmeto.chat.ui.groupchat.view

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valmeto.chat.R
import com.valmeto.chat.clickinterface.ChatClickOptions
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.common.chatenum.ChatMessageStatus
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import com.valmeto.chat.common.chatenum.ChatTypes
import com.valmeto.chat.databinding.ActivityGroupChatBinding
import com.valmeto.chat.databinding.LayoutCustomChatOptionsBinding
import com.valmeto.chat.ui.attachment.view.MenuEditText
import com.valmeto.chat.ui.chat.model.AudioMessage
import com.valmeto.chat.ui.chat.model.ChatModel
import com.valmeto.chat.ui.chat.view.ChatActivity
import com.valmeto.chat.ui.chat.view.MediaSender
import com.valmeto.chat.ui.chat.view.adapter.ChatAdapter
import com.valmeto.chat.ui.groupchat.view.adapter.GroupChatAdapter
import com.valmeto.chat.ui.groupinfo.view.GroupInfoActivity

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The conversation of one group. The intent carries the group id as "id". Messages are read from
 * the local database, newest first, under their date rows, and reloaded whenever the socket
 * listeners post an update. Media is sent, opened and played by MediaSender, as in one-to-one chat.
 */
class GroupChatActivity : AppCompatActivity(), ChatClickOptions, View.OnClickListener, MenuEditText.PopupListener {
    companion object {
        /**
         * The group on screen; the option listeners read it.
         */
        var mToId: String = ""
    }

    lateinit var binding: ActivityGroupChatBinding
    lateinit var mChatAdapter: GroupChatAdapter
    val mListChat = ArrayList<ChatModel>()

    /**
     * The list size and index of the long-pressed row; the confirm listeners re-align the index
     * when the list has changed meanwhile.
     */
    var mListCountOnLongClick: Int? = null
    var mItemPosition: Int = 0

    /**
     * The audio message in play, kept across reloads of the list.
     */
    val mPlayingModel: ChatModel? get() = mediaSender.playing
    private var mReplyChatModel: ChatModel? = null
    private lateinit var userId: String
    private lateinit var mediaSender: MediaSender
    private val mHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mToId = intent.getStringExtra("id")!!
        userId = SharedPreferenceEditor.getUserId(this)!!

        // Calls have no code behind them.
        binding.llChatCalls.visibility = View.GONE
        binding.rvChat.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        // Unread messages are counted before onStart's loadMessages marks them read, for the banner.
        val unread = ChatActivity.addUnreadRow(this, mToId, ChatTypes.GROUP.type, ChatApp.mAppDatabase!!.getChatDao().getGroupChat(mToId, userId))
        mChatAdapter = GroupChatAdapter(this, ArrayList(), this, unread.size, this)
        binding.rvChat.adapter = mChatAdapter
        binding.imageviewBack.setOnClickListener(this)
        binding.imageviewSend.setOnClickListener(this)
        binding.layoutGroupInfo.setOnClickListener(this)
        binding.imageviewCancel.setOnClickListener(this)
        binding.fabDown.setOnClickListener(this)
        mediaSender = MediaSender(this, mToId, ChatTypes.GROUP.type) { loadMessages() }
        mediaSender.bind(binding.root, binding.imageviewPin, binding.layoutReplyMsg, binding.edittextMessage, binding.imageviewSend,
            binding.recordButton, binding.recordView, binding.layoutGif)
        binding.edittextMessage.popupListener = this
        // Changes made while this user was away come back as "message_update" and the group id.
        ChatApp.mSocketHelper?.getGroupInfo(JSONObject().put("groupId", mToId))
        ChatApp.mSocketHelper?.getGroupMembers(JSONObject().put("groupId", mToId))
    }

    override fun getPopup(): PopupWindow = mediaSender.popup

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mediaSender.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Updates reach the screen only while it is shown, so messages are marked read only then.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        setGroupDetails()
        loadMessages()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaSender.release()
        mHandler.removeCallbacksAndMessages(null)
        // The banner counts the messages that were unread when the group was opened, so it goes.
        ChatApp.mAppDatabase!!.getChatDao().deleteUnreadMessage(ChatMessageTypes.UNREAD.type, mToId, userId)
    }

    /**
     * Title, icon and the input bar; a user who left or was removed only reads the group.
     */
    private fun setGroupDetails() {
        val groupDetails = ChatApp.mAppDatabase!!.getGroupDetailsDao().getGroupDetails(mToId)
        if (groupDetails.isEmpty()) return
        binding.textviewUsername.text = groupDetails[0].groupTitle
        Glide.with(this).setDefaultRequestOptions(BaseUtils.requestOptionsProfile()!!)
            .load(groupDetails[0].groupImage).into(binding.imageviewProfile)
        val members = ChatApp.mAppDatabase!!.getGroupMemberDao().getGroupMembers(mToId)
        binding.textviewStatus.text = members.joinToString(", ") {
            val user = ChatApp.mAppDatabase!!.getUserDetailsDao().getUserDetails(it.memberId)
            if (it.memberId == userId) getString(R.string.str_you)
            else if (user.isNotEmpty()) user[0].username else it.memberId
        }
        val removed = groupDetails[0].isCurrentUserExitedFromGroup || members.none { it.memberId == userId }
        binding.layoutRemoveFromGroup.visibility = if (removed) View.VISIBLE else View.GONE
        binding.layoutEnd.visibility = if (removed) View.GONE else View.VISIBLE
    }

    /**
     * Reloads the group's messages, newest first, after giving each day its date row, and tells the
     * senders of unread ones that they were read.
     */
    fun loadMessages() {
        ChatActivity.addDateRows(this, mToId, ChatTypes.GROUP.type, ChatApp.mAppDatabase!!.getChatDao().getGroupChat(mToId, userId))
        val list = ArrayList(ChatApp.mAppDatabase!!.getChatDao().getGroupChat(mToId, userId))
        for (chatModel in list) {
            if (chatModel.sender != userId && chatModel.messageStatus < ChatMessageStatus.READ.ordinal) {
                ChatApp.mSocketHelper?.groupMessageRead(
                    JSONObject().put("messageId", chatModel.messageId).put("groupId", mToId)
                        .put("sender", chatModel.sender).put("user", userId)
                )
                chatModel.messageStatus = ChatMessageStatus.READ.ordinal
                ChatApp.mAppDatabase!!.getChatDao().update(chatModel)
            }
        }
        list.reverse()
        mListChat.clear()
        mListChat.addAll(list)
        mChatAdapter.updateMessageListItems(ArrayList(list), binding.rvChat, mPlayingModel, true)
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.imageviewBack.id -> finish()
            binding.layoutGroupInfo.id -> startActivity(Intent(this, GroupInfoActivity::class.java).putExtra("id", mToId))
            binding.imageviewCancel.id -> setReply(null)
            binding.fabDown.id -> {
                binding.rvChat.scrollToPosition(0)
                binding.fabDown.visibility = View.GONE
            }
            binding.imageviewSend.id -> {
                val text = binding.edittextMessage.text.toString().trim()
                if (text.isEmpty()) return
                binding.edittextMessage.setText("")
                ChatActivity.sendMessage(this, newMessage(text))
            }
        }
    }

    /**
     * A text message from this user to the group, quoting the message being replied to if any.
     */
    private fun newMessage(text: String): ChatModel {
        val chatModel = ChatActivity.newMessage(this, mToId, ChatMessageTypes.TEXT.type)
        chatModel.chatType = ChatTypes.GROUP.type
        chatModel.message = text
        if (mReplyChatModel != null) {
            chatModel.checkReply = true
            chatModel.replyMessageId = mReplyChatModel!!.messageId
            setReply(null)
        }
        return chatModel
    }

    /**
     * Shows the quoted message above the input, or hides it for null.
     */
    private fun setReply(chatModel: ChatModel?) {
        mReplyChatModel = chatModel
        binding.layoutReply.visibility = if (chatModel == null) View.GONE else View.VISIBLE
        if (chatModel != null) {
            binding.textviewReplyContent.text = if (chatModel.messageType == ChatMessageTypes.TEXT.type) chatModel.message
            else BaseUtils.getLastMessage(chatModel.messageType)
        }
    }

    /**
     * The options of a long-pressed row. Delete for everyone and message info are for this user's
     * own messages, report for the others'.
     */
    fun showOptions(position: Int) {
        if (position < 0 || mListChat[position].messageType in BaseUtils.infoMessageTypes()) return
        mItemPosition = position
        mListCountOnLongClick = mListChat.size
        val chatModel = mListChat[position]
        val mine = chatModel.sender == userId
        val deleted = chatModel.messageType == ChatMessageTypes.DELETEFOREVERYONE.type
        val dialog = Dialog(this)
        val options = LayoutCustomChatOptionsBinding.inflate(layoutInflater)
        dialog.setContentView(options.root)
        options.layoutEdit.visibility = View.GONE
        options.layoutForward.visibility = View.GONE
        options.layoutCopy.visibility = if (chatModel.messageType == ChatMessageTypes.TEXT.type) View.VISIBLE else View.GONE
        options.layoutReply.visibility = if (deleted) View.GONE else View.VISIBLE
        options.layoutDeleteForEveryone.visibility = if (mine && !deleted) View.VISIBLE else View.GONE
        options.layoutMessageInfo.visibility = if (mine && !deleted) View.VISIBLE else View.GONE
        options.layoutReport.visibility = if (mine || deleted) View.GONE else View.VISIBLE
        options.layoutDelete.setOnClickListener(DeleteOptionClickListener(this, dialog))
        options.layoutDeleteForEveryone.setOnClickListener(DeleteForEveryoneOptionClickListener(this, dialog))
        options.layoutReport.setOnClickListener(ReportOptionClickListener(this, dialog))
        options.layoutReply.setOnClickListener {
            dialog.dismiss()
            setReply(chatModel)
        }
        options.layoutCopy.setOnClickListener {
            dialog.dismiss()
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("message", chatModel.message))
        }
        options.layoutMessageInfo.setOnClickListener {
            dialog.dismiss()
            startActivity(
                Intent(this, GroupChatInfoActivity::class.java).putExtra("group_id", mToId)
                    .putExtra("group_chat", chatModel)
            )
        }
        dialog.show()
    }

    /**
     * Called by GroupChatAdapter after a tap on an audio row's play button; MediaSender plays it.
     */
    fun updateSeekBar(holder: ChatAdapter.AudioViewHolder, position: Int, model: ChatModel, sender: String, messageId: String, already: Boolean) =
        mediaSender.play(mChatAdapter, holder, model, already)

    override fun imageOptions(chatModel: ChatModel) = mediaSender.imageOptions(chatModel)

    override fun videoOptions(chatModel: ChatModel) = mediaSender.videoOptions(chatModel)

    override fun documentOptions(chatModel: ChatModel) = mediaSender.documentOptions(chatModel)

    override fun locationOptions(chatModel: ChatModel) = mediaSender.locationOptions(chatModel)

    /**
     * Scrolls to the quoted message and flashes it once its row is bound.
     */
    override fun replyRedirection(replyMessageId: String) {
        val position = mListChat.indexOfFirst { it.messageId == replyMessageId }
        if (position == -1) return
        binding.rvChat.scrollToPosition(position)
        mHandler.postDelayed(ReplyRedirectionRunnable(this, Ref.ObjectRef(), position), 200)
    }

    /**
     * A message left in RETRY is sent again once its media has an uri; a failed upload is tried
     * again.
     */
    override fun retryOptions(chatModel: ChatModel) {
        if (chatModel.uri != "null") {
            ChatApp.mAppDatabase!!.getChatDao().delete(chatModel)
            ChatActivity.sendMessage(this, chatModel)
        } else mediaSender.retry(chatModel)
    }

    override fun enableRetry(chatModel: ChatModel) {
        retryOptions(chatModel)
    }

    /**
     * The played state lives outside the rows, so every row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(audioMessage: AudioMessage) {
        mChatAdapter.notifyDataSetChanged()
    }

    /**
     * "message_update" and this group's id (posted by the group listeners) reload the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        if (event == "message_update" || event == mToId) {
            setGroupDetails()
            loadMessages()
        }
    }
}
