/*
 * Sends an updated user to the repository and returns its JSON response; threading and
 * subscription are left to the caller, as MainPresenter.updateUser shows.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;
import evlebex.com.br.gogame.data.models.user.User;

import io.reactivex.Observable;

import org.json.JSONObject;

public class UpdateUserInteractor {
    private User2Repository repository;

    public UpdateUserInteractor(Context context){
        repository = new User2Repository(context);
    }

    public Observable<JSONObject> execute(User user){
        return repository.updateUser(user);
    }
}
