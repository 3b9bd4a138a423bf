/*
 * Handles a report-message acknowledgement from the socket. It logs the parsed ReportMessageModel,
 * then hands a toast to a Handler on the main Looper, so the toast is shown on the UI thread
 * whichever thread call runs on.
 */
package com.valmeto.chat.socket

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valmeto.chat.common.model.ReportMessageModel
import io.socket.emitter.Emitter
import timber.log.Timber

internal class SocketHelperReportMessageListener(val helper: SocketHelper) :
    Emitter.Listener {

    override fun call(vararg args: Any) {
        val gson = GsonBuilder().create()
        val reportMessageModel = gson.fromJson(
            args[0].toString(),
            ReportMessageModel::class.java
        )
        Timber.tag("Robin").e("mReportMessageListener: ${Gson().toJson(reportMessageModel)}")
        val mHandler = Handler(Looper.getMainLooper())
        // The runnable gets only this listener, and it reads the helper's context through it.
        mHandler.post(SocketHelperReportMessageListenerRunnable(this))
    }
}
