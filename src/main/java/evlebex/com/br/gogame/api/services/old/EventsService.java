/*
 * Declares the event endpoints as a Retrofit interface whose methods return RxJava Observables, so
 * the request is sent when the Observable is subscribed. Paths are relative to the base URL of the
 * Retrofit instance that creates the interface. Language and Authorization travel as headers on
 * all methods but one, ids fill the path placeholders, and event data goes in JSON body maps.
 */
package evlebex.com.br.gogame.api.services.old;

import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Event;
import evlebex.com.br.gogame.data.models.user.User;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EventsService {

    /**
     * The event fields go in the JSON body, with no id in the path; updateEvent adds the id as a
     * path segment.
     */
    @POST("events/createevent")
    Observable<Object> createEvent(@Header("Language") String language, @Header("Authorization") String token, @Body Map eventData);

    @POST("events/updateevent/{id}")
    Observable<Object> updateEvent(@Header("Language") String language, @Header("Authorization") String token, @Path("id") String eventId, @Body Map eventData);

    /**
     * Offset and limit are sent as query parameters; the overload below omits them.
     */
    @GET("events/listEvents/{mode}/{id}")
    Observable<GoGameResponse<Event[]>> listEvents(@Header("Language") String language, @Header("Authorization") String token, @Query("offset") int offset, @Query("limit") int limit, @Path("mode") String mode, @Path("id") String id);

    /**
     * Same URL as the overload above, but the query string carries neither offset nor limit.
     */
    @GET("events/listEvents/{mode}/{id}")
    Observable<GoGameResponse<Event[]>> listEvents(@Header("Language") String language, @Header("Authorization") String token, @Path("mode") String mode, @Path("id") String id);

    /**
     * The Void type makes Retrofit discard the response body instead of converting it.
     */
    @GET("events/updateEventDate/{event_id}/{update}")
    Observable<Void> updateEventDate(@Header("Language") String language, @Header("Authorization") String token, @Path("event_id") String eventId, @Path("update") String update);

    @GET("events/details/{event_id}")
    Observable<GoGameResponse<Event>> details(@Header("Language") String language, @Header("Authorization") String token, @Path("event_id") String eventId);

    /**
     * The only method here without a Language header; offset is its only paging value.
     */
    @GET("events/listPendingUsers/{event_id}")
    Observable<GoGameResponse<User[]>> listPrendingUsers(@Header("Authorization") String token, @Query("offset") int offset, @Path("event_id") String eventId);

    /**
     * Three methods share this URL and differ only in return type, so callers choose how the body
     * is converted: Object through the configured converter for this one and takeActionDeleteSync,
     * String for takeActionDelete.
     */
    @GET("events/takeaction/{action}/{event_id}")
    Observable<Object> takeAction(@Header("Language") String language, @Header("Authorization") String token, @Path("action") String action, @Path("event_id") String eventId);

    @GET("events/takeaction/{action}/{event_id}")
    Observable<Object> takeActionDeleteSync(@Header("Language") String language, @Header("Authorization") String token, @Path("action") String action, @Path("event_id") String eventId);

    @GET("events/takeaction/{action}/{event_id}")
    Observable<String> takeActionDelete(@Header("Language") String language, @Header("Authorization") String token, @Path("action") String action, @Path("event_id") String eventId);

    @GET("events/listEventsOfGame/{id}")
    Observable<GoGameResponse<Event[]>> listEventsFromGame(@Header("Language") String language, @Header("Authorization") String token, @Query("offset") int offset, @Query("limit") int limit, @Path("id") String id);

    /**
     * The target user goes in the path and the event GUIDs in the body map.
     */
    @POST("events/inviteusers/{user_id}")
    Observable<Object> invite(@Header("Language") String language, @Header("Authorization") String token, @Path("user_id") String id, @Body Map eventGUIDs);

    /**
     * The usuario placeholder must match the Path name exactly, or Retrofit rejects the method
     * when it is first used.
     */
    @GET("events/authorizeuser/{event_id}/{usuario}")
    Observable<Object> authorizeuser(@Header("Language") String language, @Header("Authorization") String token, @Path("event_id") String eventId, @Path("usuario") String userId);

    /**
     * eventId is an int, written into the path as its decimal text; 7 and "u1" give
     * events/banUser/7/u1.
     */
    @GET("events/banUser/{event_id}/{user_id}")
    Observable<Object> ban(@Header("Language") String language, @Header("Authorization") String token, @Path("event_id") int eventId, @Path("user_id") String userId);
}
