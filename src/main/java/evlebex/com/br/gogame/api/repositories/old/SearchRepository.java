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

/**
 * Language and token are fixed when the repository is built.
 */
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
        // Falls back to "PC" when no steam_console preference is stored.
        String type = AppPreference.getStringPrefValue(context, "steam_console", "PC");
        return serviceInstance()
                .searchForSteam(language, token, type, params);
    }

    /**
     * console goes before query in the service call, swapped from this method's parameters.
     */
    public Observable<Object> searchWithConsole(Map params, String query, int console){
        return serviceInstance()
                .searchWithConsole(language, token, console, query, params);
    }

    public Observable<GoGameResponse<Game[]>> searchMyGames(Map params, String query, int page){
        return serviceInstance()
                .searchMyGames(language, token, page, query, params);
    }

    public Observable<Object> search(Map params, int page){
        return serviceInstance()
                .search(language, token, page, params);
    }

    /**
     * page is a String here while other searches take an int; type is sent before query.
     */
    public Observable<Object> searchEvents(Map params, String query, String page, int type){
        return serviceInstance()
                .searchEvents(language, token, type, query, page, params);
    }

    /**
     * query is sent before type, unlike searchEvents, which sends type first.
     */
    public Observable<GoGameResponse<User[]>> searchMyFriends(Map params, String query, String page, int type){
        return serviceInstance()
                .searchMyFriends(language, token, query, type, page, params);
    }

    /**
     * console is passed before query to the service.
     */
    public Observable<Object> trends(String query, int console){
        return serviceInstance()
                .trends(language, token, console, query);
    }

    private SearchService serviceInstance(){
        return retrofit.create(SearchService.class);
    }

}
