/*
 * Unfollows the user with the given id by handing the call to the repository and returning its
 * observable as is.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;

import io.reactivex.Observable;

public class UnfollowInteractor {
    private User2Repository repository;
    public UnfollowInteractor(Context context){ repository = new User2Repository(context); }
    public Observable<Object> execute(String id){ return repository.unfollow(id); }
}
