/*
 * Tests SocketHelper, the app's socket connection, both over a live server and through direct
 * listener calls. Each socket test signs in the first user, connects the helper and a separate
 * socket.io client for the other user, and has that client emit events. It then polls the local
 * database and the EventBus posts until the helper's effects show, for up to 15 s. The last two
 * tests call the group listeners' call methods on the test thread and need no connection. Every
 * EventBus post collects in posted through onEvent, which is registered in setUp and unregistered
 * in tearDown.
 */
package com.valmeto.chat.socket

import com.google.gson.Gson
import com.valmeto.chat.BuildConfig
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.common.chatenum.ChatMessageStatus
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import com.valmeto.chat.common.chatenum.ChatTypes
import com.valmeto.chat.common.model.AddFriendUserModel
import com.valmeto.chat.common.model.UserDetailsModel
import com.valmeto.chat.ui.chat.model.ChatModel
import com.valmeto.chat.ui.groupchat.model.GroupDetailsModel
import io.socket.client.IO
import io.socket.client.Socket
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The socket as the signed-in user (Asha of stubs/server/seed.json) meets it, with Ben as a second
 * client on the replacement server; then the group listeners called directly.
 */
@RunWith(RobolectricTestRunner::class)
class SocketHelperTest {
    /**
     * Ids of the two users the server knows; the first one is the signed-in user.
     */
    private val asha = "64a1f0c2e4b0a1b2c3d4e501"
    private val ben = "64a1f0c2e4b0a1b2c3d4e502"
    /**
     * Every EventBus event posted during the test, in order. It is copy-on-write because posts
     * from socket callbacks can arrive on other threads while the test thread reads the list.
     */
    private val posted = CopyOnWriteArrayList<Any>()
    /**
     * The other user's own client. It stays null until connect runs, so tearDown disconnects it
     * only when it exists.
     */
    private var benSocket: Socket? = null
    /**
     * Read through ChatApp on each use rather than captured once, and throws a null-pointer error
     * if no database is set.
     */
    private val db get() = ChatApp.mAppDatabase!!

    /**
     * The parameter is typed Any, so this subscriber receives every posted object, from plain
     * strings such as "message_update" to models.
     */
    @Subscribe
    fun onEvent(event: Any) {
        posted.add(event)
    }

    @Before
    fun setUp() {
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // Unregistering and disconnecting both sockets keeps one test's events and connections
        // from reaching the next test.
        EventBus.getDefault().unregister(this)
        benSocket?.disconnect()
        ChatApp.mSocketHelper?.socketInstance?.disconnect()
    }

    /** Signs Asha in, connects the helper and Ben; Ben's incoming events go to toBen. */
    private fun connect(toBen: MutableList<JSONObject>, vararg events: String) {
        // The user id is saved before the helper is built and connected, so the helper starts as
        // this user.
        ChatApp.sharedPreferenceEditor.saveData(SharedPreferenceEditor.USER_ID, asha)
        ChatApp.mSocketHelper = SocketHelper(RuntimeEnvironment.getApplication())
        ChatApp.mSocketHelper!!.connectSocket()
        // The query makes the server see this connection as the other user.
        benSocket = IO.socket(BuildConfig.SOCKET_URL, IO.Options().apply { query = "user_id=$ben" })
        // Listeners are attached before connect, so no event sent right after connecting is
        // missed. Each listener keeps only the first argument, cast to JSONObject.
        for (event in events) benSocket!!.on(event) { toBen.add(it[0] as JSONObject) }
        benSocket!!.connect()
        // Both sides must be connected before a test emits, or the server could relay to a user
        // who is not present yet.
        waitFor { ChatApp.mSocketHelper!!.getSocketInstance()!!.connected() && benSocket!!.connected() }
    }

