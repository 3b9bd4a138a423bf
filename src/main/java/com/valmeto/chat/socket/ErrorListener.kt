/*
 * Logs the string form of the first socket argument as an error and does nothing else.
 */
package com.valmeto.chat.socket

import com.google.gson.Gson
import io.socket.emitter.Emitter
import timber.log.Timber

object ErrorListener : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Timber.tag("Krish").e("mErrorListener: " + Gson().toJson(args[0].toString()))
    }
}
