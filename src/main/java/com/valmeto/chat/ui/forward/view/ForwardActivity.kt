/*
 * Lets the user pick any number of stored users and forward one message to each of them. The users
 * are read from the database once; shownUsers holds the ones that match the search text, and the
 * adapter draws only those. Marks are kept by user id in selectedIds, so they survive any change
 * to the search. Next creates one new message per marked id and sends each one through
 * ChatActivity, then closes the screen.
 */
package com.valmeto.chat.ui.forward.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmeto.chat.R
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.common.model.UserDetailsModel
import com.valmeto.chat.databinding.ActivityForwardBinding
import com.valmeto.chat.databinding.ItemForwardContactBinding
import com.valmeto.chat.ui.chat.model.ChatModel
import com.valmeto.chat.ui.chat.view.ChatActivity

/**
 * Forwards the ChatModel of the "chat_model" extra. The known users are listed, searchable by
 * name; tapping marks or unmarks one, and Next sends each marked user a copy of the message,
 * flagged as forwarded.
 */
class ForwardActivity : AppCompatActivity() {

    private lateinit var binding: ActivityForwardBinding
    /**
     * The full contact list, loaded once in onCreate; filter only ever copies from it.
     */
    private val users = ArrayList<UserDetailsModel>()
    /**
     * The users that match the current search text; the adapter's count and rows come from this
     * list.
     */
    private val shownUsers = ArrayList<UserDetailsModel>()
    /**
     * As a set it holds each id only once, so each marked user gets one copy. Ids are kept in the
     * order they were marked, and messages are sent in that order.
     */
    val selectedIds = LinkedHashSet<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForwardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the "chat_model" extra is missing, the cast throws.
        val chatModel = intent.getSerializableExtra("chat_model") as ChatModel
        val userId = SharedPreferenceEditor.getUserId(this)!!
        // A null list or null entries are dropped, and this user's own id is left out.
        users.addAll(ChatApp.mAppDatabase!!.userDetailsDao.getUsersList()?.filterNotNull()?.filter { it.id != userId } ?: emptyList())
        binding.toolBar.setNavigationOnClickListener { finish() }
        binding.rvMessageForward.layoutManager = LinearLayoutManager(this)
        binding.rvMessageForward.adapter = ContactAdapter()
        binding.edittextSearchForward.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = filter(s.toString())
        })
        // Every name contains the empty string, so the first call shows all users.
        filter("")
        binding.textviewNext.setOnClickListener {
            // If nobody is marked, Next does nothing and the screen stays open.
            if (selectedIds.isEmpty()) return@setOnClickListener
            for (id in selectedIds) {
                // A new message from this user, sent now, with the original's content.
                val forwarded = ChatActivity.newMessage(this, id, chatModel.messageType).apply {
                    message = chatModel.message
                    uri = chatModel.uri
                    latitude = chatModel.latitude
                    longitude = chatModel.longitude
                    checkForwarded = true
                }
                ChatActivity.sendMessage(this, forwarded)
            }
            // The screen closes only after every send has been started.
            finish()
        }
    }

    private fun filter(text: String) {
        shownUsers.clear()
        // The match is case-insensitive on the trimmed text. For example, "  an " matches "Dana".
        shownUsers.addAll(users.filter { it.username.contains(text.trim(), true) })
        binding.tvNoContacts.visibility = if (shownUsers.isEmpty()) View.VISIBLE else View.GONE
        // Any number of rows can appear or disappear, so the whole list is redrawn.
        binding.rvMessageForward.adapter!!.notifyDataSetChanged()
    }

    private inner class ContactAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The holder keeps no binding; onBindViewHolder binds the row view again each time.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ItemForwardContactBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun getItemCount() = shownUsers.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The row is bound again on each call, so recycled views get fresh content.
            val item = ItemForwardContactBinding.bind(holder.itemView)
            val user = shownUsers[position]
            item.textviewForwardName.text = user.username
            Glide.with(this@ForwardActivity).setDefaultRequestOptions(BaseUtils.requestOptionsProfile()!!).load(user.profilePicture)
                .into(item.imageviewForwardContact)
            // Marked contacts are tinted like a highlighted message.
            item.layoutForwardContact.setBackgroundColor(
                resources.getColor(if (user.id in selectedIds) R.color.wheat else android.R.color.transparent)
            )
            item.layoutForwardContact.setOnClickListener {
                // remove returns false when the id was not marked, and only then is it added. This
                // toggles the mark, so a second tap unmarks the user.
                if (!selectedIds.remove(user.id)) selectedIds.add(user.id)
                // adapterPosition is read at tap time, because the position captured at bind time
                // can be out of date by then.
                notifyItemChanged(holder.adapterPosition)
            }
        }
    }
}
