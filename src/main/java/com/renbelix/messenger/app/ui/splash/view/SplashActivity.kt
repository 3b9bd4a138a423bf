/*
 * Runs the launch screen. It first asks the Play Core update manager whether an immediate update
 * is available and starts that flow if so; otherwise, or once the flow is cancelled, fails or
 * installs, it calls setMovingScreens to pick the next screen. setMovingScreens waits a second,
 * then reads an optional "bundle" extra. With a bundle, it either opens Home on a matching stored
 * token or saves the passed credentials and runs a phone login through LoginViewModel; without
 * one, the stored IS_LOGIN flag picks Home or a device login through MessengerViewModel. The two
 * observers save the returned user and route to Home or Register, and
 * fetchUnsentMediaAndUnreadMessages tidies the local chat database before some Home launches.
 */
package com.renbelix.messenger.app.ui.splash.view

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renbelix.messenger.app.R
import com.renbelix.messenger.app.common.App
import com.renbelix.messenger.app.ui.home.view.HomeActivity
import com.renbelix.messenger.app.ui.register.view.RegisterActivity
import com.renbelix.messenger.app.ui.splash.model.request.LoginRequestModel
import com.renbelix.messenger.app.ui.splash.model.response.LoginResponse
import com.renbelix.messenger.app.ui.splash.viewmodel.LoginViewModel
import com.renbelix.messenger.app.ui.splash.viewmodel.MessengerViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnFailureListener
import com.google.android.play.core.tasks.OnSuccessListener
import com.google.gson.Gson
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.common.chatenum.ChatMessageStatus
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import com.valmeto.chat.common.chatenum.ChatTypes
import com.valmeto.chat.common.model.UserData
import com.valmeto.chat.ui.chat.model.ChatModel
import retrofit2.Response

/**
 * The navigation branches end with startActivity followed by finish, so pressing Back from Home or
 * Register does not return to the splash.
 */
class SplashActivity : AppCompatActivity() {

