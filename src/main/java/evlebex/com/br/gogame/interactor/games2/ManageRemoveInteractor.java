/*
 * Has the same shape as ManageInteractor but routes the request map to the repository's
 * manageRemove call, returning that Observable without any transformation.
 */
package evlebex.com.br.gogame.interactor.games2;

import evlebex.com.br.gogame.api.repositories.old.Games2Repository;

import io.reactivex.Observable;

import java.util.Map;

public class ManageRemoveInteractor {
    private Games2Repository repository;

    public ManageRemoveInteractor() {
        this.repository = new Games2Repository();
    }

    public Observable<Object> execute(Map request) {
        return repository.manageRemove(request);
    }
}
