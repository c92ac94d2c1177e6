/*
 * Declares the game catalogue, ownership, wishlist, brag and status endpoints under v1/Games2 as
 * Retrofit methods returning Observables. Each call resolves against the base URL of the Retrofit
 * instance that creates the interface and is sent on subscription. Console, game and user ids
 * mostly go in path segments and paging in offset and limit query values. Search terms and other
 * structured inputs go in a JSON body map.
 */
package evlebex.com.br.gogame.api.services.old;

import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Console;
import evlebex.com.br.gogame.data.models.ConsoleSummary;
import evlebex.com.br.gogame.data.models.Game;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Games2Service {

    /**
     * The only method here with neither a Language nor an Authorization header.
     */
    @GET("v1/Games2/availableconsoles")
    Observable<GoGameResponse<Console[]>> availableConsoles();

    /**
     * Query string values are passed with Query; a Path placeholder in the query string is rejected
     * by Retrofit when the service is created.
     */
    @GET("v1/Games2/owned/{console_id}")
    Observable<GoGameResponse<Game[]>> owned(@Header("Language") String language, @Header("Authorization") String token, @Path("console_id") String console, @Query("offset") int offset);

    /**
     * Console "3", user "42" and offset 0 build v1/Games2/owned/3/42?offset=0.
     */
    @GET("v1/Games2/owned/{console_id}/{user_id}")
    Observable<GoGameResponse<Game[]>> ownedFriend(@Header("Language") String language, @Header("Authorization") String token, @Path("console_id") String console, @Path("user_id") String userId, @Query("offset") int offset);

    /**
     * Same route as summary below; limit is appended as a query value, and Retrofit drops it when
     * it is null.
     */
    @GET("v1/Games2/summary/{id}")
    Observable<GoGameResponse<ConsoleSummary[]>> summaryLimit(@Header("Language") String language, @Header("Authorization") String token, @Path("id") String id, @Query("limit") String limit);

    @GET("v1/Games2/summary/{id}")
    Observable<GoGameResponse<ConsoleSummary[]>> summary(@Header("Language") String language, @Header("Authorization") String token, @Path("id") String id);

    /**
     * A POST that carries offset in the query string while the search criteria travel in the body.
     */
    @POST("v1/Games2/search/{console}")
    Observable<GoGameResponse<Game[]>> search(@Header("Language") String language, @Header("Authorization") String token, @Query("offset") int offset, @Path("console") String console, @Body Map search);

    @GET("v1/Games2/details/{id}/{console_id}")
    Observable<GoGameResponse<Game>> detailsWithConsole(@Header("Language") String language, @Header("Authorization") String token, @Path("id") String id, @Path("console_id") String consoleId);

    /**
     * console is placed in the query string through Query; the key and id go in the body.
     */
    @POST("v1/Games2/syncSteamGames")
    Observable<GoGameResponse<Game[]>> syncSteamGames(@Header("Language") String language, @Header("Authorization") String token, @Query("console") String console, @Body Map console_id_key);

    @GET("v1/Games2/brag/{game_id}/{console_id}")
    Observable<Object> brag(@Header("Language") String language, @Header("Authorization") String token, @Path("game_id") String gameId, @Path("console_id") String consoleId);

    /**
     * Same route as brag; the POST adds a params body, while the GET sends none.
     */
    @POST("v1/Games2/brag/{game_id}/{console_id}")
    Observable<Object> bragWithFriends(@Header("Language") String language, @Header("Authorization") String token, @Path("game_id") String gameId, @Path("console_id") String consoleId, @Body Map params);

    @GET("v1/Games2/wishlist/listall/{user_id}")
    Observable<GoGameResponse<Game[]>> newWishList(@Header("Language") String language, @Header("Authorization") String token, @Query("offset") int offset, @Query("limit") int limit, @Path("user_id") String userId);

    @POST("v1/Games2/wishlist/addgame")
    Observable<Object> wishAdd(@Header("Language") String language, @Header("Authorization") String token, @Body Map params);

    @POST("v1/Games2/wishlist/removegame")
    Observable<Object> wishRem(@Header("Language") String language, @Header("Authorization") String token, @Body Map params);

    /**
     * manage and manageRemove differ only in the trailing 1 or 0 segment; both take a body map.
     */
    @POST("v1/Games2/manage/1")
    Observable<Object> manage(@Header("Language") String language, @Header("Authorization") String token, @Body Map params);

    @POST("v1/Games2/manage/0")
    Observable<Object> manageRemove(@Header("Language") String language, @Header("Authorization") String token, @Body Map params);

    /**
     * Segment order is status, console, game, the reverse of brag's game then console, so
     * arguments must be passed in that order.
     */
    @GET("v1/Games2/setStatus/{status}/{console_id}/{game_id}")
    Observable<Object> setStatus(@Header("Language") String language, @Header("Authorization") String token, @Path("status") String status, @Path("console_id") String consoleId, @Path("game_id") String gameId);

    /**
     * offset and limit are appended as query values after the card id segment, in the order
     * declared.
     */
    @GET("v1/Games2/listMultiGamesCard/{card_id}")
    Observable<GoGameResponse<Game[]>> listMultiGamesCard(@Header("Language") String language, @Header("Authorization") String token, @Path("card_id") String cardId, @Query("offset") int offset, @Query("limit") int limit);
}
