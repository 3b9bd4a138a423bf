/*
 * Small UI and network helpers for the app screens, kept in one object. The profile image options
 * and the double-tap guard hand off to the chat library's BaseUtils. The progress dialog is the
 * only state here: showProgressDialog stores it in mProgressDialog, and removeProgressDialog
 * dismisses and clears it, so the two calls are meant to be paired.
 */
package com.renbelix.messenger.app.common

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar

object BaseUtils {
    private var mProgressDialog: Dialog? = null

    /**
     * Profile pictures are shown cropped to a circle.
     */
    fun glideRequestOptionProfile(): RequestOptions = com.valmeto.chat.common.BaseUtils.requestOptionsProfile()!!

    fun preventDoubleClick(view: View) {
        com.valmeto.chat.common.BaseUtils.preventDoubleClick(view)
    }

    fun hideKeyboard(activity: Activity, view: View) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun snackBar(activity: Activity, view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Only one progress dialog is kept; a second call replaces the reference to the first.
     */
    fun showProgressDialog(activity: Activity) {
        // The dialog cannot be cancelled, so neither back nor an outside tap closes it; only
        // removeProgressDialog does.
        mProgressDialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            show()
        }
    }

    fun removeProgressDialog() {
        mProgressDialog?.dismiss()
        mProgressDialog = null
    }

    fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there is no active network at all, null == true gives false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
