/*
 * Declares the backend endpoints as Wasp request interfaces, grouped into users, games, search,
 * feed and events. Each method returns a WaspRequest handle and reports the parsed answer to its
 * Callback, whose type parameter decides what the JSON is read into: most wrap data in
 * GoGameResponse, while some take Object, JSONObject, GoGameToken or a bare Console array. @Path
 * values fill both path segments and query-string placeholders, and @BodyMap maps become the POST
 * body. Paged lists take an offset, and many fix limit=10 in the URL.
 */
package evlebex.com.br.gogame.data;

import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.WaspRequest;
import com.orhanobut.wasp.http.Body;
import com.orhanobut.wasp.http.BodyMap;
import com.orhanobut.wasp.http.GET;
import com.orhanobut.wasp.http.Header;
import com.orhanobut.wasp.http.POST;
import com.orhanobut.wasp.http.Path;

import org.json.JSONObject;

import java.util.Map;

import evlebex.com.br.gogame.data.models.Comment;
import evlebex.com.br.gogame.data.models.Console;
import evlebex.com.br.gogame.data.models.ConsoleSummary;
import evlebex.com.br.gogame.data.models.Counts;
import evlebex.com.br.gogame.data.models.Event;
import evlebex.com.br.gogame.data.models.FeedItem;
import evlebex.com.br.gogame.data.models.Game;
import evlebex.com.br.gogame.data.models.Notification;
import evlebex.com.br.gogame.data.models.ProfileImageList;
import evlebex.com.br.gogame.data.models.user.User;

/**
 * Wasp services of the backend, one nested interface per area. Argument order follows the call
 * sites; the token goes raw in "Authorization" and the language in "Language". Placeholders in
 * the query strings are filled by Wasp's plain {name} replacement.
 */
public interface GoGameAPI {

    /**
     * Account, profile, follower and notification calls. Most send both headers, but
     * faceBookLogin, createUser, forgot and checkNickName send only Language.
     */
    interface UserOperations {

        /**
         * Sends the current token in the header and no body; the GoGameToken answer holds the
         * replacement token in result.
         */
        @GET("v1/Users2/renewtoken")
        WaspRequest renewToken(@Header("Language") String language, @Header("Authorization") String token, Callback<GoGameToken> callback);

        /**
         * Callback<Object> leaves the answer unbound to any model, so callers read it untyped.
         */
        @POST("v1/Users2/facebookLogin")
        WaspRequest faceBookLogin(@Header("Language") String language, @BodyMap Map<String, ?> body, Callback<Object> callback);

        @POST("v1/Users2/createuser")
        WaspRequest createUser(@Header("Language") String language, @BodyMap Map<String, ?> body, Callback<Object> callback);

        /**
         * The answer is typed as an org.json JSONObject, unlike the model classes used by the
         * other calls here.
         */
        @POST("v1/Users2/forgotpassword")
        WaspRequest forgot(@Header("Language") String language, @BodyMap Map<String, ?> body, Callback<JSONObject> callback);

        /**
         * The nickname becomes a path segment, so "neo" requests v1/Users2/checkNickname/neo; no
         * token is sent.
         */
        @GET("v1/Users2/checkNickname/{nickname}")
        WaspRequest checkNickName(@Header("Language") String language, @Path("nickname") String nickname, Callback<Object> callback);

        @POST("v1/Users2/associateAccount")
        WaspRequest associateAccount(@Header("Language") String language, @Header("Authorization") String token, @BodyMap Map<String, ?> body, Callback<Object> callback);

        @POST("v1/Users2/changeuserpassword")
        WaspRequest changeUserPassword(@Header("Language") String language, @Header("Authorization") String token, @BodyMap Map<String, ?> body, Callback<Object> callback);

        @POST("v1/Users2/updateuser")
        WaspRequest updateUser(@Header("Language") String language, @Header("Authorization") String token, @Body User user, Callback<JSONObject> callback);

        /**
         * The answer wraps a single ProfileImageList, not an array.
         */
        @GET("v1/Users2/listprofileimages")
        WaspRequest listProfileImages(@Header("Language") String language, @Header("Authorization") String token, Callback<GoGameResponse<ProfileImageList>> callback);

