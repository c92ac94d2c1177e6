/*
 * Wraps the app's user, chat and sticker requests and local chat storage in one class that callers
 * build with a Context. Network methods build a request from one of two Retrofit instances fixed
 * at construction. They add the language and session token and return the Retrofit Call or Rx
 * stream without subscribing. Chat history, chat clearing and sticker methods instead wrap DAO or
 * StickerHelper calls in fromCallable, so the work runs only on subscription. The caller picks the
 * observer thread, and also the worker thread wherever no subscribeOn is set.
 */
package evlebex.com.br.gogame.api.repositories.old;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import evlebex.com.br.gogame.api.old.RetrofitBuilder;
import evlebex.com.br.gogame.api.services.old.User2Service;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.GoGameRoomDatabase;
import evlebex.com.br.gogame.data.GoGameToken;
import evlebex.com.br.gogame.data.daos.ChatDao;
import evlebex.com.br.gogame.data.daos.MessageDao;
import evlebex.com.br.gogame.data.daos.StickerHelper;
import evlebex.com.br.gogame.data.models.ChatItem;
import evlebex.com.br.gogame.data.models.ChatItemNode;
import evlebex.com.br.gogame.data.models.CheckValidationResponse;
import evlebex.com.br.gogame.data.models.CheckValidationStatusResponse;
import evlebex.com.br.gogame.data.models.Group;
import evlebex.com.br.gogame.data.models.Message;
import evlebex.com.br.gogame.data.models.MessageNode;
import evlebex.com.br.gogame.data.models.NewChatNode;
import evlebex.com.br.gogame.data.models.Poll;
import evlebex.com.br.gogame.data.models.ProfileImageList;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class User2Repository {

    //region vars
    private ChatDao chatDao;
    private MessageDao messageDao;
    private Context context;
    /**
     * First of two Retrofit instances: serviceInstance builds requests from this one and
     * serviceInstanceNode from retrofitNode, so each method's choice decides which base URL the
     * same User2Service paths resolve against.
     */
    private Retrofit retrofit;
    private Retrofit retrofitNode;
    /**
     * Read once in the constructor; methods using this or token keep sending those values even if
     * GoGameApp later holds a renewed token. Only phoneLoginNode, checkValidation, phoneValidation
     * and checkTokenEmail re-read GoGameApp.getToken() per call.
     */
    private String language;
    private String token;
    //endregion

    //region Constructors
    public User2Repository(Context context) {
        retrofit = RetrofitBuilder.instancePhp();
        retrofitNode = RetrofitBuilder.instanceNode();
        language = GoGameApp.getLanguage();
        token = GoGameApp.getToken();
        this.context = context;

        // Both DAOs come from the same database object, so the chat and message tables live in one
        // Room database.
        GoGameRoomDatabase db = GoGameRoomDatabase.getDatabase(context);
        chatDao = db.chatDao();
        messageDao = db.messageDao();
    }
    //endregion

    //region overpowered requests
    public Observable<Object> favoriteAdd(String gameId, String consoleId) {
        // consoleId is passed before gameId, the reverse of this method's own order, to follow the
        // service's parameter order; favoriteRem does the same.
        return serviceInstance().favoriteAdd(language, token, consoleId, gameId);
    }

    public Call<Object> phoneLogin(Map<String, String> params) {
        return serviceInstance().phoneLogin(params);
    }

    public Call<Object> phoneLoginNode(Map<String, String> params) {
        String token = GoGameApp.getToken();
        // Unlike phoneLogin, this goes through the second Retrofit instance and adds the current
        // token as a separate argument.
        return serviceInstanceNode().phoneLoginNode(params, token);
    }

    public Observable<Object> favoriteRem(String gameId, String consoleId) {
        return serviceInstance().favoriteRem(language, token, consoleId, gameId);
    }

    public Call<Object> login(Map params) {
        // Sends only the language and params, with no session token, unlike most requests here.
        return serviceInstance().login2(language, params);
    }

    public Call<Object> registerDevice (Map deviceParams, String authToken) {
        // Uses the caller's authToken rather than the stored field, so a token not yet held by
        // GoGameApp can be registered.
        return serviceInstanceNode().registerDevice(language, authToken, deviceParams);
    }

    public Observable<Object> associateAccount(Map params) {
        return serviceInstance().associateAccount(language, token, params);
    }
    //endregion

    //region request
    public Observable<Object> faceBookLogin(Map params) {
        return serviceInstance().faceBookLogin(language, params);
    }

    public Observable<Object> checkNickName(String nickname) {
        return serviceInstance().checkNickName(language, nickname);
    }

    public Observable<Object> confirmProfilePhotoUpload(String photoId) {
        return serviceInstance().confirmProfilePhotoUpload(language, token, photoId);
    }

    public Observable<JSONObject> updateUser(User user) {
        return serviceInstance().updateUser(language, token, user);
    }

    public Observable<GoGameResponse<ArrayList<Poll>>> polls(String id) {
        return serviceInstanceNode().polls(language, token, id);
    }

    public Observable<GoGameResponse<String>> pollDisable(String userId, int pollId, Map params) {
        return serviceInstanceNode().pollDisable(language, token, userId, pollId, params);
    }

    public Observable<JSONObject> forgot(Map params) {
        return serviceInstance().forgot(language, params);
    }

    public Observable<Object> create(Map params) {
        return serviceInstance().create(language, params);
    }

    public Observable<GoGameResponse<User>> details(String id) {
        return serviceInstance().details(language, token, id);
    }

    public Observable<GoGameResponse<CheckValidationResponse>> checkValidation(Map params, String type) {
        String token = GoGameApp.getToken();
        // type is the first service argument, ahead of language and token.
        return serviceInstance().checkValidation(type, language, token, params);
    }

    public Observable<GoGameResponse<CheckValidationStatusResponse>> phoneValidation(Map params, String userId) {
        String token = GoGameApp.getToken();
        return serviceInstance().phoneValidation(userId, language, token, params);
    }

    /**
     * The userId parameter goes first, into the path; the current session token travels
     * separately as xtoken.
     */
    public Observable<GoGameResponse<CheckValidationStatusResponse>> checkTokenEmail(String userId, Map params) {
        String xtoken = GoGameApp.getToken();
        return serviceInstance().checkTokenEmail(userId, language, xtoken, params);
    }

    public Observable<GoGameResponse<User[]>> followers(String id, int offset) {
        // offset precedes id, matching the service's parameter order; followersLimit slots a
        // String limit between them.
        return serviceInstance().followers(language, token, offset, id);
    }

    public Observable<GoGameResponse<User[]>> followersLimit(String id, String limit, int offset) {
        return serviceInstance().followersLimit(language, token, offset, limit, id);
    }

    public Observable<GoGameResponse<User[]>> following(String id, int offset) {
        return serviceInstance().following(language, token, offset, id);
    }

    public Observable<Object> follow(String id) {
        return serviceInstance().follow(language, token, id);
    }

    public Observable<Object> unfollow(String id) {
        return serviceInstance().unfollow(language, token, id);
    }

    public Observable<GoGameToken> renewToken() {
        // The renewed token is not written back to the token field or GoGameApp here. Field-based
        // methods keep the old value until a new repository is built.
        return serviceInstance().renewToken(language, token);
    }

    public Observable<GoGameResponse<User[]>> friendsWithGame(String gameId, String consoleId, int offset) {
        return serviceInstance().friendsWithGame(language, token, offset, gameId, consoleId);
    }

    public Observable<GoGameResponse<User[]>> otherPeopleWithGame(String gameId, String consoleId, int offset) {
        return serviceInstance().otherPeopleWithGame(language, token, offset, gameId, consoleId);
    }

    public Observable<GoGameResponse<ProfileImageList>> listProfileImages() {
        return serviceInstance().listProfileImages(language, token);
    }

    public Observable<Object> setProfileImages(Map params) {
        return serviceInstance().setProfileImages(language, token, params);
    }

    public Observable<GoGameResponse<User[]>> socialFriends(Map params, int offset) {
        return serviceInstance().socialFriends(language, token, offset, params);
    }

    public Observable<GoGameResponse<User[]>> phoneContacts(Map params, int offset) {
        return serviceInstance().phoneContacts(language, token, offset, params);
    }

    public Observable<GoGameResponse<User[]>> chatFriendsTalking() {
        return serviceInstance().chatFriendsTalking(language, token);
    }

    public Observable<List<ChatItem>> chatFriendsLocal() {
        // fromCallable delays the Room query until subscription, so the list reflects the table at
        // that moment; it runs on the computation scheduler.
        return Observable.fromCallable(
                () -> this.chatDao.getPrivateChat()
        ).subscribeOn(Schedulers.computation());
    }

    public Observable<List<ChatItemNode>> chatListFull(String userId) {
        Log.i("TagUserId", userId);
        // Runs on the io scheduler; the map returns the service result as is, so subscribers
        // receive exactly what the service's converter produced.
        return serviceInstanceNode()
                .chatListFull(userId, language, token)
                .subscribeOn(Schedulers.io())
                .map(
                        response -> {
                            return response;
                        }
                );
    }

    public Observable<List<ChatItem>> chatFriendsCloud() {
        return serviceInstance()
                .chatList(language, token)
                .subscribeOn(Schedulers.io())
                .map(
                        response -> {
                            // Unwraps the response wrapper's result field, so subscribers get the
                            // list alone. A null result makes RxJava signal an error, because map
                            // may not return null.
                            return response.result;
                        }
                );
    }

    public Observable<ChatItem> getChatItem(String roomId) {
        return serviceInstance()
                .getChatItem(roomId, language, token)
                .subscribeOn(Schedulers.io())
                .map(
                        response -> {
                            // Same unwrapping as chatFriendsCloud, yielding the single ChatItem
                            // for roomId.
                            return response.result;
                        }
                );
    }

    public Observable<List<Message>> chatHistory(String roomId) {
        // No scheduler is set, so the DAO query runs on whichever thread subscribes. Callers must
        // move it off the main thread, since Room rejects main-thread queries by default.
        return Observable.fromCallable(
                () -> messageDao.getChatHistoty(roomId)
        );
    }

    public Observable<List<MessageNode>> chatMessageList(String chatId) {
        return serviceInstanceNode()
                .messageList(language, token, chatId)
                .subscribeOn(Schedulers.io())
                .map(
                        response -> {
                            return response;
                        }
                );
    }

    public Observable<List<MessageNode>> chatMessage(String chatId) {
        return serviceInstanceNode()
                .message(language, token, chatId)
                .subscribeOn(Schedulers.io())
                .map(
                        response -> {
                            return response;
                        }
                );
    }

    public Observable<NewChatNode> newChat(HashMap<String, Object> hashMap) {
        return serviceInstanceNode()
                .newChat(language, token, hashMap)
                .subscribeOn(Schedulers.io())
                .map(
                        response -> {
                            return response;
                        }
                );
    }

    public Observable<ChatItemNode> getChat(String chatId) {
        // Argument order here is chatId, token, language, unlike the other chat calls, and must
        // follow the service's parameter order.
        return serviceInstanceNode()
                .getChat(chatId, token, language)
                .subscribeOn(Schedulers.io())
                .map(
                        response -> {
                            return response;
                        }
                );
    }

    public Observable<Group> getGroup(int id) {
        // Passes only the int id and token; no language value is sent.
        return serviceInstanceNode()
                .getGroup(id, token)
                .subscribeOn(Schedulers.io())
                .map(
                        response -> {
                            return response;
                        }
                );
    }

    public Observable<Object> sendMessage(String chatId, HashMap params) {
        return serviceInstanceNode()
                .sendMessage(chatId, language, token, params)
                .subscribeOn(Schedulers.io());
    }

    public Observable<Object> sendMessageTicket(HashMap hashMap) {
        return serviceInstanceNode()
                .sendMessageTicket(language, token, hashMap)
                .subscribeOn(Schedulers.io());
    }

    public Observable<Object> pushNotification(HashMap hashMap) {
        return serviceInstanceNode()
                .pushNotification(language, token, hashMap)
                .subscribeOn(Schedulers.io());
    }

    public Observable<Object> enableNotification(HashMap hashMap) {
        return serviceInstanceNode()
                .enableNotification(language, token, hashMap)
                .subscribeOn(Schedulers.io());
    }

    public Observable<Object> disableNotification(HashMap hashMap) {
        return serviceInstanceNode()
                .disableNotification(language, token, hashMap)
                .subscribeOn(Schedulers.io());
    }

    public Completable chatHistory(List<Message> messages) {
        // Completable.fromCallable ignores the helper's null Void and completes once insertAll
        // returns. No scheduler is set, so the insert runs on the subscribing thread, as in the
        // other Completables here.
        return Completable.fromCallable(
                () -> saveHistory(messages)
        );
    }

    public Completable chatHistory(Message message) {
        // Overload chosen by argument type: a single Message goes through insert rather than
        // insertAll.
        return Completable.fromCallable(
                () -> saveMessage(message)
        );
    }

    public Completable deleteChat() {
        // Empties the whole chat table on subscription.
        return Completable.fromCallable(
                () -> clearChatTable()
        );
    }

    public Completable deleteHistory() {
        return Completable.fromCallable(
                () -> clearMessageTable()
        );
    }

    public Observable<Object> accountKitLogin(Map params) {
        return serviceInstance().accountKitLogin(language, params);
    }

    public Observable<Object> changeUserPassword(Map params) {
        return serviceInstance().changeUserPassword(language, token, params);
    }
    //endregion

    //region Stickers
    public Observable<Map<String, Drawable>> getAllStickers() {
        // Passes the Context kept from the constructor to StickerHelper at subscription time; no
        // scheduler is set, so loading happens on the subscribing thread.
        return Observable.fromCallable(
                () -> StickerHelper.getAllStickers(context)
        );
    }

    public Observable<Drawable> getSticker(String path) {
        return Observable.fromCallable(
                () -> StickerHelper.getSticker(path, context)
        );
    }
    //endregion

    //region helpers
    private User2Service serviceInstance() {
        // Each call returns a new proxy; no service object is held between calls.
        return retrofit.create(User2Service.class);
    }
    private User2Service serviceInstanceNode() {
        return retrofitNode.create(User2Service.class);
    }
    /**
     * Returns a null Void so it can serve as the Callable given to Completable.fromCallable.
     */
    private Void clearChatTable() {
        this.chatDao.deleteAll();
        return null;
    }

    private Void clearMessageTable() {
        this.messageDao.deleteAll();
        return null;
    }

    private Void saveHistory(List<Message> messages) {
        this.messageDao.insertAll(messages);
        return null;
    }

    private Void saveMessage(Message message) {
        this.messageDao.insert(message);
        return null;
    }
    //endregion

}
