/*
 * Robolectric tests that drive the app's real screens, database and shared preferences against a
 * running stub server and socket, so several tests wait on real network answers. signIn and
 * storeUser set up state directly, without the splash flow. open builds an activity up to resumed
 * and visible, while started and AppHost.follow keep running the main looper until the app starts
 * another activity or a condition holds. Outcomes are checked through started intents, adapter
 * counts, on-screen texts and database rows.
 */
package com.renbelix.messenger.app

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.renbelix.messenger.app.firebase.MyFirebaseMessagingService
import com.renbelix.messenger.app.ui.home.view.HomeActivity
import com.renbelix.messenger.app.ui.home.viewmodel.HomeViewModel
import com.renbelix.messenger.app.ui.register.view.RegisterActivity
import com.renbelix.messenger.app.ui.searchuser.model.SearchUserRequest
import com.renbelix.messenger.app.ui.searchuser.view.SearchUserActivity
import com.renbelix.messenger.app.ui.searchuser.viewmodel.SearchUserViewModel
import com.renbelix.messenger.app.ui.settings.view.UserProfileActivity
import com.renbelix.messenger.app.ui.splash.model.response.LoginResponse
import com.renbelix.messenger.app.ui.splash.view.SplashActivity
import com.renbelix.messenger.app.ui.splash.viewmodel.LoginViewModel
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.common.chatenum.ChatMessageStatus
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import com.valmeto.chat.common.chatenum.ChatTypes
import com.valmeto.chat.common.model.AddFriendUserModel
import com.valmeto.chat.common.model.UserDetailsModel
import com.valmeto.chat.ui.addparticipants.view.AddParticipantsActivity
import com.valmeto.chat.ui.chat.model.ChatListModel
import com.valmeto.chat.ui.chat.view.ChatActivity
import com.valmeto.chat.ui.groupchat.view.GroupChatActivity
import com.valmeto.chat.BuildConfig
import com.valmeto.chat.socket.EventMethods
import io.socket.client.IO
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import retrofit2.Response

