package com.valmeto.chat.ui.chat.view

import android.os.Handler
import android.os.Looper
import android.view.View
import com.valmeto.chat.R
import com.valmeto.chat.ui.chat.view.adapter.ChatAdapter

/**
 * Flashes the row at position wheat for 1000 ms, after the list has scrolled to it. The holder
 * class the adapter bound picks the layout to tint and the reset runnable to post.
 */
class ReplyRedirectionTask(val activity: ChatActivity, private val position: Int) : Runnable {
    override fun run() {
        // The jump-down button is shown even when no holder is bound at that position.
        activity.binding.fabDown.visibility = View.VISIBLE
        val wheat = activity.resources.getColor(R.color.wheat)
        val reset: Runnable = when (val holder = activity.binding.rvChat.findViewHolderForAdapterPosition(position)) {
            is ChatAdapter.ChatViewHolder -> ChatViewHolderResetRunnable(this, holder).also { holder.layoutParent.setBackgroundColor(wheat) }
            is ChatAdapter.ReplyViewHolder -> ReplyViewHolderResetRunnable(this, holder).also { holder.layoutParent.setBackgroundColor(wheat) }
            is ChatAdapter.AudioViewHolder -> AudioViewHolderResetRunnable(this, holder).also { holder.layoutParentAudio.setBackgroundColor(wheat) }
            is ChatAdapter.VideoViewHolder -> VideoViewHolderResetRunnable(this, holder).also { holder.layoutVideoParent.setBackgroundColor(wheat) }
            is ChatAdapter.ImageViewHolder -> ImageViewHolderResetRunnable(this, holder).also { holder.layoutImageParent.setBackgroundColor(wheat) }
            is ChatAdapter.DocumentViewHolder -> DocumentViewHolderResetRunnable(this, holder).also { holder.layoutDocumentParent.setBackgroundColor(wheat) }
            // Other rows (location, deleted, date) have no reset runnable and get no highlight.
            else -> return
        }
        Handler(Looper.getMainLooper()).postDelayed(reset, 1000)
    }
}
