// Connects to BuildConfig.SOCKET_URL with the query "user_id=<signed-in user id>"; the server sends each user's events to that user's sockets.
package com.valmeto.chat.socket

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valmeto.chat.BuildConfig
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.common.chatenum.ChatMessageStatus
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import com.valmeto.chat.common.chatenum.ChatTypes
import com.valmeto.chat.common.model.UserDetailsModel
import com.valmeto.chat.ui.chat.model.ChatListModel
import com.valmeto.chat.ui.chat.model.ChatModel
import com.valmeto.chat.ui.groupchat.model.MessageStatusModel
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import timber.log.Timber

/**
 * Owns the one socket of the chat library: registers every listener of this package on its event
 * and sends the chat events. Each event carries one JSON argument.
 */
class SocketHelper(var context: Context) {

    /**
     * Read as socketInstance or getSocketInstance(); null until connectSocket first runs.
     */
    @get:JvmName("socketInstance")
    var socketInstance: Socket? = null

    fun getSocketInstance(): Socket? = socketInstance

    /**
     * The socket is built once, for the user signed in at the first call; later calls only reopen
     * it.
     */
    fun connectSocket() {
        if (socketInstance == null) {
            val options = IO.Options()
            options.query = "user_id=" + SharedPreferenceEditor.getUserId(context)
            socketInstance = IO.socket(BuildConfig.SOCKET_URL, options)
            socketInstance!!.on(Socket.EVENT_CONNECT_ERROR, ErrorListener)
                .on(EventMethods.ERROR_EVENT, ErrorListener)
                .on(EventMethods.GET_MY_CONTACTS, GetMyContactsListener)
                .on(EventMethods.ADD_CONTACT, AddContactListener)
                .on(EventMethods.SINGLE_CHAT_SEND_MESSAGE, mSingleChatMessageListener)
                .on(EventMethods.SINGLE_CHAT_DELIVERED, SocketHelperSingleChatDelivered)
                .on(EventMethods.SINGLE_CHAT_READ, mSingleChatReadListener)
                .on(EventMethods.AUDIO_PLAYED_ON_CHAT_EVENT, AudioPlayedListener)
                .on(EventMethods.MESSAGE_DELETED_ON_CHAT_EVENT, SocketHelperMessageDeletedOnChatListener)
                .on(EventMethods.GET_GROUP_INFO_EVENT, GetGroupInfoListener)
                .on(EventMethods.GET_GROUP_MEMBERS_EVENT, GetGroupMembersListener)
                .on(EventMethods.GROUP_ADD_ADMIN_EVENT, AddAdminListener)
                .on(EventMethods.GROUP_REMOVE_ADMIN_EVENT, SocketHelperRemoveAdminListener)
                .on(EventMethods.GROUP_ADD_MEMBER_EVENT, GroupAddMemberListener)
                .on(EventMethods.GROUP_REMOVE_MEMBER_EVENT, GroupRemoveMemberListener)
                .on(EventMethods.GROUP_EXIT_MEMBER_EVENT, GroupExitMemberListener)
                .on(EventMethods.GROUP_CHAT_MESSAGE_EVENT, mGroupChatMessageListener)
                .on(EventMethods.GROUP_CHAT_READ_EVENT, mGroupChatReadListener)
                .on(EventMethods.GROUP_CHAT_DELIVERED_EVENT, mGroupChatDeliveredListener)
                .on(EventMethods.AUDIO_PLAYED_ON_GROUP_CHAT_EVENT, AudioPlayedListener)
                .on(EventMethods.MESSAGE_DELETED_ON_GROUP_EVENT, SocketHelperMessageDeletedOnGroupListener)
                .on(EventMethods.GROUP_INFO_UPDATE_EVENT, SocketHelperGroupInfoListener)
                .on(EventMethods.ADDED_IN_NEW_GROUP_EVENT, AddedInNewGroupListener)
                .on(EventMethods.GET_USERS_INFO_EVENT, GetUserInfoListener)
                .on(EventMethods.REPORT_MESSAGE_EVENT, SocketHelperReportMessageListener(this))
        }
        socketInstance!!.connect()
    }

    /**
     * A message from another user: its sender's details ("user") are stored if unknown, the
     * message and its chat list row are stored, delivery is acknowledged, then the message and
     * "message_update" are posted.
     */
    private val mSingleChatMessageListener = Emitter.Listener { args ->
        val chatModel = receiveMessage(args[0].toString(), false)
        messageDelivered(deliveredJson(chatModel))
    }