/**
 * The app's own jobs as a person meets them, against the replacement server (stubs/server/seed.json
 * users: Asha …e501, Ben …e502, Chen …e503 T1003, Dana …e504).
 */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    /**
     * Used both as context and for its shadow's queue of started activities, which the helpers and
     * assertions drain.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * User ids from the server's seed data, so the server must know them for the network-backed
     * tests.
     */
    private val asha = "64a1f0c2e4b0a1b2c3d4e501"
    private val ben = "64a1f0c2e4b0a1b2c3d4e502"
    private val dana = "64a1f0c2e4b0a1b2c3d4e504"
    /**
     * A getter, so each use reads ChatApp.sharedPreferenceEditor again instead of holding one
     * instance.
     */
    private val prefs get() = ChatApp.sharedPreferenceEditor

    /**
     * The launch bundle SplashActivity reads from the "bundle" extra to sign in. The first test
     * shows that this uid ends as the …e503 user id.
     */
    private fun chenBundle() = Bundle().apply {
        putBoolean("boolean", true)
        putString("AUTHORIZATIONKEYFORTOKEN", "renbelix-token-chen")
        putString("LOGINSTATUS", "1")
        putString("DEVICEID", "chen-device")
        putString("DEVICETYPE", "ANDROID")
        putString("VERSION", "1")
        putString("USERTUID", "T1003")
        putString("t_uid", "T1003")
        putString("mobile", "9000000003")
        putString("countryCode", "+91")
        putString("country_name", "India")
    }

    /**
     * Puts the app in a signed-in state without the splash round trip: user id, name and the login
     * flag.
     */
    private fun signIn(id: String, name: String) {
        prefs.saveData(SharedPreferenceEditor.USER_ID, id)
        prefs.saveData(SharedPreferenceEditor.USERNAME, name)
        prefs.login(true)
    }

    /**
     * Only id and username are set, and every other field keeps its default.
     */
    private fun storeUser(id: String, name: String) =
        ChatApp.mAppDatabase!!.userDetailsDao.insert(UserDetailsModel().apply { this.id = id; username = name })

    /**
     * setup() runs the activity through create, start and resume until visible, so its observers
     * and click handlers are in place on return.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * The next activity the app starts, waiting for the server for up to [millis]; permission
     * requests (no component) are passed over.
     */
    private fun started(millis: Long = 10000): Intent? {
        // Polls until the deadline: runs the main looper for 100 ms, checks the queue, then sleeps
        // 50 ms so the app's network threads can work. Returns null on timeout.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // generateSequence stops when the queue is empty; reading an intent removes it, so
            // permission requests with no component are used up and skipped.
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null }?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun texts(activity: Activity) = AppHost.visibleTexts(activity.window.decorView)

    @Test
    fun bundleStartRegistersIntoHomeAndTheNextStartGoesStraightHome() {
        val splash = Intent(app, SplashActivity::class.java).putExtra("bundle", chenBundle())
        // The first start with this bundle has no local account, so the app should stop on
        // RegisterActivity, whose button names the seeded user.
        val register = AppHost.launch(splash, 15000) { it is RegisterActivity }
        val button = register.findViewById<TextView>(R.id.textview_continue)
        assertEquals("Continue as Chen Li", button.text.toString())
        button.performClick()
        assertTrue(AppHost.follow(register, 15000) { it is HomeActivity } is HomeActivity)
        // Registering stored the server's user id for the bundle's uid.
        assertEquals("64a1f0c2e4b0a1b2c3d4e503", SharedPreferenceEditor.getUserId(app))

        // An empty chat's unread marker and an image left unsent wait for the next start
        val me = SharedPreferenceEditor.getUserId(app)!!
        val chats = ChatApp.mAppDatabase!!.chatDao
        // An UNREAD marker row for a chat that has no other messages.
        chats.insert(ChatActivity.newMessage(app, dana, ChatMessageTypes.UNREAD.type).apply { sender = me; chatType = ChatTypes.SINGLE.type })
        val image = ChatActivity.newMessage(app, ben, ChatMessageTypes.IMAGE.type).apply { sender = me; messageStatus = ChatMessageStatus.NOT_SENT.ordinal }
        chats.insert(image)
        // The same bundle again now reaches HomeActivity with no register step.
        val again = AppHost.launch(Intent(app, SplashActivity::class.java).putExtra("bundle", chenBundle()), 8000) { it is HomeActivity }
        assertTrue(again is HomeActivity)
        // At startup the unread marker is removed, and the unsent image is moved to RETRY.
        assertTrue(chats.getUnreadList(ChatMessageTypes.UNREAD.type, me).isEmpty())
        assertEquals(ChatMessageStatus.RETRY.ordinal, chats.getChat(image.messageId).single().messageStatus)
    }

    @Test
    fun unknownDeviceEndsOnRegisterOfferingRenbeLix() {
        // An ANDROID_ID the server does not know, so the splash ends on register.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0000unknown00000")
        val register = AppHost.launch(Intent(app, SplashActivity::class.java), 15000) { it is RegisterActivity }
        val button = register.findViewById<TextView>(R.id.textview_continue)
        assertEquals(app.getString(R.string.str_download_app), button.text.toString())
        button.performClick()
        // Without the package installed, the button starts an intent to the store details page for
        // it.
        assertTrue(shadowOf(app).nextStartedActivity.data.toString().contains("details?id=com.renbelix"))

        // With the RenbeLix app installed the same screen offers to open it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.renbelix" })
        // Opened directly with "is_success" false; once the package is present the button shows
        // the open_renbelix string instead.
        val again = open(RegisterActivity::class.java, Intent(app, RegisterActivity::class.java).putExtra("is_success", false))
        assertEquals(app.getString(R.string.open_renbelix), again.findViewById<TextView>(R.id.textview_continue).text.toString())
    }

    @Test
    fun homeListsRecentChatsFiltersThemAndOpensEachScreen() {
        signIn(asha, "Asha Rao")
        storeUser(ben, "Ben Carter")
        storeUser(dana, "Dana Silva")
        // Two recent single chats, with time "1000" and "1001" and message ids m0 and m1.
        listOf(ben to "see you", dana to "hello").forEachIndexed { i, (id, last) ->
            ChatApp.mAppDatabase!!.chatListDao.insert(ChatListModel().apply {
                receiverId = id; chatType = ChatTypes.SINGLE.type; lastMessage = last; time = "${1000 + i}"; messageId = "m$i"
            })
        }
        val home = open(HomeActivity::class.java)
        val list = home.findViewById<RecyclerView>(R.id.rv_recent)
        // The list fills from the database in the background, so the test waits for the count
        // before asserting.
        AppHost.follow(home, 2000) { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)

        // A filter matching only one of the two stored names leaves one row.
        home.findViewById<TextView>(R.id.et_search).text = "dana"
        AppHost.follow(home, 2000) { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        // Measure and layout make the RecyclerView create view holders; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A tapped row opens ChatActivity with that chat's receiver id in "id".
        shadowOf(app).nextStartedActivity.let {
            assertEquals(ChatActivity::class.java.name, it.component!!.className)
            assertEquals(dana, it.getStringExtra("id"))
        }
        // The new-chat icon leads to user search, and the profile icon to the profile screen.
        home.findViewById<android.view.View>(R.id.imageview_new_chat).performClick()
        assertEquals(SearchUserActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        home.findViewById<android.view.View>(R.id.imageview_profile).performClick()
        assertEquals(UserProfileActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aMessageAnotherUserSendsShowsInHomesRecentChats() {
        signIn(asha, "Asha Rao")
        storeUser(ben, "Ben Carter")
        val home = open(HomeActivity::class.java)
        val list = home.findViewById<RecyclerView>(R.id.rv_recent)
        // A second socket client acting as the other user; forceNew gives it its own connection,
        // apart from any the app holds.
        val benSocket = IO.socket(BuildConfig.SOCKET_URL, IO.Options().apply { query = "user_id=$ben"; forceNew = true })
        benSocket.connect()
        // Both sockets must be connected first, or the emit below could happen before the app can
        // receive it.
        AppHost.follow(home, 10000) { benSocket.connected() && ChatApp.mSocketHelper!!.socketInstance!!.connected() }
        // The nanoTime suffix gives each run a new message id.
        benSocket.emit(EventMethods.SINGLE_CHAT_SEND_MESSAGE, JSONObject().put("messageId", "home-" + System.nanoTime())
            .put("sender", ben).put("receiver", asha).put("message", "lunch at one?").put("messageType", ChatMessageTypes.TEXT.type)
            .put("chatType", ChatTypes.SINGLE.type).put("chatTime", System.currentTimeMillis().toString()))
        AppHost.follow(home, 10000) { texts(home).contains("lunch at one?") }
        benSocket.disconnect()
        // The failure message prints the texts found, and the check needs both the sender's stored
        // name and the message.
        assertTrue(texts(home).toString(), texts(home).containsAll(listOf("Ben Carter", "lunch at one?")))
        // The incoming message adds exactly one recent chat.
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun homeOpensAFriendFromRenbeLixFetchingTheUnknownUser() {
        signIn(asha, "Asha Rao")
        // The friend id is not stored locally, so home fetches the user, stores them and opens
        // their chat.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("is_from_friend", true).putExtra("_id", dana)).setup()
        val chat = started()!!
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(dana, chat.getStringExtra("id"))
        assertEquals("Dana Silva", ChatApp.mAppDatabase!!.userDetailsDao.getUserDetails(dana)[0].username)

        // Turned, the screen opens no chat again nor stores the last answer again, and a user
        // fetched later is stored by the new screen alone: each image address is prefixed once.
        home.recreate()
        // After recreation no second chat starts within 2 seconds.
        assertEquals(null, started(2000))
        // The stored picture address must carry its prefix once, not twice after recreation.
        assertEquals("https://images.example/v1/ppdp/100/0/640/640/dana.gif", ChatApp.mAppDatabase!!.userDetailsDao.getUserDetails(dana)[0].profilePicture)
        // Drives the new screen's view model directly with one user id to fetch, then waits for
        // that user's row.
        ViewModelProvider(home.get())[HomeViewModel::class.java].groupUserDetail(
            AddFriendUserModel().apply { data = arrayListOf(AddFriendUserModel().DataModel().apply { id = ben }) })
        AppHost.follow(home.get(), 10000) { ChatApp.mAppDatabase!!.userDetailsDao.getUserDetails(ben).isNotEmpty() }
        assertEquals("https://images.example/v1/ppdp/100/0/640/640/ben.gif", ChatApp.mAppDatabase!!.userDetailsDao.getUserDetails(ben)[0].profilePicture)
    }

    @Test
    fun aSignInAnsweredWithNoUserEndsOnRegister() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java).putExtra("bundle", chenBundle())).setup().get()
        // 1.5 seconds of looper time lets the splash start its sign-in before the answer is
        // replaced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        (ViewModelProvider(splash)[LoginViewModel::class.java].userLoginResposne() as MutableLiveData).value =
            Response.success(LoginResponse().apply { status = true; data = arrayListOf() })
        val register = started()!!
        assertEquals(RegisterActivity::class.java.name, register.component!!.className)
        // No user in the answer ends on register with "is_success" false.
        assertEquals(false, register.getBooleanExtra("is_success", true))
    }

    @Test
    fun notificationExtrasOpenTheChatOrTheGroup() {
        signIn(asha, "Asha Rao")
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)
            .putExtra("notifyHashMap", hashMapOf("notification_type" to "1", "user" to ben))).setup()
        // Read with no waiting, so the chat start must already have happened during setup.
        shadowOf(app).nextStartedActivity.let {
            assertEquals(ChatActivity::class.java.name, it.component!!.className)
            assertEquals(ben, it.getStringExtra("id"))
        }
        // Turned, the screen doesn't open the chat again.
        home.recreate()
        // After recreation the notification extras open nothing again within 500 ms.
        assertEquals(null, started(500))
        // Type "2" with a group_id opens GroupChatActivity with that id in "id".
        open(HomeActivity::class.java, Intent(app, HomeActivity::class.java)
            .putExtra("notifyHashMap", hashMapOf("notification_type" to "2", "group_id" to "g1")))
        shadowOf(app).nextStartedActivity.let {
            assertEquals(GroupChatActivity::class.java.name, it.component!!.className)
            assertEquals("g1", it.getStringExtra("id"))
        }
    }

    @Test
    fun userSearchListsSearchesAndOpensChatOrNewGroup() {
        signIn(asha, "Asha Rao")
        // The search is sent with this uid, and the seeded server returns three users for it.
        prefs.saveData(SharedPreferenceEditor.TUID, "T1001")
        val search = open(SearchUserActivity::class.java)
        val list = search.findViewById<RecyclerView>(R.id.rv_users)
        AppHost.follow(search, 10000) { list.adapter!!.itemCount == 3 }
        assertEquals(3, list.adapter!!.itemCount)
        // The results list must lay out vertically.
        assertEquals(RecyclerView.VERTICAL, (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).orientation)

        search.findViewById<TextView>(R.id.et_search).text = "ben"
        AppHost.follow(search, 10000) { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        // A late answer for the keyword typed over is dropped.
        ViewModelProvider(search)[SearchUserViewModel::class.java].searchUser(SearchUserRequest().apply { senderId = "T1001" })
        // Waits up to 3 seconds for any change, and the count must still be 1 after that.
        AppHost.follow(search, 3000) { list.adapter!!.itemCount != 1 }
        assertEquals(1, list.adapter!!.itemCount)
        // Search results are also stored in the local user table.
        assertTrue(ChatApp.mAppDatabase!!.userDetailsDao.getUserDetails(ben).isNotEmpty())
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(app).nextStartedActivity.let {
            assertEquals(ChatActivity::class.java.name, it.component!!.className)
            assertEquals(ben, it.getStringExtra("id"))
        }

        // The new-group row opens AddParticipants with "isFromMain" false.
        open(SearchUserActivity::class.java).findViewById<android.view.View>(R.id.layout_new_group).performClick()
        shadowOf(app).nextStartedActivity.let {
            assertEquals(AddParticipantsActivity::class.java.name, it.component!!.className)
            assertEquals(false, it.getBooleanExtra("isFromMain", true))
        }
    }

    @Test
    fun profileShowsTheStoredUser() {
        signIn(asha, "Asha Rao")
        // Gender and date of birth are read from preferences and must appear on the profile
        // screen.
        prefs.saveData(SharedPreferenceEditor.GENDER, "female")
        prefs.saveData(SharedPreferenceEditor.DATE_OF_BIRTH, "1994-03-12")
        val texts = texts(open(UserProfileActivity::class.java))
        assertTrue(texts.toString(), texts.containsAll(listOf("Asha Rao", "female", "1994-03-12")))
    }

    @Test
    fun pushStoresTheTokenAndNotifiesAMessageThatOpensTheChat() {
        signIn(asha, "Asha Rao")
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onNewToken("fcm-token-1")
        // onNewToken stores the token in the service's static deviceToken.
        assertEquals("fcm-token-1", MyFirebaseMessagingService.deviceToken)

        // A data-only push, with the sender given as a JSON string holding id, name and picture.
        val message = RemoteMessage.Builder("sender@fcm")
            .addData("msg_type", "1").addData("message", "hi Asha").addData("message_id", "p1")
            .addData("notification_type", "1")
            .addData("sender", """{"_id":"$ben","name":"Ben Carter","profile_picture":""}""").build()
        val tasks = shadowOf(app.getSystemService(ActivityManager::class.java))
        // No notification while a chat screen is in front
        tasks.setTasks(listOf(ActivityManager.RunningTaskInfo().apply { topActivity = ComponentName(app, ChatActivity::class.java) }))
        service.onMessageReceived(message)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // With no task of the app's own running, the push is shown.
        tasks.setTasks(emptyList())
        service.onMessageReceived(message)
        // Two calls so far leave exactly one notification, so the call made while a chat was in
        // front added none.
        assertEquals(1, shadowOf(manager).allNotifications.size)
        tasks.setTasks(listOf(ActivityManager.RunningTaskInfo().apply { topActivity = ComponentName(app, SearchUserActivity::class.java) }))
        service.onMessageReceived(message)
        // With a non-chat screen in front there is still exactly one notification on record.
        val notification = shadowOf(manager).allNotifications.single()
        // The notification's tap intent targets HomeActivity, and opening home with it starts the
        // chat with the sender's id.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, tap.component!!.className)
        open(HomeActivity::class.java, tap)
        assertEquals(ben, shadowOf(app).nextStartedActivity.getStringExtra("id"))
    }
}
