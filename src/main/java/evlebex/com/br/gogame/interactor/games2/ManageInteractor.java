/*
 * Forwards a request map to the repository's manage call and returns its Observable; the map is
 * raw-typed, so its contents are not checked here.
 */
package evlebex.com.br.gogame.interactor.games2;

import evlebex.com.br.gogame.api.repositories.old.Games2Repository;

import io.reactivex.Observable;

import java.util.Map;

public class ManageInteractor {
    private Games2Repository repository;

    public ManageInteractor() {
        this.repository = new Games2Repository();
    }

    public Observable<Object> execute(Map request) {
        return repository.manage(request);
    }
}
