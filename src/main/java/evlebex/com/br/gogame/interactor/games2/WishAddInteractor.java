/*
 * Forwards a request map to the repository's wishAdd call and returns its Observable;
 * WishRemInteractor is the counterpart that routes to wishRem.
 */
package evlebex.com.br.gogame.interactor.games2;

import evlebex.com.br.gogame.api.repositories.old.Games2Repository;

import io.reactivex.Observable;

import java.util.Map;

public class WishAddInteractor {
    private Games2Repository repository;

    public WishAddInteractor() {
        this.repository = new Games2Repository();
    }

    public Observable<Object> execute(Map request) {
        return repository.wishAdd(request);
    }
}
