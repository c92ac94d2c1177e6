/*
 * Forwards a raw Map of parameters to User2Repository.setProfileImages and returns its Observable
 * unchanged, using a repository built from the Context at construction.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;

import io.reactivex.Observable;

import java.util.Map;

public class SetProfileImagesInteractor {

    public User2Repository repository;

    public SetProfileImagesInteractor(Context context){
        this.repository = new User2Repository(context);
    }

    public Observable<Object> execute(Map params){
        return repository.setProfileImages(params);
    }

}
