/*
 * Retrofit endpoints for page details, sign-in, the friend list and group user details, each
 * returning an unexecuted Call. The page-details call is form-encoded and sends a single
 * t_bpage_id field. The other calls send their request model as the body through the Retrofit
 * instance's converter.
 */
package com.renbelix.messenger.app.apiservice

import com.renbelix.messenger.app.common.APIMethods
import com.renbelix.messenger.app.ui.searchuser.model.SearchUserModel
import com.renbelix.messenger.app.ui.searchuser.model.SearchUserRequest
import com.renbelix.messenger.app.ui.splash.model.request.LoginRequestModel
import com.renbelix.messenger.app.ui.splash.model.response.LoginResponse
import com.valmeto.chat.common.model.AddFriendUserModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@JvmSuppressWildcards
interface RenbeLixApiCall {

    // region RenbeLix APIs
    @FormUrlEncoded
    @POST(APIMethods.PAGE_DETAILS)
    fun userPageDetails(
        @Field("t_bpage_id") mPageId: String
    ): Call<LoginResponse>

    @POST(APIMethods.SIGNIN)
    fun userLogin(
        @Body mRequestModel: LoginRequestModel
    ): Call<LoginResponse>

    @POST(APIMethods.FRIENDLIST)
    fun userList(
        @Body mRequestModel: SearchUserRequest
    ): Call<SearchUserModel>


    /**
     * This takes an AddFriendUserModel as its body but parses the reply into the same
     * SearchUserModel type as userList.
     */
    @POST(APIMethods.GROUP_USER_DETAIL_API)
    fun groupUserDetail(
        @Body mRequestModel: AddFriendUserModel
    ): Call<SearchUserModel>

    // endregion
}
