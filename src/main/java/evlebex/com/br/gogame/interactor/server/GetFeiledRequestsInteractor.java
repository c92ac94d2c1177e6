/*
 * Exposes the failed requests kept by ServerRepository as a single use case, building its own
 * repository from the Context at construction.
 */
package evlebex.com.br.gogame.interactor.server;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.ServerRepository;
import evlebex.com.br.gogame.data.models.FailedRequest;

import io.reactivex.Observable;

import java.util.List;

public class GetFeiledRequestsInteractor {

    private ServerRepository repository;

    public GetFeiledRequestsInteractor(Context context){
        repository = new ServerRepository(context);
    }

    public Observable<List<FailedRequest>> execute(){
        return repository.getFailedRequests();
    }

}
