/*
 * Declares the Retrofit endpoints for group operations: creating, listing, searching, joining,
 * leaving, member listing and management, deletion and update. Each method only builds a Call, and
 * nothing is sent until the caller executes or enqueues it. Every method takes Authorization and
 * Language headers whose defaults are read from GoGameApp on each Kotlin call, so callers usually
 * pass only the path value or body. Responses arrive wrapped in GoGameResponse, with a payload
 * type chosen per endpoint.
 */
package evlebex.com.br.gogame.api.services

import evlebex.com.br.gogame.api.clients.WebClient
import evlebex.com.br.gogame.data.GoGameResponse
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.ui.groups.enums.UserStatus
import evlebex.com.br.gogame.ui.groups.model.AddUserFromGroupRequest
import evlebex.com.br.gogame.ui.groups.model.CreateGroupDataResonse
import evlebex.com.br.gogame.ui.groups.model.CreateGroupRequest
import evlebex.com.br.gogame.ui.groups.model.JoinGroupRequest
import evlebex.com.br.gogame.ui.groups.model.RemoveUserFromGroupRequest
import evlebex.com.br.gogame.ui.view.search.dtos.GroupFilterDTO
import evlebex.com.br.gogame.ui.view.search.dtos.GroupResponseDTO
import evlebex.com.br.gogame.ui.view.search.dtos.UserDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GroupsService {

    @POST("groups/creategroup/")
    fun createGroup(
        @Body
        request: CreateGroupRequest,
        @Header("Authorization")
        auth: String = GoGameApp.getToken(),
        @Header("Language")
        lang: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<CreateGroupDataResonse>>

    /**
     * Retrofit inserts userId into the path template and URL-encodes it, so an id with special
     * characters still lands in a single path segment.
     */
    @GET("groups/show/{userId}")
    fun fetchGroups(
        @Path("userId")
        userId: String,
        @Header("Authorization") auth: String = GoGameApp.getToken(),
        @Header("Language")lang: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<GroupResponseDTO>>

    /**
     * The console parameter has no default but comes after parameters that do, so a Kotlin caller
     * must pass it by name or supply every earlier argument. When console is null, Retrofit omits
     * the console query parameter. The limit and offset parameters default to WebClient's
     * constants, and the filter defaults to a freshly constructed GroupFilterDTO.
     */
    @POST("v1/Search/query")
    fun apply(
        @Body
        filter: GroupFilterDTO = GroupFilterDTO(),
        @Header("Authorization")
        token: String = GoGameApp.getToken(),
        @Header("Language")
        language: String = GoGameApp.getLanguage(),
        @Query("console")
        console: String?,
        @Query("limit")
        limit: Int = WebClient.DEFAULT_LIMIT,
        @Query("offset")
        offset: Int = WebClient.DEFAULT_OFFSET
    ): Call<GoGameResponse<GroupResponseDTO>>

    @POST("groups/joingroup")
    fun joinGroup(
        @Body
        request: JoinGroupRequest,
        @Header("Authorization")
        auth: String = GoGameApp.getToken(),
        @Header("Language")
        lang: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<String>>

    @POST("groups/exit/{group_id}")
    fun exitGroup(
        @Path("group_id")
        group_id: String,
        @Header("Authorization")
        auth: String = GoGameApp.getToken(),
        @Header("Language")
        lang: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<Any>>


    @GET("groups/getuserstatus/{groupId}")
    fun getUserStatus(
        @Path("groupId")
        groupId: String,
        @Header("Authorization")
        auth: String = GoGameApp.getToken(),
        @Header("Language")
        lang: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<UserStatus>>

    @GET("groups/listusers/{groupId}")
    fun fetchUsersGroup(
        @Path("groupId")
        groupId: String,
        @Header("Authorization")
        auth: String = GoGameApp.getToken(),
        @Header("Language")
        lang: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<List<UserDTO>>>


    /**
     * The ids for this removal travel inside the body rather than the URL, unlike
     * removerUsersGroup below, which puts the group id in the path.
     */
    @POST("groups/removeuser/")
    fun removerUserGroup(
        @Body
        request: RemoveUserFromGroupRequest,
        @Header("Authorization")
        auth: String = GoGameApp.getToken(),
        @Header("Language")
        lang: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<List<String>>>


    /**
     * This is the only group call that carries both a path id and a body. The configured converter
     * serializes the map as given, so its keys and integer lists become the request payload
     * unchanged.
     */
    @POST("v6/groups/destroy/{groupId}")
    fun removerUsersGroup(
        @Path("groupId")
        groupId: String,
        @Body
        map: HashMap<String, ArrayList<Int>>,
        @Header("Authorization")
        auth: String = GoGameApp.getToken(),
        @Header("Language")
        lang: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<List<String>>>

    @POST("groups/inviteusers/")
    fun addUserGroup(
        @Body
        request: AddUserFromGroupRequest,
        @Header("Authorization")
        auth: String = GoGameApp.getToken(),
        @Header("Language")
        lang: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<String>>


    @POST("groups/deleteGroup/{group_id}")
    fun removeGroup(
        @Path("group_id")
        group_id: String,
        @Header("Authorization")
        auth: String = GoGameApp.getToken(),
        @Header("Language")
        lang: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<Any>>


    /**
     * The update body reuses CreateGroupRequest, so one model shapes both create and update
     * requests. The payload type is Any, which leaves the caller to ignore the result or cast it.
     */
    @POST("groups/updateGroup/")
    fun updateGroup(
        @Body
        request: CreateGroupRequest,
        @Header("Authorization")
        auth: String = GoGameApp.getToken(),
        @Header("Language")
        lang: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<Any>>

}
