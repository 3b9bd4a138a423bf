/*
 * Writes messages straight into the Room database through the same two DAOs the chat code fills,
 * then reads them back the way the screens do. One test asks ChatResponse.conversation for Home's
 * list and checks order and preview text. The other binds the newest message in a real
 * RecyclerView with ChatAdapter and reads which mic icon the row shows. setUp first saves the
 * current user id, because the stored rows and the DAO queries are built around it.
 */
package com.valmeto.chat.common

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmeto.chat.R
import com.valmeto.chat.clickinterface.ChatClickOptions
import com.valmeto.chat.clickinterface.ChatConversation
import com.valmeto.chat.common.chatenum.ChatMessageStatus
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import com.valmeto.chat.common.chatenum.ChatTypes
import com.valmeto.chat.ui.chat.model.AudioStatus
import com.valmeto.chat.ui.chat.model.ChatListModel
import com.valmeto.chat.ui.chat.model.ChatModel
import com.valmeto.chat.ui.chat.view.adapter.ChatAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A message stored through the DAOs comes back to Home's recent-chat list through
 * ChatResponse.conversation, and to the chat screen's ChatAdapter.
 */
@RunWith(RobolectricTestRunner::class)
class ChatResponseTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads ChatApp's current database; the !! fails the test if none is
     * open.
     */
    private val db get() = ChatApp.mAppDatabase!!
    private val me = "core-me"

    @Before
    fun setUp() {
        SharedPreferenceEditor(app).saveData(SharedPreferenceEditor.USER_ID, me)
    }

    /**
     * Stores one message and its chat-list row. The list row is keyed by the other party, so m1
     * (me to peer-a) gets peer-a and m2 (peer-b to me) gets peer-b. Text messages preview their
     * own text, while other types get the preview from BaseUtils.getLastMessage.
     */
    private fun store(id: String, from: String, to: String, type: String, text: String, time: Long) = ChatModel().apply {
        messageId = id; sender = from; receiver = to; messageType = type; message = text
        chatTime = time.toString(); messageStatus = ChatMessageStatus.SENT.ordinal; chatType = ChatTypes.SINGLE.type
        db.chatDao.insert(this)
        db.chatListDao.insert(ChatListModel().also {
            it.receiverId = if (from == me) to else from; it.chatType = chatType; it.messageId = id; it.time = chatTime
            it.lastMessage = if (type == ChatMessageTypes.TEXT.type) text else BaseUtils.getLastMessage(type)
        })
    }

    @Test
    fun storedMessagesReachHomeNewestFirst() {
        // m2 is 100000 ms newer than m1, so peer-b must come first.
        store("m1", me, "peer-a", ChatMessageTypes.TEXT.type, "hello", 1_700_000_000_000)
        store("m2", "peer-b", me, ChatMessageTypes.IMAGE.type, "", 1_700_000_100_000)
        var shown: List<ChatListModel>? = null
        // shown is asserted right after this call, so the test needs the callback to run before
        // conversation returns.
        ChatResponse.conversation(app, object : ChatConversation {
            override fun conversationCallBack(listConversation: List<ChatListModel>) {
                shown = listConversation
            }
        })
        assertEquals(listOf("peer-b", "peer-a"), shown!!.map { it.receiverId })
        // Previews follow the same order: the image row's generated preview, then the stored text.
        assertEquals(listOf("Photo", "hello"), shown!!.map { it.lastMessage })
    }

    @Test
    fun playedAudioShowsAsPlayedInTheChat() {
        store("a1", "peer-a", me, ChatMessageTypes.AUDIO.type, "", 1_700_000_000_000)
        // An audio status row for this message and user that is not yet marked played gives the
        // plain mic icon.
        db.audioStatusDao.insert(AudioStatus().apply { messageId = "a1"; userId = me })
        assertEquals(R.drawable.ic_mic, micOf(bindChat("peer-a")))
        // AUDIO_PLAYED_ON_CHAT marks it "seen", which the adapter reads back on the next bind.
        db.audioStatusDao.updateAudioStatus("a1")
        // bindChat builds and binds a new RecyclerView, so this bind reads the updated status row.
        assertEquals(R.drawable.ic_mic_played, micOf(bindChat("peer-a")))
    }

    /**
     * Robolectric's drawable shadow reports the resource id the drawable was loaded from, which
     * tells the two mic icons apart.
     */
    private fun micOf(row: View) =
        shadowOf(row.findViewById<android.widget.ImageView>(R.id.imageview_mic_receive_audio).drawable).createdFromResId

    private fun bindChat(peer: String): View {
        // Themed with AppTheme so the item layouts' theme attributes resolve.
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        // getChat returns rows oldest first; reversing puts the newest at position 0, the row this
        // method returns.
        val list = ArrayList(db.chatDao.getChat(peer, me).reversed())
        val rv = RecyclerView(context)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = ChatAdapter(context, list, object : ChatClickOptions {
            override fun videoOptions(chatModel: ChatModel) {}
            override fun imageOptions(chatModel: ChatModel) {}
            override fun documentOptions(chatModel: ChatModel) {}
            override fun locationOptions(chatModel: ChatModel) {}
            override fun replyRedirection(replyMessageId: String) {}
            override fun enableRetry(chatModel: ChatModel) {}
            override fun retryOptions(chatModel: ChatModel) {}
        }, 0, null)
        // A parent supplies layout params. Measuring and laying out at 1080 by 1920 makes the
        // RecyclerView create and bind its visible rows, and without that
        // findViewHolderForAdapterPosition returns null.
        FrameLayout(context).addView(rv)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(0)!!.itemView
    }
}
