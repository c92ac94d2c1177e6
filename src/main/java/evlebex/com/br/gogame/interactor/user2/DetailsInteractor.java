/*
 * Loads a user by id through User2Repository.details and unwraps the response, emitting only its
 * result; a null result fails the stream under RxJava 2.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;
import evlebex.com.br.gogame.data.models.user.User;

import io.reactivex.Observable;

public class DetailsInteractor {

    private User2Repository repository;

    public DetailsInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    public Observable<User> execute(String userId){
        return repository.details(userId).map(newResponse -> newResponse.result);
    }

}
