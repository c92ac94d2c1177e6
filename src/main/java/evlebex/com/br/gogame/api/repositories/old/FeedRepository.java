/*
 * Forwards feed actions, such as paging, likes, comments and per-user feeds, to a FeedService
 * created from the shared PHP Retrofit instance. Language and token are captured once in the
 * constructor and attached to every request. No scheduler is applied here, so the caller picks the
 * threads for subscription and observation.
 */
package evlebex.com.br.gogame.api.repositories.old;

import evlebex.com.br.gogame.api.old.RetrofitBuilder;
import evlebex.com.br.gogame.api.services.old.FeedService;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Comment;
import evlebex.com.br.gogame.data.models.FeedItem;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class FeedRepository {

    private Retrofit retrofit;
    /**
     * Fixed at construction, so a later login or language change needs a new repository.
     */
    private String language, token;

    public FeedRepository(){
        retrofit = RetrofitBuilder.instancePhp();
        language = GoGameApp.getLanguage();
        token = GoGameApp.getToken();
    }

    public Observable<GoGameResponse<FeedItem[]>> loadWithOffset(int offset){
        return serviceInstance().loadWithOffset(language, token, offset);
    }

    /**
     * Takes the offset as a String, while loadWithOffset sends an int to a separate service
     * method.
     */
    public Observable<GoGameResponse<FeedItem[]>> load(String offset){
        return serviceInstance().load(language, token, offset);
    }

    public Observable<Object> like(String cardId){
        return serviceInstance().like(language, token, cardId);
    }

    public Observable<Object> unlike(String cardId){
        return serviceInstance().unlike(language, token, cardId);
    }

    /**
     * id is passed before the body map, matching the service's parameter order.
     */
    public Observable<GoGameResponse<Comment>> post(Map params, String id){

        return serviceInstance()
                .post(language, token, id, params);
    }

    /**
     * page comes before cardId in the service call.
     */
    public Observable<GoGameResponse<User[]>> listLikes(String cardId, int page){
        return serviceInstance()
                .listLikes(language, token, page, cardId);
    }

    public Observable<GoGameResponse<FeedItem>> cardCounts(String id){
        return serviceInstance()
                .cardCounts(language, token, id);
    }

    /**
     * Here id comes before page, the reverse of listLikes.
     */
    public Observable<GoGameResponse<Comment[]>> listComments(String id, int page){
        return serviceInstance()
                .listComments(language, token, id, page);
    }

    public Observable<GoGameResponse<Comment[]>> getLastComment(String id){
        return serviceInstance()
                .getLastComment(language, token, id);
    }

    public Observable<GoGameResponse<FeedItem[]>> loadUserFeed(String id, int offset){
        return serviceInstance().loadUserFeed(language, token, id, offset);
    }

    /**
     * The offset is sent as-is; no bounds check is made, so callers decide whether paging starts at
     * 0 or 1.
     */
    public Observable<GoGameResponse<FeedItem[]>> loadForPerfil(String userId, String limit, int offset){
        return serviceInstance()
                .loadForPerfil(language, token, userId, limit, offset);
    }

    public Observable<Object> deleteComment(String id){
        return serviceInstance().deleteComment(language, token, id);
    }


    /**
     * Creates a new service proxy on each call from the same Retrofit instance.
     */
    private FeedService serviceInstance(){
        return retrofit.create(FeedService.class);
    }
}
