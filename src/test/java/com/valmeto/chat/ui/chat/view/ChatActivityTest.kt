package com.valmeto.chat.ui.chat.view

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import com.valmeto.chat.BuildConfig
import com.valmeto.chat.R
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.common.chatenum.ChatMessageStatus
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import com.valmeto.chat.common.model.UserDetailsModel
import com.valmeto.chat.socket.EventMethods
import com.valmeto.chat.socket.SocketHelper
import com.valmeto.chat.ui.chat.model.ChatModel
import com.valmeto.chat.ui.chat.view.adapter.ChatAdapter
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The one-to-one chat, opened as Home opens it (extra "id"), against the replacement server where
 * a message has to travel.
 */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val me = "64a1f0c2e4b0a1b2c3d4e501"
    private val peer = "64a1f0c2e4b0a1b2c3d4e502"
    private val db get() = ChatApp.mAppDatabase!!

    @Before
    fun setUp() {
        SharedPreferenceEditor(app).saveData(SharedPreferenceEditor.USER_ID, me)
        db.userDetailsDao.insert(UserDetailsModel().apply { id = peer; username = "Peer" })
    }

    private fun launch(): ChatActivity =
        Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("id", peer)).setup().get()

    private fun store(sender: String, text: String, time: Long, reply: ChatModel? = null): ChatModel =
        ChatActivity.newMessage(app, if (sender == me) peer else me, ChatMessageTypes.TEXT.type).apply {
            this.sender = sender
            message = text
            chatTime = time.toString()
            messageStatus = ChatMessageStatus.SENT.ordinal
            checkReply = reply != null
            replyMessageId = reply?.messageId
        }.also { db.chatDao.insert(it) }

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until check holds, for up to 20 s of real time. */
    private fun await(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end) {
            idle(100)
            if (check()) return true
            Thread.sleep(50)
        }
        return false
    }

    private fun connect(): Socket {
        if (ChatApp.mSocketHelper == null) ChatApp.mSocketHelper = SocketHelper(app)
        ChatApp.mSocketHelper!!.connectSocket()
        val peerSocket = IO.socket(BuildConfig.SOCKET_URL, IO.Options().apply { query = "user_id=$peer" })
        peerSocket.connect()
        assertTrue(await { peerSocket.connected() && ChatApp.mSocketHelper!!.socketInstance!!.connected() })
        return peerSocket
    }

    private fun confirm(option: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun aSentTextIsStoredAndReachesTheOtherUser() {
        val peerSocket = connect()
        val received = LinkedBlockingQueue<JSONObject>()
        peerSocket.on(EventMethods.SINGLE_CHAT_SEND_MESSAGE) { received.add(JSONObject(it[0].toString())) }
        val activity = launch()
        activity.binding.edittextMessage.setText("hello")
        activity.binding.imageviewSend.performClick()
        idle()
        // Messages the server kept for this user while offline may arrive too
        val stored = db.chatDao.getChat(peer, me).single { it.sender == me && it.messageType == ChatMessageTypes.TEXT.type }
        assertEquals("hello", stored.message)
        assertEquals(ChatMessageStatus.SENT.ordinal, stored.messageStatus)
        assertTrue(activity.listChat.any { it.messageId == stored.messageId })
        assertTrue(received.poll(10, TimeUnit.SECONDS).toString().contains(stored.messageId))
        peerSocket.disconnect()
    }

    @Test
    fun openingMarksReceivedMessagesReadUnderAnUnreadBanner() {
        val now = System.currentTimeMillis()
        store(peer, "one", now - 2000)
        store(peer, "two", now - 1000)
        val activity = launch()
        assertTrue(db.chatDao.getChat(peer, me).filter { it.sender == peer && it.messageType == ChatMessageTypes.TEXT.type }
            .all { it.messageStatus == ChatMessageStatus.READ.ordinal })
        // Newest first: the messages, the banner above them, the day above all.
        val text = ChatMessageTypes.TEXT.type
        assertEquals(listOf(text, text, ChatMessageTypes.UNREAD.type, ChatMessageTypes.DATE.type), activity.listChat.map { it.messageType })
        assertEquals("two", activity.listChat[0].message)
    }

    @Test
    fun deletingTheOnlyMessageForMeTakesItsDateRowToo() {
        val message = store(me, "only", System.currentTimeMillis())
        val activity = launch()
        val dateRow = activity.listChat[1]
        assertEquals(ChatMessageTypes.DATE.type, dateRow.messageType)
        activity.showChatOptions(0)
        confirm(R.id.layout_delete)
        assertTrue(db.chatDao.getChat(message.messageId).isEmpty())
        assertTrue(db.chatDao.getChat(dateRow.messageId).isEmpty())
        assertTrue(db.dateDao.getDate(dateRow.messageId).isEmpty())
        assertTrue(activity.listChat.isEmpty())
    }

    @Test
    fun onlyOwnMessagesCanBeDeletedForEveryone() {
        val peerSocket = connect()
        val now = System.currentTimeMillis()
        store(peer, "theirs", now - 1000)
        val mine = store(me, "mine", now)
        val activity = launch()
        activity.showChatOptions(activity.listChat.indexOfFirst { it.message == "theirs" })
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_delete_for_everyone).visibility)
        ShadowDialog.getLatestDialog().dismiss()
        activity.showChatOptions(activity.listChat.indexOfFirst { it.message == "mine" })
        confirm(R.id.layout_delete_for_everyone)
        // The server answers both users; the sender's copy then shows as deleted.
        assertTrue(await { db.chatDao.getChat(mine.messageId)[0].messageType == ChatMessageTypes.DELETEFOREVERYONE.type })
        peerSocket.disconnect()
    }

    @Test
    fun tappingAQuoteHighlightsTheQuotedMessageForASecond() {
        val now = System.currentTimeMillis()
        val original = store(peer, "question", now - 1000)
        store(me, "answer", now, original)
        val activity = launch()
        idle()
        (activity.binding.rvChat.findViewHolderForAdapterPosition(0) as ChatAdapter.ReplyViewHolder).layoutSenderReplyUI.performClick()
        idle(300)
        val position = activity.listChat.indexOfFirst { it.messageId == original.messageId }
        val holder = activity.binding.rvChat.findViewHolderForAdapterPosition(position) as ChatAdapter.ChatViewHolder
        assertEquals(app.resources.getColor(R.color.wheat), (holder.layoutParent.background as ColorDrawable).color)
        idle(1000)
        assertEquals(0, (holder.layoutParent.background as ColorDrawable).color)
    }
}
