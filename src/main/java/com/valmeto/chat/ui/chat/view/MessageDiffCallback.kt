package com.valmeto.chat.ui.chat.view

import androidx.recyclerview.widget.DiffUtil
import com.valmeto.chat.ui.chat.model.ChatModel

/**
 * Rows are the same item when their message ids match. Their contents are the same while the
 * fields a bubble shows (status, uri, type, text, play state) are unchanged. playingModel is the
 * audio in play: rows reloaded from the database carry no play state, so with checkPlaying its
 * flags are copied onto the matching new row.
 */
class MessageDiffCallback(
    private val oldList: ArrayList<ChatModel>, private val newList: ArrayList<ChatModel>,
    private val playingModel: ChatModel?, private val checkPlaying: Boolean
) : DiffUtil.Callback() {

    init {
        if (checkPlaying && playingModel != null) {
            newList.find { it.messageId == playingModel.messageId }?.let {
                it.isPlaying = playingModel.isPlaying
                it.isPaused = playingModel.isPaused
            }
        }
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].messageId == newList[newItemPosition].messageId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old.messageStatus == new.messageStatus && old.uri == new.uri && old.messageType == new.messageType &&
                old.message == new.message && old.isPlaying == new.isPlaying && old.isPaused == new.isPaused
    }
}
