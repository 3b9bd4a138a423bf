/*
 * Builds a RecentChatAdapter over two conversation rows, one single and one group, after storing
 * the user and group details whose names the filter searches. The filter helper runs the adapter's
 * Filter and waits for its result. The test checks the item count for a name, a last-message
 * fragment and a miss, then that the list passed in still holds both rows.
 */
package com.renbelix.messenger.app.ui.home.view.adapter

import android.os.Looper
import com.renbelix.messenger.app.cinterface.ChatOptions
import com.renbelix.messenger.app.common.App
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.chatenum.ChatTypes
import com.valmeto.chat.common.model.UserDetailsModel
import com.valmeto.chat.ui.chat.model.ChatListModel
import com.valmeto.chat.ui.groupchat.model.GroupDetailsModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Home's search box narrows the conversations by the stored user or group name, or by the last
 * message, and leaves Home's own list whole.
 */
@RunWith(RobolectricTestRunner::class)
class RecentChatAdapterTest {
    /**
     * A chat-list row with just an id, a chat type and a last message set; the id links it to the
     * stored user or group details.
     */
    private fun chat(id: String, type: String, last: String) = ChatListModel().apply {
        receiverId = id
        chatType = type
        lastMessage = last
    }

    /**
     * Returns the adapter's item count once filtering publishes, or -1 if the listener has not
     * fired within 5 s; the loop idles the main looper so the listener, posted there by Filter,
     * can run.
     */
    private fun filter(adapter: RecentChatAdapter, text: String): Int {
        var count = -1
        adapter.filter.filter(text) { count = adapter.itemCount }
        val end = System.currentTimeMillis() + 5000
        while (count < 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return count
    }

    @Test
    fun filtersByNameOrLastMessage() {
        ChatApp.mAppDatabase!!.getUserDetailsDao().insert(UserDetailsModel().apply { id = "u1"; username = "Asha Rao" })
        ChatApp.mAppDatabase!!.getGroupDetailsDao().insert(GroupDetailsModel().apply { groupId = "g1"; groupTitle = "Trip" })
        val list = arrayListOf(chat("u1", ChatTypes.SINGLE.type, "see you"), chat("g1", ChatTypes.GROUP.type, "tickets"))
        val adapter = RecentChatAdapter(App.instance, list, object : ChatOptions {
            override fun itemClick(chatListModel: ChatListModel) {}
        })
        // The first query matches u1's stored user name regardless of case, and TICK matches g1's
        // last message tickets; nobody matches neither row.
        assertEquals(1, filter(adapter, "asha"))
        assertEquals(1, filter(adapter, "TICK"))
        assertEquals(0, filter(adapter, "nobody"))
        // Filtering must not remove rows from the list handed to the adapter.
        assertEquals(2, list.size)
    }
}
