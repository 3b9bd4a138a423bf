package com.valmeto.chat.ui.addparticipants.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.model.UserDetailsModel
import com.valmeto.chat.databinding.ItemUserParticipantBinding
import com.valmeto.chat.ui.addparticipants.view.AddParticipantsActivity

/**
 * The users found by the search, each with a box that is ticked while the user is selected.
 */
class UserParticipantsAdapter(
    private val mActivity: AddParticipantsActivity,
    private val mListUsers: ArrayList<UserDetailsModel>
) : RecyclerView.Adapter<UserParticipantsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemUserParticipantBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return mListUsers.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = mListUsers[position]
        holder.binding.textviewContactName.text = user.username
        Glide.with(mActivity)
            .setDefaultRequestOptions(BaseUtils.requestOptionsProfile()!!)
            .load(user.profilePicture)
            .into(holder.binding.imageviewContact)
        holder.binding.btnSelect.isChecked = mActivity.mListSelected.any { it.id == user.id }
    }

    inner class ViewHolder(val binding: ItemUserParticipantBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The whole row and the box both toggle the user; the box is redrawn from the
            // selection on the next bind.
            binding.root.setOnClickListener { mActivity.selectParticipant(mListUsers[adapterPosition]) }
            binding.btnSelect.setOnClickListener { mActivity.selectParticipant(mListUsers[adapterPosition]) }
        }
    }
}
