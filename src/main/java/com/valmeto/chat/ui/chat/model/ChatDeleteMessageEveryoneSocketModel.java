/*
 * Request to delete a one-to-one message for everyone: receiver names the peer, and the nested
 * MessageModel gives sender, id and status. Only setters are declared.
 */
package com.valmeto.chat.ui.chat.model;

/**
 * Socket request to delete a one-to-one message for everyone: the peer and the message.
 */
public class ChatDeleteMessageEveryoneSocketModel {
    private String receiver = "";
    private MessageModel message;

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setMessage(MessageModel message) {
        this.message = message;
    }

    /**
     * An inner class, not a static one, so each instance needs an outer object: outer.new
     * MessageModel().
     */
    public class MessageModel {
        private String sender = "";
        private String messageId = "";
        private String status = "";

        public void setSender(String sender) {
            this.sender = sender;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
