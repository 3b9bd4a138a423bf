package com.renbelix.messenger.app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renbelix.messenger.app.common.BaseUtils

/**
 * Tells the listener, if one is set, whether the device is online after each connectivity
 * broadcast.
 */
class ConnectionBroadcastReceiver : BroadcastReceiver() {
    private var mListener: ConnectivityReceiverListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        mListener?.onNetworkConnectionChanged(BaseUtils.isOnline(context))
    }

    fun setConnectivityReceiverListener(listener: ConnectivityReceiverListener) {
        mListener = listener
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }
}
