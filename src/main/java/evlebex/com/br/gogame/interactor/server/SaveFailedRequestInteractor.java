/*
 * Stores a failed request through ServerRepository; the interactor only forwards the call, with
 * one repository built per instance from the Context.
 */
package evlebex.com.br.gogame.interactor.server;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.ServerRepository;
import evlebex.com.br.gogame.data.models.FailedRequest;

import io.reactivex.Completable;

public class SaveFailedRequestInteractor {

    private ServerRepository repository;

    public SaveFailedRequestInteractor(Context context){
        repository = new ServerRepository(context);
    }

    public Completable execute(FailedRequest failedRequest){
        return repository.saveFailedRequest(failedRequest);
    }

}
