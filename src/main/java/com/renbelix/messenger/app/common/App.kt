/*
 * Application subclass that builds the app-wide Dagger component lazily and listens for
 * connectivity broadcasts. onCreate publishes the instance and registers a
 * ConnectionBroadcastReceiver, whose listener is attached later through setConnectivityListener.
 * The component sits in a companion field, so getAppComponent rebuilds it on the next call after
 * clearAppComponent nulls it.
 */
package com.renbelix.messenger.app.common

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.StrictMode
import androidx.multidex.MultiDex
import com.renbelix.messenger.app.di.AppComponent
import com.renbelix.messenger.app.di.DaggerAppComponent
import com.renbelix.messenger.app.di.module.AppModule
import com.renbelix.messenger.app.di.module.AuthModule
import com.renbelix.messenger.app.di.module.RenbeLixMessengerModule
import com.renbelix.messenger.app.di.module.RenbeLixModule
import com.renbelix.messenger.app.di.module.RemoteModule
import com.renbelix.messenger.app.receivers.ConnectionBroadcastReceiver
import com.renbelix.messenger.app.receivers.ConnectionBroadcastReceiver.ConnectivityReceiverListener
import com.valmeto.chat.common.ChatApp

class App : ChatApp() {
    companion object {
        lateinit var instance: App

        var appComponent: AppComponent? = null
        var mConnectionBroadcastReceiver: ConnectionBroadcastReceiver? = null
    }

    override fun onCreate() {
        super.onCreate()

        instance = this

        MultiDex.install(this)

        // This installs a VM policy built with no detections enabled, replacing any active
        // StrictMode VM policy.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        initializeConnectionReceiver()
    }

    /**
     * Returns the cached component, building it on first use or after a clear. Objects injected
     * earlier keep the old graph.
     */
    fun getAppComponent(): AppComponent? {
        if (appComponent == null) {
            initializeDagger()
        }
        return appComponent
    }

    fun clearAppComponent() {
        appComponent = null
    }

    /**
     * Replaces any existing component with a new graph whose five modules are all constructed with
     * this App.
     */
    fun initializeDagger() {

        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .remoteModule(RemoteModule(this))
            .authModule(AuthModule(this))
            .renbeLixModule(RenbeLixModule(this))
            .renbeLixMessengerModule(RenbeLixMessengerModule(this))
            .build()
    }

    private fun initializeConnectionReceiver() {

        mConnectionBroadcastReceiver = ConnectionBroadcastReceiver()

        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        intentFilter.addAction("android.intent.action.PHONE_STATE")

        // A failed registration is only logged, and the receiver field stays non-null anyway.
        try {
            registerReceiver(mConnectionBroadcastReceiver, intentFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This must run after onCreate has created the receiver; otherwise the !! throws a
     * NullPointerException.
     */
    fun setConnectivityListener(listener: ConnectivityReceiverListener) {
        mConnectionBroadcastReceiver!!.setConnectivityReceiverListener(listener)
    }

    override fun onTerminate() {
        super.onTerminate()
        // Unregistering a receiver that was never registered throws, and the catch absorbs that
        // exception.
        try {
            if (mConnectionBroadcastReceiver != null) {
                unregisterReceiver(mConnectionBroadcastReceiver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
