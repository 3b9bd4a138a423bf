/*
 * Runs the messenger's home screen. It lists recent conversations from the local database, opens
 * single or group chats, and asks for audio, storage and camera permissions one after another. In
 * onCreate it makes sure the socket is connected, wires up the ViewModel and EventBus, and routes
 * any launch intent (a friend id or a push-notification map) straight into a chat screen.
 * Conversation lists arrive in conversationCallBack, which keeps only chats whose user or group
 * details exist locally and rebuilds the adapter. Missing friend details are fetched through
 * HomeViewModel; the forever observer stores them, opens the pending chat and posts EventBus
 * strings that come back to onMessageEvent and reload the list.
 */
package com.renbelix.messenger.app.ui.home.view

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbelix.messenger.app.R
import com.renbelix.messenger.app.cinterface.ChatOptions
import com.renbelix.messenger.app.common.BaseUtils
import com.renbelix.messenger.app.ui.home.view.adapter.RecentChatAdapter
import com.renbelix.messenger.app.ui.home.viewmodel.HomeViewModel
import com.renbelix.messenger.app.ui.searchuser.model.SearchUserModel
import com.renbelix.messenger.app.ui.searchuser.view.SearchUserActivity
import com.renbelix.messenger.app.ui.settings.view.UserProfileActivity
import com.bumptech.glide.Glide
import com.valmeto.chat.clickinterface.ChatConversation
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.ChatResponse
import com.valmeto.chat.common.chatenum.ChatTypes
import com.valmeto.chat.common.model.AddFriendUserModel
import com.valmeto.chat.ui.chat.model.ChatListModel
import com.valmeto.chat.ui.chat.view.ChatActivity
import com.valmeto.chat.ui.groupchat.view.GroupChatActivity
import kotlinx.android.synthetic.main.activity_home.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response

/**
 * Acts as its own click listener for the profile, new-chat and allow views. It also implements
 * ChatConversation and ChatOptions, whose overrides here are conversationCallBack and itemClick.
 */
