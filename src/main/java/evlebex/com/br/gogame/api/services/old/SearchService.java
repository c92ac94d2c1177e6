/*
 * Declares Retrofit calls against the v1/Search paths. All but trends post to the single query
 * endpoint, so the variants differ only in the query parameters and fixed query strings they
 * attach and in how the response is typed. Typed variants decode into GoGameResponse arrays of
 * User or Game. The rest return raw Object and leave parsing to the caller.
 */
package evlebex.com.br.gogame.api.services.old;

import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Game;
import evlebex.com.br.gogame.data.models.user.User;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit contract for the search endpoints. Most queries are POSTs with a free-form Map body,
 * and the paging and filter values go in the URL query string.
 */
public interface SearchService {
    /**
     * type fills the path segment, and a null type fails with IllegalArgumentException because
     * Retrofit rejects null path values.
     */
    @GET("v1/Search/trends/{type}")
    Observable<Object> trends(@Header("Language") String language, @Header("Authorization") String authorization, @Query("offset") int offset, @Path("type") String type);

    @POST("v1/Search/query")
    Observable<GoGameResponse<User[]>> searchMyFriends(@Header("Language") String language, @Header("Authorization") String authorization, @Query("user_id") String userid, @Query("offset") int offset, @Query("friend") String friend, @Body Map params);

    /**
     * mine=1 is fixed in the URL, and a null consoleId drops the console_id parameter, since
     * Retrofit omits null query values.
     */
    @POST("v1/Search/query?mine=1")
    Observable<GoGameResponse<Game[]>> searchMyGames(@Header("Language") String language, @Header("Authorization") String authorization, @Query("offset") int offset, @Query("console_id") String consoleId, @Body Map params);

    @POST("v1/Search/query")
    Observable<Object> searchEvents(@Header("Language") String language, @Header("Authorization") String authorization, @Query("offset") int offset, @Query("admin") String admin,  @Query("user_id") String userId, @Body Map params);

    /**
     * This method has the same endpoint and signature shape as the search overload below. The two
     * differ only by name.
     */
    @POST("v1/Search/query")
    Observable<Object> searchWithConsole(@Header("Language") String language, @Header("Authorization") String authorization, @Query("offset") int offset, @Query("console") String consoleId, @Body Map params);

    @POST("v1/Search/query")
    Observable<Object> search(@Header("Language") String language, @Header("Authorization") String authorization, @Query("offset") int offset, @Query("console") String consoleId, @Body Map params);

    /**
     * Behaves like the console overload called with a null consoleId, because Retrofit leaves out
     * null query values.
     */
    @POST("v1/Search/query")
    Observable<Object> search(@Header("Language") String language, @Header("Authorization") String authorization, @Query("offset") int offset, @Body Map params);

    /**
     * No offset is sent, limit=1 is fixed in the URL, and the reply is typed as a Game array.
     */
    @POST("v1/Search/query?limit=1")
    Observable<GoGameResponse<Game[]>> searchForSteam(@Header("Language") String language, @Header("Authorization") String authorization, @Query("console") String consoleId, @Body Map params);
}
