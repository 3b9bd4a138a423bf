/*
 * Relative endpoint paths, kept as compile-time constants so Retrofit annotations can use them.
 * Retrofit resolves each one against the client's base URL.
 */
package com.renbelix.messenger.app.common

class APIMethods {
    companion object {


        const val PAGE_DETAILS = "business/business_page_detail"
        const val SIGNIN = "Signin"

        const val FRIENDLIST = "UserFriendList"
        const val GROUP_USER_DETAIL_API = "group_user_detail_api"
        const val MESSANGERSIGNINAPI = "messanger_signin_api"

        const val USER = "user"
        const val USERLOGIN_NEW_SESSION = "user/login/new-session"

    }
}