        /**
         * offset comes first in the argument list but ends up in the query: followers(20, lang,
         * token, "42", cb) requests v1/Users2/followers/42?offset=20&limit=10, so pages step by
         * 10.
         */
        @GET("v1/Users2/followers/{user_id}?offset={offset}&limit=10")
        WaspRequest followers(@Path("offset") int offset, @Header("Language") String language, @Header("Authorization") String token, @Path("user_id") String userId, Callback<GoGameResponse<User[]>> callback);

        /**
         * Same shape and paging as followers, on the following route.
         */
        @GET("v1/Users2/following/{user_id}?offset={offset}&limit=10")
        WaspRequest following(@Path("offset") int offset, @Header("Language") String language, @Header("Authorization") String token, @Path("user_id") String userId, Callback<GoGameResponse<User[]>> callback);

        /**
         * Takes no offset or limit, so nothing here pages the list.
         */
        @GET("v1/Users2/chatFriends")
        WaspRequest chatFriends(@Header("Language") String language, @Header("Authorization") String token, Callback<GoGameResponse<User[]>> callback);

        /** Body {phone: "id1,id2,..."}. */
        @POST("v1/Users2/phoneContacts?offset={offset}&limit=10")
        WaspRequest phoneContacts(@Path("offset") int offset, @Header("Language") String language, @Header("Authorization") String token, @BodyMap Map<String, ?> body, Callback<GoGameResponse<User[]>> callback);

        /** No Language header, like the old EventsService. */
        @GET("events/listPendingUsers/{event_id}?offset={offset}")
        WaspRequest listPrendingUsers(@Header("Authorization") String token, @Path("offset") int offset, @Path("event_id") String eventId, Callback<GoGameResponse<User[]>> callback);

        /**
         * Both offset and limit are chosen by the caller; offset 0, limit 20, game "7" and console
         * "3" give v1/Users2/otherPeopleWithGame/7/3?offset=0&limit=20.
         */
        @GET("v1/Users2/otherPeopleWithGame/{game_id}/{console_id}?offset={offset}&limit={limit}")
        WaspRequest otherPeopleWithGame(@Header("Language") String language, @Header("Authorization") String token, @Path("offset") int offset, @Path("limit") int limit, @Path("game_id") String gameId, @Path("console_id") String consoleId, Callback<GoGameResponse<User[]>> callback);

        /**
         * Same route shape as otherPeopleWithGame but with no limit in the query, so the page size
         * is left to the server.
         */
        @GET("v1/Users2/friendsWithGame/{game_id}/{console_id}?offset={offset}")
        WaspRequest friendsWithGame(@Header("Language") String language, @Header("Authorization") String token, @Path("offset") int offset, @Path("game_id") String gameId, @Path("console_id") String consoleId, Callback<GoGameResponse<User[]>> callback);

        /** Follows every user of body {friends: [ids]}; no known path, named after the method. */
        @POST("v1/Users2/followeds")
        WaspRequest followeds(@BodyMap Map<String, ?> body, @Header("Language") String language, @Header("Authorization") String token, Callback<GoGameResponse<User[]>> callback);

        /**
         * last fills the final path segment; unlike getNotificationHistory there is no offset or
         * limit.
         */
        @GET("notifications/mine/{last}")
        WaspRequest getNewNotification(@Header("Language") String language, @Header("Authorization") String token, @Path("last") String last, Callback<GoGameResponse<Notification[]>> callback);

        /**
         * The path keeps a slash before the query, so offset 10 gives
         * notifications/mine/?offset=10&limit=10.
         */
        @GET("notifications/mine/?offset={offset}&limit=10")
        WaspRequest getNotificationHistory(@Header("Language") String language, @Header("Authorization") String token, @Path("offset") int offset, Callback<GoGameResponse<Notification[]>> callback);

        /**
         * Returns one User wrapped in GoGameResponse, not an array like the list calls.
         */
        @GET("v1/Users2/details/{user_id}")
        WaspRequest details(@Header("Language") String language, @Header("Authorization") String token, @Path("user_id") String userId, Callback<GoGameResponse<User>> callback);

