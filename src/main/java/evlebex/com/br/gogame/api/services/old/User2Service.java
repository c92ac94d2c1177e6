/*
 * Declares the Retrofit contract for user accounts, login and validation, follow and favorite
 * toggles, contact matching, profile images, chats, groups, polls and push registration. Most
 * calls carry Language and Authorization headers. The login, signup, nickname and phone login
 * calls send no Authorization, and a few send no Language. Most typed v1/Users2 results come
 * wrapped in GoGameResponse, several v2.7.x paths decode bare node models or lists, and many calls
 * return raw Object for the caller to parse. Observable methods send on subscription, while Call
 * methods send only when the caller runs execute or enqueue.
 */
package evlebex.com.br.gogame.api.services.old;

import com.orhanobut.wasp.http.RetryPolicy;

import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.GoGameToken;
import evlebex.com.br.gogame.data.models.ChatItem;
import evlebex.com.br.gogame.data.models.ChatItemNode;
import evlebex.com.br.gogame.data.models.CheckValidationResponse;
import evlebex.com.br.gogame.data.models.CheckValidationStatusResponse;
import evlebex.com.br.gogame.data.models.Dialog;
import evlebex.com.br.gogame.data.models.Group;
import evlebex.com.br.gogame.data.models.MessageNode;
import evlebex.com.br.gogame.data.models.NewChatNode;
import evlebex.com.br.gogame.data.models.Poll;
import evlebex.com.br.gogame.data.models.ProfileImageList;
import evlebex.com.br.gogame.data.models.user.User;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface User2Service {
    /**
     * The User model is the request body and is serialized by the configured converter, while the
     * reply is declared as a JSONObject.
     */
    @POST("v1/Users2/updateuser")
    Observable<JSONObject> updateUser(@Header("Language") String language, @Header("Authorization") String authorization, @Body User body);

    /**
     * The user id goes into the path, and a null id fails with IllegalArgumentException since
     * Retrofit rejects null path values.
     */
    @GET("v1/Users2/details/{user_id}")
    Observable<GoGameResponse<User>> details(@Header("Language") String language, @Header("Authorization") String authorization, @Path("user_id") String userId);

    /**
     * limit=10 is fixed and offset is appended, so offset 10 yields
     * socialfriends?limit=10&offset=10 with the map as the POST body.
     */
    @POST("v1/Users2/socialfriends?limit=10")
    Observable<GoGameResponse<User[]>> socialFriends(@Header("Language") String language, @Header("Authorization") String authorization, @Query("offset") int offset, @Body Map parameters);

    @GET("v1/Users2/followers/{user_id}?limit=10")
    Observable<GoGameResponse<User[]>> followers(@Header("Language") String language, @Header("Authorization") String authorization, @Query("offset") int offset, @Path("user_id") String userId);

    @GET("v1/Users2/following/{user_id}?limit=10")
    Observable<GoGameResponse<User[]>> following(@Header("Language") String language, @Header("Authorization") String authorization, @Query("offset") int offset, @Path("user_id") String userId);

    /**
     * Unlike followers, the page size is a caller-supplied string, and a null limit leaves the
     * parameter out entirely.
     */
    @GET("v1/Users2/followers/{user_id}")
    Observable<GoGameResponse<User[]>> followersLimit(@Header("Language") String language, @Header("Authorization") String authorization, @Query("offset") int offset, @Query("limit") String limit, @Path("user_id") String userId);


    /**
     * The argument order differs from unfollow: Authorization comes first and Language second, so
     * swapping them sends each value under the other header.
     */
    @GET("v1/Users2/follow/1/{user_id}")
    Observable<Object> follow(@Header("Authorization") String authorization, @Header("Language") String language, @Path("user_id") String usrId);

    /**
     * Same path shape as follow, with 0 in place of 1 in the flag segment.
     */
    @GET("v1/Users2/follow/0/{user_id}")
    Observable<Object> unfollow(@Header("Language") String language, @Header("Authorization") String authorization, @Path("user_id") String userID);

    @POST("v1/Users2/associateAccount")
    Observable<Object> associateAccount(@Header("Language") String language, @Header("Authorization") String authorization, @Body Map body);

    /**
     * This and faceBookLogin send only the Language header and a map body, with no Authorization.
     */
    @POST("v1/Users2/accountKitLogin")
    Observable<Object> accountKitLogin(@Header("Language") String language, @Body Map body);

    @POST("v1/Users2/facebookLogin")
    Observable<Object> faceBookLogin(@Header("Language") String language, @Body Map body);

    /**
     * Paged like socialFriends, with limit=10 fixed and offset appended.
     */
    @POST("v1/Users2/phoneContacts?limit=10")
    Observable<GoGameResponse<User[]>> phoneContacts(@Header("Language") String language, @Header("Authorization") String authorization, @Query("offset") int offset, @Body Map body);

    /**
     * Mirrors favoriteRem with 1 instead of 0 in the flag segment, and both fail on a null console
     * or game id because Retrofit rejects null path values.
     */
    @GET("v1/Users2/favorite/1/{console}/{id}")
    Observable<Object> favoriteAdd(@Header("Language") String language, @Header("Authorization") String authorization, @Path("console") String console_id, @Path("id") String id);

    @GET("v1/Users2/favorite/0/{consoleid}/{gameid}")
    Observable<Object> favoriteRem(@Header("Language") String language, @Header("Authorization") String authorization, @Path("consoleid") String console_id, @Path("gameid") String gameid);

    /**
     * offset travels as a query after the two path ids, for example friendsWithGame/G/C?offset=0.
     */
    @GET("v1/Users2/friendsWithGame/{game_id}/{console_id}")
    Observable<GoGameResponse<User[]>> friendsWithGame(@Header("Language") String language, @Header("Authorization") String authorization, @Query("offset") int offset, @Path("game_id") String game_id, @Path("console_id") String console_id);

    @GET("v1/Users2/otherPeopleWithGame/{game_id}/{console_id}")
    Observable<GoGameResponse<User[]>> otherPeopleWithGame(@Header("Language") String language, @Header("Authorization") String authorization, @Query("offset") int offset, @Path("game_id") String game_id, @Path("console_id") String console_id);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, and the int pollId is always present.
     */
    @POST("/users/{userId}/polls/{pollId}")
    Observable<GoGameResponse<String>> pollDisable(@Header("Language") String language, @Header("Authorization") String authorization, @Path("userId") String userId, @Path("pollId") int pollId, @Body Map body);

    /**
     * With no leading slash, this path is resolved against the base URL, unlike pollDisable.
     */
    @GET("Users/{userId}/polls")
    Observable<GoGameResponse<ArrayList<Poll>>> polls(@Header("Language") String language, @Header("Authorization") String authorization, @Path("userId") String userId);

    @POST("v1/Users2/login")
    Observable<Object> login(@Header("Language") String language, @Body Map body);

    @POST("v1/Users2/forgotpassword")
    Observable<JSONObject> forgot(@Header("Language") String language, @Body Map body);

    @POST("v1/Users2/createuser")
    Observable<Object> create(@Header("Language") String language, @Body Map body);

    @GET("v1/Users2/checkNickname/{nickname}")
    Observable<Object> checkNickName(@Header("Language") String language, @Path("nickname") String nickname);

    /**
     * The path id comes first in the argument list, ahead of the two headers, and phoneValidation
     * uses the same order.
     */
    @POST("v1/Users2/checkTokenEmail/{userID}")
    Observable<GoGameResponse<CheckValidationStatusResponse>> checkTokenEmail(@Path("userID") String userId, @Header("Language") String language, @Header("Authorization") String authorization, @Body Map parameters);

    @POST("v1/Users2/changeuserpassword")
    Observable<Object> changeUserPassword(@Header("Language") String language, @Header("Authorization") String authorization, @Body Map body);

    @POST("v1/Users2/phonevalidation/{user_id}")
    Observable<GoGameResponse<CheckValidationStatusResponse>> phoneValidation(@Path("user_id") String userId, @Header("Language") String language, @Header("Authorization") String authorization, @Body Map parameters);

    @POST("v1/Users2/checkvalidation/{type}")
    Observable<GoGameResponse<CheckValidationResponse>> checkValidation(@Path("type") String type, @Header("Language") String language, @Header("Authorization") String authorization, @Body Map parameters);

    @GET("v1/Users2/listprofileimages")
    Observable<GoGameResponse<ProfileImageList>> listProfileImages(@Header("Language") String language, @Header("Authorization") String authorization);

    @POST("v1/Users2/setprofileimage")
    Observable<Object> setProfileImages(@Header("Language") String language, @Header("Authorization") String authorization, @Body Map body);

    /**
     * timestamp is a string path segment, so the caller chooses its format.
     */
    @GET("v1/Users2/confirmProfilePhotoUpload/{timestamp}")
    Observable<Object> confirmProfilePhotoUpload(@Header("Language") String language, @Header("Authorization") String authorization, @Path("timestamp") String timestamp);

    @GET("v2.7.10/chats/userChats2")
    Observable<GoGameResponse<ArrayList<ChatItem>>> chatList(@Header("Language") String language, @Header("Authorization") String authorization);

    /**
     * Decodes a bare ChatItemNode list with no GoGameResponse wrapper, for the user id given in
     * the path.
     */
    @GET("v2.7.11/users/{userId}/chats")
    Observable<ArrayList<ChatItemNode>> chatListFull(@Path("userId") String userId,
                                                     @Header("Language") String language,
                                                     @Header("Authorization") String authorization);

    @POST("v2.7.10/chats")
    Observable<NewChatNode> newChat(@Header("Language") String language, @Header("Authorization") String authorization, @Body Map body);

    @GET("v2.7.10/chats/getGroupChat/{chatid}")
    Observable<GoGameResponse<ChatItem>> getChatItem(@Path("chatid") String chatId, @Header("Language") String language, @Header("Authorization") String authorization);

    /**
     * The header order here is Authorization then Language, the reverse of getChatItem.
     */
    @GET("v2.7.10/chats/{chatid}")
    Observable<ChatItemNode> getChat(@Path("chatid") String chatId,
                                     @Header("Authorization") String authorization,
                                     @Header("Language") String language);

    /**
     * Sends only the Authorization header, and the int groupId is always written into the path.
     */
    @GET("v2.7.11/groups/{groupId}")
    Observable<Group> getGroup(@Path("groupId") int groupId,
                               @Header("Authorization") String authorization);

    /**
     * POSTs to the plural messages path, while message GETs the singular message path and
     * messageList GETs the plural one.
     */
    @POST("v2.7.10/chats/{chat}/messages")
    Observable<Object> sendMessage(@Path("chat") String chat, @Header("Language") String language, @Header("Authorization") String authorization, @Body Map body);

    @GET("v2.7.10/chats/{chat}/message")
    Observable<List<MessageNode>> message(@Header("Language") String language, @Header("Authorization") String authorization, @Path("chat") String chatId);

    @GET("v2.7.10/chats/{chat}/messages")
    Observable<ArrayList<MessageNode>> messageList(@Header("Language") String language, @Header("Authorization") String authorization, @Path("chat") String chatId);

    @GET("v1/Users2/chatFriendsMain/nottalking")
    Observable<GoGameResponse<User[]>> chatFriendsTalking(@Header("Language") String language, @Header("Authorization") String authorization);

    @GET("v1/Users2/chatFriends")
    Observable<GoGameResponse<User[]>> chatFriends(@Header("Language") String language, @Header("Authorization") String authorization);

    /**
     * chatFriends/1 decodes into a Dialog array, while plain chatFriends decodes into a User
     * array.
     */
    @GET("v1/Users2/chatFriends/1")
    Observable<GoGameResponse<Dialog[]>> chatGroup(@Header("Language") String language, @Header("Authorization") String authorization);

    @POST("v2.7.10/push/user/enable")
    Observable<Object> enableNotification(@Header("Language") String language, @Header("Authorization") String authorization, @Body Map body);

    @POST("v2.7.10/push/user/disable")
    Observable<Object> disableNotification(@Header("Language") String language, @Header("Authorization") String authorization, @Body Map body);

    @POST("v2.7.10/push")
    Observable<Object> pushNotification(@Header("Language") String language, @Header("Authorization") String authorization, @Body Map body);

    @POST("v2.7.10/push/device")
    Call<Object> registerDevice(@Header("Language") String language, @Header("Authorization") String authorization, @Body Map body);

    /**
     * Decodes straight into GoGameToken rather than a GoGameResponse wrapper.
     */
    @GET("v1/Users2/renewtoken")
    Observable<GoGameToken> renewToken(@Header("Language") String language, @Header("Authorization") String authorization);

    /**
     * This returns a Call, to be executed on the caller's thread.
     */
    @POST("v1/Users2/phonecontacts/v2")
    Call<GoGameResponse<User[]>> phoneContactsv2Sync(@Header("Language") String language,
                                                     @Header("Authorization") String authorization,
                                                     @Query("offset") int offset,
                                                     @Body Map body);

    /**
     * Returned as a Call that carries only the Language header and posts its map body to login2.
     */
    @POST("v1/Users2/login2")
    Call<Object> login2(@Header("Language") String language,
                        @Body Map body);

    /**
     * Sends only Authorization, with the body first in the argument list, and its RetryPolicy
     * annotation from the wasp package carries a 60000 ms timeout.
     */
    @POST("firebase/phoneauth")
    @RetryPolicy(timeout = 60000)
    Call<Object> phoneLoginNode(@Body Map body,
                                @Header("Authorization") String authorization);

    /**
     * Takes no headers at all, only the map body.
     */
    @POST("v1/Users2/firebaseAuth")
    Call<Object> phoneLogin(@Body Map body);

    /**
     * The leading slash again resolves from the host root, outside any base URL path.
     */
    @POST("/supports/responses")
    Observable<Object> sendMessageTicket(@Header("Language") String language,
                                         @Header("Authorization") String authorization,
                                         @Body Map body);
}
