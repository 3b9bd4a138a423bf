/*
 * Shows one row per string in the given list, using each string as a key to look up user details
 * in the app database and filling a name text view and a circular profile image. All rows come
 * from one layout, and the holder keeps no view references, so every bind looks the views up by id
 * again.
 */
package com.valmeto.chat.ui.groupchat.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmeto.chat.R
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.ChatApp
import de.hdodenhof.circleimageview.CircleImageView

class GroupChatInfoAdapter(
    val context: Context,
    private val mListGroupChatInfo: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent is passed so the layout params from the XML apply, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_deliver_seen_members,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun getItemCount() = mListGroupChatInfo.size


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val mAppDatabase =
            ChatApp.mAppDatabase
        // Runs on every bind. Only the first matching row is shown, and with no match both views
        // are emptied of the member that the recycled row showed before.
        val users = mAppDatabase!!.getUserDetailsDao().getUserDetails(mListGroupChatInfo[position])
        if (users.isNotEmpty()) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.textview_deliver_seen_member).text = users[0].username
            // into() cancels any earlier Glide load into this view, so a recycled row does not end
            // up showing the previous member's picture.
            Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsProfile()!!).load(users[0].profilePicture).into(
                holder.itemView.findViewById<CircleImageView>(R.id.imageview_deliver_seen_member)
            )
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.textview_deliver_seen_member).text = ""
            Glide.with(context).clear(holder.itemView.findViewById<CircleImageView>(R.id.imageview_deliver_seen_member))
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    }
}
