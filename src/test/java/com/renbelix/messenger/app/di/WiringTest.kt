/*
 * Checks that the app's and the chat library's wiring hands out working view models and Retrofit
 * services. Three tests make real calls and read results off LiveData through await, which pumps
 * the main looper. One swaps in a failing Retrofit interface to see the error path, and the last
 * intercepts the messenger client to inspect the exact request it builds.
 */
package com.renbelix.messenger.app.di

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.renbelix.messenger.app.apiservice.RenbeLixMessengerApiCall
import com.renbelix.messenger.app.common.App
import com.renbelix.messenger.app.di.module.RenbeLixMessengerModule
import com.renbelix.messenger.app.ui.searchuser.view.SearchUserActivity
import com.renbelix.messenger.app.ui.searchuser.viewmodel.SearchUserViewModel
import com.valmeto.chat.apiservice.ApiCall
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.viewmodel.UploadMediaViewModel
import com.valmeto.chat.ui.addparticipants.model.SearchUserRequest
import com.valmeto.chat.ui.addparticipants.viewmodel.AddParticipantViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's and the chat library's components hand the screens their view models and repositories,
 * whose calls reach the replacement server (stubs/server) under the code's own host names.
 */
@RunWith(RobolectricTestRunner::class)
class WiringTest {
    /**
     * A three-byte JPEG form part named file, shared by both upload tests.
     */
    private val image = MultipartBody.Part.createFormData("file", "a.jpg", byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType()))

    /**
     * Polls every 50 ms for up to 15 s, idling the main looper each time so values posted to it
     * reach the LiveData; returns null on timeout, which the callers' !! turn into a failure.
     */
    private fun <T> await(data: LiveData<T>): T? {
        val end = System.currentTimeMillis() + 15000
        while (data.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return data.value
    }

    @Test
    fun searchScreenListsTheFriendsTheServerSends() {
        // Stored before the activity is built, so it is in place for anything the screen sends
        // during setup().
        ChatApp.sharedPreferenceEditor.saveData("TUID", "T1001")
        val activity = Robolectric.buildActivity(SearchUserActivity::class.java).setup().get()
        // ViewModelProvider on the same activity returns the instance the activity already holds,
        // so this is the response the screen itself received.
        val response = await(ViewModelProvider(activity).get(SearchUserViewModel::class.java).searchUserResponse())!!
        assertEquals(200, response.code())
        assertTrue(response.body()!!.status)
        // The screen's list must hold the server's users, in the same order.
        assertEquals(response.body()!!.data.map { it.id }, activity.listSearchedUsers.map { it.id })
    }

    @Test
    fun chatComponentReachesTheServerForParticipantsAndUploads() {
        val participants = AddParticipantViewModel()
        participants.searchUser(SearchUserRequest().apply { senderId = "T1001" })
        assertTrue(await(participants.searchUserResponse())!!.body()!!.status)

        val upload = UploadMediaViewModel()
        upload.uploadImage(image, "message-1", "4")
        assertTrue(await(upload.uploadImageResponse()!!)!!.status)
        // Once the upload has answered, the loading flag must be back to false.
        assertEquals(false, upload.getViewLoading()!!.value)
    }

    @Test
    fun failedUploadReportsServerErrorAndStopsLoading() {
        val upload = UploadMediaViewModel()
        // Pointing the repository's interface at port 1 on the local host makes the call fail; the
        // view model must report that as the Internal Server Error text and clear its loading
        // flag.
        upload.uploadApiRepo.apiInterface = Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiCall::class.java)
        upload.uploadGroupImage(image)
        assertEquals("Internal Server Error", await(upload.uploadImageError()!!))
        assertEquals(false, upload.getViewLoading()!!.value)
    }

    @Test
    fun messengerSignInSendsTheDeviceIdSavedAfterTheClientWasBuilt() {
        // The Retrofit is built before DEVICEID is saved, so a matching header shows the value is
        // read per request, not when the client was made.
        val retrofit = RenbeLixMessengerModule(App.instance).provideMessengerRetrofit()
        ChatApp.sharedPreferenceEditor.saveData("DEVICEID", "a1b2c3d4e5f60001")
        var sent: Request? = null
        // newBuilder keeps the client's existing interceptors and appends this one, which runs
        // after them; it captures the request they produced and answers 200 itself, so nothing
        // goes over the network.
        val client = (retrofit.callFactory() as OkHttpClient).newBuilder().addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{\"status\":true}".toResponseBody()).build()
        }.build()
        retrofit.newBuilder().client(client).build().create(RenbeLixMessengerApiCall::class.java).messengerSignIn().execute()
        // The full URL checks the module's base URL and the service's path together.
        assertEquals("https://cloud.chat-service.example/v-1.0.8.5/chat/messanger_signin_api", sent!!.url.toString())
        assertEquals("a1b2c3d4e5f60001", sent!!.header("DEVICEID"))
        assertEquals("", sent!!.header("AUTHORIZATIONKEYFORTOKEN"))
    }
}
