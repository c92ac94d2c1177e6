/*
 * Calls User2Repository.otherPeopleWithGame with a game id, a console id and the stored offset,
 * returning the GoGameResponse envelope of users unchanged.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.user.User;

import io.reactivex.Observable;

public class OtherPeopleWithGameInteractor {

    private User2Repository repository;
    /**
     * Starts at 0 and stays as set between calls; setOffset(40) followed by execute passes 40.
     */
    private int offset = 0;

    public OtherPeopleWithGameInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<GoGameResponse<User[]>> execute(String gameId, String consoleId){
        return repository.otherPeopleWithGame(gameId, consoleId, offset);
    }

}
