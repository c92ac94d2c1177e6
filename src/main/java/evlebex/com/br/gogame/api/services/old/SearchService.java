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

/**
 * Retrofit contract for the search endpoints. Most queries are POSTs with a free-form Map body,
 * and the paging and filter values go in the URL template.
 */
public interface SearchService {
    @GET("v1/Search/trends/{type}?offset={offset}")
    Observable<Object> trends(@Header("Language") String language, @Header("Authorization") String authorization, @Path("offset") int offset, @Path("type") String type);

    /**
     * The friend flag and user_id are passed as strings, and the server reads their meaning. The
     * Map body carries the actual search terms.
     */
    @POST("v1/Search/query?offset={offset}&friend={friend}&user_id={user_id}")
    Observable<GoGameResponse<User[]>> searchMyFriends(@Header("Language") String language, @Header("Authorization") String authorization, @Path("user_id") String userid, @Path("offset") int offset, @Path("friend") String friend, @Body Map params);

    /**
     * The mine flag is fixed at 1 in the URL, so this overload only ever asks for the caller's own
     * games on one console.
     */
    @POST("v1/Search/query?console_id={console}&offset={offset}&mine=1")
    Observable<GoGameResponse<Game[]>> searchMyGames(@Header("Language") String language, @Header("Authorization") String authorization, @Path("offset") int offset, @Path("console") String consoleId, @Body Map params);

    /**
     * The admin flag is a String, so the caller decides the literal value that is sent.
     */
    @POST("v1/Search/query?offset={offset}&user_id={user}&admin={admin}")
    Observable<Object> searchEvents(@Header("Language") String language, @Header("Authorization") String authorization, @Path("offset") int offset, @Path("admin") String admin,  @Path("user") String userId, @Body Map params);

    /**
     * This method has the same URL and signature shape as the search overload below. The two
     * differ only by name.
     */
    @POST("v1/Search/query?console={console}&offset={offset}")
    Observable<Object> searchWithConsole(@Header("Language") String language, @Header("Authorization") String authorization, @Path("offset") int offset, @Path("console") String consoleId, @Body Map params);

    /**
     * This overload and the next share one name. Retrofit tells them apart by their parameter
     * lists, so adding another overload with the same parameter types will not compile.
     */
    @POST("v1/Search/query?console={console}&offset={offset}")
    Observable<Object> search(@Header("Language") String language, @Header("Authorization") String authorization, @Path("offset") int offset, @Path("console") String consoleId, @Body Map params);

    @POST("v1/Search/query?offset={offset}")
    Observable<Object> search(@Header("Language") String language, @Header("Authorization") String authorization, @Path("offset") int offset, @Body Map params);

    /**
     * The limit is fixed at 1, so at most one Game is expected in the returned array.
     */
    @POST("v1/Search/query?console={console}&limit=1")
    Observable<GoGameResponse<Game[]>> searchForSteam(@Header("Language") String language, @Header("Authorization") String authorization, @Path("console") String consoleId, @Body Map params);
}
