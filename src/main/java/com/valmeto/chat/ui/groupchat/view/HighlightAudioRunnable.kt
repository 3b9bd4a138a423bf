/*
 * Clears the wheat highlight on an audio message row by resetting its parent layout to
 * transparent, about one second after ReplyRedirectionRunnable sets it.
 */
package com.valmeto.chat.ui.groupchat.view

import com.valmeto.chat.ui.groupchat.view.adapter.GroupChatAdapter

class HighlightAudioRunnable(private val redirection: ReplyRedirectionRunnable,
                             private val holder: GroupChatAdapter.AudioViewHolder): Runnable {
    override fun run() {
        holder.layoutParentAudio.setBackgroundColor(redirection.activity.resources.getColor(android.R.color.transparent))
    }
}
