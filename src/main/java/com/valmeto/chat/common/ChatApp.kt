package com.valmeto.chat.common

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.valmeto.chat.di.AppComponent
import com.valmeto.chat.di.DaggerAppComponent
import com.valmeto.chat.roomdb.AppDatabase
import com.valmeto.chat.socket.SocketHelper

/**
 * The chat library's application: it holds the preferences, the database, the chat Dagger
 * component and the socket helper, all set up in onCreate. The app's own Application extends it.
 */
open class ChatApp : Application() {

    /**
     * Read as chatAppComponent or getChatAppComponent(); null until onCreate has built it.
     */
    @get:JvmName("chatAppComponent")
    var chatAppComponent: AppComponent? = null

    fun getChatAppComponent(): AppComponent? = chatAppComponent

    companion object {
        lateinit var mInstance: ChatApp

        /**
         * Read as sharedPreferenceEditor or getSharedPreferenceEditor().
         */
        @get:JvmName("sharedPreferences")
        lateinit var sharedPreferenceEditor: SharedPreferenceEditor

        fun getSharedPreferenceEditor(): SharedPreferenceEditor = sharedPreferenceEditor

        var mAppDatabase: AppDatabase? = null
        var mSocketHelper: SocketHelper? = null

        /**
         * Opens the database file called name. The screens and socket listeners query on the main
         * thread, so main-thread queries are allowed.
         */
        fun initializeRoomDb(context: Context, name: String): AppDatabase {
            return Room.databaseBuilder(context, AppDatabase::class.java, name)
                .allowMainThreadQueries()
                .build()
        }
    }

    override fun onCreate() {
        super.onCreate()
        mInstance = this
        sharedPreferenceEditor = SharedPreferenceEditor(this)
        mAppDatabase = initializeRoomDb(this, "user_details")
        chatAppComponent = DaggerAppComponent.create()
        mSocketHelper = SocketHelper(this)
        // Only a signed-in user connects here; HomeActivity connects after a fresh sign-in.
        if (sharedPreferenceEditor.getBoolean(SharedPreferenceEditor.IS_LOGIN) == true) {
            mSocketHelper!!.connectSocket()
        }
    }
}
