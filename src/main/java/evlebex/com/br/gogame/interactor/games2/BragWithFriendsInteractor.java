/*
 * Forwards a request map plus game and user ids to the repository's bragWithFriends call and
 * returns its Observable unchanged; unlike BragInteractor, the game id comes before the user id
 * here.
 */
package evlebex.com.br.gogame.interactor.games2;

import evlebex.com.br.gogame.api.repositories.old.Games2Repository;

import io.reactivex.Observable;

import java.util.Map;

public class BragWithFriendsInteractor {
    private Games2Repository repository;

    public BragWithFriendsInteractor() {
        this.repository = new Games2Repository();
    }

    public Observable<Object> execute(Map request, String gameId, String userId) {
        return repository.bragWithFriends(request, gameId, userId);
    }
}
