/*
 * Calls User2Repository.favoriteRem with a game id and a console id, in that order, and returns
 * its Observable; one repository is built per instance.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;

import io.reactivex.Observable;

public class FavoriteRemInteractor {

    private User2Repository repository;

    public FavoriteRemInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    public Observable<Object> execute(String gameId, String consoleId){
        return repository.favoriteRem(gameId, consoleId);
    }

}
