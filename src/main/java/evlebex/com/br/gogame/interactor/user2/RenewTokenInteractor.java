/*
 * Requests a new GoGameToken through User2Repository.renewToken and returns its Observable
 * untouched; each instance builds its own repository from the Context.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;
import evlebex.com.br.gogame.data.GoGameToken;

import io.reactivex.Observable;

public class RenewTokenInteractor {

    private User2Repository repository;

    public RenewTokenInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    public Observable<GoGameToken> execute(){
        return repository.renewToken();
    }

}
