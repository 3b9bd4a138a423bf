/*
 * Recent-conversation list for the home screen. Rows come from mListShown, which starts as the
 * caller's list itself and is replaced by a new filtered list whenever the filter publishes.
 * Binding, item count and clicks all read mListShown, so positions always match what is on screen.
 * Each row's name and picture are looked up in Room through nameAndPicture, both while binding and
 * while filtering.
 */
package com.renbelix.messenger.app.ui.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renbelix.messenger.app.R
import com.renbelix.messenger.app.cinterface.ChatOptions
import com.renbelix.messenger.app.common.BaseUtils
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.chatenum.ChatTypes
import com.valmeto.chat.ui.chat.model.ChatListModel

/**
 * Shows each conversation with the stored name and picture of its user or group. The filter
 * narrows the rows shown by name or last message and leaves the caller's list untouched.
 */
class RecentChatAdapter(
    val mContext: Context,
    private val mListChat: ArrayList<ChatListModel>,
    private val mChatOptions: ChatOptions
) : RecyclerView.Adapter<RecentChatAdapter.ViewHolder>(), Filterable {

    private var mListShown: List<ChatListModel> = mListChat

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recent_chat, parent, false))
    }

    override fun getItemCount(): Int {
        return mListShown.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chat = mListShown[position]
        val nameAndPicture = nameAndPicture(chat)
        holder.itemView.findViewById<AppCompatTextView>(R.id.textview_name).text = nameAndPicture.first
        holder.itemView.findViewById<AppCompatTextView>(R.id.textview_message).text = chat.lastMessage
        // chat.time is parsed as milliseconds. Text that is not a number leaves the time blank;
        // otherwise the row shows Today, Yesterday or a date such as 05 Mar 2024.
        holder.itemView.findViewById<AppCompatTextView>(R.id.textview_time).text =
            chat.time.toLongOrNull()?.let { com.valmeto.chat.common.BaseUtils.getSmsTodayYestFromMilli(it) } ?: ""
        Glide.with(mContext)
            .setDefaultRequestOptions(BaseUtils.glideRequestOptionProfile())
            .load(nameAndPicture.second)
            .into(holder.itemView.findViewById<ImageView>(R.id.imageview_profile))
    }

    /**
     * Home lists only conversations whose group or user is stored, so the first row is there.
     */
    private fun nameAndPicture(chat: ChatListModel): Pair<String, String> {
        // A chat is a group only when its chatType equals ChatTypes.GROUP.type; every other type
        // is looked up as a single user by receiverId.
        return if (chat.chatType == ChatTypes.GROUP.type) {
            val group = ChatApp.mAppDatabase!!.getGroupDetailsDao().getGroupDetails(chat.receiverId)[0]
            Pair(group.groupTitle, group.groupImage)
        } else {
            val user = ChatApp.mAppDatabase!!.getUserDetailsDao().getUserDetails(chat.receiverId)[0]
            Pair(user.username, user.profilePicture)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Runs on Filter's worker thread and always filters the full mListChat. Narrowing
                // from "an" to "ann" therefore starts again from every chat, not from the rows now
                // shown.
                val text = constraint.toString().trim()
                return FilterResults().apply {
                    values = mListChat.filter {
                        // Both matches ignore case, so "ann" finds a user named Joanna. An empty
                        // query matches every name, so clearing the search shows all chats. A null
                        // lastMessage never matches.
                        nameAndPicture(it).first.contains(text, true) || it.lastMessage?.contains(text, true) == true
                    }
                }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // Publishing runs on the main thread and replaces the whole list, hence
                // notifyDataSetChanged rather than per-row updates.
                mListShown = results.values as List<ChatListModel>
                notifyDataSetChanged()
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                BaseUtils.preventDoubleClick(it)
                mChatOptions.itemClick(mListShown[adapterPosition])
            }
        }
    }
}
