/*
 * Sends email requests through a ServerService and keeps a Room-backed list of failed requests.
 * The no-argument constructor sets up only the Retrofit instance, so the failed-request methods
 * need the Context constructor, which also obtains the DAO.
 */
package evlebex.com.br.gogame.api.repositories.old;

import android.content.Context;

import evlebex.com.br.gogame.api.old.RetrofitBuilder;
import evlebex.com.br.gogame.api.services.old.ServerService;
import evlebex.com.br.gogame.data.GoGameRoomDatabase;
import evlebex.com.br.gogame.data.daos.FailedRequestDao;
import evlebex.com.br.gogame.data.models.FailedRequest;
import evlebex.com.br.gogame.di.GoGameApp;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class ServerRepository {

    private FailedRequestDao requestDao;
    private Retrofit retrofit;
    private Context context;

    public ServerRepository(){
        retrofit = RetrofitBuilder.instancePhp();
    }

    public ServerRepository(Context context){
        retrofit = RetrofitBuilder.instancePhp();
        this.context = context;
        requestDao = GoGameRoomDatabase.getDatabase(context).requestDao();
    }

    /**
     * Language and token are read at call time rather than stored.
     */
    public Completable sendEmail(Map params){
        return serviceInstance().sendEmail(
                GoGameApp.getLanguage(),
                GoGameApp.getToken(),
                params);
    }

    public Completable saveFailedRequest(FailedRequest failedRequest){
        // The insert is deferred and runs on the subscribing thread only when the Completable is
        // subscribed. A null requestDao makes it end with a NullPointerException error.
        return Completable.fromCallable( () -> insertFailedRequest(failedRequest) );
    }

    public Observable<List<FailedRequest>> getFailedRequests(){
        return Observable.fromCallable( () -> requestDao.getRequests() );
    }

    public Completable removeFailedRequest(int id){
        return Completable.fromCallable( () -> deleteFailedRequest(id));
    }

    /**
     * Returns null only to satisfy Callable, since Completable.fromCallable ignores the value.
     */
    private Void deleteFailedRequest(int id){
        requestDao.deleteRequest(id);
        return null;
    }

    private Void insertFailedRequest(FailedRequest failedRequest){
        requestDao.insert(failedRequest);
        return null;
    }

    private ServerService serviceInstance(){
        return retrofit.create(ServerService.class);
    }

}
