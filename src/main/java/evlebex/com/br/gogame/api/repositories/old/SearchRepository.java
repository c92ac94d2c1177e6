/*
 * Forwards several kinds of search, covering games, Steam, friends, events and trends, to a
 * SearchService on the shared PHP Retrofit instance. Each request carries the language and token
 * captured at construction. The context is kept only to read the Steam console preference when
 * searchForSteam runs. Results come back either typed as GoGameResponse arrays or as plain Object,
 * depending on the service method.
 */
package evlebex.com.br.gogame.api.repositories.old;

import android.content.Context;

import evlebex.com.br.gogame.api.old.RetrofitBuilder;
import evlebex.com.br.gogame.api.services.old.SearchService;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Game;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.util.AppPreference;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class SearchRepository {

    private Retrofit retrofit;
    private String language, token;
    private Context context;

    public SearchRepository(Context context){
        retrofit = RetrofitBuilder.instancePhp();
        language = GoGameApp.getLanguage();
        token = GoGameApp.getToken();
        this.context = context;
        }

    public Observable<GoGameResponse<Game[]>> searchForSteam(Map params){
        // Read on every call, so a changed preference applies right away, and when it is unset
        // "PC" is sent as the type.
        String type = AppPreference.getStringPrefValue(context, "steam_console", "PC");
        return serviceInstance()
                .searchForSteam(language, token, type, params);
    }

    /**
     * offset goes before consoleId, and the params map goes last.
     */
    public Observable<Object> searchWithConsole(Map params, String consoleId, int offset){
        return serviceInstance()
                .searchWithConsole(language, token, offset, consoleId, params);
    }

    public Observable<GoGameResponse<Game[]>> searchMyGames(Map params, String consoleId, int offset){
        return serviceInstance()
                .searchMyGames(language, token, offset, consoleId, params);
    }

    public Observable<Object> search(Map params, int page){
        return serviceInstance()
                .search(language, token, page, params);
    }

    /**
     * offset comes first, then admin and userId, then the filters.
     */
    public Observable<Object> searchEvents(Map params, String admin, String userId, int offset){
        return serviceInstance()
                .searchEvents(language, token, offset, admin, userId, params);
    }

    /**
     * userId precedes offset, then friend, an order that differs from this method's.
     */
    public Observable<GoGameResponse<User[]>> searchMyFriends(Map params, String userId, String friend, int offset){
        return serviceInstance()
                .searchMyFriends(language, token, userId, offset, friend, params);
    }

    public Observable<Object> trends(String type, int offset){
        return serviceInstance()
                .trends(language, token, offset, type);
    }

    /**
     * A new proxy is created for each call, and no scheduler is applied.
     */
    private SearchService serviceInstance(){
        return retrofit.create(SearchService.class);
    }

}
