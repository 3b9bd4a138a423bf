/*
 * Pairs each chat media kind with a fixed string code, "1" to "3".
 */
package com.valmeto.chat.common.chatenum

enum class ChatMediaTypes(val type: String) {
    PHOTO("1"),
    VIDEO("2"),
    DOCUMENT("3")
}
