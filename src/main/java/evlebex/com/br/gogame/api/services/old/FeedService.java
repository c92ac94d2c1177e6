/*
 * Describes the feed endpoints for loading posts, comments, likes and card counts as Retrofit
 * methods returning Observables that send their request on subscription. Paging uses an int offset
 * query value and, on some calls, a limit. Retrofit appends these after any query text already
 * written into the relative path.
 */
package evlebex.com.br.gogame.api.services.old;

import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Comment;
import evlebex.com.br.gogame.data.models.FeedItem;
import evlebex.com.br.gogame.data.models.user.User;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FeedService {

    /**
     * newsfeed=1 is fixed in the path; offset is sent as a Query parameter.
     */
    @GET("feed/load?newsfeed=1")
    Observable<GoGameResponse<FeedItem[]>> loadWithOffset(@Header("Language") String language, @Header("Authorization") String token, @Query("offset") int offset);

    @GET("feed/load/{from}")
    Observable<GoGameResponse<FeedItem[]>> load(@Header("Language") String language, @Header("Authorization") String token, @Path("from") String from);

    /**
     * limit is a String, and Retrofit leaves a null limit out of the URL. That gives the same
     * request as loadUserFeed with that offset.
     */
    @GET("feed/load/0/{id}")
    Observable<GoGameResponse<FeedItem[]>> loadForPerfil(
            @Header("Language") String language,
            @Header("Authorization") String token,
            @Path("id") String id,
            @Query("limit") String limit,
            @Query("offset") int offset);

    @GET("feed/load/0/{id}")
    Observable<GoGameResponse<FeedItem[]>> loadUserFeed(@Header("Language") String language, @Header("Authorization") String token, @Path("id") String id, @Query("offset") int offset);

    /**
     * offset is sent as a Query parameter, the form Retrofit accepts; the Path holds the feed id.
     */
    @GET("feed/listComments/{id}")
    Observable<GoGameResponse<Comment[]>> listComments(@Header("Language") String language, @Header("Authorization") String token, @Path("id") String feedId, @Query("offset") int offset);

    /**
     * The fixed paging returns at most one comment, the first in the server's listing order.
     */
    @GET("feed/listComments/{id}?offset=0&limit=1")
    Observable<GoGameResponse<Comment[]>> getLastComment(@Header("Language") String language, @Header("Authorization") String token, @Path("id") String id);

    @GET("feed/deletecomment/{id}")
    Observable<Object> deleteComment(@Header("Language") String language, @Header("Authorization") String token, @Path("id") String commentId);

    @GET("feed/cardCounts/{id}")
    Observable<GoGameResponse<FeedItem>> cardCounts(@Header("Language") String language, @Header("Authorization") String token, @Path("id") String id);

    /**
     * like and unlike hit the same route, differing only in the 1 or 0 flag segment.
     */
    @GET("feed/like/1/{id}")
    Observable<Object> like(@Header("Language") String language, @Header("Authorization") String token, @Path("id") String postId);

    @GET("feed/like/0/{id}")
    Observable<Object> unlike(@Header("Language") String language, @Header("Authorization") String token, @Path("id") String postId);

    /**
     * offset comes before the id in the parameter list but is still sent as a query value after
     * the path.
     */
    @GET("feed/listLikes/{id}")
    Observable<GoGameResponse<User[]>> listLikes(@Header("Language") String language, @Header("Authorization") String token, @Query("offset") int offset, @Path("id") String id);

    /**
     * The response wraps a single Comment, unlike listComments, which wraps an array.
     */
    @POST("feed/postComment/{id}")
    Observable<GoGameResponse<Comment>> post(@Header("Language") String language, @Header("Authorization") String token, @Path("id") String id, @Body Map params);
}
