/*
 * On each click, reads the holder's current adapter position and passes the listChat entry there
 * to chatClickOptions.retryOptions.
 */
package com.valmeto.chat.ui.groupchat.view.adapter

import android.view.View

class AudioRetryClickListener(
    private val adapter: GroupChatAdapter,
    private val holder: GroupChatAdapter.AudioViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?){
        adapter.chatClickOptions.retryOptions(adapter.listChat[holder.adapterPosition])
    }
}
