/*
 * Sends a raw Map of parameters to User2Repository.forgot and returns its Observable of JSONObject
 * unchanged; each instance builds its own repository from the Context.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

public class ForgotInteractor {

    private User2Repository repository;

    public ForgotInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    public Observable<JSONObject> execute(Map params){
        return repository.forgot(params);
    }

}
