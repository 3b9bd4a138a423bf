/*
 * Searches users as the search box changes and shows the results beside a strip of the users
 * picked so far. The two adapters read mListUsers and mListSelected directly, so each change to
 * either list is followed by notifyDataSetChanged. Every search answer replaces the results, and
 * when a group id is given, that group's stored members are filtered out of them. next() passes
 * each chosen user to the socket helper, then either opens group creation or sends the add-member
 * request, and closes the screen in both cases.
 */
package com.valmeto.chat.ui.addparticipants.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.common.model.UserDetailsModel
import com.valmeto.chat.databinding.ActivityAddParticipantsBinding
import com.valmeto.chat.di.ViewFactoryModel
import com.valmeto.chat.ui.addparticipants.model.GroupAddMember
import com.valmeto.chat.ui.addparticipants.model.SearchUserRequest
import com.valmeto.chat.ui.addparticipants.view.adapter.UserParticipantsAdapter
import com.valmeto.chat.ui.addparticipants.view.adapter.UserParticipantsSelectedAdapter
import com.valmeto.chat.ui.addparticipants.viewmodel.AddParticipantViewModel
import com.valmeto.chat.ui.creategroup.view.CreateGroupActivity
import com.valmeto.chat.ui.groupchat.model.MembersModel

import org.json.JSONObject

/**
 * Picks the users of a group. With "isFromMain" false the choice goes on to CreateGroupActivity;
 * with true the users are added to the existing group "id" (GROUP_ADD_MEMBER), leaving out its
 * members.
 */
class AddParticipantsActivity : AppCompatActivity(), TextWatcher {
    private lateinit var binding: ActivityAddParticipantsBinding
    private lateinit var mViewModel: AddParticipantViewModel
    private val mListUsers = ArrayList<UserDetailsModel>()
    /**
     * Not private because UserParticipantsAdapter reads it to decide which boxes are ticked.
     */
    val mListSelected = ArrayList<UserDetailsModel>()
    private var isFromMain = false
    /**
     * Null when no "id" extra came; then results are not filtered, and next() with isFromMain true
     * would throw on its !! reads.
     */
    private var mGroupId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddParticipantsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isFromMain = intent.getBooleanExtra("isFromMain", false)
        mGroupId = intent.getStringExtra("id")
        binding.rvContacts.layoutManager = LinearLayoutManager(this)
        binding.rvContacts.adapter = UserParticipantsAdapter(this, mListUsers)
        binding.rvSelectedContact.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvSelectedContact.adapter = UserParticipantsSelectedAdapter(this, mListSelected)
        binding.imageviewBack.setOnClickListener { finish() }
        binding.textviewNext.setOnClickListener { next() }
        binding.edittextSearchMember.addTextChangedListener(this)

        mViewModel = ViewModelProvider(this, ViewFactoryModel()).get(AddParticipantViewModel::class.java)
        // Each answer clears the results first, so a failed or empty response leaves the list
        // empty and shows the no-contacts text.
        mViewModel.searchUserResponse().observe(this) { response ->
            binding.progressBar.visibility = View.GONE
            mListUsers.clear()
            if (response.isSuccessful && response.body() != null) {
                // Ids of the group's stored members; e.g. results A, B, C with B already in the
                // group leave A and C.
                val members = if (mGroupId == null) emptyList()
                else ChatApp.mAppDatabase!!.getGroupMemberDao().getGroupMembers(mGroupId!!).map { it.memberId }
                // The server answers a picture's file name: shown and stored as its URL, as search does.
                mListUsers.addAll(response.body()!!.data.filter { it.id !in members }
                    .onEach { it.profilePicture = "https://img.example/v1/ppdp/100/0/640/640/" + it.profilePicture })
            }
            binding.textviewNoContacts.visibility = if (mListUsers.isEmpty()) View.VISIBLE else View.GONE
            binding.rvContacts.adapter!!.notifyDataSetChanged()
        }
        mViewModel.apiError.observe(this) {
            binding.progressBar.visibility = View.GONE
            BaseUtils.showToast(this, it)
        }
        // An empty keyword fills the list before anything is typed.
        searchUser("")
    }

    private fun searchUser(keyword: String) {
        binding.progressBar.visibility = View.VISIBLE
        val request = SearchUserRequest()
        // Needs a stored user id; the !! throws if there is none.
        request.senderId = SharedPreferenceEditor.getUserId(this)!!
        request.keyword = keyword
        mViewModel.searchUser(request)
    }

    override fun afterTextChanged(s: Editable?) {
        // Each edit sends a new search with the trimmed text; typing "ann " searches "ann".
        searchUser(s.toString().trim())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no Implementation
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no Implementation
    }

    /**
     * Ticks or unticks a user found by the search.
     */
    fun selectParticipant(user: UserDetailsModel) {
        // Matched by id, not by object, because each search builds new user objects; a user picked
        // before the results changed is still found and unticked.
        val selected = mListSelected.find { it.id == user.id }
        // The stored selected object is passed, so remove() finds the same instance in the list.
        if (selected != null) removeParticipant(selected) else {
            mListSelected.add(user)
            refreshLists()
        }
    }

    /**
     * Drops a user from the selection (the cross on the selected row).
     */
    fun removeParticipant(user: UserDetailsModel) {
        mListSelected.remove(user)
        refreshLists()
    }

    private fun refreshLists() {
        // The selected strip is hidden while nothing is picked.
        binding.rvSelectedContact.visibility = if (mListSelected.isEmpty()) View.GONE else View.VISIBLE
        binding.rvSelectedContact.adapter!!.notifyDataSetChanged()
        // Redrawn too, so the result boxes follow the selection.
        binding.rvContacts.adapter!!.notifyDataSetChanged()
    }

    /**
     * The chosen users' details are stored so the group screens can name them.
     */
    private fun next() {
        // Neither branch makes sense with no one chosen, so the screen stays open.
        if (mListSelected.isEmpty()) {
            BaseUtils.showToast(this, "Select at least one participant")
            return
        }
        for (user in mListSelected) ChatApp.mSocketHelper?.fetchUserInTable(user)
        if (!isFromMain) {
            startActivity(Intent(this, CreateGroupActivity::class.java).putExtra("participants", mListSelected))
        } else {
            val groupAddMember = GroupAddMember()
            groupAddMember.groupId = mGroupId!!
            groupAddMember.sender = SharedPreferenceEditor.getUserId(this)!!
            // Current members keep their admin flags, read from the local table.
            groupAddMember.existingMembers = ArrayList(ChatApp.mAppDatabase!!.getGroupMemberDao().getGroupMembers(mGroupId!!)
                .map { member -> MembersModel().also { it.id = member.memberId; it.checkAdmin = member.checkAdmin } })
            // New members always join as non-admins.
            groupAddMember.newMembers = ArrayList(mListSelected.map { user -> MembersModel().also { it.id = user.id; it.checkAdmin = false } })
            // Gson turns the request into a JSON string, which JSONObject parses for the socket
            // call.
            ChatApp.mSocketHelper?.addGroupMember(JSONObject(Gson().toJson(groupAddMember)))
        }
        // Reached on both branches; after opening group creation this screen leaves the back
        // stack.
        finish()
    }
}
