/*
 * Registers the user with the messaging backend, or sends them to another app, depending on what
 * the continue button shows. onCreate reads the intent extras and lets the view model set up the
 * button. It then subscribes to the result, error and loading streams before accepting clicks. On
 * register, a request built from stored preferences and device info goes to the view model. A
 * reply with success status saves the session authorization, marks the user logged in and replaces
 * the whole task with the home screen.
 */
package com.renbelix.messenger.app.ui.register.view

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.renbelix.messenger.app.R
import com.renbelix.messenger.app.common.BaseUtils
import com.renbelix.messenger.app.firebase.MyFirebaseMessagingService
import com.renbelix.messenger.app.ui.home.view.HomeActivity
import com.renbelix.messenger.app.ui.register.model.request.RegistrationRequestModel
import com.renbelix.messenger.app.ui.register.model.response.RegistrationModel
import com.renbelix.messenger.app.ui.register.viewmodel.RegistrationViewModel
import com.google.gson.GsonBuilder
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor

import kotlinx.android.synthetic.main.activity_register.*

@Suppress("DEPRECATION")
class RegisterActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var mRegistrationViewModel: RegistrationViewModel
    private var mUserName: String = ""
    // Nullable, but onCreate always sets it because getBooleanExtra defaults to false, so the
    // later !! in the observer holds.
    private var mIsFromFriend: Boolean? = null
    private var mFriendId: String? = null
    var mProfileUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        mIsFromFriend = intent.getBooleanExtra("is_from_friend", false)
        mFriendId = intent.getStringExtra("_id")
        val isSuccess = intent.getBooleanExtra("is_success", false)
        mRegistrationViewModel = ViewModelProvider(this).get(RegistrationViewModel::class.java)
        // Receives the continue button and the is_success flag; onClick later branches on that
        // button's text.
        mRegistrationViewModel.takeRegisterDicision(this, textview_continue, isSuccess)
        // Subscriptions are made once here; register() only triggers the request and relies on
        // these observers for the outcome.
        listenObservers()
        textview_continue.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        BaseUtils.hideKeyboard(this, v!!)
        BaseUtils.preventDoubleClick(v)
        when (v.id) {
            R.id.textview_continue -> {
                // The action is chosen by comparing the displayed label with string resources, so
                // changing either one changes which branch runs.
                if (textview_continue.text.toString() == getString(R.string.str_download_app)) {
                    val storeIntent = Intent(Intent.ACTION_VIEW)
                    storeIntent.data =
                        Uri.parse("https://play.google.com/store/apps/details?id=com.renbelix&hl=en")
                    startActivity(storeIntent)
                } else if (textview_continue.text.toString() == getString(R.string.open_renbelix)) {
                    // Returns null when that package is not installed, and in that case the click
                    // does nothing.
                    val intentOpen: Intent? = packageManager.getLaunchIntentForPackage("com.renbelix")
                    if (intentOpen != null) this.startActivity(intentOpen)
                } else {
                    register()
                }

            }
        }
    }

    private fun register() {
        val model = RegistrationRequestModel()
        // Expects the username and profile image to be saved already; a missing key makes !! throw
        // here.
        model.username = ChatApp.sharedPreferenceEditor.getData("USERNAME")!!
        model.profilePicture =
            ChatApp.sharedPreferenceEditor.getData("PROFILE_IMAGE")!!
        // Uses a placeholder when messaging has not produced a token yet, so the field is never
        // sent empty.
        if (MyFirebaseMessagingService.deviceToken.isEmpty()) {
            model.deviceToken = "NO_TOKEN"
        } else {
            model.deviceToken = MyFirebaseMessagingService.deviceToken
        }
        model.deviceType = "ANDROID"
        model.deviceId = Build.ID
        model.deviceModel = Build.MODEL
        model.id = SharedPreferenceEditor.getUserId(this)!!
        // Unlike the other stored values, a missing TUID becomes an empty string instead of
        // throwing.
        model.tUid = ChatApp.sharedPreferenceEditor.getData(SharedPreferenceEditor.TUID) ?: ""
        mRegistrationViewModel.userRegister(model)
    }

    private fun listenObservers() {
        mRegistrationViewModel.userRegister().observe(this, Observer {
            // Success needs two checks: HTTP 200 and the body's own status flag. A 200 reply with
            // status false shows the server's message.
            if (it.isSuccessful && it.code() == 200) {
                if (it.body()!!.status) {
                    ChatApp.sharedPreferenceEditor.login(true)
                    ChatApp.sharedPreferenceEditor.saveData(
                        "AUTHORIZATION",
                        it.body()!!.body!!.session!!.authorization
                    )
                    startActivity(
                        Intent(this@RegisterActivity, HomeActivity::class.java)
                            .putExtra("is_from_friend", mIsFromFriend!!)
                            .putExtra("_id", mFriendId)
                    )
                    // Clears this activity and all those below it in the task, so Back cannot
                    // return to registration.
                    finishAffinity()
                } else {
                    BaseUtils.snackBar(this, layout_parent, it.body()!!.message)
                }
            } else {
                // Non-success replies carry a JSON error body, which is parsed into the same model
                // to read its message. Any parse or null failure is only logged.
                try {
                    val gson =
                        GsonBuilder().create()
                    val mError = gson.fromJson(
                        it.errorBody()!!.string(),
                        RegistrationModel::class.java
                    )

                    BaseUtils.snackBar(this, layout_parent, mError.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Transport failures from the repository arrive here as text, not through the Response
        // stream.
        mRegistrationViewModel.apiError.observe(this, Observer {
            BaseUtils.snackBar(this, layout_parent, it)
        })
        mRegistrationViewModel.viewLoading.observe(this, Observer {
            if (it) {
                BaseUtils.showProgressDialog(this@RegisterActivity)
            } else {
                BaseUtils.removeProgressDialog()
            }
        })
    }
}