        /** status: "1" follow, "0" unfollow. */
        @GET("v1/Users2/follow/{status}/{user_id}")
        WaspRequest follow(@Header("Language") String language, @Header("Authorization") String token, @Path("status") String status, @Path("user_id") String userId, Callback<Object> callback);

        /** flag: "1" adds the game to the wish list, "0" removes it. */
        @GET("v1/Users2/favorite/{flag}/{console_id}/{game_id}")
        WaspRequest favorite(@Header("Language") String language, @Header("Authorization") String token, @Path("flag") String flag, @Path("console_id") String consoleId, @Path("game_id") String gameId, Callback<Object> callback);

        /** Body {pics: avatar id, bgs: background id}; either may be missing. */
        @POST("v1/Users2/setprofileimage")
        WaspRequest setProfileImages(@Header("Language") String language, @Header("Authorization") String token, @BodyMap Map<String, ?> body, Callback<Object> callback);

        /** version: the "v123..." segment of the uploaded photo's address. */
        @GET("v1/Users2/confirmProfilePhotoUpload/{timestamp}")
        WaspRequest confirmProfilePhotoUpload(@Header("Language") String language, @Header("Authorization") String token, @Path("timestamp") String version, Callback<GoGameResponse<User>> callback);
    }

    /**
     * Platform and game-library calls. Headers come first in some methods and last in others, and
     * the two header Strings and the id Strings share a type, so a swapped argument still
     * compiles; check each declaration before calling.
     */
    interface GameOperations {

        /** No headers, like the old Games2Service. */
        @GET("v1/Games2/availableconsoles")
        WaspRequest availablePlatforms(Callback<GoGameResponse<Console[]>> callback);

        /** Node host, bare [Console]; no known path. */
        @GET("v2.7.10/users/{user_id}/platforms")
        WaspRequest availablePlatformsUser(@Path("user_id") String userId, @Header("Language") String language, @Header("Authorization") String token, Callback<Console[]> callback);

        /**
         * ownedFriend("3", "42", 0, ...) requests v1/Games2/owned/3/42?offset=0 and reads a Game
         * array.
         */
        @GET("v1/Games2/owned/{console_id}/{user_id}?offset={offset}")
        WaspRequest ownedFriend(@Path("console_id") String consoleId, @Path("user_id") String userId, @Path("offset") int offset, @Header("Language") String language, @Header("Authorization") String token, Callback<GoGameResponse<Game[]>> callback);

        /**
         * The Java parameter is named userId but fills the {id} placeholder; the answer is an
         * array of ConsoleSummary.
         */
        @GET("v1/Games2/summary/{id}")
        WaspRequest summary(@Path("id") String userId, @Header("Language") String language, @Header("Authorization") String token, Callback<GoGameResponse<ConsoleSummary[]>> callback);

        /**
         * Game id comes before console id in this path, the reverse of setStatus and
         * UserOperations.favorite, which put the console first.
         */
        @GET("v1/Games2/details/{id}/{console_id}")
        WaspRequest detailsWithConsole(@Path("id") String gameId, @Path("console_id") String consoleId, @Header("Language") String language, @Header("Authorization") String token, Callback<GoGameResponse<Game>> callback);

        /** status is "cleared" or "not_played". */
        @GET("v1/Games2/setStatus/{status}/{console_id}/{game_id}")
        WaspRequest setStatus(@Path("status") String status, @Path("console_id") String consoleId, @Path("game_id") String gameId, @Header("Language") String language, @Header("Authorization") String token, Callback<Object> callback);

        /**
         * A GET with no body; bragWithFriends uses the same path as a POST.
         */
        @GET("v1/Games2/brag/{game_id}/{console_id}")
        WaspRequest brag(@Path("game_id") String gameId, @Path("console_id") String consoleId, @Header("Language") String language, @Header("Authorization") String token, Callback<Object> callback);

