/*
 * Binds each member to a row with name, admin label and picture, looking up the stored user
 * details per row, and passes row taps to GroupInfoActivity.memberOptions. The list is fixed at
 * construction, and the activity builds a new adapter for every member update.
 */
package com.valmeto.chat.ui.groupinfo.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valmeto.chat.R
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.databinding.ItemGroupMembersBinding
import com.valmeto.chat.ui.groupchat.model.GroupMemberModel
import com.valmeto.chat.ui.groupinfo.view.GroupInfoActivity

/**
 * The members of the group with their admin label; a tap hands the member to the activity.
 */
class GroupMembersAdapter(
    private val mActivity: GroupInfoActivity,
    private val mListMembers: List<GroupMemberModel>
) : RecyclerView.Adapter<GroupMembersAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemGroupMembersBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return mListMembers.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val member = mListMembers[position]
        // A synchronous DAO query on each bind; an empty result means this member has no stored
        // user row.
        val user = ChatApp.mAppDatabase!!.getUserDetailsDao().getUserDetails(member.memberId)
        // This user shows as str_you, a stored user shows their username, and anyone else shows
        // the raw member id.
        holder.binding.textviewMemberName.text = when {
            member.memberId == SharedPreferenceEditor.getUserId(mActivity) -> mActivity.getString(R.string.str_you)
            user.isNotEmpty() -> user[0].username
            else -> member.memberId
        }
        holder.binding.textviewAdmin.visibility = if (member.checkAdmin) View.VISIBLE else View.GONE
        Glide.with(mActivity)
            .setDefaultRequestOptions(BaseUtils.requestOptionsProfile()!!)
            .load(if (user.isNotEmpty()) user[0].profilePicture else null)
            .into(holder.binding.imageviewGroupMember)
    }

    inner class ViewHolder(val binding: ItemGroupMembersBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read when the tap happens, not at bind time, so the member matches
            // the row's current place in the list.
            binding.root.setOnClickListener { mActivity.memberOptions(mListMembers[adapterPosition]) }
        }
    }
}
