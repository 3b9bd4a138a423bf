/*
 * Drives the group screens under Robolectric for the signed-in user and two other members. A group
 * is either stored locally by storeGroup, made known to the server by createOnServer, or built
 * through the app's own create flow. connectBen starts the app's SocketHelper and a client for the
 * second user, and queues the chosen events with their names in arrival order. Tests then check
 * what that client receives, what lands in the database, and what the screens show, with the main
 * looper advanced by idle and await. The last test calls the exit listener directly.
 */
package com.valmeto.chat.ui.groupchat.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.renbelix.messenger.app.AppHost
import com.valmeto.chat.BuildConfig
import com.valmeto.chat.R
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import com.valmeto.chat.common.chatenum.ChatTypes
import com.valmeto.chat.common.model.UserDetailsModel
import com.valmeto.chat.socket.EventMethods
import com.valmeto.chat.socket.GroupExitMemberListener
import com.valmeto.chat.socket.SocketHelper
import com.valmeto.chat.ui.addparticipants.view.AddParticipantsActivity
import com.valmeto.chat.ui.chat.view.ChatActivity
import com.valmeto.chat.ui.chat.view.adapter.ChatAdapter
import com.valmeto.chat.ui.creategroup.view.CreateGroupActivity
import com.valmeto.chat.ui.groupchat.model.GroupDetailsModel
import com.valmeto.chat.ui.groupchat.model.GroupMemberModel
import com.valmeto.chat.ui.groupchat.model.MessageStatusModel
import com.valmeto.chat.ui.groupchat.view.adapter.GroupChatInfoAdapter
import com.valmeto.chat.ui.groupinfo.view.GroupInfoActivity
import com.valmeto.chat.ui.photoedit.view.PhotoEditNewActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Groups as the app makes and uses them, against the replacement server: the seed users Asha
 * (this user), Ben and Chen.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * me is the signed-in user; ben and chen are the other two members.
     */
    private val me = "64a1f0c2e4b0a1b2c3d4e501"
    private val ben = "64a1f0c2e4b0a1b2c3d4e502"
    private val chen = "64a1f0c2e4b0a1b2c3d4e503"
    private val db get() = ChatApp.mAppDatabase!!

    @Before
    fun setUp() {
        AppHost.freshEventBus()
        // Saved before any screen starts, so every screen runs as this user.
        SharedPreferenceEditor(app).saveData(SharedPreferenceEditor.USER_ID, me)
    }

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Runs the looper in 100 ms steps for up to 10 s of real time, and returns false rather than
     * failing.
     */
    private fun await(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            idle(100)
            if (check()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** Connects this user's socket and one for Ben, whose events of [events] are queued. */
    private fun connectBen(vararg events: String): Pair<Socket, LinkedBlockingQueue<Pair<String, JSONObject>>> {
        // The helper is created only once and then reused.
        if (ChatApp.mSocketHelper == null) ChatApp.mSocketHelper = SocketHelper(app)
        ChatApp.mSocketHelper!!.connectSocket()
        val socket = IO.socket(BuildConfig.SOCKET_URL, IO.Options().apply { query = "user_id=$ben" })
        val received = LinkedBlockingQueue<Pair<String, JSONObject>>()
        // Each event is queued together with its name, so a test can tell which event came first.
        for (event in events) socket.on(event) { received.add(event to JSONObject(it[0].toString())) }
        // Listeners are attached before connecting, so nothing sent early is missed.
        socket.connect()
        // Both the app's socket and this client must be connected before the test goes on.
        assertTrue(await { socket.connected() && ChatApp.mSocketHelper!!.socketInstance!!.connected() })
        return socket to received
    }

    /**
     * Stores a group titled "Trip" with all three users, this user as its only admin, and details
     * for the second user only.
     */
    private fun storeGroup(id: String) {
        db.getGroupDetailsDao().insert(GroupDetailsModel().apply { groupId = id; groupTitle = "Trip" })
        for (member in listOf(me, ben, chen)) db.getGroupMemberDao().insert(GroupMemberModel().apply {
            // objectId joins the group and member ids, for example "g-info-" followed by the
            // member id.
            objectId = "$id-$member"; groupId = id; memberId = member; checkAdmin = member == me
        })
        db.getUserDetailsDao().insert(UserDetailsModel().apply { this.id = ben; username = "Ben Carter" })
    }

    /** The server knows a group once this user creates it, with Ben and Chen. */
    private fun createOnServer(id: String) = ChatApp.mSocketHelper!!.createGroup(JSONObject().put("group", JSONObject().put("groupId", id)
        .put("groupTitle", "Trip")).put("members", org.json.JSONArray().put(JSONObject().put("id", ben)).put(JSONObject().put("id", chen))))

    private fun groupChat(id: String) =
        Robolectric.buildActivity(GroupChatActivity::class.java, Intent(app, GroupChatActivity::class.java).putExtra("id", id)).setup().get()

    @Test
    fun theMessageInfoCountsWhoItHasNotReachedAndOpensTheDocument() {
        storeGroup("g-info")
        // The document is never stored in the chat table; it reaches the info screen only as the
        // "group_chat" extra.
        val document = ChatActivity.newMessage(app, "g-info", ChatMessageTypes.DOCUMENT.type).apply {
            chatType = ChatTypes.GROUP.type; message = "notes.pdf"; uri = BuildConfig.SOCKET_URL + "/uploads/notes.pdf"
        }
        db.getMessageStatusDao().insert(MessageStatusModel().apply {
            // Both members have the message delivered, and one has read it.
            messageId = document.messageId; groupId = "g-info"; deliveredId = arrayListOf(ben, chen); seenId = arrayListOf(ben)
        })
        val info = Robolectric.buildActivity(GroupChatInfoActivity::class.java, Intent(app, GroupChatInfoActivity::class.java)
            .putExtra("group_id", "g-info").putExtra("group_chat", document)).setup().get()
        // Ben has read it and Chen has it: only the sender is left.
        assertEquals("1", info.findViewById<AppCompatTextView>(R.id.textview_delivered_remaining).text.toString())

        // A recycled member row of someone not stored shows no one rather than the member before.
        val members = GroupChatInfoAdapter(info, arrayListOf(ben, chen))
        val row = members.onCreateViewHolder(info.findViewById(R.id.rv_message_seen), 0)
        members.onBindViewHolder(row, 0)
        members.onBindViewHolder(row, 1)
        // The name comes out empty instead of being carried over from the first bind.
        assertEquals("", row.itemView.findViewById<AppCompatTextView>(R.id.textview_deliver_seen_member).text.toString())

        // Not downloaded, the document opens from its address; downloaded, through the app's provider.
        val card = info.findViewById<View>(R.id.card_info_document)
        card.performClick()
        // The card opens a chooser whose wrapped intent points at the remote uri.
        val remote = shadowOf(info).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(document.uri, remote.data.toString())
        // Saving the file under Documents, named by the message id, counts as downloaded.
        File(info.getDir("Documents", 0), document.messageId + ".pdf").writeText("notes")
        card.performClick()
        val local = shadowOf(info).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content", local.data!!.scheme)
        // The content uri resolves to the saved file's text.
        assertEquals("notes", app.contentResolver.openInputStream(local.data!!)!!.reader().readText())
    }

    @Test
    fun aNewGroupAndItsMessageReachTheMembersAndTheInfoShowsWhoReadIt() {
        val (socket, received) = connectBen(EventMethods.ADDED_IN_NEW_GROUP_EVENT, EventMethods.GROUP_CHAT_MESSAGE_EVENT)
        // Search's "new group": pick Ben and Chen from the server's users.
        val pick = Robolectric.buildActivity(AddParticipantsActivity::class.java,
            Intent(app, AddParticipantsActivity::class.java).putExtra("isFromMain", false)).setup().get()
        val contacts = pick.findViewById<RecyclerView>(R.id.rv_contacts)
        // The contacts come from the server, so the test waits for at least two rows.
        assertTrue(await { contacts.adapter!!.itemCount >= 2 })
        idle()
        for (name in listOf("Ben Carter", "Chen Li")) {
            (0 until contacts.childCount).map { contacts.getChildAt(it) }
                .first { it.findViewById<AppCompatTextView>(R.id.textview_contact_name).text == name }.performClick()
            idle()
        }
        pick.findViewById<View>(R.id.textview_next).performClick()
        val create = Robolectric.buildActivity(CreateGroupActivity::class.java, shadowOf(pick).nextStartedActivity).setup().get()
        create.findViewById<android.widget.EditText>(R.id.edittext_group_subject).setText("Trip")
        create.findViewById<View>(R.id.textview_next).performClick()

        // The first queued event must be the group-created notice; poll waits for up to 10 s.
        val added = received.poll(10, TimeUnit.SECONDS)!!
        assertEquals(EventMethods.ADDED_IN_NEW_GROUP_EVENT, added.first)
        // The new group's id is taken from the server's payload.
        val groupId = added.second.getJSONObject("group").getString("groupId")
        assertEquals("Trip", db.getGroupDetailsDao().getGroupDetails(groupId)[0].groupTitle)
        assertEquals(setOf(me, ben, chen), db.getGroupMemberDao().getGroupMembers(groupId).map { it.memberId }.toSet())
        // CreateGroupActivity then starts a screen carrying the new group's id as extra "id".
        assertEquals(groupId, shadowOf(create).nextStartedActivity.getStringExtra("id"))

        val activity = groupChat(groupId)
        activity.binding.edittextMessage.setText("hello all")
        activity.binding.imageviewSend.performClick()
        idle()
        // The next queued event is the group message with the typed text.
        val sent = received.poll(10, TimeUnit.SECONDS)!!
        assertEquals(EventMethods.GROUP_CHAT_MESSAGE_EVENT, sent.first)
        assertEquals("hello all", sent.second.getString("message"))
        val messageId = sent.second.getString("messageId")

        // Ben's phone reports the message delivered and read; the info screen then lists him as a reader.
        val status = JSONObject().put("messageId", messageId).put("groupId", groupId).put("sender", me).put("user", ben)
        socket.emit(EventMethods.GROUP_CHAT_DELIVERED_EVENT, status)
        socket.emit(EventMethods.GROUP_CHAT_READ_EVENT, status)
        // The info screen opens only after the stored row lists the reader.
        assertTrue(await { db.getMessageStatusDao().getMessageList(messageId).let { it.isNotEmpty() && ben in it[0].seenId } })
        val info = Robolectric.buildActivity(GroupChatInfoActivity::class.java, Intent(app, GroupChatInfoActivity::class.java)
            .putExtra("group_id", groupId).putExtra("group_chat", activity.mListChat[0])).setup().get()
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.card_message_seen).visibility)

        // Ben answers: the row shows his name.
        socket.emit(EventMethods.GROUP_CHAT_MESSAGE_EVENT, JSONObject(com.google.gson.Gson().toJson(
            ChatActivity.newMessage(app, groupId, ChatMessageTypes.TEXT.type).apply { sender = ben; message = "hi"; chatType = ChatTypes.GROUP.type })))
        assertTrue(await { activity.mListChat.any { it.message == "hi" } })
        idle()
        val row = activity.binding.rvChat.findViewHolderForAdapterPosition(activity.mListChat.indexOfFirst { it.message == "hi" })!!.itemView
        // The row shows the name stored for the sender.
        assertEquals("Ben Carter", row.findViewById<AppCompatTextView>(R.id.textview_sender_name).text.toString())
        socket.disconnect()
    }

    @Test
    fun anImageFromTheAttachmentMenuIsUploadedAndReachesAMember() {
        val (socket, received) = connectBen(EventMethods.GROUP_CHAT_MESSAGE_EVENT)
        // A unique id keeps each run's group separate on the server.
        val groupId = "g-media-" + System.nanoTime()
        storeGroup(groupId)
        // The server must know the group before it relays a message to the group's members.
        createOnServer(groupId)
        val activity = groupChat(groupId)
        activity.binding.imageviewPin.performClick()
        idle()
        activity.getPopup().contentView.findViewById<RecyclerView>(R.id.rvMenu).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/1")))
        val edit = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PhotoEditNewActivity::class.java.name, edit.intent.component!!.className)
        // The editor saves under Photos, named by the message id, and answers the path.
        val image = File(activity.getDir("Photos", 0), ChatActivity.newMessageId(app, groupId) + ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, Intent().putExtra("imagePath", image.path))
        // Only GROUP_CHAT_MESSAGE_EVENT is queued, so the first item is the image message.
        assertTrue(await { received.isNotEmpty() })
        val sent = received.poll()!!.second
        assertEquals(image.nameWithoutExtension to me, sent.getString("messageId") to sent.getString("sender"))
        assertEquals(ChatMessageTypes.IMAGE.type to ChatTypes.GROUP.type, sent.getString("messageType") to sent.getString("chatType"))
        // The uploaded file, fetched back, must equal the saved bytes.
        assertArrayEquals(image.readBytes(), URL(sent.getString("uri")).readBytes())
        assertTrue(activity.mListChat.any { it.messageId == image.nameWithoutExtension && it.uri == sent.getString("uri") })
        socket.disconnect()
    }

    @Test
    fun reportingAMessageShowsReportSentWhenTheServerAnswers() {
        // No events are queued; the helper only needs a connection for the report to reach the
        // server.
        val (socket, _) = connectBen()
        storeGroup("g-report")
        // The message comes from another member, so the report option applies to it.
        db.getChatDao().insert(ChatActivity.newMessage(app, "g-report", ChatMessageTypes.TEXT.type).apply { sender = ben; message = "spam" })
        val activity = groupChat("g-report")
        activity.showOptions(0)
        // Messages from others have delete for everyone hidden.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_delete_for_everyone).visibility)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_report).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The toast appears only once the server answers, so await gives the socket time to
        // deliver.
        assertTrue(await { ShadowToast.getTextOfLatestToast() == "Report sent" })
        socket.disconnect()
    }

    @Test
    fun anAdminChangeAndAnExitReachTheOthers() {
        val (socket, received) = connectBen(EventMethods.GROUP_ADD_ADMIN_EVENT, EventMethods.GROUP_EXIT_MEMBER_EVENT)
        // The server knows the group once it is created.
        storeGroup("g-admin")
        createOnServer("g-admin")
        // Moves the looper clock 500 ms ahead before the info screen opens.
        idle(500)
        val info = Robolectric.buildActivity(GroupInfoActivity::class.java, Intent(app, GroupInfoActivity::class.java).putExtra("id", "g-admin")).setup().get()
        idle()
        // Opens the options for the third member; item 0 of the list dialog makes that member an
        // admin.
        info.memberOptions(db.getGroupMemberDao().getGroupMemberDetails("g-admin", chen)[0])
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val admin = received.poll(10, TimeUnit.SECONDS)!!
        // The second user's client hears the admin change, naming the third member.
        assertEquals(EventMethods.GROUP_ADD_ADMIN_EVENT to chen, admin.first to admin.second.getString("admin"))

        info.findViewById<View>(R.id.textview_exit_group).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val exit = received.poll(10, TimeUnit.SECONDS)!!
        // The exit event names this user as sender, and the stored group is flagged as exited by
        // this user.
        assertEquals(EventMethods.GROUP_EXIT_MEMBER_EVENT to me, exit.first to exit.second.getString("sender"))
        assertTrue(db.getGroupDetailsDao().getGroupDetails("g-admin")[0].isCurrentUserExitedFromGroup)
        socket.disconnect()
    }

    @Test
    fun aMemberAddedFromGroupInfoReachesTheOthers() {
        val (socket, received) = connectBen(EventMethods.GROUP_ADD_MEMBER_EVENT)
        storeGroup("g-add")
        createOnServer("g-add")
        idle(500)
        val info = Robolectric.buildActivity(GroupInfoActivity::class.java, Intent(app, GroupInfoActivity::class.java).putExtra("id", "g-add")).setup().get()
        info.findViewById<View>(R.id.layout_add_participants).performClick()
        val pick = Robolectric.buildActivity(AddParticipantsActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        val contacts = pick.findViewById<RecyclerView>(R.id.rv_contacts)
        // A fourth user from the server must show up in the picker before it can be tapped.
        assertTrue(await { (0 until contacts.childCount).any { contacts.getChildAt(it).findViewById<AppCompatTextView>(R.id.textview_contact_name).text == "Dana Silva" } })
        (0 until contacts.childCount).map { contacts.getChildAt(it) }
            .first { it.findViewById<AppCompatTextView>(R.id.textview_contact_name).text == "Dana Silva" }.performClick()
        idle()
        pick.findViewById<View>(R.id.textview_next).performClick()
        val add = received.poll(10, TimeUnit.SECONDS)!!
        assertEquals(EventMethods.GROUP_ADD_MEMBER_EVENT, add.first)
        // The add event's payload names that fourth user's id.
        assertTrue(add.second.toString(), add.second.toString().contains("64a1f0c2e4b0a1b2c3d4e504"))
        socket.disconnect()
    }

    @Test
    fun openingAGroupReplacesItsStaleTitleWithTheServers() {
        val (socket, _) = connectBen()
        createOnServer("g-stale")
        // Waits until the helper has stored the newly created group.
        assertTrue(await { db.getGroupDetailsDao().getGroupDetails("g-stale").isNotEmpty() })
        // Renamed on the server while this user was away.
        db.getGroupDetailsDao().update(GroupDetailsModel().apply { groupId = "g-stale"; groupTitle = "Old title" })
        val activity = groupChat("g-stale")
        // Opening the chat fetches the server's title into both the header and the stored row.
        assertTrue(await { activity.binding.textviewUsername.text == "Trip" })
        assertEquals("Trip", db.getGroupDetailsDao().getGroupDetails("g-stale")[0].groupTitle)
        socket.disconnect()
    }

    @Test
    fun deletingTheOlderOfTwoMessagesLeavesTheOtherUnderItsDateRow() {
        storeGroup("g-delete")
        val now = System.currentTimeMillis()
        for ((text, time) in listOf("older" to now - 1000, "newer" to now)) db.getChatDao().insert(
            ChatActivity.newMessage(app, "g-delete", ChatMessageTypes.TEXT.type).apply { message = text; chatTime = time.toString(); chatType = ChatTypes.GROUP.type })
        val activity = groupChat("g-delete")
        // Newest first, with the day's date row, whose message is empty, last.
        assertEquals(listOf("newer", "older", ""), activity.mListChat.map { it.message })
        assertEquals(ChatMessageTypes.DATE.type, activity.mListChat[2].messageType)
        // Index 1 is the older message.
        activity.showOptions(1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Only the newer text and its date row remain; the date row stays because a message is
        // still under it.
        assertEquals(listOf(ChatMessageTypes.TEXT.type, ChatMessageTypes.DATE.type), db.getChatDao().getGroupChat("g-delete", me).map { it.messageType }.reversed())
    }

    @Test
    fun playingAMembersVoiceNoteTellsTheOthers() {
        val (socket, received) = connectBen(EventMethods.AUDIO_PLAYED_ON_GROUP_CHAT_EVENT)
        storeGroup("g-audio")
        createOnServer("g-audio")
        val audio = ChatActivity.newMessage(app, "g-audio", ChatMessageTypes.AUDIO.type).apply {
            // A voice note from the second user, with an upload uri that is unique on each run.
            sender = ben; chatType = ChatTypes.GROUP.type; uri = BuildConfig.SOCKET_URL + "/uploads/gtest-" + System.nanoTime() + ".m4a"
        }
        db.getChatDao().insert(audio)
        // The shadow player treats it as 3000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.uri), ShadowMediaPlayer.MediaInfo(3000, 0))
        val activity = groupChat("g-audio")
        idle()
        (activity.binding.rvChat.findViewHolderForAdapterPosition(0) as ChatAdapter.AudioViewHolder).imageViewPlayReceivedAudio.performClick()
        idle(1000)
        val played = received.poll(10, TimeUnit.SECONDS)!!
        // Playing the note sends AUDIO_PLAYED_ON_GROUP_CHAT_EVENT with its id and stores a "seen"
        // status for this user.
        assertEquals(EventMethods.AUDIO_PLAYED_ON_GROUP_CHAT_EVENT to audio.messageId, played.first to played.second.getString("messageId"))
        assertEquals("seen", db.getAudioStatusDao().checkAlreadyExists(audio.messageId, me).single().status)
        socket.disconnect()
    }

    @Test
    fun anExitHeardFromAnotherMemberDropsOnlyThatMember() {
        storeGroup("g-exit")
        // Called directly: the second user leaves, and no receivers are listed.
        GroupExitMemberListener.call(JSONObject().put("sender", ben).put("group_id", "g-exit").put("receivers", org.json.JSONArray()))
        // Only the leaving member's row is removed, and this user's exit flag stays false.
        assertEquals(setOf(me, chen), db.getGroupMemberDao().getGroupMembers("g-exit").map { it.memberId }.toSet())
        assertFalse(db.getGroupDetailsDao().getGroupDetails("g-exit")[0].isCurrentUserExitedFromGroup)
    }
}
