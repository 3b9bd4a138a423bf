package com.valmeto.chat.ui.addparticipants.model

import com.valmeto.chat.common.model.UserDetailsModel

/**
 * User list answer: totalCount is the number of matches on the server, data the page returned.
 */
class SearchUserModel {
    var status: Boolean = false
    var message: String = ""
    var totalCount: Int = 0
    var data: ArrayList<UserDetailsModel> = ArrayList()
}