    /**
     * Polls every 50 ms. An exception thrown by condition, such as indexing an empty query result,
     * fails the test at once instead of being retried.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    @Test
    fun messageFromAnotherUserIsStoredPostedAndDeletedForEveryone() {
        val toBen = CopyOnWriteArrayList<JSONObject>()
        connect(toBen, EventMethods.SINGLE_CHAT_DELIVERED)
        val message = ChatModel().apply {
            messageId = "socket-test-" + System.nanoTime()
            sender = ben
            receiver = asha
            this.message = "Hello Asha"
            messageType = ChatMessageTypes.TEXT.type
            chatTime = System.currentTimeMillis().toString()
            chatType = ChatTypes.SINGLE.type
        }
        // The message is sent as the other user, and the server relays it to the signed-in user's
        // helper.
        benSocket!!.emit(EventMethods.SINGLE_CHAT_SEND_MESSAGE, JSONObject(Gson().toJson(message)))

        // The helper's delivered acknowledgement reaching the other client shows the incoming
        // message has been handled, so the database checks below can run.
        waitFor { toBen.any { it.getString("messageId") == message.messageId } }
        assertEquals("Hello Asha", db.chatDao.getChat(message.messageId)[0].message)
        assertEquals("Hello Asha", db.chatListDao.getChatList(ben, asha)[0].lastMessage)
        // The sender's details are stored as well, under the name the server holds for that user.
        assertEquals("Ben Carter", db.userDetailsDao.getUserDetails(ben)[0].username)
        waitFor { posted.contains("message_update") }
        assertTrue(posted.any { it is ChatModel && it.messageId == message.messageId })

        // The payload has the receiver at top level, with the deleted message's sender, id and
        // status nested under "message".
        benSocket!!.emit(
            EventMethods.DELETE_FOR_EVERYONE_CHAT_EVENT, JSONObject().put("receiver", asha)
                .put("message", JSONObject().put("sender", ben).put("messageId", message.messageId).put("status", "12"))
        )
        // The chat list is written after the chat row.
        waitFor { db.chatListDao.getChatList(ben, asha)[0].lastMessage == BaseUtils.getLastMessage(ChatMessageTypes.DELETEFOREVERYONE.type) }
        // This runs after the chat-list wait, so the chat row has already been rewritten to the
        // delete-for-everyone type.
        assertEquals(ChatMessageTypes.DELETEFOREVERYONE.type, db.chatDao.getChat(message.messageId)[0].messageType)
    }

    @Test
    fun aReadFromTheOtherUserIsStoredWithNoChatScreenOpen() {
        connect(ArrayList())
        val message = ChatModel().apply {
            messageId = "socket-read-" + System.nanoTime()
            sender = asha
            receiver = ben
            messageType = ChatMessageTypes.TEXT.type
            chatTime = System.currentTimeMillis().toString()
            // The message is stored as delivered, so a change to READ can only come from the read
            // event below.
            messageStatus = ChatMessageStatus.DELIVERED.ordinal
        }
        db.chatDao.insert(message)
        // The read event names the original sender and the reading user. The helper updates the
        // row with no activity running.
        benSocket!!.emit(EventMethods.SINGLE_CHAT_READ, JSONObject().put("messageId", message.messageId).put("sender", asha).put("user", ben))
        waitFor { db.chatDao.getChat(message.messageId)[0].messageStatus == ChatMessageStatus.READ.ordinal }
        waitFor { posted.contains("message_update") }
    }

    @Test
    fun groupReadAndDeliveredAddTheMemberOnce() {
        connect(ArrayList())
        // The same status is sent as delivered once and as read twice, yet the stored row must
        // list the reader only once in each list.
        val status = JSONObject().put("messageId", "group-status-test").put("groupId", "g1")
            .put("sender", asha).put("user", ben)
        benSocket!!.emit(EventMethods.GROUP_CHAT_DELIVERED_EVENT, status)
        benSocket!!.emit(EventMethods.GROUP_CHAT_READ_EVENT, status)
        benSocket!!.emit(EventMethods.GROUP_CHAT_READ_EVENT, status)
        // Events arrive in order, so this last one marks the three above as handled.
        benSocket!!.emit(EventMethods.GROUP_CHAT_READ_EVENT, JSONObject(status.toString()).put("messageId", "last"))
        // Waiting on "last" means the three events before it have been handled too.
        waitFor { db.messageStatusDao.getMessageList("last").isNotEmpty() }
        assertTrue(posted.contains("update_deliver_read"))
        val row = db.messageStatusDao.getMessageList("group-status-test")[0]
        assertEquals(listOf(ben), row.deliveredId)
        assertEquals(listOf(ben), row.seenId)
        assertEquals("g1", row.groupId)
    }

    @Test
    fun groupInfoReplacesTheStoredGroup() {
        // The group is stored first so the listener has a row to replace. The title changed
        // afterwards goes only into the JSON passed below.
        val stored = GroupDetailsModel().apply { groupId = "g1"; groupTitle = "Old title" }
        db.groupDetailsDao.insert(stored)
        stored.groupTitle = "New title"
        // Called directly on the test thread, so the write and the post are finished when it
        // returns.
        GetGroupInfoListener.call(JSONObject(Gson().toJson(stored)))
        assertEquals("New title", db.groupDetailsDao.getGroupDetails("g1")[0].groupTitle)
        assertTrue(posted.contains("message_update"))
    }

    @Test
    fun groupMembersPostOnlyTheUnknownUsers() {
        // Only this member is known locally; the other id has no stored details.
        db.userDetailsDao.insert(UserDetailsModel().apply { id = ben })
        val members = JSONArray()
        for (member in listOf(ben, "unknown-user")) {
            // Each member's groupId is itself an object that holds the group id.
            members.put(JSONObject().put("groupId", JSONObject().put("groupId", "g1")).put("memberId", member).put("checkAdmin", false))
        }
        GetGroupMembersListener.call(members)
        // Both members are stored, whether known or not.
        assertEquals(2, db.groupMemberDao.getGroupMembers("g1").size)
        // single fails unless exactly one friend request was posted, and that request must list
        // only the unknown id.
        val request = posted.filterIsInstance<AddFriendUserModel>().single()
        assertEquals(listOf("unknown-user"), request.data.map { it.id })
        assertTrue(posted.contains("g1"))
    }
}