    /**
     * The other user read one of this user's messages, whichever screen is open: three ticks, then
     * the row and "message_update" are posted.
     */
    private val mSingleChatReadListener = Emitter.Listener { args ->
        val chat = ChatApp.mAppDatabase!!.chatDao.getChat(JSONObject(args[0].toString()).optString("messageId"))
        if (chat.isNotEmpty()) {
            chat[0].messageStatus = ChatMessageStatus.READ.ordinal
            ChatApp.mAppDatabase!!.chatDao.update(chat[0])
            EventBus.getDefault().post(chat[0])
            EventBus.getDefault().post("message_update")
        }
    }

    /**
     * The same for a group message, whose receiver is the group id.
     */
    private val mGroupChatMessageListener = Emitter.Listener { args ->
        val chatModel = receiveMessage(args[0].toString(), true)
        groupMessageDelivered(deliveredJson(chatModel).put("groupId", chatModel.receiver))
    }

    private val mGroupChatReadListener = Emitter.Listener { args -> updateMessageStatus(JSONObject(args[0].toString()), true) }

    private val mGroupChatDeliveredListener = Emitter.Listener { args -> updateMessageStatus(JSONObject(args[0].toString()), false) }

    private fun receiveMessage(json: String, isGroup: Boolean): ChatModel {
        Timber.tag("Krish").e("mChatMessageListener: $json")
        val chatModel = GsonBuilder().create().fromJson(json, ChatModel::class.java)
        val user = JSONObject(json).optJSONObject("user")
        if (user != null) {
            runBlocking { storeUserDetails(Gson().fromJson(user.toString(), UserDetailsModel::class.java)) }
        }
        val peerId = if (isGroup) chatModel.receiver else chatModel.sender
        ChatApp.mAppDatabase!!.chatDao.insert(chatModel)

        // The chat's list row is replaced by one for this newest message.
        val chatListModel = ChatListModel()
        chatListModel.receiverId = peerId
        chatListModel.chatType = if (isGroup) ChatTypes.GROUP.type else ChatTypes.SINGLE.type
        chatListModel.messageId = chatModel.messageId
        chatListModel.time = chatModel.chatTime
        chatListModel.lastMessage = if (chatModel.messageType == ChatMessageTypes.TEXT.type) chatModel.message
        else BaseUtils.getLastMessage(chatModel.messageType)
        ChatApp.mAppDatabase!!.chatListDao.insert(chatListModel)

        EventBus.getDefault().post(chatModel)
        EventBus.getDefault().post("message_update")
        return chatModel
    }

    /**
     * Tells the message's sender who it was delivered to; "sender" is the one the server answers.
     */
    private fun deliveredJson(chatModel: ChatModel): JSONObject = JSONObject().put("messageId", chatModel.messageId)
        .put("sender", chatModel.sender).put("user", SharedPreferenceEditor.getUserId(context))

    /**
     * Adds "user" to the read or delivered members of "messageId" in group "groupId", then posts
     * "update_deliver_read".
     */
    private fun updateMessageStatus(json: JSONObject, isRead: Boolean) {
        Timber.tag("Krish").e("mGroupChatStatusListener: $json")
        val messageId = json.optString("messageId")
        val user = json.optString("user")
        val messageList = ChatApp.mAppDatabase!!.messageStatusDao.getMessageList(messageId)
        val messageStatusModel = if (messageList.isNotEmpty()) messageList[0] else MessageStatusModel()
        messageStatusModel.messageId = messageId
        messageStatusModel.groupId = json.optString("groupId")
        val ids = if (isRead) messageStatusModel.seenId else messageStatusModel.deliveredId
        if (!ids.contains(user)) ids.add(user)
        // The insert replaces the stored row of this message.
        ChatApp.mAppDatabase!!.messageStatusDao.insert(messageStatusModel)
        EventBus.getDefault().post("update_deliver_read")
    }

    /**
     * Inserts the user only when no row has its id, so stored details are never overwritten.
     */
    fun fetchUserInTable(userDetailsModel: UserDetailsModel) {
        if (ChatApp.mAppDatabase!!.userDetailsDao.getUserDetails(userDetailsModel.id).isEmpty()) {
            ChatApp.mAppDatabase!!.userDetailsDao.insert(userDetailsModel)
        }
    }

    /** A ChatModel; the server passes it to "receiver" with the sender's details as "user". */
    fun sendMessage(jsonObject: JSONObject) {
        socketInstance?.emit(EventMethods.SINGLE_CHAT_SEND_MESSAGE, jsonObject)
    }

    /** A ChatModel whose receiver is the group id; the server passes it to the other members. */
    fun sendGroupMessage(jsonObject: JSONObject) {
        socketInstance?.emit(EventMethods.GROUP_CHAT_MESSAGE_EVENT, jsonObject)
    }

    /** {messageId, sender, user}: the server passes it to "sender". */
    private fun messageDelivered(jsonObject: JSONObject) {
        socketInstance?.emit(EventMethods.SINGLE_CHAT_DELIVERED, jsonObject)
    }