class HomeActivity : AppCompatActivity(), View.OnClickListener, ChatConversation,
    ChatOptions {
    private var mDialog: Dialog? = null
    /**
     * Backing list shared with the current RecentChatAdapter. conversationCallBack clears and
     * refills this same object, and the search watcher checks it before filtering.
     */
    private var listConversation: ArrayList<ChatListModel>? = null
    /**
     * Replaced by a new adapter on every conversationCallBack, so the search watcher reads this
     * field each time rather than keeping the first adapter.
     */
    private var mConversationAdapter: RecentChatAdapter? = null

    private var homeViewModel: HomeViewModel? = null
    /**
     * Friend id from the launch intent, read again by the observer when it opens the pending chat.
     */
    private var mFriendId: String? = null
    /**
     * True while a chat for mFriendId still has to be opened. Both places that start that chat set
     * it back to false first, so the chat opens at most once.
     */
    private var mIsFromFriend: Boolean? = null
    /**
     * Kept so that onDestroy can remove exactly this observer from the ViewModel's LiveData.
     */
    private var groupUserDetailObserver: Observer<Response<SearchUserModel>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        /* check websocket is connected or not if not connected..connect to websocket. */
        try {
            // A connected socket is left alone. A null anywhere along this chain makes the `!!`
            // throw, so the catch branch also tries to connect.
            if (!ChatApp.mSocketHelper?.getSocketInstance()?.connected()!!) {
                ChatApp.mSocketHelper?.connectSocket()
            }
        } catch (e: Exception) {
            ChatApp.mSocketHelper?.connectSocket()
        }

        /* initialize homeViewModel */
        homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]

        /* listen viewModels observers. */
        listenObservers()

        /* initialize eventBus for listen events. */
        EventBus.getDefault().register(this)

        /* check permission here. */
        enablePermission()

        /* load the signed-in user's profile image. */
        Glide.with(this)
            .setDefaultRequestOptions(BaseUtils.glideRequestOptionProfile())
            .load(ChatApp.sharedPreferenceEditor.getData("PROFILE_IMAGE"))
            .into(imageview_profile)

        /* setOnClickListener to views. */
        imageview_profile.setOnClickListener(this)
        imageview_new_chat.setOnClickListener(this)

        /* get data from intent; a screen recreated after rotation has handled it already. */
        mIsFromFriend = intent.getBooleanExtra("is_from_friend", false) && savedInstanceState == null
        mFriendId = intent.getStringExtra("_id")
        // Example: launched with is_from_friend=true and _id="u1". If u1 is already in the local
        // user table, the chat opens at once; otherwise its details are requested and the observer
        // opens the chat after saving them.
        if (mIsFromFriend!!) {
            if (ChatApp.mAppDatabase!!.getUserDetailsDao().getUserDetails(mFriendId!!).isNotEmpty()) {
                // Cleared before starting the chat, so a later observer delivery, such as one
                // triggered by an AddFriendUserModel event, cannot open it a second time.
                mIsFromFriend = false
                startActivity(
                    Intent(this@HomeActivity, ChatActivity::class.java)
                        .putExtra("id", mFriendId)
                )
            } else {
                // Wraps the single friend id in the request shape used for adding friends: a data
                // list with one entry.
                val listSelectedUser = ArrayList<AddFriendUserModel.DataModel>()
                listSelectedUser.add(AddFriendUserModel().DataModel().apply {
                    id = mFriendId!!
                })
                val mAddFriendUserModel = AddFriendUserModel().apply {
                    data = listSelectedUser
                }
                homeViewModel?.groupUserDetail(mAddFriendUserModel)
            }
        }

        /* get and handle data from push notifications. */
        val mNotifyRawHashMap: HashMap<String, String>? =
            intent.getSerializableExtra("notifyHashMap") as HashMap<String, String>?
        if (mNotifyRawHashMap != null && savedInstanceState == null) {
            // Push payloads carry notification_type. A single chat opens with the user key and a
            // group chat with group_id; any other type opens nothing.
            if (mNotifyRawHashMap["notification_type"] == ChatTypes.SINGLE.type) {
                startActivity(
                    Intent(this, ChatActivity::class.java).putExtra(
                        "id",
                        mNotifyRawHashMap["user"]
                    )
                )
            } else if (mNotifyRawHashMap["notification_type"] == ChatTypes.GROUP.type) {
                startActivity(
                    Intent(this, GroupChatActivity::class.java).putExtra(
                        "id",
                        mNotifyRawHashMap["group_id"]
                    )
                )
            }
        }

        /* initialize Adapter and attach to RecyclerView */
        rv_recent.layoutManager = LinearLayoutManager(this@HomeActivity)
        // The list and adapter are set up before the first conversation load, so
        // conversationCallBack finds a non-null list to clear and refill.
        listConversation = ArrayList()
        mConversationAdapter = RecentChatAdapter(this@HomeActivity, listConversation!!, this@HomeActivity)
        rv_recent.adapter = mConversationAdapter

        /* Conversations are call here. */
        ChatResponse.conversation(this, this)

        /* add text changed listen into search box. */
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Filtering runs only once conversations are loaded. With an empty list, typing
                // does nothing, and a null filter is skipped by the safe call.
                if (listConversation!!.isNotEmpty()) mConversationAdapter!!.filter?.filter(s.toString())
            }
        })
    }

    /*
    * requests the audio recording, storage write and camera permissions, one at a time.
    * */
    private fun enablePermission() {
        // Runtime permission requests apply from API 23 onward; on older releases nothing is asked
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The chain order is audio (code 1), then storage (code 3), then camera (code 2). Each
            // later permission is checked only when the earlier ones are granted, at most one
            // dialog is requested per call, and onRequestPermissionsResult continues the chain.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // When no rationale is due, as on a first request, the system dialog is requested;
                // otherwise the permissions hint snackbar is shown instead of asking.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        1
                    )
                } else {
                    com.valmeto.chat.common.BaseUtils.snackBarAction(
                        this@HomeActivity,
                        layout_parent,
                        resources.getString(R.string.hint_permissions)
                    )
                }
            } else {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            3
                        )
                    } else {
                        com.valmeto.chat.common.BaseUtils.snackBarAction(
                            this@HomeActivity,
                            layout_parent,
                            resources.getString(R.string.hint_permissions)
                        )
                    }
                } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.CAMERA),
                            2
                        )
                    } else {
                        com.valmeto.chat.common.BaseUtils.snackBarAction(
                            this@HomeActivity,
                            layout_parent,
                            resources.getString(R.string.hint_permissions)
                        )
                    }
                }
            }
        }
    }

    /*
    * this is override method for click listener.
    * */
    override fun onClick(v: View?) {
        // The framework passes the clicked view to a listener set with setOnClickListener, so the
        // `!!` holds for those calls.
        BaseUtils.preventDoubleClick(v!!)
        BaseUtils.hideKeyboard(this, v)

        when (v.id) {
            // Dismisses the dialog, then opens a settings screen chosen by an exact,
            // case-sensitive match on Build.MANUFACTURER. The first value gets the standard
            // app-details screen and the second the vendor permission editor named below; any
            // other manufacturer gets only the dismissal.
            R.id.text_view_allow -> {
                mDialog!!.dismiss()
                if (Build.MANUFACTURER == "samsung") {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // A package-scheme URI holding this app's package name selects its own details
                    // page.
                    val uri: Uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                } else if (Build.MANUFACTURER == "Xiaomi") {
                    val intent =
                        Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", packageName)
                    startActivity(intent)
                }
            }

            R.id.imageview_new_chat -> {
                startActivity(
                    Intent(
                        this@HomeActivity,
                        SearchUserActivity::class.java
                    )
                )
            }

            R.id.imageview_profile -> {
                startActivity(
                    Intent(this@HomeActivity, UserProfileActivity::class.java)
                )
            }
        }
    }

    /*
    * this method for viewModel Observers .
    * */
    private fun listenObservers() {
        // observeForever has no lifecycle owner, so this runs whatever the activity's state,
        // unlike apiError below, until onDestroy removes it. A screen recreated after rotation is
        // handed the last answer again at once, which the screen before it has already stored.
        val handled = homeViewModel?.groupUserDetailResponse()?.value
        groupUserDetailObserver = Observer<Response<SearchUserModel>> {
            // `!==` compares references, so only a Response object created after this screen
            // started is processed, even if its content equals the skipped one. Failed calls and
            // codes other than 200 are ignored.
            if (it !== handled && it.isSuccessful && it.code() == 200) {
                // A false status in the body leaves the database untouched and opens nothing.
                if (it.body()!!.status) {
                    for (i in 0 until it.body()!!.data.size) {
                        // Each returned user is inserted when no local row has its id and updated
                        // otherwise. In both cases the picture path is first prefixed with the
                        // same fixed base address, so the stored value is a full image address.
                        if (ChatApp.mAppDatabase!!.getUserDetailsDao()
                                .getUserDetails((it.body()!!.data[i]).id).isEmpty()
                        ) {
                            it.body()!!.data[i].profilePicture =
                                "https://images.example/v1/ppdp/100/0/640/640/" + it.body()!!.data[i].profilePicture
                            ChatApp.mAppDatabase!!.getUserDetailsDao().insert(it.body()!!.data[i])
                        } else {
                            it.body()!!.data[i].profilePicture =
                                "https://images.example/v1/ppdp/100/0/640/640/" + it.body()!!.data[i].profilePicture
                            ChatApp.mAppDatabase!!.getUserDetailsDao().update(it.body()!!.data[i])
                        }
                    }
                    // Opens the chat left pending by onCreate only after the friend's details are
                    // saved, so ChatActivity can find them locally.
                    if (mIsFromFriend!!) {
                        mIsFromFriend = false
                        startActivity(
                            Intent(this@HomeActivity, ChatActivity::class.java).putExtra(
                                "id",
                                mFriendId
                            )
                        )
                    }
                    // This activity is registered too, so both strings reach its onMessageEvent.
                    // message_update reloads conversations, and update_chat_user falls to the else
                    // branch, which reloads them as well.
                    EventBus.getDefault().post("update_chat_user")
                    EventBus.getDefault().post("message_update")
                }
            }
        }
        // Added once per onCreate; onDestroy removes it.
        homeViewModel?.groupUserDetailResponse()?.observeForever(groupUserDetailObserver!!)

        // Tied to this activity's lifecycle, so errors show as a snackbar only while the screen is
        // started, and the observer is dropped on destroy.
        homeViewModel?.getApiError()?.observe(this, Observer {
            BaseUtils.snackBar(this@HomeActivity, layout_parent, it)
        })
    }

    /**
     * Only forwards to the superclass; no work is done on start or stop.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate; without it, EventBus would keep delivering
        // events to the destroyed activity.
        EventBus.getDefault().unregister(this)
        // The ViewModel outlives a rotation. Without this removal, the old activity's observer
        // would keep running against a destroyed screen alongside the new one.
        groupUserDetailObserver?.let { homeViewModel?.groupUserDetailResponse()?.removeObserver(it) }
    }

    /* eventBus call here. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(string: String) {
        // The empty branches take those strings and do nothing. Any unlisted string, such as
        // update_chat_user, reloads conversations exactly as message_update does.
        when (string) {
            "messenger" -> {
            }

            "user_status" -> {
            }

            "message_update" -> {
                ChatResponse.conversation(this, this)
            }

            "update_deliver_read" -> {
            }

            "update_profile" -> {
            }

            "password_changed" -> {
            }

            else -> ChatResponse.conversation(this, this)
        }
    }

    /**
     * EventBus chooses a subscriber by event type, so AddFriendUserModel posts come here and
     * String posts go to the other onMessageEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(addFriendsUserModel: AddFriendUserModel) {
        // Requests the posted users' details. The result passes through the same forever observer,
        // which stores them and triggers a list reload.
        homeViewModel?.groupUserDetail(addFriendsUserModel)
    }

    /*
    * receives the conversations loaded by ChatResponse.conversation and shows only those
    * whose user or group details are stored locally.
    * */
    override fun conversationCallBack(listConversation: List<ChatListModel>) {
        // this.listConversation is the field and listConversation is the parameter. The field list
        // is emptied on every call, including when the new result is empty.
        this.listConversation!!.clear()
        if (listConversation.isNotEmpty()) {
            // Only an empty input shows the no-chat layout. A non-empty input whose rows are all
            // filtered out keeps an empty RecyclerView visible.
            layout_no_chat.visibility = View.GONE
            rv_recent.visibility = View.VISIBLE

            // Starts from a full copy and drops rows whose details are missing locally; remove
            // deletes the first equal element. Example: three rows where only the second one's
            // user is unknown leave two rows in their original order.
            val filteredList = ArrayList<ChatListModel>()
            filteredList.addAll(listConversation)
            for (i in listConversation.indices) {
                // Group rows are checked against the group table and all other chat types against
                // the user table, both by receiverId.
                if (listConversation[i].chatType == ChatTypes.GROUP.type) {
                    if (ChatApp.mAppDatabase!!.getGroupDetailsDao()
                            .getGroupDetails(listConversation[i].receiverId).isEmpty()
                    ) {
                        filteredList.remove(listConversation[i])
                    }
                } else {
                    if (ChatApp.mAppDatabase!!.getUserDetailsDao()
                            .getUserDetails(listConversation[i].receiverId).isEmpty()
                    ) {
                        filteredList.remove(listConversation[i])
                    }
                }
            }

            this.listConversation!!.addAll(filteredList)
            // A new adapter is built over the refilled list each time instead of notifying the old
            // one.
            mConversationAdapter =
                RecentChatAdapter(
                    this@HomeActivity,
                    this.listConversation!!,
                    this@HomeActivity
                )
            rv_recent.adapter = mConversationAdapter
        } else {
            rv_recent.visibility = View.GONE
            layout_no_chat.visibility = View.VISIBLE
        }
    }

    /**
     * Recent Message list item click event.
     */
    override fun itemClick(chatListModel: ChatListModel) {
        // Single chats open directly. Group chats open only when the group's details are stored
        // locally, so a tap on an unknown group does nothing.
        if (chatListModel.chatType == ChatTypes.SINGLE.type) {
            startActivity(Intent(this@HomeActivity, ChatActivity::class.java).putExtra("id", chatListModel.receiverId))
        } else if (chatListModel.chatType == ChatTypes.GROUP.type) {
            if (ChatApp.mAppDatabase!!.getGroupDetailsDao().getGroupDetails(chatListModel.receiverId).isNotEmpty()) {
                startActivity(
                    Intent(this@HomeActivity, GroupChatActivity::class.java).putExtra(
                        "id",
                        chatListModel.receiverId
                    )
                )
            }
        }
    }

    /*
    * handles the results for the audio recording (1), storage write (3) and camera (2) requests
    * and asks for the next permission in turn.
    * */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // grantResults is checked only for emptiness, since an interrupted request returns an
        // empty array. The decision itself re-reads the permission with checkSelfPermission.
        when (requestCode) {
            1 -> {
                if (grantResults.isNotEmpty()) {
                    // On a grant, asks for storage, or for camera if storage is already held. Each
                    // result returns here under its own code.
                    if (ContextCompat.checkSelfPermission(
                            this@HomeActivity,
                            Manifest.permission.RECORD_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        if (ContextCompat.checkSelfPermission(
                                this@HomeActivity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                3
                            )
                        } else if (ContextCompat.checkSelfPermission(
                                this@HomeActivity,
                                Manifest.permission.CAMERA
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(Manifest.permission.CAMERA),
                                2
                            )
                        }
                    } else {
                        // After a denial, no rationale usually means the user chose not to be
                        // asked again, so only the hint snackbar is shown. Otherwise the same
                        // permission is requested again.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.RECORD_AUDIO
                            )
                        ) {
                            com.valmeto.chat.common.BaseUtils.snackBarAction(
                                this@HomeActivity,
                                layout_parent,
                                resources.getString(R.string.hint_permissions)
                            )
                        } else {
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(Manifest.permission.RECORD_AUDIO),
                                1
                            )
                        }
                    }
                }
            }

            // Storage result: a grant moves on to camera, and a denial follows the same rationale
            // rule as code 1.
            3 -> {
                if (grantResults.isNotEmpty()) {
                    if (ContextCompat.checkSelfPermission(
                            this@HomeActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        if (ContextCompat.checkSelfPermission(
                                this@HomeActivity,
                                Manifest.permission.CAMERA
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(Manifest.permission.CAMERA),
                                2
                            )
                        }
                    } else {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            com.valmeto.chat.common.BaseUtils.snackBarAction(
                                this@HomeActivity,
                                layout_parent,
                                resources.getString(R.string.hint_permissions)
                            )
                        } else {
                            ActivityCompat.requestPermissions(
                                this@HomeActivity,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                3
                            )
                        }
                    }
                }
            }

            // Camera ends the chain, so a grant needs no further request; a denial follows the
            // same rationale rule.
            2 -> {
                if (grantResults.isNotEmpty()) {
                    if (ContextCompat.checkSelfPermission(
                            this@HomeActivity,
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.CAMERA
                            )
                        ) {
                            com.valmeto.chat.common.BaseUtils.snackBarAction(
                                this@HomeActivity,
                                layout_parent,
                                resources.getString(R.string.hint_permissions)
                            )
                        } else {
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(Manifest.permission.CAMERA),
                                2
                            )
                        }
                    }
                }
            }
        }
    }
}
