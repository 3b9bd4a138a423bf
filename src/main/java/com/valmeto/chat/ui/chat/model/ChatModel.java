package com.valmeto.chat.ui.chat.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One chat row, sent over the socket as JSON and stored in the ChatModel table. Single chat rows
 * hold the two user ids in sender and receiver; group rows hold the group id in receiver. DATE and
 * UNREAD rows are local markers that carry the current user as sender and the chat id as receiver.
 * chatTime is the UTC time in milliseconds as text, and uri is "null" while an upload is pending.
 */
@Entity(tableName = "ChatModel")
public class ChatModel implements Serializable {
    @PrimaryKey
    @NonNull
    private String messageId = "";
    private String sender = "";
    private String receiver = "";
    private String message = "";
    private String messageType = "";
    private String chatTime = "";
    private int messageStatus;
    private String uri = "";
    private Boolean checkForwarded;
    private boolean checkEdit;
    private boolean checkReply;
    private String replyMessageId;
    private String latitude = "";
    private String longitude = "";
    private String chatType = "";

    // Playback state of an audio row; kept out of the table and of the JSON.
    @Ignore
    private transient boolean isPlaying;
    @Ignore
    private transient boolean isPaused;

    @NonNull
    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(@NonNull String messageId) {
        this.messageId = messageId;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getChatTime() {
        return chatTime;
    }

    public void setChatTime(String chatTime) {
        this.chatTime = chatTime;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Boolean getCheckForwarded() {
        return checkForwarded;
    }

    public void setCheckForwarded(Boolean checkForwarded) {
        this.checkForwarded = checkForwarded;
    }

    public boolean getCheckEdit() {
        return checkEdit;
    }

    public void setCheckEdit(boolean checkEdit) {
        this.checkEdit = checkEdit;
    }

    public boolean getCheckReply() {
        return checkReply;
    }

    public void setCheckReply(boolean checkReply) {
        this.checkReply = checkReply;
    }

    public String getReplyMessageId() {
        return replyMessageId;
    }

    public void setReplyMessageId(String replyMessageId) {
        this.replyMessageId = replyMessageId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public void setPaused(boolean paused) {
        isPaused = paused;
    }
}
