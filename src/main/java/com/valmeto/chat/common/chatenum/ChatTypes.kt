/*
 * Pairs each chat kind with a fixed string code, "1" to "3".
 */
package com.valmeto.chat.common.chatenum

enum class ChatTypes(val type: String) {
    SINGLE("1"),
    GROUP("2"),
    SECRET("3")
}
