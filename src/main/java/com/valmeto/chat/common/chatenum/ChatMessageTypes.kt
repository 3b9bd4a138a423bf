package com.valmeto.chat.common.chatenum

/**
 * type holds the numeric string code of each message kind. ChatAdapter parses it as its view type,
 * so every code must stay distinct and differ from the adapter's own 0 (EMPTY) and 32 (REPLY).
 */
enum class ChatMessageTypes(val type: String) {
    TEXT("1"),
    AUDIO("2"),
    VIDEO("3"),
    IMAGE("4"),
    DOCUMENT("5"),
    GIF("6"),
    LOCATION("7"),
    LIVELOCATION("8"),
    DATE("9"),
    UNREAD("10"),
    DELETEFOREVERYONE("11")
}
