/*
 * Passes a raw Map of parameters to User2Repository.associateAccount and returns that Observable
 * unchanged; each instance builds its own repository from the Context it receives.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;

import io.reactivex.Observable;

import java.util.Map;

public class AssociateAccountInteractor {

    private User2Repository repository;

    public AssociateAccountInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    public Observable<Object> execute(Map params){
        return repository.associateAccount(params);
    }

}
