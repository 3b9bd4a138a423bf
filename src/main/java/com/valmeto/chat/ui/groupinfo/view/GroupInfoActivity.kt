/*
 * Shows a group's header and member list from two view-model LiveData streams and sends the user's
 * changes to the group as socket events. onCreate wires the observers and click handlers. onStart
 * registers with EventBus and loads the group, and each matching EventBus post loads it again, so
 * the screen shows a change only after it has been stored, never when it is sent. The member
 * observer keeps mListMembers and isAdmin current: isAdmin gates the admin-only actions, and
 * mListMembers supplies the receiver list that every outgoing payload carries. Each payload is a
 * model serialised with Gson into a JSONObject and passed to ChatApp.mSocketHelper, and a null
 * helper means nothing is sent.
 */
package com.valmeto.chat.ui.groupinfo.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.common.viewmodel.UploadMediaViewModel
import com.valmeto.chat.databinding.ActivityGroupInfoBinding
import com.valmeto.chat.databinding.DialogChangeGroupDetailsBinding
import com.valmeto.chat.di.ViewFactoryModel
import com.valmeto.chat.ui.addparticipants.view.AddParticipantsActivity
import com.valmeto.chat.ui.creategroup.view.CreateGroupActivity
import com.valmeto.chat.ui.groupchat.model.GroupMemberModel
import com.valmeto.chat.ui.groupinfo.model.AddOrRemoveAdminModel
import com.valmeto.chat.ui.groupinfo.model.GroupChatExitModel
import com.valmeto.chat.ui.groupinfo.model.GroupInfoModel
import com.valmeto.chat.ui.groupinfo.model.GroupRemoveMember
import com.valmeto.chat.ui.groupinfo.view.adapter.GroupMembersAdapter
import com.valmeto.chat.ui.groupinfo.viewmodel.GroupInfoViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Title, description, icon and members of the group "id". Admins change the details, add and
 * remove members and make or dismiss admins; every member can leave. Each change goes to all the
 * members, this user included, whose socket listeners store it.
 */
class GroupInfoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityGroupInfoBinding
    private lateinit var mViewModel: GroupInfoViewModel
    /**
     * Set from the "id" extra in onCreate; the !! there makes the activity crash at start when the
     * extra is missing.
     */
    private lateinit var mGroupId: String
    /**
     * Read once from shared preferences and compared with memberId to find this user's own row and
     * admin flag.
     */
    private lateinit var userId: String
    /**
     * Replaced on every member emission; until the first one it is empty, so receivers() would
     * give an empty list.
     */
    private var mListMembers: List<GroupMemberModel> = emptyList()
    /**
     * False until the first member list arrives, so the admin-only click handlers do nothing
     * before then.
     */
    private var isAdmin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mGroupId = intent.getStringExtra("id")!!
        userId = SharedPreferenceEditor.getUserId(this)!!
        setSupportActionBar(binding.toolbarGroupName)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbarGroupName.setNavigationOnClickListener { finish() }
        binding.rvGroupMembers.layoutManager = LinearLayoutManager(this)
        binding.textviewDeleteGroup.visibility = View.GONE

        // Activity-scoped, so the same view model and its LiveData survive a configuration change;
        // ViewFactoryModel constructs it.
        mViewModel = ViewModelProvider(this, ViewFactoryModel()).get(GroupInfoViewModel::class.java)
        // Only the first element of the details list is used, and an empty list leaves the header
        // as it was.
        mViewModel.getGroupData().observe(this) { list ->
            if (list.isEmpty()) return@observe
            binding.collapsingGroupInfo.title = list[0].groupTitle
            binding.textviewGroupDescription.text = list[0].groupDescription
            // Default options come from BaseUtils.requestOptionsProfile(), and the !! throws if
            // that returns null.
            Glide.with(this).setDefaultRequestOptions(BaseUtils.requestOptionsProfile()!!)
                .load(list[0].groupImage).into(binding.imageviewGroupIcon)
        }
        // Each emission builds a new adapter over the new list instead of updating the old one.
        mViewModel.getGroupMembersData().observe(this) { list ->
            mListMembers = list
            // If this user's row has checkAdmin true, add and edit show. If the row is present but
            // not admin, only Exit shows. If this user is absent, for example after leaving or
            // being removed, all three are hidden.
            isAdmin = list.any { it.memberId == userId && it.checkAdmin }
            val isMember = list.any { it.memberId == userId }
            binding.tvParticipantCount.text = list.size.toString() + " participants"
            binding.rvGroupMembers.adapter = GroupMembersAdapter(this, list)
            binding.layoutAddParticipants.visibility = if (isAdmin) View.VISIBLE else View.GONE
            binding.imageviewGroupDetailsEdit.visibility = if (isAdmin) View.VISIBLE else View.GONE
            binding.textviewExitGroup.visibility = if (isMember) View.VISIBLE else View.GONE
        }
        binding.imageviewGroupDetailsEdit.setOnClickListener { changeDetails(true) }
        // The pencil at the line above has no check because it is hidden for non-admins, but this
        // row is always clickable and so tests isAdmin itself.
        binding.layoutDescGroupInfo.setOnClickListener { if (isAdmin) changeDetails(false) }
        binding.imageviewGroupIcon.setOnClickListener {
            // The picked image comes back to onActivityResult under CreateGroupActivity.PICK_ICON.
            if (isAdmin) startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), CreateGroupActivity.PICK_ICON)
        }
        binding.layoutAddParticipants.setOnClickListener {
            startActivity(Intent(this, AddParticipantsActivity::class.java).putExtra("isFromMain", true).putExtra("id", mGroupId))
        }
        binding.textviewExitGroup.setOnClickListener { exitGroup() }
    }

    override fun onStart() {
        super.onStart()
        // Events posted while the screen is stopped are missed, and the loadGroup call here
        // catches up on them each time the screen returns.
        EventBus.getDefault().register(this)
        loadGroup()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both requests only start loading; their results arrive through the observers set up in
     * onCreate.
     */
    private fun loadGroup() {
        mViewModel.getGroupDetails(mGroupId)
        mViewModel.getGroupMembers(mGroupId)
    }

    /**
     * The group listeners post the bare group id after each change they store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        // Reloads for this group's own id or for the general "message_update" post; ids of other
        // groups are ignored.
        if (event == mGroupId || event == "message_update") loadGroup()
    }

    /**
     * A fresh list of all current member ids, this user included, used as the receivers of every
     * payload.
     */
    private fun receivers(): ArrayList<String> = ArrayList(mListMembers.map { it.memberId })

    /**
     * The subject (isTitle) or the description, typed into dialog_change_group_details.
     */
    private fun changeDetails(isTitle: Boolean) {
        val dialog = Dialog(this)
        val dialogBinding = DialogChangeGroupDetailsBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.textviewGroupDialogTitle.text = if (isTitle) "Enter new subject" else "Enter group description"
        dialogBinding.textviewDialogGroupDesc.visibility = View.GONE
        dialogBinding.btnGroupDialogCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnGroupDialogOk.setOnClickListener {
            // Input is trimmed, so whitespace-only text sends nothing, yet the dialog still
            // closes.
            val text = dialogBinding.edittextDialogGroupSubject.text.toString().trim()
            if (text.isNotEmpty()) {
                val groupInfoModel = GroupInfoModel()
                // Only the chosen field is filled in, and the other keeps whatever GroupInfoModel
                // starts with.
                if (isTitle) groupInfoModel.groupTitle = text else groupInfoModel.groupDescription = text
                updateGroupInfo(groupInfoModel)
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Stamps group id, sender and receivers onto a partly filled model; title, description and
     * icon changes all go through here.
     */
    private fun updateGroupInfo(groupInfoModel: GroupInfoModel) {
        groupInfoModel.groupId = mGroupId
        groupInfoModel.sender = userId
        groupInfoModel.receivers = receivers()
        // Gson makes a JSON string, which JSONObject parses for the socket helper; a null helper
        // drops the update silently.
        ChatApp.mSocketHelper?.updateGroupInfo(JSONObject(Gson().toJson(groupInfoModel)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Needs the icon request code, RESULT_OK and a non-null uri, so a cancelled picker does
        // nothing.
        if (requestCode == CreateGroupActivity.PICK_ICON && resultCode == Activity.RESULT_OK && data?.data != null) {
            val uploadViewModel = ViewModelProvider(this, ViewFactoryModel()).get(UploadMediaViewModel::class.java)
            // uploadGroupImage returns LiveData, and the !! throws if it returns null; the
            // observer lives with this activity's lifecycle.
            uploadViewModel.uploadGroupImage(CreateGroupActivity.imagePart(this, data.data!!))!!.observe(this) {
                // Only a non-null response with status true sends its url as the new group image;
                // any other answer shows a toast.
                if (it != null && it.status) {
                    val groupInfoModel = GroupInfoModel()
                    groupInfoModel.groupImage = it.body.url
                    updateGroupInfo(groupInfoModel)
                } else {
                    BaseUtils.showToast(this, "Icon upload failed")
                }
            }
        }
    }

    /**
     * An admin's choices for another member: make or dismiss as admin, or remove from the group.
     */
    fun memberOptions(member: GroupMemberModel) {
        // Non-admins, and taps on one's own row, get no menu.
        if (!isAdmin || member.memberId == userId) return
        AlertDialog.Builder(this)
            .setItems(arrayOf(if (member.checkAdmin) "Dismiss as admin" else "Make group admin", "Remove from group")) { _, which ->
                if (which == 0) {
                    val adminModel = AddOrRemoveAdminModel()
                    adminModel.admin = member.memberId
                    adminModel.groupId = mGroupId
                    adminModel.receivers = receivers()
                    val json = JSONObject(Gson().toJson(adminModel))
                    // The same payload serves both directions, and the member's current checkAdmin
                    // picks removeAdmin or addAdmin.
                    if (member.checkAdmin) ChatApp.mSocketHelper?.removeAdmin(json) else ChatApp.mSocketHelper?.addAdmin(json)
                } else {
                    val removeMember = GroupRemoveMember()
                    removeMember.sender = userId
                    removeMember.groupId = mGroupId
                    // members carries the whole current list, the removed member included, while
                    // removedMembers names only that one member.
                    removeMember.members = receivers()
                    removeMember.removedMembers = arrayListOf(member.memberId)
                    ChatApp.mSocketHelper?.removeGroupMember(JSONObject(Gson().toJson(removeMember)))
                }
            }.show()
    }

    /**
     * Leaving tells every member and marks the group as exited here at once.
     */
    private fun exitGroup() {
        AlertDialog.Builder(this)
            .setMessage("Exit this group?")
            .setPositiveButton("EXIT") { _, _ ->
                val exitModel = GroupChatExitModel()
                exitModel.sender = userId
                exitModel.groupId = mGroupId
                exitModel.receivers = receivers()
                // The exit is written to the local database at once, without waiting for the
                // server's echo, and the screen closes even if mSocketHelper was null and nothing
                // was sent.
                ChatApp.mSocketHelper?.exitGroup(JSONObject(Gson().toJson(exitModel)))
                ChatApp.mAppDatabase!!.getGroupDetailsDao().exitFromGroup(mGroupId)
                finish()
            }
            .setNegativeButton("CANCEL", null)
            .show()
    }
}
