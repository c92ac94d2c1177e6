/*
 * Passes a raw Map of login parameters to User2Repository.faceBookLogin and returns its Observable
 * untouched; the repository is built once per instance from the Context.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;

import io.reactivex.Observable;

import java.util.Map;

public class FaceBookLoginInteractor {

    private User2Repository repository;

    public FaceBookLoginInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    public Observable<Object> execute(Map params){
        return repository.faceBookLogin(params);
    }

}
