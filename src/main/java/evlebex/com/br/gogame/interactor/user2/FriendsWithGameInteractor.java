/*
 * Calls User2Repository.friendsWithGame with a game id, a console id and the stored offset,
 * returning the GoGameResponse envelope of users as is.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.user.User;

import io.reactivex.Observable;

public class FriendsWithGameInteractor {

    private User2Repository repository;
    /**
     * Starts at 0 and keeps the last value passed to setOffset across calls.
     */
    private int offset = 0;

    public FriendsWithGameInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<GoGameResponse<User[]>> execute(String gameId, String consoleId){
        return repository.friendsWithGame(gameId, consoleId, offset);
    }

}
