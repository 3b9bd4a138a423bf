/*
 * Suspending SocketHelper extension that passes user details to fetchUserInTable.
 */
package com.valmeto.chat.socket

import com.valmeto.chat.common.model.UserDetailsModel

internal suspend fun SocketHelper.storeUserDetails(
    userDetailsModel: UserDetailsModel
) {
    fetchUserInTable(userDetailsModel)
}
