/*
 * Wraps one private SharedPreferences file so callers can store and read session values under the
 * key constants in the companion. Writes go through apply(), so memory is updated at once and disk
 * is written asynchronously. Readers return a fixed default ("", 0 or false) when a key is
 * missing, while getUserId returns null.
 */
package com.valmeto.chat.common

import android.content.Context
import android.content.SharedPreferences
import com.valmeto.chat.common.model.UserData

class SharedPreferenceEditor(val context: Context) {

    /**
     * Opened once per instance in MODE_PRIVATE; getUserId opens the same file by name, so both see
     * the same values.
     */
    private val sharedpreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCE, Context.MODE_PRIVATE)

    fun saveData(key: String?, value: String?) {
        val editor = sharedpreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun saveDataBoolean(key: String?, value: Boolean?) {
        val editor = sharedpreferences.edit()
        // The !! means a null value throws a NullPointerException before anything is written.
        editor.putBoolean(key, value!!)
        editor.apply()
    }

    fun getData(key: String): String? {
        // Returns "" both when the key is missing and when it holds an empty string, so callers
        // cannot tell the two apart.
        var data: String? = ""

        if (sharedpreferences != null && containData(key)) {
            data = sharedpreferences.getString(key, "")
        }
        return data
    }


    fun getDataInt(key: String): Int? {
        var data = 0

        if (sharedpreferences != null && containData(key)) {
            data = sharedpreferences.getInt(key, 0)
        }
        return data
    }

    fun getBoolean(key: String): Boolean? {
        var data = false

        if (sharedpreferences != null) {
            data = sharedpreferences.getBoolean(key, false)
        }
        return data
    }


    /**
     * Returns true only on the first call for a key: a missing key reads as true, then false is
     * stored, so later calls return false until the key is removed or cleared.
     */
    fun isFirstRunMenu(forWhat: String?): Boolean {
        if (sharedpreferences.getBoolean(forWhat, true)) {
            sharedpreferences.edit().putBoolean(forWhat, false).apply()
            return true
        }
        return false
    }

    /**
     * Same logic as isFirstRunMenu and the same file, so one key used in either method is consumed
     * once.
     */
    fun isFirstRun(forWhat: String?): Boolean {
        if (sharedpreferences.getBoolean(forWhat, true)) {
            sharedpreferences.edit().putBoolean(forWhat, false).apply()
            return true
        }
        return false
    }


    private fun containData(key: String?): Boolean {
        return sharedpreferences != null && sharedpreferences.contains(key)
    }


    fun removeData(key: String) {
        val editor = sharedpreferences.edit()
        if (containData(key)) {
            editor.remove(key)
            editor.apply()
        }
    }

    /**
     * Removes every key, including IS_LOGIN and the stored user fields.
     */
    fun clearAllData() {
        val editor = sharedpreferences.edit()
        editor.clear()?.apply()
    }

    /**
     * Each field gets its own editor and apply call, and each value is readable as soon as its
     * apply runs.
     */
    fun saveUserData(body: UserData) {


        sharedpreferences.edit().putString(USER_ID, body.id).apply()
        sharedpreferences.edit().putString(USERNAME, body.username).apply()

        sharedpreferences.edit().putString(PROFILE_IMAGE, body.profilePicture).apply()

        sharedpreferences.edit().putString(MOBILE_NUMBER, body.mobileNo).apply()
        sharedpreferences.edit().putString(TOKEN, body.token).apply()
        sharedpreferences.edit().putString(TUID, body.tUid).apply()
        sharedpreferences.edit().putString(GENDER, body.gender).apply()
        sharedpreferences.edit().putString(DATE_OF_BIRTH, body.dateOfBirth).apply()

    }

    fun login(value: Boolean) {
        sharedpreferences.edit().putBoolean(IS_LOGIN, value).apply()
    }


    companion object {

        private const val SHARED_PREFERENCE = "SHARED_PREFERENCE"

        const val GENDER = "GENDER"
        const val DATE_OF_BIRTH = "DATE_OF_BIRTH"
        const val HEADER_LOGIN_STATUS = "LOGINSTATUS"
        const val HEADER_USER_ID = "USER_ID"

        const val HEADER_AUTHORIZATION_KEY_FOR_TOKEN = "AUTHORIZATIONKEYFORTOKEN"
        const val HEADER_DEVICE_TYPE = "DEVICETYPE"
        const val HEADER_VERSION = "VERSION"

        /**
         * DEVICE_ID and HEADER_DEVICE_ID hold the same string, so they address one entry, as do
         * HEADER_USER_ID and USER_ID.
         */
        const val DEVICE_ID = "DEVICEID"

        const val HEADER_DEVICE_ID = "DEVICEID"

        const val IS_LOGIN = "IS_LOGIN"

        const val USER_ID = "USER_ID"
        const val AUTHORIZATION = "AUTHORIZATION"
        const val TUID = "TUID"
        const val USERNAME = "USERNAME"
        const val PROFILE_IMAGE = "PROFILE_IMAGE"

        const val MOBILE_NUMBER = "MOBILE_NUMBER"
        const val TOKEN = "TOKEN"


        /**
         * Needs no instance; unlike getData, it returns null rather than "" when no user id is
         * stored.
         */
        fun getUserId(context: Context): String? {
            val sharedpreferences = context.getSharedPreferences(
                SHARED_PREFERENCE,
                Context.MODE_PRIVATE
            )
            return sharedpreferences.getString(USER_ID, null)
        }


    }

}
