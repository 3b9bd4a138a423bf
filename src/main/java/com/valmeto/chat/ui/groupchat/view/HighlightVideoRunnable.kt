/*
 * Clears the wheat highlight on a video message row by resetting its parent layout to transparent,
 * about one second after ReplyRedirectionRunnable sets it.
 */
package com.valmeto.chat.ui.groupchat.view

import com.valmeto.chat.ui.groupchat.view.adapter.GroupChatAdapter

class HighlightVideoRunnable(private val redirection: ReplyRedirectionRunnable,
                             private val holder: GroupChatAdapter.VideoViewHolder): Runnable {
    override fun run() {
        holder.layoutVideoParent.setBackgroundColor(redirection.activity.resources.getColor(android.R.color.transparent))
    }
}
