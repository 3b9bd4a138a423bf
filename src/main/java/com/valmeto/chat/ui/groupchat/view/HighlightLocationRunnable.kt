/*
 * Clears the wheat highlight on a location message row by resetting its parent layout to
 * transparent, about one second after ReplyRedirectionRunnable sets it.
 */
package com.valmeto.chat.ui.groupchat.view

import com.valmeto.chat.ui.groupchat.view.adapter.GroupChatAdapter

class HighlightLocationRunnable(private val redirection: ReplyRedirectionRunnable,
                                private val holder: GroupChatAdapter.LocationViewHolder): Runnable {
    override fun run() {
        holder.layoutLocationParent.setBackgroundColor(redirection.activity.resources.getColor(android.R.color.transparent))
    }
}
