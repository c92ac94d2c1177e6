/*
 * Sends a user id to User2Repository.follow and returns the untyped Observable it gives; each
 * instance builds its own repository from the Context.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;

import io.reactivex.Observable;

public class FollowInteractor {

    private User2Repository repository;

    public FollowInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    public Observable<Object> execute(String userId){
        return repository.follow(userId);
    }

}
