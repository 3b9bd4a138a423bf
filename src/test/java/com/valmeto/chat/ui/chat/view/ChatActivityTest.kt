/*
 * Drives ChatActivity under Robolectric as the signed-in user chatting with one peer. Messages are
 * either inserted into the database through store before launch, or sent through the server. For
 * the server path, connect starts the app's SocketHelper plus an independent client for the peer,
 * and listen and awaitIn collect what reaches that client. The main looper is paused, so idle
 * advances it by hand, and await alternates looper time with real sleeps while socket threads
 * deliver. The tests follow user actions from the screen through to what is stored and what the
 * peer receives.
 */
package com.valmeto.chat.ui.chat.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import com.renbelix.messenger.app.AppHost
import com.valmeto.chat.BuildConfig
import com.valmeto.chat.R
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.common.chatenum.ChatMessageStatus
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import com.valmeto.chat.common.chatenum.ChatTypes
import com.valmeto.chat.common.model.UserDetailsModel
import com.valmeto.chat.socket.EventMethods
import com.valmeto.chat.socket.SocketHelper
import com.valmeto.chat.ui.chat.model.ChatModel
import com.valmeto.chat.ui.chat.view.adapter.ChatAdapter
import com.valmeto.chat.ui.forward.view.ForwardActivity
import com.valmeto.chat.ui.photoedit.view.PhotoEditNewActivity
import com.valmeto.chat.ui.photoedit.view.StickerBSFragment
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL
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
    /**
     * me is the signed-in user; peer is the other side of the opened chat.
     */
    private val me = "64a1f0c2e4b0a1b2c3d4e501"
    private val peer = "64a1f0c2e4b0a1b2c3d4e502"
    private val db get() = ChatApp.mAppDatabase!!

    @Before
    fun setUp() {
        AppHost.freshEventBus()
        // The id is saved before any activity starts, so every screen the test launches runs as
        // this user.
        SharedPreferenceEditor(app).saveData(SharedPreferenceEditor.USER_ID, me)
        // The peer is stored under the name "Peer", which the header test expects the server's
        // name to replace.
        db.userDetailsDao.insert(UserDetailsModel().apply { id = peer; username = "Peer" })
    }

    /**
     * Builds the activity through create, start and resume, with the peer's id as extra "id".
     */
    private fun launch(): ChatActivity =
        Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("id", peer)).setup().get()

    /**
     * Builds a message through ChatActivity.newMessage, passing the other party's id, then fills
     * it in as a sent message and inserts it. For example, store(peer, "one", t) passes me,
     * because the sender is the peer. Without reply, checkReply is false and replyMessageId is
     * null.
     */
    private fun store(sender: String, text: String, time: Long, reply: ChatModel? = null, type: String = ChatMessageTypes.TEXT.type): ChatModel =
        ChatActivity.newMessage(app, if (sender == me) peer else me, type).apply {
            this.sender = sender
            message = text
            chatTime = time.toString()
            messageStatus = ChatMessageStatus.SENT.ordinal
            checkReply = reply != null
            replyMessageId = reply?.messageId
        }.also { db.chatDao.insert(it) }

    /**
     * With 0 it runs only tasks already due. A larger value also moves the looper clock forward,
     * which fires delayed tasks such as highlight resets.
     */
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

    private fun connect(other: String = peer): Socket {
        // The helper is created once and then reused, so a later connect only adds another
        // peer-side client.
        if (ChatApp.mSocketHelper == null) ChatApp.mSocketHelper = SocketHelper(app)
        ChatApp.mSocketHelper!!.connectSocket()
        // forceNew gives each client its own connection rather than sharing a manager with another
        // socket to the same URL. The query names the user it connects as.
        val peerSocket = IO.socket(BuildConfig.SOCKET_URL, IO.Options().apply { query = "user_id=$other"; forceNew = true })
        peerSocket.connect()
        // Both the peer client and the app's socket must be connected before the test emits or
        // expects anything.
        assertTrue(await { peerSocket.connected() && ChatApp.mSocketHelper!!.socketInstance!!.connected() })
        return peerSocket
    }

    /** The messages that reach socket as event. */
    private fun listen(socket: Socket, event: String = EventMethods.SINGLE_CHAT_SEND_MESSAGE) =
        LinkedBlockingQueue<JSONObject>().also { queue -> socket.on(event) { queue.add(JSONObject(it[0].toString())) } }

    /** Waits, running the main looper, for the first of queue that match holds for. */
    private fun awaitIn(queue: LinkedBlockingQueue<JSONObject>, match: (JSONObject) -> Boolean): JSONObject {
        var found: JSONObject? = null
        // Items polled without matching are dropped, so later calls never see them. The matching
        // item is kept in found for the return.
        assertTrue(await { generateSequence { queue.poll() }.firstOrNull(match)?.also { found = it } != null })
        return found!!
    }

    /** Taps the attachment menu's item at index; the picker it starts. */
    private fun pickFromMenu(activity: ChatActivity, index: Int): Intent {
        // The pin button opens the attachment popup, and idle lets it lay out before its list is
        // read.
        activity.binding.imageviewPin.performClick()
        idle()
        // In these tests, index 0 starts an image pick and index 2 starts a document pick.
        activity.getPopup().contentView.findViewById<RecyclerView>(R.id.rvMenu).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    private fun confirm(option: Int) {
        // Clicking an option opens a confirmation dialog, which then becomes the latest dialog,
        // and its positive button is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun aSentTextIsStoredAndReachesTheOtherUser() {
        val peerSocket = connect()
        val received = LinkedBlockingQueue<JSONObject>()
        // Registered before the activity opens, so the sent message cannot arrive unheard.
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
        // poll returns null after 10 s, and "null" does not contain the id, so a message that
        // never arrives fails here.
        assertTrue(received.poll(10, TimeUnit.SECONDS).toString().contains(stored.messageId))
        peerSocket.disconnect()
    }

    @Test
    fun theHeaderShowsTheServersNameInPlaceOfAnOldStoredOne() {
        // Only the app's helper stays connected; the peer client is dropped at once.
        connect().disconnect()
        val activity = launch()
        // The answer may come before the next line; it must still reach the header.
        assertTrue(await { activity.binding.textviewName.text.toString() == "Ben Carter" })
    }

    @Test
    fun openingMarksReceivedMessagesReadUnderAnUnreadBanner() {
        val now = System.currentTimeMillis()
        store(peer, "one", now - 2000)
        store(peer, "two", now - 1000)
        val activity = launch()
        // Opening the chat marks every received text as read before launch returns.
        assertTrue(db.chatDao.getChat(peer, me).filter { it.sender == peer && it.messageType == ChatMessageTypes.TEXT.type }
            .all { it.messageStatus == ChatMessageStatus.READ.ordinal })
        // Newest first: the messages, the banner above them, the day above all.
        val text = ChatMessageTypes.TEXT.type
        assertEquals(listOf(text, text, ChatMessageTypes.UNREAD.type, ChatMessageTypes.DATE.type), activity.listChat.map { it.messageType })
        // The newest message, "two", is at index 0.
        assertEquals("two", activity.listChat[0].message)
    }

    @Test
    fun deletingTheOnlyMessageForMeTakesItsDateRowToo() {
        val message = store(me, "only", System.currentTimeMillis())
        val activity = launch()
        // With a single message, index 0 is the message and index 1 is its date row.
        val dateRow = activity.listChat[1]
        assertEquals(ChatMessageTypes.DATE.type, dateRow.messageType)
        activity.showChatOptions(0)
        confirm(R.id.layout_delete)
        // Deleting for me removes the message, and also removes its date row from both the chat
        // and date tables, because no message is left under that day.
        assertTrue(db.chatDao.getChat(message.messageId).isEmpty())
        assertTrue(db.chatDao.getChat(dateRow.messageId).isEmpty())
        assertTrue(db.dateDao.getDate(dateRow.messageId).isEmpty())
        assertTrue(activity.listChat.isEmpty())
    }

    @Test
    fun onlyOwnMessagesCanBeDeletedForEveryone() {
        val peerSocket = connect()
        val now = System.currentTimeMillis()
        // The peer's message is older, so "mine" sorts ahead of it.
        store(peer, "theirs", now - 1000)
        val mine = store(me, "mine", now)
        val activity = launch()
        activity.showChatOptions(activity.listChat.indexOfFirst { it.message == "theirs" })
        // The delete-for-everyone option is hidden for a message the peer sent.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_delete_for_everyone).visibility)
        // Dismissed so that the next showChatOptions dialog becomes the latest one.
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
        // 300 ms of looper time lets the scroll and the highlight run.
        idle(300)
        val position = activity.listChat.indexOfFirst { it.messageId == original.messageId }
        val holder = activity.binding.rvChat.findViewHolderForAdapterPosition(position) as ChatAdapter.ChatViewHolder
        assertEquals(app.resources.getColor(R.color.wheat), (holder.layoutParent.background as ColorDrawable).color)
        idle(1000)
        // After another second, the background color is 0, which is fully transparent.
        assertEquals(0, (holder.layoutParent.background as ColorDrawable).color)
    }

    @Test
    fun anImageFromTheGalleryGoesThroughTheEditorAndIsSentWithItsUploadedUrl() {
        val peerSocket = connect()
        val received = listen(peerSocket)
        val activity = launch()
        val pick = pickFromMenu(activity, 0)
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // Answering the pick with an image uri makes the activity start the photo editor for the
        // peer.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/1")))
        val edit = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PhotoEditNewActivity::class.java.name, edit.intent.component!!.className)
        assertEquals(peer, edit.intent.getStringExtra("toId"))
        // The editor saves under Photos, named by the message id, and answers the path.
        val image = File(activity.getDir("Photos", 0), ChatActivity.newMessageId(app, peer) + ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, Intent().putExtra("imagePath", image.path))
        // The message id sent equals the file's name without ".jpg".
        val sent = awaitIn(received) { it.optString("messageId") == image.nameWithoutExtension }
        assertEquals(ChatMessageTypes.IMAGE.type, sent.getString("messageType"))
        // The uri the peer receives is fetched back from the server and compared with the saved
        // bytes.
        assertArrayEquals(image.readBytes(), URL(sent.getString("uri")).readBytes())
        val stored = db.chatDao.getChat(image.nameWithoutExtension).single()
        assertEquals(sent.getString("uri"), stored.uri)
        assertEquals(ChatMessageStatus.SENT.ordinal, stored.messageStatus)
        peerSocket.disconnect()
    }

    @Test
    fun aPickedDocumentIsSentUnderItsOwnNameAndExtension() {
        val peerSocket = connect()
        val received = listen(peerSocket)
        val activity = launch()
        val pick = pickFromMenu(activity, 2)
        val document = Uri.parse("content://com.android.providers.downloads.documents/document/1234")
        // The cursor reports a first row and answers every string column with "notes.txt", so any
        // name lookup on the picked uri returns that name.
        shadowOf(app.contentResolver).setCursor(document, object : BaseCursor() {
            override fun moveToFirst() = true
            override fun getString(columnIndex: Int) = "notes.txt"
            override fun close() {}
        })
        // The document's content, as the resolver will stream it.
        shadowOf(app.contentResolver).registerInputStream(document, "buy milk".byteInputStream())
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(document))
        val sent = awaitIn(received) { it.optString("messageType") == ChatMessageTypes.DOCUMENT.type }
        // The display name becomes the message text, and the upload keeps its ".txt" extension and
        // its content.
        assertEquals("notes.txt", sent.getString("message"))
        assertTrue(sent.getString("uri"), sent.getString("uri").endsWith(".txt"))
        assertEquals("buy milk", URL(sent.getString("uri")).readText())
        peerSocket.disconnect()
    }

    @Test
    fun aMessageFromTheOtherUserCanBeRepliedToAndForwardedToAThirdUser() {
        // A third user, stored locally so that the forward screen's search can find them.
        val third = "64a1f0c2e4b0a1b2c3d4e503"
        db.userDetailsDao.insert(UserDetailsModel().apply { id = third; username = "Third" })
        val peerSocket = connect()
        val thirdSocket = connect(third)
        val toPeer = listen(peerSocket)
        val toThird = listen(thirdSocket)
        val activity = launch()
        val id = "ctest-" + System.nanoTime()
        // Emitted as the peer, in the same way the server relays a message to me.
        peerSocket.emit(EventMethods.SINGLE_CHAT_SEND_MESSAGE, JSONObject().put("messageId", id).put("sender", peer).put("receiver", me)
            .put("message", "look at this").put("messageType", ChatMessageTypes.TEXT.type).put("chatType", ChatTypes.SINGLE.type)
            .put("chatTime", System.currentTimeMillis().toString()).put("messageStatus", ChatMessageStatus.SENT.ordinal))
        assertTrue(await { activity.listChat.any { it.messageId == id } })
        // The message arrives while the chat is open, so it is stored already read.
        assertEquals(ChatMessageStatus.READ.ordinal, db.chatDao.getChat(id).single().messageStatus)

        activity.showChatOptions(activity.listChat.indexOfFirst { it.messageId == id })
        // Choosing reply makes the next send a reply to this message.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_reply).performClick()
        activity.binding.edittextMessage.setText("seen it")
        activity.binding.imageviewSend.performClick()
        val reply = awaitIn(toPeer) { it.optString("message") == "seen it" }
        assertEquals(id, reply.getString("replyMessageId"))
        assertTrue(reply.getBoolean("checkReply"))

        activity.showChatOptions(activity.listChat.indexOfFirst { it.messageId == id })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_forward).performClick()
        // ForwardActivity is built from the intent the chat activity started.
        val forward = Robolectric.buildActivity(ForwardActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Searching "thi" leaves the third user at position 0.
        forward.findViewById<EditText>(R.id.edittext_search_forward).setText("thi")
        idle()
        forward.findViewById<RecyclerView>(R.id.rv_message_forward).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        forward.findViewById<View>(R.id.textview_next).performClick()
        assertTrue(forward.isFinishing)
        val forwarded = awaitIn(toThird) { it.optString("message") == "look at this" }
        // The forwarded copy is sent as me, flagged as forwarded, under a new message id.
        assertEquals(me, forwarded.getString("sender"))
        assertTrue(forwarded.getBoolean("checkForwarded"))
        assertFalse(forwarded.getString("messageId") == id)
        peerSocket.disconnect()
        thirdSocket.disconnect()
    }

    @Test
    fun playingAReceivedAudioRunsItsSeekBarAndTellsTheSenderItWasPlayed() {
        val peerSocket = connect()
        val played = listen(peerSocket, EventMethods.AUDIO_PLAYED_ON_CHAT_EVENT)
        val audio = store(peer, "", System.currentTimeMillis(), type = ChatMessageTypes.AUDIO.type).apply {
            // The uri sits under the server's uploads and gets a unique name on each run.
            uri = BuildConfig.SOCKET_URL + "/uploads/ctest-" + System.nanoTime() + ".m4a"
            db.chatDao.update(this)
        }
        // The shadow player reports this uri as 3000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.uri), ShadowMediaPlayer.MediaInfo(3000, 0))
        val activity = launch()
        idle()
        val holder = activity.binding.rvChat.findViewHolderForAdapterPosition(0) as ChatAdapter.AudioViewHolder
        holder.imageViewPlayReceivedAudio.performClick()
        // After one second of looper time, the seek bar is scaled to the duration and has advanced
        // between 500 and 1000 ms.
        idle(1000)
        assertEquals(3000, holder.seekarBarReceivedAudio.max)
        assertTrue(holder.seekarBarReceivedAudio.progress in 500..1000)
        assertTrue(activity.listChat[0].isPlaying)
        // Playing a received audio stores a "seen" status for me and sends the peer
        // AUDIO_PLAYED_ON_CHAT_EVENT with the message id.
        assertEquals("seen", db.audioStatusDao.checkAlreadyExists(audio.messageId, me).single().status)
        assertEquals(audio.messageId, awaitIn(played) { true }.getString("messageId"))
        // A second tap pauses; the end of the audio frees the row.
        holder.imageViewPlayReceivedAudio.performClick()
        idle(500)
        // The progress at the moment of pausing must hold across another second.
        val paused = holder.seekarBarReceivedAudio.progress
        idle(1000)
        assertEquals(paused, holder.seekarBarReceivedAudio.progress)
        // The third tap resumes playback. 3000 ms runs past the end, which clears isPlaying and
        // resets the adapter's selected position to -1.
        holder.imageViewPlayReceivedAudio.performClick()
        idle(3000)
        assertFalse(activity.listChat[0].isPlaying)
        assertEquals(-1, activity.mChatAdapter.selectedPosition)
        // Played again, the row stays selected as two messages arrive at once above it.
        (activity.binding.rvChat.findViewHolderForAdapterPosition(0) as ChatAdapter.AudioViewHolder).imageViewPlayReceivedAudio.performClick()
        idle(100)
        val now = System.currentTimeMillis()
        // Two newer messages go ahead of the current rows, so the playing audio moves from index 0
        // to index 2, and selectedPosition must follow it.
        activity.mChatAdapter.updateMessageListItems(
            ArrayList(listOf(store(peer, "two", now + 2), store(peer, "one", now + 1)) + activity.listChat), null, null)
        assertEquals(audio.messageId, activity.listChat[activity.mChatAdapter.selectedPosition].messageId)
        peerSocket.disconnect()
    }

    @Test
    fun aRetriedUploadThatLandsLosesItsRetryPromptAndUpdatesKeepOneScrollListener() {
        val now = System.currentTimeMillis()
        val audio = store(me, "", now - 2000, type = ChatMessageTypes.AUDIO.type)
        val document = store(me, "notes.txt", now - 1000, type = ChatMessageTypes.DOCUMENT.type)
        // A uri of "null" with RETRY status gives both rows a retry prompt.
        for (model in listOf(audio, document)) db.chatDao.update(model.apply { uri = "null"; messageStatus = ChatMessageStatus.RETRY.ordinal })
        val activity = launch()
        idle()
        val row = { model: ChatModel -> activity.listChat.indexOfFirst { it.messageId == model.messageId } }
        val audioRow = activity.binding.rvChat.findViewHolderForAdapterPosition(row(audio)) as ChatAdapter.AudioViewHolder
        val documentRow = activity.binding.rvChat.findViewHolderForAdapterPosition(row(document)) as ChatAdapter.DocumentViewHolder
        assertEquals(View.VISIBLE, audioRow.layoutSentAudioRetry.visibility)
        assertEquals(View.VISIBLE, documentRow.layoutSentDocumentRetry.visibility)
        // The list's own models are changed, as happens when a retried upload lands, and then the
        // rows are bound again.
        for (model in listOf(audio, document)) activity.listChat[row(model)].apply { uri = BuildConfig.SOCKET_URL + "/uploads/x"; messageStatus = ChatMessageStatus.SENT.ordinal }
        activity.mChatAdapter.onBindViewHolder(audioRow, row(audio))
        activity.mChatAdapter.onBindViewHolder(documentRow, row(document))
        assertEquals(View.GONE, audioRow.layoutSentAudioRetry.visibility)
        assertEquals(View.GONE, documentRow.layoutSentDocumentRetry.visibility)

        // Updates leave the list with as many scroll listeners as before.
        val listeners = RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }
        val before = (listeners.get(activity.binding.rvChat) as List<*>).size
        // Both updates pass rvChat, yet the listener count must stay the same.
        repeat(2) { activity.mChatAdapter.updateMessageListItems(ArrayList(activity.listChat), activity.binding.rvChat, null) }
        assertEquals(before, (listeners.get(activity.binding.rvChat) as List<*>).size)
    }

    @Test
    fun theStickerSheetOpensAgainAfterItIsDismissedUnused() {
        val image = Uri.parse("content://media/external/images/7")
        // An 8x8 PNG, served as the picked image's content.
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app.contentResolver).registerInputStream(image, png.toByteArray().inputStream())
        val editor = Robolectric.buildActivity(PhotoEditNewActivity::class.java, Intent(app, PhotoEditNewActivity::class.java)
            .putExtra("imageUri", image.toString()).putExtra("toId", peer)).setup().get()
        val stickers = editor.findViewById<View>(R.id.img_photo_edit_stickers)
        stickers.performClick()
        idle()
        // Once shown, the sticker sheet is the editor's only fragment.
        val sheet = editor.supportFragmentManager.fragments.single() as StickerBSFragment
        sheet.dismiss()
        idle()
        assertFalse(sheet.isAdded)
        stickers.performClick()
        idle()
        // A second click adds the same sheet instance again.
        assertTrue(sheet.isAdded)
    }
}
