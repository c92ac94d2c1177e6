/*
 * Requests games for a user and a game through the repository's ownedFriend call, sending the
 * offset stored on this instance with each execute.
 */
package evlebex.com.br.gogame.interactor.games2;

import evlebex.com.br.gogame.api.repositories.old.Games2Repository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Game;

import io.reactivex.Observable;

public class OwnedFriendInteractor {
    private Games2Repository repository;
    /**
     * Read when execute is called, not when the instance is built, so setOffset(20) followed by
     * execute sends offset 20; it stays 0 until setOffset changes it.
     */
    private int offset = 0;

    public OwnedFriendInteractor() {
        this.repository = new Games2Repository();
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<GoGameResponse<Game[]>> execute(String userId, String gameId) {
        return repository.ownedFriend(userId, gameId, offset);
    }
}
