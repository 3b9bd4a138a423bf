/*
 * Resets the image row's parent layout background to transparent when run. The color comes from
 * the resources of the activity held by the given ReplyRedirectionTask.
 */
package com.valmeto.chat.ui.chat.view

import com.valmeto.chat.ui.chat.view.adapter.ChatAdapter

class ImageViewHolderResetRunnable(private val task: ReplyRedirectionTask,
                                   private val holder: ChatAdapter.ImageViewHolder
) : Runnable {
    override fun run() {
        holder.layoutImageParent.setBackgroundColor(task.activity.resources.getColor(android.R.color.transparent))
    }
}
