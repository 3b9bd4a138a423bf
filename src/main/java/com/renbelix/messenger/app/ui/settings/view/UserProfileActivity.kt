/*
 * Shows a user profile from values stored under fixed keys in ChatApp.sharedPreferenceEditor. On
 * creation it loads the stored image into the profile view and fills the name, gender and
 * date-of-birth text views. The back icon closes the screen.
 */
package com.renbelix.messenger.app.ui.settings.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.renbelix.messenger.app.R
import com.renbelix.messenger.app.common.BaseUtils
import com.bumptech.glide.Glide
import com.valmeto.chat.common.ChatApp

class UserProfileActivity: AppCompatActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)

        // The activity itself is the click listener, and onClick dispatches by view id.
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener(this)

        // BaseUtils' profile options become Glide's defaults for this request before the stored
        // image value is loaded.
        Glide.with(this).setDefaultRequestOptions(BaseUtils.glideRequestOptionProfile())
            .load(ChatApp.sharedPreferenceEditor.getData("PROFILE_IMAGE"))
            .into(findViewById<AppCompatImageView>(R.id.imageview_profile))
        findViewById<AppCompatTextView>(R.id.textview_name).text = ChatApp.sharedPreferenceEditor.getData("USERNAME")
        findViewById<AppCompatTextView>(R.id.textview_gender).text = ChatApp.sharedPreferenceEditor.getData("GENDER")
        findViewById<AppCompatTextView>(R.id.textview_dob).text = ChatApp.sharedPreferenceEditor.getData("DATE_OF_BIRTH")
    }

    override fun onClick(v: View?) {
        // preventDoubleClick runs on every click before the id check. The v!! throws if the view
        // is null.
        BaseUtils.preventDoubleClick(v!!)
        when (v.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
        }
    }

}