        /**
         * Same path as brag; only the POST method and the body map set the two apart.
         */
        @POST("v1/Games2/brag/{game_id}/{console_id}")
        WaspRequest bragWithFriends(@BodyMap Map<String, ?> body, @Path("game_id") String gameId, @Path("console_id") String consoleId, @Header("Language") String language, @Header("Authorization") String token, Callback<Object> callback);

        /**
         * Card "5", offset 10 and limit 10 give v1/Games2/listMultiGamesCard/5?offset=10&limit=10.
         */
        @GET("v1/Games2/listMultiGamesCard/{card_id}?offset={offset}&limit={limit}")
        WaspRequest listMultiGamesCard(@Header("Language") String language, @Header("Authorization") String token, @Path("card_id") String cardId, @Path("offset") int offset, @Path("limit") int limit, Callback<GoGameResponse<Game[]>> callback);

        /**
         * The trailing 1 is fixed in the path; manageRemove posts to manage/0 instead.
         */
        @POST("v1/Games2/manage/1")
        WaspRequest manage(@Header("Language") String language, @Header("Authorization") String token, @BodyMap Map<String, ?> body, Callback<Object> callback);

        @POST("v1/Games2/manage/0")
        WaspRequest manageRemove(@Header("Language") String language, @Header("Authorization") String token, @BodyMap Map<String, ?> body, Callback<Object> callback);

        /**
         * newWishList(0, 20, "42", ...) requests v1/Games2/wishlist/listall/42?offset=0&limit=20.
         */
        @GET("v1/Games2/wishlist/listall/{user_id}?offset={offset}&limit={limit}")
        WaspRequest newWishList(@Path("offset") int offset, @Path("limit") int limit, @Path("user_id") String userId, @Header("Language") String language, @Header("Authorization") String token, Callback<GoGameResponse<Game[]>> callback);

        /**
         * Removal goes through a POST body here, not through a path flag as in
         * UserOperations.favorite with "0".
         */
        @POST("v1/Games2/wishlist/removegame")
        WaspRequest wishRem(@BodyMap Map<String, ?> body, @Header("Language") String language, @Header("Authorization") String token, Callback<Object> callback);

        /** Body {status, game_id, platform_id[, status_id]}; no known path, placed next to setStatus. */
        @POST("v1/Games2/setUserStatus")
        WaspRequest setUserStatus(@Header("Language") String language, @Header("Authorization") String token, @BodyMap Map<String, ?> body, Callback<GoGameResponse<Object>> callback);

        /** Games of the user's Steam account; body {console_id, key}. */
        @POST("v1/Games2/syncSteamGames?console={console}")
        WaspRequest syncSteamGames(@Header("Language") String language, @Header("Authorization") String token, @Path("console") String console, @BodyMap Map<String, ?> body, Callback<GoGameResponse<Game[]>> callback);
    }

    /**
     * Search. The body key picks what is searched: people, games (+ platforms) or events.
     */
    interface GeneralOperation {

        /**
         * No console filter; the answer is typed Object, so it is not bound to one model.
         */
        @POST("v1/Search/query?offset={offset}")
        WaspRequest search(@Path("offset") int offset, @Header("Language") String language, @BodyMap Map<String, ?> body, @Header("Authorization") String token, Callback<Object> callback);

        /**
         * Adds console as a query placeholder: console "3" and offset 0 give
         * v1/Search/query?console=3&offset=0.
         */
        @POST("v1/Search/query?console={console}&offset={offset}")
        WaspRequest searchWithConsole(@Path("offset") int offset, @Path("console") String console, @Header("Language") String language, @BodyMap Map<String, ?> body, @Header("Authorization") String token, Callback<Object> callback);

        /**
         * Same URL as searchWithConsole; only the callback type differs, so the answer is parsed
         * as a Game array inside GoGameResponse.
         */
        @POST("v1/Search/query?console={console}&offset={offset}")
        WaspRequest searchWithConsoleGameModel(@Path("offset") int offset, @Path("console") String consoleId, @Header("Language") String language, @BodyMap Map<String, ?> body, @Header("Authorization") String token, Callback<GoGameResponse<Game[]>> callback);

