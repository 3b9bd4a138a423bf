/*
 * Clears the wheat highlight on a document message row by resetting its parent layout to
 * transparent, about one second after ReplyRedirectionRunnable sets it.
 */
package com.valmeto.chat.ui.groupchat.view

import com.valmeto.chat.ui.groupchat.view.adapter.GroupChatAdapter

class HighlightDocumentRunnable(private val redirection: ReplyRedirectionRunnable,
                             private val holder: GroupChatAdapter.DocumentViewHolder): Runnable {
    override fun run() {
        holder.layoutDocumentParent.setBackgroundColor(redirection.activity.resources.getColor(android.R.color.transparent))
    }
}
