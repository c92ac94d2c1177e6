/*
 * Declares Retrofit endpoints for user data: follower and following lists, profile counters,
 * details, follow-status changes and profile updates. Unlike the group service, most methods here
 * make the caller supply Authorization and Language explicitly; only countersOf falls back to
 * GoGameApp values. Each method returns an unsent Call.
 */
package evlebex.com.br.gogame.api.services

import evlebex.com.br.gogame.data.GoGameResponse
import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.ui.view.profile.dtos.ProfileCounterDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Users2Service {

    /**
     * The page argument is sent as the offset query parameter, so callers must pass an offset
     * value despite the parameter's name.
     */
    @GET("v1/Users2/followers/{user_id}")
    fun followersOf(
        @Path("user_id")
        userId: String,
        @Query("offset")
        page: Int,
        @Header("Authorization")
        auth: String,
        @Header("Language")
        lang: String
        ): Call<GoGameResponse<List<User>>>

    @GET("v1/Users2/following/{user_id}")
    fun followingOf(
        @Path("user_id")
        userId: String,
        @Query("offset")
        page: Int,
        @Header("Authorization")
        auth: String,
        @Header("Language")
        lang: String
    ): Call<GoGameResponse<List<User>>>

    @GET("v1/Users2/userprofile/{userId}")
    fun countersOf(
        @Path("userId")
        userId: String,
        @Header("Authorization")
        auth: String = GoGameApp.getToken(),
        @Header("Language")
        lang: String = GoGameApp.getLanguage()): Call<GoGameResponse<ProfileCounterDTO>>


    @GET("v1/Users2/details/{user_id}")
    fun details(
        @Path("user_id")
        userId: String,
        @Header("Authorization")
        auth: String,
        @Header("Language")
        lang: String
    ): Call<GoGameResponse<User>>

    @GET("v1/Users2/follow/{status}/{user_id}")
    fun following(
        @Path("user_id")
        userId: String,
        @Path("status")
        status: String,
        @Header("Authorization")
        auth: String,
        @Header("Language")
        lang: String
    ): Call<Unit>

    @POST("v1/Users2/updateuser")
    fun update(
        @Body
        user: User,
        @Header("Authorization")
        auth: String,
        @Header("Language")
        lang: String
    ): Call<Unit>
}
