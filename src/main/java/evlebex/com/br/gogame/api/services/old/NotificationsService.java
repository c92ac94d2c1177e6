/*
 * Declares Retrofit endpoints for the signed-in user's notifications: paged history, items
 * addressed by a last path value, and a count of new ones. Each Observable sends its request only
 * when it is subscribed.
 */
package evlebex.com.br.gogame.api.services.old;

import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Notification;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NotificationsService {
    /**
     * The fixed limit=10 is merged with the offset query, so offset 20 requests
     * notifications/mine/?limit=10&offset=20.
     */
    @GET("notifications/mine/?limit=10")
    Observable<GoGameResponse<Notification[]>> getNotificationHistory(@Header("Language") String language, @Header("Authorization") String authorization, @Query("offset") int offset);

    @GET("notifications/mine/{last}")
    Observable<GoGameResponse<Notification[]>> getNewNotification(@Header("Language") String language, @Header("Authorization") String authorization, @Path("last") String last);

    @GET("notifications/countnew/{last}")
    Observable<Object> countNew(@Header("Authorization") String authorization, @Path("last") String last);

}
