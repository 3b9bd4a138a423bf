package com.valmeto.chat.ui.groupchat.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.valmeto.chat.R
import com.valmeto.chat.clickinterface.ChatClickOptions
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.ui.chat.model.ChatModel
import com.valmeto.chat.ui.chat.view.adapter.ChatAdapter
import com.valmeto.chat.ui.groupchat.view.GroupChatActivity

/**
 * The adapter for the group messages. Layouts and binding come from ChatAdapter; this adds the
 * sender's name on received rows, sends audio taps to GroupChatActivity and retries through
 * retryOptions.
 */
class GroupChatAdapter(
    context: Context, listChat: ArrayList<ChatModel>, chatClickOptions: ChatClickOptions,
    unreadMessageCount: Int, private val groupChatActivity: GroupChatActivity
) : ChatAdapter(context, listChat, chatClickOptions, unreadMessageCount, null) {

    /**
     * ChatAdapter picks the layout; the holder is then rebuilt as the group class of the same
     * kind, which the reply runnables and retry listeners cast to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        return when (holder) {
            is ChatAdapter.ChatViewHolder -> ChatViewHolder(holder.itemView)
            is ChatAdapter.ReplyViewHolder -> ReplyViewHolder(holder.itemView)
            is ChatAdapter.AudioViewHolder -> AudioViewHolder(holder.itemView)
            is ChatAdapter.VideoViewHolder -> VideoViewHolder(holder.itemView)
            is ChatAdapter.ImageViewHolder -> ImageViewHolder(holder.itemView)
            is ChatAdapter.DocumentViewHolder -> DocumentViewHolder(holder.itemView)
            is ChatAdapter.LocationViewHolder -> LocationViewHolder(holder.itemView)
            else -> holder
        }
    }

    /**
     * A long press opens the message options. Received rows show who sent them; the name is the
     * stored username, or the id when no user row is stored yet. Rows without a sender name view
     * (date, unread) are left as bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnLongClickListener {
            groupChatActivity.showOptions(holder.adapterPosition)
            true
        }
        val textViewSenderName = holder.itemView.findViewById<AppCompatTextView>(R.id.textview_sender_name) ?: return
        val sender = listChat[position].sender
        if (sender == SharedPreferenceEditor.getUserId(context)) {
            textViewSenderName.visibility = View.GONE
        } else {
            val userDetails = ChatApp.mAppDatabase!!.userDetailsDao.getUserDetails(sender)
            textViewSenderName.text = if (userDetails.isNotEmpty()) userDetails[0].username else sender
            textViewSenderName.visibility = View.VISIBLE
        }
    }

    override fun updateSeekBar(h: ChatAdapter.AudioViewHolder, position: Int, model: ChatModel, sender: String, messageId: String, already: Boolean) {
        groupChatActivity.updateSeekBar(h, position, model, sender, messageId, already)
    }

    inner class ChatViewHolder(itemView: View) : ChatAdapter.ChatViewHolder(itemView)

    inner class ReplyViewHolder(itemView: View) : ChatAdapter.ReplyViewHolder(itemView)

    inner class LocationViewHolder(itemView: View) : ChatAdapter.LocationViewHolder(itemView)

    inner class AudioViewHolder(itemView: View) : ChatAdapter.AudioViewHolder(itemView) {
        init {
            itemView.findViewById<View>(R.id.tv_sender_retry_audio).setOnClickListener(AudioRetryClickListener(this@GroupChatAdapter, this))
        }
    }

    inner class VideoViewHolder(itemView: View) : ChatAdapter.VideoViewHolder(itemView) {
        init {
            itemView.findViewById<View>(R.id.textview_sender_retry_video).setOnClickListener(VideoRetryClickListener(this@GroupChatAdapter, this))
        }
    }

    inner class ImageViewHolder(itemView: View) : ChatAdapter.ImageViewHolder(itemView) {
        init {
            itemView.findViewById<View>(R.id.tv_sender_retry_image).setOnClickListener(ImageRetryClickListener(this@GroupChatAdapter, this))
        }
    }

    inner class DocumentViewHolder(itemView: View) : ChatAdapter.DocumentViewHolder(itemView) {
        init {
            itemView.findViewById<View>(R.id.tv_sender_retry_document).setOnClickListener(DocumentRetryClickListener(this@GroupChatAdapter, this))
        }
    }
}
