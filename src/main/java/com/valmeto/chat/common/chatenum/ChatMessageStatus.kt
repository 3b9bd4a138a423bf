/*
 * Names the five delivery states a chat message can carry.
 */
package com.valmeto.chat.common.chatenum

enum class ChatMessageStatus {
    NOT_SENT,
    SENT,
    DELIVERED,
    READ,
    RETRY
}
