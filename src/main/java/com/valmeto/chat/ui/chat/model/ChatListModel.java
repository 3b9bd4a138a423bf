package com.valmeto.chat.ui.chat.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the recent-chat list: the chat with receiverId (a user or a group, after chatType)
 * and its newest message. messageId and time are that message's id and chatTime.
 */
@Entity(tableName = "ChatListModel")
public class ChatListModel {
    @PrimaryKey
    @NonNull
    private String receiverId = "";
    private String chatType = "";
    private String messageId = "";
    private String lastMessage = "";
    private String time = "";

    @NonNull
    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(@NonNull String receiverId) {
        this.receiverId = receiverId;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
