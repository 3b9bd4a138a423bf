/*
 * Registered as a listener, but call ignores its arguments and does nothing.
 */
package com.valmeto.chat.socket

import io.socket.emitter.Emitter

object GetMyContactsListener : Emitter.Listener{
    override fun call(vararg args: Any?) {
    }
}
