/*
 * Parses the first socket argument into a FriendDetailsModel only to log it again as JSON; nothing
 * is stored and no event is posted.
 */
package com.valmeto.chat.socket

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valmeto.chat.common.model.FriendDetailsModel
import io.socket.emitter.Emitter
import timber.log.Timber

object AddContactListener : Emitter.Listener {
    override fun call(vararg args: Any?) {
        val model = GsonBuilder().create().fromJson(args[0].toString(), FriendDetailsModel::class.java)
        Timber.tag("Krish").e("mAddContact: " + Gson().toJson(model))
    }
}
