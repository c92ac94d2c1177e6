/*
 * Passes a user id and a game id, in that order, to the repository's brag call and returns its
 * Observable; each instance builds its own repository.
 */
package evlebex.com.br.gogame.interactor.games2;

import evlebex.com.br.gogame.api.repositories.old.Games2Repository;

import io.reactivex.Observable;

public class BragInteractor {
    private Games2Repository repository;

    public BragInteractor() {
        this.repository = new Games2Repository();
    }

    public Observable<Object> execute(String userId, String gameId) {
        return repository.brag(userId, gameId);
    }
}
