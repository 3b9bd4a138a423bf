package com.renbelix.messenger.app.common

/**
 * Preference keys of the app part. The chat library's own keys stay in SharedPreferenceEditor.
 */
object SharedPreferenceKeys {
    const val DEVICETOKEN = "DEVICETOKEN"
}
