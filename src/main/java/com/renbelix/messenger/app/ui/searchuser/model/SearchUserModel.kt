package com.renbelix.messenger.app.ui.searchuser.model

import com.valmeto.chat.common.model.UserDetailsModel

/**
 * One page of users; totalCount is the number of matches over all pages.
 */
class SearchUserModel {
    var status: Boolean = false
    var message: String = ""
    var totalCount: Int = 0
    var data: ArrayList<UserDetailsModel> = ArrayList()
}