    /** {messageId, sender, user}: the server passes it to "sender". */
    fun messageRead(jsonObject: JSONObject) {
        socketInstance?.emit(EventMethods.SINGLE_CHAT_READ, jsonObject)
    }

    /** {messageId, groupId, sender, user}: the server passes it to "sender". */
    private fun groupMessageDelivered(jsonObject: JSONObject) {
        socketInstance?.emit(EventMethods.GROUP_CHAT_DELIVERED_EVENT, jsonObject)
    }

    /** {messageId, groupId, sender, user}: the server passes it to "sender". */
    fun groupMessageRead(jsonObject: JSONObject) {
        socketInstance?.emit(EventMethods.GROUP_CHAT_READ_EVENT, jsonObject)
    }

    /** {sender, receiver, typing}: the server passes it to "receiver". */
    fun typing(jsonObject: JSONObject) {
        socketInstance?.emit(EventMethods.SINGLE_CHAT_TYPING, jsonObject)
    }

    /** {group: GroupDetailsModel, members: [{id, checkAdmin}]}: the server sends ADDED_IN_NEW_GROUP to every member. */
    fun createGroup(jsonObject: JSONObject) {
        socketInstance?.emit(EventMethods.CREATE_GROUP_EVENT, jsonObject)
    }

    /** GroupAddMember: the server sends it to every member and ADDED_IN_NEW_GROUP to the new ones. */
    fun addGroupMember(jsonObject: JSONObject) {
        socketInstance?.emit(EventMethods.GROUP_ADD_MEMBER_EVENT, jsonObject)
    }

    /** GroupRemoveMember: the server sends it to "members" and "removed_members". */
    fun removeGroupMember(jsonObject: JSONObject) {
        socketInstance?.emit(EventMethods.GROUP_REMOVE_MEMBER_EVENT, jsonObject)
    }

    /** GroupChatExitModel: the server sends it to "receivers". */
    fun exitGroup(jsonObject: JSONObject) {
        socketInstance?.emit(EventMethods.GROUP_EXIT_MEMBER_EVENT, jsonObject)
    }

    /** AddOrRemoveAdminModel: the server sends it to "receivers". */
    fun addAdmin(jsonObject: JSONObject) {
        socketInstance?.emit(EventMethods.GROUP_ADD_ADMIN_EVENT, jsonObject)
    }

    /** AddOrRemoveAdminModel: the server sends it to "receivers". */
    fun removeAdmin(jsonObject: JSONObject) {
        socketInstance?.emit(EventMethods.GROUP_REMOVE_ADMIN_EVENT, jsonObject)
    }

    /** GroupInfoModel: the server sends it to "receivers". */
    fun updateGroupInfo(jsonObject: JSONObject) {
        socketInstance?.emit(EventMethods.GROUP_INFO_UPDATE_EVENT, jsonObject)
    }

    /** ChatDeleteMessageEveryoneSocketModel: the server sends MESSAGE_DELETED_ON_CHAT {messageId} to "receiver" and the sender. */
    fun deleteMessageForEveryone(jsonObject: JSONObject) {
        socketInstance?.emit(EventMethods.DELETE_FOR_EVERYONE_CHAT_EVENT, jsonObject)
    }

    /** GroupDeleteMessageSocketModel: the server sends MESSAGE_DELETED_ON_GROUP {groupId, messageId} to "members". */
    fun deleteMessageForEveryoneGroup(jsonObject: JSONObject) {
        socketInstance?.emit(EventMethods.DELETE_FOR_EVERYONE_GROUP_EVENT, jsonObject)
    }

    /** {groupId}: the server answers GET_GROUP_INFO with the group's GroupDetailsModel. */
    fun getGroupInfo(jsonObject: JSONObject) {
        socketInstance?.emit(EventMethods.GET_GROUP_INFO_EVENT, jsonObject)
    }

    /** {groupId}: the server answers GET_GROUP_MEMBERS with [{groupId: {groupId}, memberId, checkAdmin}]. */
    fun getGroupMembers(jsonObject: JSONObject) {
        socketInstance?.emit(EventMethods.GET_GROUP_MEMBERS_EVENT, jsonObject)
    }

    /** {users: [id]}: the server answers GET_USERS_INFO with [UserInfoModel]. */
    fun getUsersInfo(jsonObject: JSONObject) {
        socketInstance?.emit(EventMethods.GET_USERS_INFO_EVENT, jsonObject)
    }

    /** ReportMessageModel: the server echoes it to the reporter. */
    fun reportMessage(jsonObject: JSONObject) {
        socketInstance?.emit(EventMethods.REPORT_MESSAGE_EVENT, jsonObject)
    }
}
