/*
 * Sends a nickname to User2Repository.checkNickName and returns the result as an untyped
 * Observable; each instance builds its own repository from the Context.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;

import io.reactivex.Observable;

public class CheckNickNameInteractor {

    private User2Repository repository;

    public CheckNickNameInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    public Observable<Object> execute(String nickname){
        return repository.checkNickName(nickname);
    }

}
