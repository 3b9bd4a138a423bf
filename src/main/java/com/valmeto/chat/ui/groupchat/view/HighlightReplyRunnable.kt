/*
 * Clears the wheat highlight on a reply text message row by resetting its parent layout to
 * transparent, about one second after ReplyRedirectionRunnable sets it.
 */
package com.valmeto.chat.ui.groupchat.view

import com.valmeto.chat.ui.groupchat.view.adapter.GroupChatAdapter

class HighlightReplyRunnable(private val redirection: ReplyRedirectionRunnable,
                             private val holder: GroupChatAdapter.ReplyViewHolder): Runnable {
    override fun run() {
        holder.layoutParent.setBackgroundColor(redirection.activity.resources.getColor(android.R.color.transparent))
    }
}
