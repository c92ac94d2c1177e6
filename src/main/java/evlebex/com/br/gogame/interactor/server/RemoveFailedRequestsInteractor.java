/*
 * Removes one stored failed request by its id through a ServerRepository that each instance builds
 * from the Context it is given.
 */
package evlebex.com.br.gogame.interactor.server;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.ServerRepository;

import io.reactivex.Completable;

public class RemoveFailedRequestsInteractor {

    private Context context;
    private ServerRepository repository;

    public RemoveFailedRequestsInteractor(Context context){
        this.context = context;
        repository = new ServerRepository(context);
    }

    public Completable execute(int id){
        return repository.removeFailedRequest(id);
    }
}
