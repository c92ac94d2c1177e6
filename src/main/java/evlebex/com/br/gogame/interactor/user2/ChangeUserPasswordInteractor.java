/*
 * Forwards a raw Map of parameters to User2Repository.changeUserPassword and returns its
 * Observable as is, using a repository built per instance from the Context.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;

import io.reactivex.Observable;

import java.util.Map;

public class ChangeUserPasswordInteractor {

    private User2Repository repository;

    public ChangeUserPasswordInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    public Observable<Object> execute(Map params){
        return repository.changeUserPassword(params);
    }

}