        /**
         * Same URL as search, with no console filter, but parsed as games like
         * searchWithConsoleGameModel.
         */
        @POST("v1/Search/query?offset={offset}")
        WaspRequest searchWithConsoleGameModelInRegister(@Path("offset") int offset, @Header("Language") String language, @BodyMap Map<String, ?> body, @Header("Authorization") String token, Callback<GoGameResponse<Game[]>> callback);

        /**
         * The query name is console_id rather than console, and mine=1 is fixed; the Java
         * parameter consoleId fills {console}.
         */
        @POST("v1/Search/query?console_id={console}&offset={offset}&mine=1")
        WaspRequest searchMyGames(@Path("offset") int offset, @Path("console") String consoleId, @Header("Language") String language, @BodyMap Map<String, ?> body, @Header("Authorization") String token, Callback<GoGameResponse<Game[]>> callback);

        /** friend: "1" following, "2" followers. */
        @POST("v1/Search/query?offset={offset}&friend={friend}&user_id={user_id}")
        WaspRequest searchMyFriends(@Path("user_id") String userId, @Path("offset") int offset, @Path("friend") String friend, @BodyMap Map<String, ?> body, @Header("Language") String language, @Header("Authorization") String token, Callback<GoGameResponse<User[]>> callback);

        /** admin: "0" created by the user, "1" others. */
        @POST("v1/Search/query?offset={offset}&user_id={user}&admin={admin}")
        WaspRequest searchEvents(@Header("Language") String language, @Header("Authorization") String token, @Path("offset") int offset, @Path("admin") String admin, @Path("user") String userId, @BodyMap Map<String, ?> body, Callback<Object> callback);

        /** type: "events" or "games". */
        @GET("v1/Search/trends/{type}?offset={offset}")
        WaspRequest trends(@Path("offset") int offset, @Path("type") String type, @Header("Language") String language, @Header("Authorization") String token, Callback<Object> callback);

        // The next three have no known path: the nearest user-list routes, with group_id added.

        @GET("v1/Users2/friendsWithGame/{game_id}/{platform_id}?offset={offset}&limit={limit}&group_id={group_id}")
        WaspRequest listFriendsGame(@Path("offset") int offset, @Path("limit") int limit, @Path("group_id") String groupId, @Path("game_id") String gameId, @Path("platform_id") String platformId, @Header("Language") String language, @Header("Authorization") String token, Callback<Object> callback);

        /**
         * Same idea as listFriendsGame on the otherPeopleWithGame route: offset 0, limit 10, group
         * "9", game "7" and platform "3" give
         * v1/Users2/otherPeopleWithGame/7/3?offset=0&limit=10&group_id=9.
         */
        @GET("v1/Users2/otherPeopleWithGame/{game_id}/{platform_id}?offset={offset}&limit={limit}&group_id={group_id}")
        WaspRequest listUsersGameNotFriendsWithGroupId(@Path("offset") int offset, @Path("limit") int limit, @Path("group_id") String groupId, @Path("game_id") String gameId, @Path("platform_id") String platformId, @Header("Language") String language, @Header("Authorization") String token, Callback<Object> callback);

        /**
         * Takes no game id; it only adds offset, limit and group_id to the chatFriends route, and
         * the answer stays untyped.
         */
        @GET("v1/Users2/chatFriends?offset={offset}&limit={limit}&group_id={group_id}")
        WaspRequest getFriendsGame(@Path("offset") int offset, @Path("limit") int limit, @Path("group_id") String groupId, @Header("Language") String language, @Header("Authorization") String token, Callback<Object> callback);
    }

    /**
     * News-feed cards, comments and likes; every method sends both headers, and card or comment
     * ids go in the path.
     */
    interface FeedOperations {

        /**
         * newsfeed=1 is fixed in the query: offset 20 gives feed/load?offset=20&newsfeed=1.
         */
        @GET("feed/load?offset={offset}&newsfeed=1")
        WaspRequest loadWithOffset(@Header("Language") String language, @Header("Authorization") String token, @Path("offset") int offset, Callback<GoGameResponse<FeedItem[]>> callback);

        /** Items newer than from ("0" for all). */
        @GET("feed/load/{from}")
        WaspRequest load(@Header("Language") String language, @Header("Authorization") String token, @Path("from") String from, Callback<GoGameResponse<FeedItem[]>> callback);

