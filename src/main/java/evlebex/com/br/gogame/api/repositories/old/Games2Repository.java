/*
 * Forwards game catalog, ownership, wishlist, brag and status actions to a Games2Service built
 * from the shared PHP Retrofit instance. Language and token are captured in the constructor and
 * added to each request except availableConsoles. Several wrappers reorder their arguments before
 * the service call, so the service signature, not this class, fixes what each position means.
 */
package evlebex.com.br.gogame.api.repositories.old;

import evlebex.com.br.gogame.api.old.RetrofitBuilder;
import evlebex.com.br.gogame.api.services.old.Games2Service;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Console;
import evlebex.com.br.gogame.data.models.ConsoleSummary;
import evlebex.com.br.gogame.data.models.Game;
import evlebex.com.br.gogame.di.GoGameApp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class Games2Repository {

    private Retrofit retrofit;
    /**
     * Read once here, so later changes in GoGameApp are not picked up.
     */
    private String language, token;

    public Games2Repository(){
        retrofit = RetrofitBuilder.instancePhp();
        language = GoGameApp.getLanguage();
        token = GoGameApp.getToken();
    }

    /**
     * Sent with no language or token.
     */
    public Observable<GoGameResponse<Console[]>> availableConsoles(){
        return serviceInstance().availableConsoles();
    }

    /**
     * The service receives id, type and gameStatus, the reverse of this method's order.
     */
    public Observable<Object> setStatus(String gameStatus, String type, String id) {
        return serviceInstance().setStatus(language, token, id, type, gameStatus);
    }

    public Observable<GoGameResponse<ConsoleSummary[]>> summary(String source){
        return serviceInstance().summary(language, token, source);
    }

    /**
     * Sends the same service call with the same arguments as summary.
     */
    public Observable<GoGameResponse<ConsoleSummary[]>> summaryLimit(String source){
        return serviceInstance().summary(language, token, source);
    }

    public Observable<Object> bragWithFriends(Map params, String user_id, String type){
        return serviceInstance().bragWithFriends(language, token, user_id, type, params);
    }

    public Observable<Object> brag(String user_id, String type){
        return serviceInstance().brag(language, token, user_id, type);
    }

    /**
     * page precedes console, and the filters map is sent last.
     */
    public Observable<GoGameResponse<Game[]>> search(Map filters, String console, int page){
        return serviceInstance().search(language, token, page, console, filters);
    }

    public Observable<Object> manage(Map body){
        return serviceInstance().manage(language, token, body);
    }

    public Observable<Object> manageRemove(Map body){
        return serviceInstance().manageRemove(language, token, body);
    }

    public Observable<GoGameResponse<Game[]>> owned(String console, int page){
        return serviceInstance().owned(language, token, console, page);
    }

    /**
     * consoleId is passed before userId, the opposite of this method's parameters.
     */
    public Observable<GoGameResponse<Game[]>> ownedFriend(String userId, String consoleId, int offset){
        return serviceInstance().ownedFriend(language, token, consoleId, userId, offset);
    }

    /**
     * offset is sent before limit.
     */
    public Observable<GoGameResponse<Game[]>> newWishList(String userId, int limit, int offset){
        return serviceInstance().newWishList(language, token, offset, limit, userId);
    }

    public Observable<Object> wishAdd(Map params){
        return serviceInstance().wishAdd(language, token, params);
    }

    public Observable<Object> wishRem(Map params){
        return serviceInstance().wishRem(language, token, params);
    }

    /**
     * cardId goes first, then offset before limit.
     */
    public Observable<GoGameResponse<Game[]>> listMultiGamesCard(String cardId, int limit, int offset){
        return serviceInstance().listMultiGamesCard(language, token, cardId, offset, limit);
    }

    /**
     * gameId is passed before consoleId.
     */
    public Observable<GoGameResponse<Game>> detailsWithConsole(String consoleId, String gameId){
        return serviceInstance().detailsWithConsole(language, token, gameId, consoleId);
    }

    public Observable<GoGameResponse<Game[]>> syncSteamGames(Map params, String consoleId){
        return serviceInstance().syncSteamGames(language, token, consoleId, params);
    }

    /**
     * A new service proxy is created for each call, and no scheduler is set.
     */
    private Games2Service serviceInstance(){
        return retrofit.create(Games2Service.class);
    }



}
