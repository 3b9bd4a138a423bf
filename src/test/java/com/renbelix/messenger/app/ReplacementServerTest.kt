/*
 * Runs the app against the replacement server in two ways. The first test sets the emulated device
 * id, launches the splash and follows the screens until Home, then checks what sign-in left in
 * shared preferences. The second runs the app's SocketHelper as one user beside a raw socket.io
 * client acting as the other, and checks that each side receives the other's message.
 */
package com.renbelix.messenger.app

import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import com.renbelix.messenger.app.ui.home.view.HomeActivity
import com.renbelix.messenger.app.ui.register.view.RegisterActivity
import com.renbelix.messenger.app.ui.splash.view.SplashActivity
import com.valmeto.chat.BuildConfig
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.socket.EventMethods
import com.valmeto.chat.socket.SocketHelper
import io.socket.client.IO
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The replacement server (stubs/server) as the app meets it: a device that the server knows signs
 * in from the splash and registers into Home, and chat messages pass between two users by their ids.
 */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerTest {
    /**
     * Server-side user ids of the two chat parties: the raw socket joins as chen and the app's
     * SocketHelper as dana.
     */
    private val chen = "64a1f0c2e4b0a1b2c3d4e503"
    private val dana = "64a1f0c2e4b0a1b2c3d4e504"

    @Test
    fun knownDeviceSignsInAndRegistersIntoHome() {
        val app = RuntimeEnvironment.getApplication()
        // Ben's device in stubs/server/seed.json
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60002")
        // AppHost.launch returns the activity the predicate accepted, so the button lookup below
        // runs on the register screen.
        val register = AppHost.launch(Intent(app, SplashActivity::class.java), 15000) { it is RegisterActivity }
        val button = register.findViewById<TextView>(R.id.textview_continue)
        // The label carries the name the server returned for this device id, so it shows the
        // lookup found the seeded device.
        assertEquals("Continue as Ben Carter", button.text.toString())
        button.performClick()
        // follow keeps driving from the register screen after the click until Home shows or 15000
        // ms pass.
        assertTrue(AppHost.follow(register, 15000) { it is HomeActivity } is HomeActivity)
        assertEquals("64a1f0c2e4b0a1b2c3d4e502", SharedPreferenceEditor.getUserId(app))
        assertEquals(24, ChatApp.sharedPreferenceEditor.getData("AUTHORIZATION")!!.length)
    }

    @Test
    fun messagesPassBetweenTwoUsers() {
        val app = RuntimeEnvironment.getApplication()
        // Saved before the helper connects, so the app side joins as dana.
        ChatApp.sharedPreferenceEditor.saveData(SharedPreferenceEditor.USER_ID, dana)
        val helper = SocketHelper(app)
        // Installed as the app-wide helper so any code reading ChatApp.mSocketHelper gets this
        // connection.
        ChatApp.mSocketHelper = helper
        helper.connectSocket()
        // Both events chen listens for feed this one queue, so the polls below must see the
        // delivery ack first and the reply second.
        val toChen = LinkedBlockingQueue<JSONObject>()
        val chenSocket = IO.socket(BuildConfig.SOCKET_URL, IO.Options().apply { query = "user_id=$chen" })
        chenSocket.on(EventMethods.SINGLE_CHAT_DELIVERED) { toChen.add(it[0] as JSONObject) }
        chenSocket.on(EventMethods.SINGLE_CHAT_SEND_MESSAGE) { toChen.add(it[0] as JSONObject) }
        chenSocket.connect()
        // nanoTime gives a new message id on every run, so the lookup by id finds this run's row.
        val id = "server-test-" + System.nanoTime()
        chenSocket.emit(
            EventMethods.SINGLE_CHAT_SEND_MESSAGE, JSONObject().put("messageId", id).put("sender", chen)
                .put("receiver", dana).put("message", "hello Dana").put("messageType", "1")
                .put("chatTime", System.currentTimeMillis().toString()).put("messageStatus", 1)
        )
        // Dana's app stores the message and acknowledges it to Chen
        val delivered = toChen.poll(15, TimeUnit.SECONDS)!!
        // If no ack arrives, poll returns null after 15 s and the !! fails the test; the ack must
        // echo the sent id.
        assertEquals(id, delivered.getString("messageId"))
        // The app side stored the incoming message in its Room database under the sender's message
        // id.
        assertEquals("hello Dana", ChatApp.mAppDatabase!!.chatDao.getChat(id)[0].message)

        helper.sendMessage(
            JSONObject().put("messageId", "$id-reply").put("sender", dana).put("receiver", chen)
                .put("message", "hello Chen").put("messageType", "1").put("chatTime", System.currentTimeMillis().toString())
        )
        val reply = toChen.poll(15, TimeUnit.SECONDS)!!
        assertEquals("hello Chen", reply.getString("message"))
        // The forwarded reply carries a user object holding the sender's name as the server stores
        // it.
        assertEquals("Dana Silva", reply.getJSONObject("user").getString("user_name"))
        chenSocket.disconnect()
        helper.socketInstance!!.disconnect()
    }
}
