/*
 * Search-result list: each row shows a user's name and circle-cropped profile picture from
 * mListUsers. A tap hands that UserDetailsModel to SearchOptions.itemClick. The adapter keeps no
 * copy, so mListUsers stays owned by the caller.
 */
package com.renbelix.messenger.app.ui.searchuser.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renbelix.messenger.app.R
import com.renbelix.messenger.app.cinterface.SearchOptions
import com.renbelix.messenger.app.common.BaseUtils
import com.valmeto.chat.common.model.UserDetailsModel

/**
 * The list is read directly on every bind and click, so the caller must call notify methods after
 * changing it.
 */
class SearchUserAdapter(
    val mContext: Context,
    private val mListUsers: ArrayList<UserDetailsModel>,
    private val mSearchOptions: SearchOptions
) : RecyclerView.Adapter<SearchUserAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_user, parent, false))
    }

    override fun getItemCount(): Int {
        return mListUsers.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.textview_name).text = mListUsers[position].username
        // Glide replaces any picture left from the row's earlier binding when the holder is
        // reused.
        Glide.with(mContext)
            .setDefaultRequestOptions(BaseUtils.glideRequestOptionProfile())
            .load(mListUsers[position].profilePicture)
            .into(holder.itemView.findViewById<ImageView>(R.id.imageview_profile))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // adapterPosition is read at click time, since the holder is bound to many rows.
            itemView.setOnClickListener {
                // The row is disabled for a second first, so a quick second tap does not send the
                // same user twice.
                BaseUtils.preventDoubleClick(it)
                mSearchOptions.itemClick(mListUsers[adapterPosition])
            }
        }
    }
}
