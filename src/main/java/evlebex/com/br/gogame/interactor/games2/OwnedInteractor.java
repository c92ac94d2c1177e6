/*
 * Requests a user's owned games from the repository, pairing the user id with the offset stored on
 * this instance.
 */
package evlebex.com.br.gogame.interactor.games2;

import evlebex.com.br.gogame.api.repositories.old.Games2Repository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Game;

import io.reactivex.Observable;

public class OwnedInteractor {
    private Games2Repository repository;
    /**
     * Starts at 0; call setOffset before execute, because execute reads the value at call time.
     */
    private int offset = 0;

    public OwnedInteractor() {
        this.repository = new Games2Repository();
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<GoGameResponse<Game[]>> execute(String userId) {
        return repository.owned(userId, offset);
    }
}