    private lateinit var loginViewModel: LoginViewModel
    private lateinit var messengerViewModel: MessengerViewModel
    /**
     * Filled from the incoming bundle in setMovingScreens and read again by the login observer, so
     * they must be set before that response arrives.
     */
    private var pageId: String? = null
    /**
     * Stays null on a launch without a bundle; only the bundle path reads it with !!.
     */
    private var isFromFriend: Boolean? = null
    private var mFriendId: String? = null
    /**
     * Created in onCreate; every later !! use relies on onCreate having run first.
     */
    var appUpdateManager: AppUpdateManager? = null
    /**
     * Ties the update flow started here and in the retry snackbar to the result checked in
     * onActivityResult.
     */
    private val MY_REQUEST_CODE = 1867
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Registered before the info request so that install progress (downloaded, failed,
        // installed) reaches listener; onDestroy removes it again.
        appUpdateManager!!.registerListener(listener)
        // The update info arrives asynchronously; navigation waits on the success callback below.
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(object : OnSuccessListener<AppUpdateInfo?> {
            override fun onSuccess(result: AppUpdateInfo?) {
                // Only an available update that also allows the IMMEDIATE type starts the flow.
                // For example, no update, or an update that allows only the flexible type, goes
                // straight to navigation.
                if (result!!.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && result.isUpdateTypeAllowed(
                        IMMEDIATE
                    )
                ) {
                    try {
                        // Opens the full-screen update; its outcome comes back through
                        // onActivityResult with MY_REQUEST_CODE.
                        appUpdateManager!!.startUpdateFlowForResult(
                            result,
                            IMMEDIATE,
                            this@SplashActivity,
                            MY_REQUEST_CODE
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                        // If the flow cannot be launched, the splash continues as if no update
                        // existed.
                        setMovingScreens()
                    }
                } else {
                    setMovingScreens()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        appUpdateManager!!.unregisterListener(listener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed immediate update goes on with the app as it is.
        if (requestCode == MY_REQUEST_CODE && resultCode != RESULT_OK) {
            setMovingScreens()
        }
    }

    /**
     * Runs on every resume, including the first one after onCreate, so an update that finished
     * downloading or installing while the app was in the background is picked up.
     */
    override fun onResume() {
        super.onResume()
        appUpdateManager!!.appUpdateInfo
            .addOnFailureListener(object : OnFailureListener {
                override fun onFailure(exception: Exception) {
                    setMovingScreens()
                }
            })
            .addOnSuccessListener(object : OnSuccessListener<AppUpdateInfo?> {
                override fun onSuccess(appUpdateInfo: AppUpdateInfo?) {
                    // DOWNLOADED asks for a restart and INSTALLED moves on; any other status does
                    // nothing here, which leaves the decision to the check in onCreate or to the
                    // install listener.
                    if (appUpdateInfo!!.installStatus() == InstallStatus.DOWNLOADED) {
                        popupSnackbarForCompleteUpdate()
                    } else if (appUpdateInfo.installStatus() == InstallStatus.INSTALLED) {
                        setMovingScreens()
                    }
                }
            })
    }

    /**
     * Chooses the first real screen after a one-second delay on the main thread. It can be reached
     * from onCreate, onActivityResult, onResume and the install listener, and each call schedules
     * its own delayed run.
     */
    private fun setMovingScreens() {
        Handler(Looper.getMainLooper()).postDelayed({
            // The "bundle" extra carries credentials handed over by the launching intent; a null
            // bundle means a plain launch, handled in the else branch.
            var bundle = intent.getBundleExtra("bundle")
            if (bundle != null) {
                // Only the keys are logged, since the bundle carries the authorization token
                for (key in bundle!!.keySet()) {
                    Log.e("Bundle Debug", key)
                }
                // Bundle.getBoolean returns false for a missing key, so a bundle without "boolean"
                // sends the user to Register.
                val isRenbeLixSignedIn = bundle.getBoolean("boolean")
                // Also false when the key is absent, which later sends the user to Home without a
                // friend id.
                isFromFriend = bundle.getBoolean("is_from_friend")
                pageId = bundle.getString("page_id")
                val authorization = bundle.getString("AUTHORIZATIONKEYFORTOKEN")
                val loginStatus = bundle.getString("LOGINSTATUS")
                val deviceId = bundle.getString("DEVICEID")
                val deviceType = bundle.getString("DEVICETYPE")
                val version = bundle.getString("VERSION")
                val userId = bundle.getString("USERTUID")
                val tUid = bundle.getString("t_uid")
                val mobile = bundle.getString("mobile")
                val countryCode = bundle.getString("countryCode")
                val countryName = bundle.getString("country_name")
                mFriendId = bundle.getString("_id")
                if (isRenbeLixSignedIn) {

                    // When the user is already logged in with the same token, the network login is
                    // skipped and Home opens directly. A missing or different token falls through
                    // so that the new credentials are saved and the login runs again.
                    if (ChatApp.sharedPreferenceEditor.getBoolean("IS_LOGIN")!!) {
                        if (ChatApp.sharedPreferenceEditor.getData("AUTHORIZATIONKEYFORTOKEN")!! == authorization) {
                            fetchUnsentMediaAndUnreadMessages()
                            // When opened for a friend, the friend's _id is forwarded to Home
                            // along with the flag.
                            if (isFromFriend!!) {
                                startActivity(
                                    Intent(
                                        this@SplashActivity,
                                        HomeActivity::class.java
                                    ).putExtra("is_from_friend", isFromFriend!!)
                                        .putExtra("_id", mFriendId)
                                )
                                finish()
                            } else {
                                startActivity(
                                    Intent(
                                        this@SplashActivity,
                                        HomeActivity::class.java
                                    ).putExtra("is_from_friend", isFromFriend!!)
                                )
                                finish()
                            }
                            // Leaves the delayed block so that the credential-saving and login
                            // steps below do not also run.
                            return@postDelayed
                        }
                    }

                    // Stores the handed-over values under the same keys read above. On the next
                    // launch with the same token, the shortcut above can then be taken.
                    ChatApp.sharedPreferenceEditor.saveData(
                        "AUTHORIZATIONKEYFORTOKEN",
                        authorization
                    )
                    ChatApp.sharedPreferenceEditor.saveData("LOGINSTATUS", loginStatus)
                    ChatApp.sharedPreferenceEditor.saveData("DEVICEID", deviceId)
                    ChatApp.sharedPreferenceEditor.saveData("DEVICETYPE", deviceType)
                    ChatApp.sharedPreferenceEditor.saveData("VERSION", version)
                    ChatApp.sharedPreferenceEditor.saveData("USERTUID", userId)
                    ChatApp.sharedPreferenceEditor.saveData("t_uid", tUid)

                    // Builds the injection graph only when it is missing, and before the ViewModel
                    // is requested.
                    if (App.appComponent == null) {
                        App.instance.initializeDagger()
                    }
                    loginViewModel = ViewModelProvider(this@SplashActivity).get(
                        LoginViewModel::class.java
                    )
                    // Attaches the observer before the request below is sent, so its response is
                    // handled by listenObservers.
                    listenObservers()
                    // A second one-second wait, so a bundle launch reaches the login call about
                    // two seconds after setMovingScreens was called.
                    Handler(Looper.getMainLooper()).postDelayed({

                        loginViewModel.userLogin(
                            LoginRequestModel().apply {
                                // Country name, code and mobile must all be present in the bundle,
                                // because each !! throws on a missing value.
                                country = countryName!!
                                this.countryCode = countryCode!!
                                phoneNo = mobile!!
                            }
                        )
                    }, 1000)
                } else {
                    // A bundle that says the user is not signed in opens Register with is_success
                    // false.
                    startActivity(
                        Intent(
                            this@SplashActivity,
                            RegisterActivity::class.java
                        ).putExtra("is_success", false)
                    )
                    finish()
                }

            } else {
                // Without a bundle, the stored IS_LOGIN flag alone decides the route.
                if (ChatApp.sharedPreferenceEditor.getBoolean("IS_LOGIN")!!) {
                    fetchUnsentMediaAndUnreadMessages()
                    startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
                    finish()
                } else {
                    // When the user is not logged in, the device's ANDROID_ID is stored as
                    // DEVICEID before the device-based login.
                    val deviceId = Settings.Secure.getString(
                        this@SplashActivity.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )

                    ChatApp.sharedPreferenceEditor.saveData("DEVICEID", deviceId!!)
                    // Clearing appComponent makes the following check true at this point, so
                    // initializeDagger always rebuilds the graph on this path.
                    App.appComponent = null
                    if (App.appComponent == null) {
                        App.instance.initializeDagger()
                    }
                    messengerViewModel = ViewModelProvider(this@SplashActivity).get(
                        MessengerViewModel::class.java
                    )
                    listenMessengerObservers()
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Sent one second after the observer is attached; the response is handled
                        // by listenMessengerObservers.
                        messengerViewModel.messengerLogin()
                    }, 1000)
                }
            }

        }, 1000)
    }

    /**
     * Receives install progress for the update started in onCreate. DOWNLOADED asks for a restart,
     * FAILED offers a retry and INSTALLED continues to navigation; other states, such as
     * downloading, are ignored.
     */
    var listener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackbarForCompleteUpdate()
        } else if (state.installStatus() == InstallStatus.FAILED) {
            popupSnackbarForRetryUpdate()
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            setMovingScreens()
        }
    }

    /**
     * The indefinite snackbar stays on screen until the user taps RESTART, which calls
     * completeUpdate to install the downloaded update.
     */
    private fun popupSnackbarForCompleteUpdate() {
        val snackbar: Snackbar
        snackbar = Snackbar.make(
            findViewById<View>(R.id.splash),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )

        snackbar.setAction("RESTART") { v: View? ->
            appUpdateManager!!.completeUpdate()
        }
        snackbar.setActionTextColor(resources.getColor(R.color.colorPrimary))
        snackbar.show()
    }

    /**
     * Tapping the action fetches fresh update info and restarts the immediate flow with the same
     * request code, so its result again lands in onActivityResult.
     */
    private fun popupSnackbarForRetryUpdate() {
        val snackbar: Snackbar
        snackbar = Snackbar.make(
            findViewById<View>(R.id.splash),
            "Unable to  downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("RESTART") { v: View? ->
            appUpdateManager!!.appUpdateInfo.addOnSuccessListener {
                appUpdateManager!!.startUpdateFlowForResult(it, IMMEDIATE, this, MY_REQUEST_CODE)
            }
        }
        snackbar.setActionTextColor(resources.getColor(R.color.colorPrimary))
        snackbar.show()
    }

    //<editor-fold desc="listenObservers is the function sets the Observer on LiveData We Used In LoginViewModel.">
    private fun listenObservers() {
        // Handles the phone-login response. A 200 with status true and an empty data list means
        // the number has no account, so Register opens with is_success false. With data, the first
        // entry becomes the saved user and IS_LOGIN picks Home or Register. Any other response is
        // not acted on here.
        loginViewModel.userLoginResposne()
            .observe(this,
                Observer<Response<LoginResponse>> { response ->
                    if (response.isSuccessful && response.code() == 200) {
                        if (response.body()!!.status == true && response.body()!!.data.isEmpty()) {
                            startActivity(
                                Intent(
                                    this@SplashActivity,
                                    RegisterActivity::class.java
                                ).putExtra("is_success", false)
                            )
                            finish()
                        } else if (response.body()!!.status == true) {
                            // Only data[0] is used, and any further entries are ignored; the token
                            // comes from the response body, not from the entry.
                            var userModel = UserData()
                            userModel.id = response.body()!!.data[0].id
                            userModel.mobileNo = response.body()!!.data[0].mobNo
                            // The profile picture is saved as a full image address, built from a
                            // fixed prefix plus the returned image name.
                            userModel.profilePicture =
                                "https://images.example/v1/ppdp/100/0/640/640/" + response.body()!!.data[0].userImage
                            userModel.tUid = response.body()!!.data[0].tUid
                            userModel.token = response.body()!!.token
                            userModel.username = response.body()!!.data[0].userName
                            userModel.gender = response.body()!!.data[0].gender
                            userModel.dateOfBirth = response.body()!!.data[0].dateOfBirth
                            ChatApp.sharedPreferenceEditor.saveUserData(userModel)
                            // IS_LOGIN is read after saveUserData and chooses Home or Register;
                            // both routes forward the friend flag.
                            if (ChatApp.sharedPreferenceEditor.getBoolean("IS_LOGIN")!!) {
                                fetchUnsentMediaAndUnreadMessages()
                                // isFromFriend is non-null here because this observer is only
                                // attached on the bundle path, after the flag was read from the
                                // bundle.
                                if (isFromFriend!!) {
                                    startActivity(
                                        Intent(
                                            this@SplashActivity,
                                            HomeActivity::class.java
                                        ).putExtra("is_from_friend", isFromFriend!!)
                                            .putExtra("_id", mFriendId)
                                    )
                                    finish()
                                } else {
                                    startActivity(
                                        Intent(
                                            this@SplashActivity,
                                            HomeActivity::class.java
                                        ).putExtra("is_from_friend", isFromFriend!!)
                                    )
                                    finish()
                                }
                            } else {
                                // Register gets is_success true plus the friend extras, so it
                                // receives the same friend context Home would have.
                                startActivity(
                                    Intent(
                                        this@SplashActivity,
                                        RegisterActivity::class.java
                                    ).putExtra("is_success", true)
                                        .putExtra("is_from_friend", isFromFriend!!)
                                        .putExtra("_id", mFriendId)
                                )
                                finish()
                            }
                        }
                    }

                })
    }


    /**
     * Handles the response to the device-based login in the same way, but the empty-data check
     * sits inside the status-true branch. This path does not forward friend extras and does not
     * run the unread cleanup before opening Home.
     */
    private fun listenMessengerObservers() {
        messengerViewModel.userLoginResposne()
            .observe(this,
                Observer<Response<LoginResponse>> { response ->
                    if (response.isSuccessful && response.code() == 200) {
                        if (response.body()!!.status == true) {
                            if (response.body()!!.data.isNotEmpty()) {
                                var userModel = UserData()
                                userModel.id = response.body()!!.data[0].id
                                userModel.mobileNo = response.body()!!.data[0].mobNo
                                userModel.profilePicture =
                                    "https://images.example/v1/ppdp/100/0/640/640/" + response.body()!!.data[0].userImage
                                userModel.tUid = response.body()!!.data[0].tUid
                                userModel.token = response.body()!!.token
                                userModel.username = response.body()!!.data[0].userName
                                userModel.gender = response.body()!!.data[0].gender
                                userModel.dateOfBirth = response.body()!!.data[0].dateOfBirth

                                ChatApp.sharedPreferenceEditor.saveUserData(userModel)
                                if (ChatApp.sharedPreferenceEditor.getBoolean("IS_LOGIN")!!) {
                                    startActivity(
                                        Intent(
                                            this@SplashActivity,
                                            HomeActivity::class.java
                                        )
                                    )
                                    finish()
                                } else {
                                    startActivity(
                                        Intent(
                                            this@SplashActivity,
                                            RegisterActivity::class.java
                                        ).putExtra("is_success", true)
                                    )
                                    finish()
                                }
                            } else {
                                startActivity(
                                    Intent(
                                        this@SplashActivity,
                                        RegisterActivity::class.java
                                    ).putExtra("is_success", false)
                                )
                                finish()
                            }

                        }
                    }

                })
    }
    //</editor-fold>

    private fun fetchUnsentMediaAndUnreadMessages() {
        // Runs its queries synchronously on the calling thread, which is the main thread for each
        // caller here. The first pass checks each stored unread marker against the messages of its
        // chat and deletes the marker when the count query returns an empty list.
        val unreadList = ChatApp.mAppDatabase!!.chatDao.getUnreadList(
            ChatMessageTypes.UNREAD.type,
            SharedPreferenceEditor.getUserId(this)!!
        )

        if (unreadList.isNotEmpty()) {
            for (i in unreadList.indices) {
                // Starts empty, so a marker whose chatType is neither single nor group is deleted
                // too.
                var list: List<ChatModel> = ArrayList<ChatModel>()
                if (unreadList.get(i).chatType == ChatTypes.SINGLE.type)
                    list = ChatApp.mAppDatabase!!.chatDao.getMessageCount(
                        SharedPreferenceEditor.getUserId(this)!!,
                        unreadList.get(i).receiver
                    )
                else if (unreadList.get(i).chatType == ChatTypes.GROUP.type)
                    // Group chats use their own count query, which also receives
                    // BaseUtils.infoMessageTypes().
                    list = ChatApp.mAppDatabase!!.chatDao.getGroupMessageCount(
                        SharedPreferenceEditor.getUserId(this)!!,
                        unreadList.get(i).receiver,
                        BaseUtils.infoMessageTypes()
                    )

                if (list.isEmpty()) {
                    ChatApp.mAppDatabase!!.chatDao.deleteUnreadMessage(
                        ChatMessageTypes.UNREAD.type,
                        unreadList.get(i).receiver,
                        SharedPreferenceEditor.getUserId(this)!!
                    )
                }
            }
        }

        // The second pass looks up unsent media for the current user, matching the status as the
        // NOT_SENT ordinal in string form.
        val list = ChatApp.mAppDatabase!!.chatDao.fetchUnsentMediaMessages(
            ChatMessageStatus.NOT_SENT.ordinal.toString(),
            BaseUtils.getMediaList(),
            SharedPreferenceEditor.getUserId(this)!!
        )
        Log.e("TAG", "fetchUnsentMediaAndUnreadMessages: " + Gson().toJson(list))
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                // updateRetryStatus is called once per unsent item with that item's receiver and
                // the RETRY ordinal. For example, three unsent items to the same receiver cause
                // three identical updates for that conversation.
                ChatApp.mAppDatabase!!.chatDao.updateRetryStatus(
                    ChatMessageStatus.RETRY.ordinal.toString(),
                    BaseUtils.getMediaList(),
                    list[i].receiver, SharedPreferenceEditor.getUserId(this)!!
                )
            }
        }
    }
}
