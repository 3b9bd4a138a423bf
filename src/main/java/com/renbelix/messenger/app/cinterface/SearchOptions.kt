/*
 * Callback that receives the UserDetailsModel of a clicked search result.
 */
package com.renbelix.messenger.app.cinterface

import com.valmeto.chat.common.model.UserDetailsModel

interface SearchOptions {
    fun itemClick(searchModel: UserDetailsModel)
}
