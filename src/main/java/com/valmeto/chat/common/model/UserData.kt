/*
 * Plain user model. SharedPreferenceEditor.saveUserData stores its eight string fields; session is
 * lateinit and is not stored there.
 */
package com.valmeto.chat.common.model

class UserData {
    lateinit var session: SessionData
    var id: String = ""
    var tUid: String = ""
    var mobileNo: String = ""
    var username: String = ""
    var profilePicture: String = ""
    var token: String = ""
    var gender: String = ""
    var dateOfBirth: String = ""

    inner class SessionData {
        var authorization: String = ""
    }

}