        /**
         * The fixed 0 sits where load puts from; user "42" and offset 10 give
         * feed/load/0/42?offset=10.
         */
        @GET("feed/load/0/{id}?offset={offset}")
        WaspRequest loadUserFeed(@Header("Language") String language, @Header("Authorization") String token, @Path("id") String userId, @Path("offset") int offset, Callback<GoGameResponse<FeedItem[]>> callback);

        /**
         * offset=0&limit=1 asks for a single comment, yet the callback is still typed as an array.
         */
        @GET("feed/listComments/{id}?offset=0&limit=1")
        WaspRequest getLastComment(@Header("Language") String language, @Header("Authorization") String token, @Path("id") String feedId, Callback<GoGameResponse<Comment[]>> callback);

        /**
         * Users for the item id, paged by offset only, with no limit in the query.
         */
        @GET("feed/listLikes/{id}?offset={offset}")
        WaspRequest listLikes(@Header("Language") String language, @Header("Authorization") String token, @Path("offset") int offset, @Path("id") String id, Callback<GoGameResponse<User[]>> callback);

        /** flag: "1" like, "0" unlike. The answer is the card's counts. */
        @GET("feed/like/{flag}/{id}")
        WaspRequest like(@Header("Language") String language, @Header("Authorization") String token, @Path("flag") String flag, @Path("id") String cardId, Callback<GoGameResponse<Counts>> callback);

        /** The card with its current counts. */
        @GET("feed/cardCounts/{id}")
        WaspRequest cardCounts(@Header("Language") String language, @Header("Authorization") String token, @Path("id") String cardId, Callback<GoGameResponse<FeedItem>> callback);

        /**
         * A GET that deletes: the comment id in the path is the only input, and there is no body.
         */
        @GET("feed/deletecomment/{id}")
        WaspRequest deleteComment(@Header("Language") String language, @Header("Authorization") String token, @Path("id") String commentId, Callback<Object> callback);
    }

    /**
     * Event details, invites, listings and moderation; every method sends both Language and
     * Authorization.
     */
    interface EventsOperations {

        /**
         * Shares its name with UserOperations.details, but here the event id comes first and the
         * answer is one Event.
         */
        @GET("events/details/{event_id}")
        WaspRequest details(@Path("event_id") String eventId, @Header("Language") String language, @Header("Authorization") String token, Callback<GoGameResponse<Event>> callback);

        /** Body {users: "[1,2]"}. */
        @POST("events/inviteusers/{event_id}")
        WaspRequest invite(@Path("event_id") String eventId, @Header("Language") String language, @BodyMap Map<String, ?> body, @Header("Authorization") String token, Callback<Object> callback);

        /**
         * offset and limit come first in the argument list but last in the URL; mode and id fill
         * the two path segments in that order.
         */
        @GET("events/listEvents/{mode}/{id}?offset={offset}&limit={limit}")
        WaspRequest listEvents(@Path("offset") int offset, @Path("limit") int limit, @Path("mode") String mode, @Path("id") String id, @Header("Language") String language, @Header("Authorization") String token, Callback<GoGameResponse<Event[]>> callback);

        /** action: allset, no, maybe, delete. */
        @GET("events/takeaction/{action}/{event_id}")
        WaspRequest takeAction(@Path("action") String action, @Path("event_id") String eventId, @Header("Language") String language, @Header("Authorization") String token, Callback<Object> callback);

        /** Lets a user who asked to join in. */
        @GET("events/authorizeuser/{event_id}/{user_id}")
        WaspRequest authorizeUser(@Path("event_id") String eventId, @Path("user_id") String userId, @Header("Language") String language, @Header("Authorization") String token, Callback<Object> callback);

        /**
         * Takes the same event and user path pair as authorizeUser.
         */
        @GET("events/banUser/{event_id}/{user_id}")
        WaspRequest ban(@Path("event_id") String eventId, @Path("user_id") String userId, @Header("Language") String language, @Header("Authorization") String token, Callback<Object> callback);
    }
}
