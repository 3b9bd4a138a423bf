/*
 * Handles a user-info response whose first argument must be a JSONArray of user objects. Each
 * object is parsed to a UserInfoModel and copied into a UserDetailsModel, which is stored in the
 * user-details table. A non-empty array ends with one "message_update" post after all the writes,
 * and an empty array does nothing.
 */
package com.valmeto.chat.socket

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.model.UserDetailsModel
import com.valmeto.chat.common.model.UserInfoModel
import io.socket.emitter.Emitter
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import timber.log.Timber

object GetUserInfoListener : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Timber.tag("Krish").e("mGetUserInfoListener: " + Gson().toJson(args[0]))

        val jsonArray: JSONArray = args[0] as JSONArray

        if (jsonArray.length() != 0) {
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.optJSONObject(i)

                val userInfoModel = GsonBuilder().create().fromJson(jsonObject.toString(), UserInfoModel::class.java)

                // Both branches build the same row from username, profilePicture, id and lastSeen.
                // The lookup by id only picks update for a known user and insert for a new one.
                // The row is built fresh rather than loaded from storage, so only these four
                // fields come from the server.
                if (ChatApp.mAppDatabase!!.userDetailsDao.getUserDetails(userInfoModel.id).isNotEmpty()) {
                    val userDetailsModel = UserDetailsModel()
                    userDetailsModel.username = userInfoModel.username
                    userDetailsModel.profilePicture = userInfoModel.profilePicture
                    userDetailsModel.id = userInfoModel.id
                    userDetailsModel.lastSeen = userInfoModel.lastSeen
                    ChatApp.mAppDatabase!!.userDetailsDao.update(userDetailsModel)
                } else {
                    val userDetailsModel = UserDetailsModel()
                    userDetailsModel.username = userInfoModel.username
                    userDetailsModel.profilePicture = userInfoModel.profilePicture
                    userDetailsModel.id = userInfoModel.id
                    userDetailsModel.lastSeen = userInfoModel.lastSeen
                    ChatApp.mAppDatabase!!.userDetailsDao.insert(userDetailsModel)
                }
            }

            EventBus.getDefault().post("message_update")
        }
    }
}
