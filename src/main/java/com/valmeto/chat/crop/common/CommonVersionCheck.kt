/*
 * Wraps two Android SDK level checks: API 23 (M) or newer, and API 29 (Q) or newer.
 */
package com.valmeto.chat.crop.common

object CommonVersionCheck {
    fun isAtLeastM23(): Boolean {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
    }

    fun isAtLeastQ29() : Boolean {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
    }
}
