/*
 * Declares the HTTP endpoints for events: creating, reading, updating, deleting, listing, acting
 * on events, and managing their players and contacts. Retrofit turns each method into a request
 * from its annotations. Each method returns an unstarted Call, so the caller must run execute or
 * enqueue. Every method has Authorization and Language headers that default to
 * GoGameApp.getToken() and GoGameApp.getLanguage(). Kotlin evaluates these defaults on each call,
 * so each request uses the token and language current when the Call is built, unless the caller
 * passes its own.
 */
package evlebex.com.br.gogame.api.services

import evlebex.com.br.gogame.api.clients.WebClient
import evlebex.com.br.gogame.data.GoGameResponse
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.ui.event.model.AddUserFromEventRequest
import evlebex.com.br.gogame.ui.event.model.CreateEventDataResponse
import evlebex.com.br.gogame.ui.event.model.CreateEventRequest
import evlebex.com.br.gogame.ui.event.model.EventDetailResponseDTO
import evlebex.com.br.gogame.ui.event.model.EventResponseDTO
import evlebex.com.br.gogame.ui.event.model.PlayerResponseDTO
import evlebex.com.br.gogame.ui.event.model.UpdateEventRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EventService {

    /**
     * The request body is serialized by the converter configured on the Retrofit instance. The
     * result is wrapped in GoGameResponse so callers can read the created event's data.
     */
    @POST("events/createevent")
    fun createEvent(
        @Body requestBody: CreateEventRequest,
        @Header("Authorization") token: String = GoGameApp.getToken(),
        @Header("Language") language: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<CreateEventDataResponse>>

    /**
     * The id fills the {event_id} segment. For example, details("15") requests events/details/15.
     */
    @GET("events/details/{event_id}")
    fun details(
        @Path("event_id") id: String,
        @Header("Authorization") token: String = GoGameApp.getToken(),
        @Header("Language") language: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<EventDetailResponseDTO>>

    /**
     * Endpoints typed GoGameResponse<Any> leave the data field untyped. Callers check the wrapper
     * rather than a model.
     */
    @POST("events/updateEvent/{event_id}")
    fun updateEvent(
        @Path("event_id") eventId: String,
        @Body requestBody: UpdateEventRequest,
        @Header("Authorization") token: String = GoGameApp.getToken(),
        @Header("Language") language: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<Any>>


    /**
     * Here limit and offset go in the query string, not the path. For example, listEvents("m",
     * "3", 10, 20) requests events/listEvents/m/3?limit=10&offset=20. Omitting them uses the
     * WebClient defaults.
     */
    @GET("events/listEvents/{mode}/{id}")
    fun listEvents(
        @Path("mode") mode: String,
        @Path("id") id: String,
        @Query("limit") limit: Int = WebClient.DEFAULT_LIMIT,
        @Query("offset") offset: Int = WebClient.DEFAULT_OFFSET,
        @Header("Authorization") token: String = GoGameApp.getToken(),
        @Header("Language") language: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<List<EventResponseDTO>>>

    /**
     * The action word is placed straight into the path, so the set of valid actions is decided by
     * the server.
     */
    @GET("events/takeAction/{action}/{event_id}")
    fun takeAction(
        @Path("action") action: String,
        @Path("event_id") eventId: String,
        @Header("Authorization") token: String = GoGameApp.getToken(),
        @Header("Language") language: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<Any>>

    @GET("events/deleteEvent/{event_id}")
    fun delete(
        @Path("event_id") eventId: String,
        @Header("Authorization") token: String = GoGameApp.getToken(),
        @Header("Language") language: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<Any>>

    @POST("events/inviteusers/{event_id}")
    fun inviteUsers(
        @Path("event_id") eventId: String,
        @Body requestBody: AddUserFromEventRequest,
        @Header("Authorization") token: String = GoGameApp.getToken(),
        @Header("Language") language: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<Any>>

    /**
     * Unlike the other methods, the event id here is an Int. Retrofit converts it to text for the
     * path.
     */
    @GET("events/banUser/{event_id}/{user_id}")
    fun ban(
        @Path("event_id") eventId: Int,
        @Path("user_id") userId: String,
        @Header("Authorization") token: String = GoGameApp.getToken(),
        @Header("Language") language: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<Any>>

    /**
     * Paging goes in path segments here. For example, getPlayers("7", 20, 40) posts to
     * events/getPlayers/7/20/40 with no body.
     */
    @POST("events/getPlayers/{event_id}/{limit}/{offset}")
    fun getPlayers(
        @Path("event_id") eventId: String,
        @Path("limit") limit: Int = WebClient.DEFAULT_LIMIT,
        @Path("offset") offset: Int = WebClient.DEFAULT_OFFSET,
        @Header("Authorization") token: String = GoGameApp.getToken(),
        @Header("Language") language: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<List<PlayerResponseDTO>>>

    @POST("events/getContacts/{event_id}/{limit}/{offset}")
    fun getContacts(
        @Path("event_id") eventId: String,
        @Path("limit") limit: Int = WebClient.DEFAULT_LIMIT,
        @Path("offset") offset: Int = WebClient.DEFAULT_OFFSET,
        @Header("Authorization") token: String = GoGameApp.getToken(),
        @Header("Language") language: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<List<PlayerResponseDTO>>>

    /**
     * Uses the same path as getPlayers and adds game_id and platform_id query parameters. The
     * limit and offset defaults come before these required parameters, so callers that skip paging
     * must name gameId and platformId.
     */
    @POST("events/getPlayers/{event_id}/{limit}/{offset}")
    fun getPlayersGame(
        @Path("event_id") eventId: String,
        @Path("limit") limit: Int = WebClient.DEFAULT_LIMIT,
        @Path("offset") offset: Int = WebClient.DEFAULT_OFFSET,
        @Query("game_id") gameId: String,
        @Query("platform_id") platformId: String,
        @Header("Authorization") token: String = GoGameApp.getToken(),
        @Header("Language") language: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<List<PlayerResponseDTO>>>

    /**
     * Uses the same path as getContacts, with game_id and platform_id added to the query string.
     */
    @POST("events/getContacts/{event_id}/{limit}/{offset}")
    fun getContactsGame(
        @Path("event_id") eventId: String,
        @Path("limit") limit: Int = WebClient.DEFAULT_LIMIT,
        @Path("offset") offset: Int = WebClient.DEFAULT_OFFSET,
        @Query("game_id") gameId: String,
        @Query("platform_id") platformId: String,
        @Header("Authorization") token: String = GoGameApp.getToken(),
        @Header("Language") language: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<List<PlayerResponseDTO>>>

    @POST("v3/events/deletePendingUser/{event_id}")
    fun deletePendingUser(
        @Path("event_id") eventId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
        @Header("Authorization") token: String = GoGameApp.getToken(),
        @Header("Language") language: String = GoGameApp.getLanguage()
    ): Call<GoGameResponse<Any>>
}
