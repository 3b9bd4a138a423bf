/*
 * Clears the wheat highlight on an image message row by resetting its parent layout to
 * transparent, about one second after ReplyRedirectionRunnable sets it.
 */
package com.valmeto.chat.ui.groupchat.view

import com.valmeto.chat.ui.groupchat.view.adapter.GroupChatAdapter

class HighlightImageRunnable(private val redirection: ReplyRedirectionRunnable,
                             private val holder: GroupChatAdapter.ImageViewHolder): Runnable {
    override fun run() {
        holder.layoutImageParent.setBackgroundColor(redirection.activity.resources.getColor(android.R.color.transparent))
    }
}
