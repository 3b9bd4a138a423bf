/*
 * Shows the participants passed in by the caller, lets the user pick an icon, and creates the
 * group when Next is tapped. A picked icon is uploaded straight away, and its returned url is kept
 * in mGroupImage. createGroup reads that field, so the icon is only included if its upload
 * finished before Next was tapped. createGroup sends the group over the socket and also stores it
 * locally through the same payload. Only then does it open GroupChatActivity, which reads the
 * stored group.
 */
package com.valmeto.chat.ui.creategroup.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.common.model.UserDetailsModel
import com.valmeto.chat.common.viewmodel.UploadMediaViewModel
import com.valmeto.chat.databinding.ActivityCreateGroupBinding
import com.valmeto.chat.di.ViewFactoryModel
import com.valmeto.chat.socket.AddedInNewGroupListener
import com.valmeto.chat.ui.groupchat.model.GroupDetailsModel
import com.valmeto.chat.ui.groupchat.model.GroupModel
import com.valmeto.chat.ui.groupchat.model.MembersModel
import com.valmeto.chat.ui.groupchat.view.GroupChatActivity
import com.valmeto.chat.ui.groupchat.view.adapter.GroupChatInfoAdapter

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * Names the new group and gives it an icon, then sends CREATE_GROUP with this user as its admin
 * and the chosen "participants" as members, and opens the group.
 */
class CreateGroupActivity : AppCompatActivity() {
    companion object {
        const val PICK_ICON = 1

        /**
         * The picked image as the multipart "image" the upload calls take.
         */
        fun imagePart(context: Context, uri: Uri): MultipartBody.Part {
            // The whole image is read into memory. If the resolver returns a null stream, this
            // line throws.
            val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            // The part has no media type and always uses the file name group_icon.jpg, whatever
            // image format was picked.
            return MultipartBody.Part.createFormData("image", "group_icon.jpg", RequestBody.create(null, bytes))
        }
    }

    private lateinit var binding: ActivityCreateGroupBinding
    private lateinit var mParticipants: ArrayList<UserDetailsModel>
    /**
     * This stays an empty string until an upload succeeds, and createGroup sends it as it stands.
     */
    private var mGroupImage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The caller must put an ArrayList of UserDetailsModel under "participants"; if the extra
        // is missing, the cast throws.
        @Suppress("UNCHECKED_CAST")
        mParticipants = intent.getSerializableExtra("participants") as ArrayList<UserDetailsModel>
        binding.textviewParticipant.text = "Participants: " + mParticipants.size
        binding.rvCreateGroup.layoutManager = LinearLayoutManager(this)
        // The adapter gets only the participants' ids, not their full models.
        binding.rvCreateGroup.adapter = GroupChatInfoAdapter(this, ArrayList(mParticipants.map { it.id }))
        binding.imageviewBack.setOnClickListener { finish() }
        binding.imageviewGroupIcon.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_ICON)
        }
        binding.textviewNext.setOnClickListener { createGroup() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or a result with no uri, is ignored and the current icon is kept.
        if (requestCode == PICK_ICON && resultCode == Activity.RESULT_OK && data?.data != null) {
            val uploadViewModel = ViewModelProvider(this, ViewFactoryModel()).get(UploadMediaViewModel::class.java)
            uploadViewModel.uploadGroupImage(imagePart(this, data.data!!))!!.observe(this) {
                // After a failed upload, mGroupImage keeps any url from an earlier successful
                // upload.
                if (it != null && it.status) {
                    mGroupImage = it.body.url
                    Glide.with(this).load(mGroupImage).into(binding.imageviewGroupIcon)
                } else {
                    BaseUtils.showToast(this, "Icon upload failed")
                }
            }
        }
    }

    /**
     * The group is stored here as ADDED_IN_NEW_GROUP stores it, so it opens at once; the server's
     * ADDED_IN_NEW_GROUP then reaches every member, this user included.
     */
    private fun createGroup() {
        val subject = binding.edittextGroupSubject.text.toString().trim()
        if (subject.isEmpty()) {
            BaseUtils.showToast(this, "Enter the group subject")
            return
        }
        val userId = SharedPreferenceEditor.getUserId(this)!!
        val groupModel = GroupModel()
        groupModel.group = GroupDetailsModel()
        // The id is the current UTC time and this user's id, joined by a dash and passed through
        // getObjectId.
        groupModel.group.groupId = BaseUtils.getObjectId(BaseUtils.getUTCTime() + "-" + userId)
        groupModel.group.groupTitle = subject
        groupModel.group.groupImage = mGroupImage
        // Every chosen participant joins as a non-admin member.
        groupModel.members = ArrayList(mParticipants.map { user -> MembersModel().also { it.id = user.id; it.checkAdmin = false } })
        // This user is inserted first, as the only admin. For example, three participants give
        // four members, and members[0] is this user.
        groupModel.members.add(0, MembersModel().also { it.id = userId; it.checkAdmin = true })
        // Gson turns the model into JSON text, and JSONObject parses it into the object that both
        // the socket and the listener take.
        val json = JSONObject(Gson().toJson(groupModel))
        // If there is no socket helper, nothing is sent, but the lines below still store and open
        // the group.
        ChatApp.mSocketHelper?.createGroup(json)
        AddedInNewGroupListener.call(json)
        startActivity(Intent(this, GroupChatActivity::class.java).putExtra("id", groupModel.group.groupId))
        // Finishing this screen means Back from the group chat does not return to it.
        finish()
    }
}
