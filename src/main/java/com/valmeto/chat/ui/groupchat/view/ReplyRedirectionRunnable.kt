/*
 * Looks up the chat list's view holder at one adapter position, shows the down button, and tints
 * that message row wheat. The row and its highlight runnable are chosen by message type. That
 * runnable, posted on the main looper, resets the background to transparent 1000 ms later. The
 * found holder, or null, is written into the shared Ref, where any other holder of that Ref can
 * read it after run.
 */
package com.valmeto.chat.ui.groupchat.view

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valmeto.chat.R
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import com.valmeto.chat.ui.groupchat.view.adapter.GroupChatAdapter

import kotlin.jvm.internal.Ref

class ReplyRedirectionRunnable(val activity: GroupChatActivity,
                               private val viewHolderRef:Ref.ObjectRef<RecyclerView.ViewHolder?>, private val position: Int): Runnable {
    override fun run() {

        // findViewHolderForAdapterPosition returns null when no laid-out row is bound to that
        // position. The Ref then holds null and no row is tinted.
        viewHolderRef.element = activity.findViewById<RecyclerView>(R.id.rv_chat)
            .findViewHolderForAdapterPosition(position)
        // The button is made visible before the null check, so it appears even when no row is
        // found.
        activity.findViewById<FloatingActionButton>(R.id.fab_down).visibility = View.VISIBLE
        if (viewHolderRef.element != null) {
            // The same position indexes both the adapter and mListChat, so the two must match.
            // mListChat must be non-null here or the !! throws. Types other than the six handled
            // below leave the row untinted.
            val messageType = activity.mListChat!![position].messageType
            // For TEXT, the holder class depends on replyMessageId. A null value expects a
            // ChatViewHolder, and a set value expects a ReplyViewHolder. Any other holder class
            // would make the cast throw ClassCastException.
            if (messageType == ChatMessageTypes.TEXT.type) {
                (if (activity.mListChat!![position].replyMessageId == null){
                    (viewHolderRef.element as GroupChatAdapter.ChatViewHolder).layoutParent.setBackgroundColor(activity.resources.getColor(R.color.wheat))
                    // Each branch passes this runnable, so the reset can reach the activity's
                    // resources. It also passes the same holder, whose background is cleared one
                    // second later.
                    Handler(Looper.getMainLooper()).postDelayed(HighlightChatRunnable(this, viewHolderRef.element as GroupChatAdapter.ChatViewHolder), 1000)
                } else{
                    (viewHolderRef.element as GroupChatAdapter.ReplyViewHolder).layoutParent.setBackgroundColor(activity.resources.getColor(R.color.wheat))
                    Handler(Looper.getMainLooper()).postDelayed(HighlightReplyRunnable(this, viewHolderRef.element as GroupChatAdapter.ReplyViewHolder), 1000)
                })
            } else if (messageType == ChatMessageTypes.AUDIO.type) {
                (viewHolderRef.element as GroupChatAdapter.AudioViewHolder).layoutParentAudio.setBackgroundColor(activity.resources.getColor(R.color.wheat))
                Handler(Looper.getMainLooper()).postDelayed(HighlightAudioRunnable(this, viewHolderRef.element as GroupChatAdapter.AudioViewHolder), 1000)
            } else if (messageType == ChatMessageTypes.VIDEO.type) {
                (viewHolderRef.element as GroupChatAdapter.VideoViewHolder).layoutVideoParent.setBackgroundColor(activity.resources.getColor(R.color.wheat))
                Handler(Looper.getMainLooper()).postDelayed(HighlightVideoRunnable(this, viewHolderRef.element as GroupChatAdapter.VideoViewHolder), 1000)
            } else if (messageType == ChatMessageTypes.IMAGE.type) {
                (viewHolderRef.element as GroupChatAdapter.ImageViewHolder).layoutImageParent.setBackgroundColor(activity.resources.getColor(R.color.wheat))
                Handler(Looper.getMainLooper()).postDelayed(HighlightImageRunnable(this, viewHolderRef.element as GroupChatAdapter.ImageViewHolder), 1000)
            } else if (messageType == ChatMessageTypes.DOCUMENT.type) {
                (viewHolderRef.element as GroupChatAdapter.DocumentViewHolder).layoutDocumentParent.setBackgroundColor(activity.resources.getColor(R.color.wheat))
                Handler(Looper.getMainLooper()).postDelayed(HighlightDocumentRunnable(this, viewHolderRef.element as GroupChatAdapter.DocumentViewHolder), 1000)
            } else if (messageType == ChatMessageTypes.LOCATION.type) {
                (viewHolderRef.element as GroupChatAdapter.LocationViewHolder).layoutLocationParent.setBackgroundColor(activity.resources.getColor(R.color.wheat))
                Handler(Looper.getMainLooper()).postDelayed(HighlightLocationRunnable(this, viewHolderRef.element as GroupChatAdapter.LocationViewHolder), 1000)
            }
        }
    }
}
