/*
 * Retrofit endpoint that fetches one user's profile with a GET to the user path, appending the
 * given ID as a path segment.
 */
package com.renbelix.messenger.app.apiservice

import com.renbelix.messenger.app.common.APIMethods
import com.renbelix.messenger.app.ui.home.model.UserProfileModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface AuthApiCall {

    @GET(APIMethods.USER + "/{id}")
    fun getUserProfile(
        @Path(value = "id") userId: String
    ): Call<UserProfileModel>
}
