/*
 * Exercises the chat library's DAOs against the Room database ChatApp opens, with one query rule
 * per test. The row helper inserts a single-chat message with a chosen sender, receiver, type,
 * time and status. Each test then reads back through the queries the app uses: conversation order,
 * delete-for-everyone marking, unread markers, retry of unsent media, group membership, and the
 * message-status list converter.
 */
package com.valmeto.chat.roomdb

import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.chatenum.ChatMessageStatus
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import com.valmeto.chat.common.chatenum.ChatTypes
import com.valmeto.chat.ui.chat.model.ChatListModel
import com.valmeto.chat.ui.chat.model.ChatModel
import com.valmeto.chat.ui.groupchat.model.GroupMemberModel
import com.valmeto.chat.ui.groupchat.model.MessageStatusModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the chat screens, socket listeners and the splash clean-up rest on, run through the
 * database ChatApp opens.
 */
@RunWith(RobolectricTestRunner::class)
class ChatDaoTest {
    /**
     * A getter, so each use reads ChatApp's current database; the !! fails the test if none is
     * open.
     */
    private val db get() = ChatApp.mAppDatabase!!
    private val me = "dao-me"

    /**
     * Builds, inserts and returns one message row; status defaults to SENT, so only the retry test
     * passes another value.
     */
    private fun row(id: String, from: String, to: String, type: String, time: Long, status: Int = ChatMessageStatus.SENT.ordinal) =
        ChatModel().apply {
            messageId = id; sender = from; receiver = to; messageType = type; chatTime = time.toString(); messageStatus = status
            uri = "null"; chatType = ChatTypes.SINGLE.type
            db.chatDao.insert(this)
        }

    @Test
    fun chatHoldsBothDirectionsOldestFirst() {
        row("c2", "peer", me, ChatMessageTypes.TEXT.type, 1_700_000_000_200)
        row("c1", me, "peer", ChatMessageTypes.TEXT.type, 1_700_000_000_100)
        row("c3", me, "other", ChatMessageTypes.TEXT.type, 1_700_000_000_300)
        // c3 belongs to another conversation and is left out. c1 (time ending 100) precedes c2
        // (ending 200) even though it was inserted after it, so the query orders by time rather
        // than by insertion.
        assertEquals(listOf("c1", "c2"), db.chatDao.getChat("peer", me).map { it.messageId })
        // The result's concrete type is pinned to ArrayList as well.
        assertTrue(db.chatDao.getChat("peer", me) is ArrayList)
    }

    @Test
    fun deleteForEveryoneMarksTheMessageAndItsPreview() {
        row("d1", "peer", me, ChatMessageTypes.TEXT.type, 1_700_000_000_000)
        db.chatListDao.insert(ChatListModel().apply { receiverId = "peer"; messageId = "d1"; lastMessage = "hi" })
        db.chatListDao.insert(ChatListModel().apply { receiverId = "peer2"; messageId = "d2"; lastMessage = "kept" })
        // Both tables are updated by message id, and the d2 preview must stay as it was.
        db.chatDao.updateMessageForDeleteForEveryone("d1")
        db.chatListDao.updateMessageForDeleteForEveryone("d1")
        assertEquals(ChatMessageTypes.DELETEFOREVERYONE.type, db.chatDao.getChat("d1")[0].messageType)
        // The preview is replaced by the text getLastMessage gives for the delete-for-everyone
        // type.
        assertEquals(BaseUtils.getLastMessage(ChatMessageTypes.DELETEFOREVERYONE.type), db.chatListDao.getChatList("peer", me)[0].lastMessage)
        assertEquals("kept", db.chatListDao.getChatList("peer2", me)[0].lastMessage)
    }

    @Test
    fun unreadMarkerOfAnEmptyChatIsTheOnlyOneDeleted() {
        // u1 is an unread marker in a chat with nothing else in it; u2 is a marker in a chat that
        // also holds t1.
        row("u1", me, "empty", ChatMessageTypes.UNREAD.type, 1)
        row("u2", me, "busy", ChatMessageTypes.UNREAD.type, 1)
        row("t1", "busy", me, ChatMessageTypes.TEXT.type, 2)
        assertEquals(2, db.chatDao.getUnreadList(ChatMessageTypes.UNREAD.type, me).size)
        // getMessageCount leaves the unread marker out: busy holds u2 and t1 yet counts one row,
        // and empty counts none.
        assertTrue(db.chatDao.getMessageCount(me, "empty").isEmpty())
        assertEquals(1, db.chatDao.getMessageCount(me, "busy").size)
        // Deleting for the empty chat removes u1 only and leaves busy's marker.
        db.chatDao.deleteUnreadMessage(ChatMessageTypes.UNREAD.type, "empty", me)
        assertEquals(listOf("busy"), db.chatDao.getUnreadList(ChatMessageTypes.UNREAD.type, me).map { it.receiver })
    }

    @Test
    fun onlyUnsentMediaTurnsToRetry() {
        val notSent = ChatMessageStatus.NOT_SENT.ordinal
        // v1 is unsent video, v2 is sent video and t1 is unsent text; only v1 is both media and
        // unsent.
        row("v1", me, "peer", ChatMessageTypes.VIDEO.type, 1, notSent)
        row("v2", me, "peer", ChatMessageTypes.VIDEO.type, 2)
        row("t1", me, "peer", ChatMessageTypes.TEXT.type, 3, notSent)
        val unsent = db.chatDao.fetchUnsentMediaMessages(notSent.toString(), BaseUtils.getMediaList(), me)
        assertEquals(listOf("v1"), unsent.map { it.messageId })
        // getChat returns the rows in time order 1, 2, 3. v1 becomes RETRY, while v2 (already
        // sent) and t1 (not media) keep their status.
        db.chatDao.updateRetryStatus(ChatMessageStatus.RETRY.ordinal.toString(), BaseUtils.getMediaList(), "peer", me)
        assertEquals(
            listOf(ChatMessageStatus.RETRY.ordinal, ChatMessageStatus.SENT.ordinal, notSent),
            db.chatDao.getChat("peer", me).map { it.messageStatus }
        )
    }

    @Test
    fun adminFlagAndRemovedMembers() {
        fun member(id: String, removed: Boolean) = db.groupMemberDao.insert(GroupMemberModel().apply {
            // Each member's object id comes from its own seed string, so the two rows do not share
            // one.
            objectId = BaseUtils.getObjectId("g-$id"); groupId = "g"; memberId = id; checkRemoved = removed
        })
        member("a", false)
        member("b", true)
        // Passing 1 sets the admin flag, which is read back below as checkAdmin true.
        db.groupMemberDao.addOrRemoveAdmin("g", "a", 1)
        // b is marked removed, so it is left out of the member list.
        assertEquals(listOf("a"), db.groupMemberDao.getGroupMembers("g").map { it.memberId })
        assertTrue(db.groupMemberDao.getGroupMemberDetails("g", "a")[0].checkAdmin)
    }

    @Test
    fun messageStatusListsSurviveTheConverter() {
        db.messageStatusDao.insert(MessageStatusModel().apply {
            messageId = "s1"; groupId = "g"; deliveredId = arrayListOf("a", "b"); seenId = arrayListOf("b")
        })
        // The lists pass through the database's type converter and must come back with the same
        // items in the same order.
        val stored = db.getMessageStatusDao().getMessageList("s1")[0]
        assertEquals(listOf("a", "b"), stored.deliveredId)
        assertEquals(listOf("b"), stored.seenId)
    }
}
