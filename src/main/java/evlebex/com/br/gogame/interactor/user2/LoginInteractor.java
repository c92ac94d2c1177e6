/*
 * Wraps login and device registration over one User2Repository, returning Retrofit Call objects
 * rather than Observables.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;

import java.util.Map;

import retrofit2.Call;

public class LoginInteractor {

    private User2Repository repository;

    public LoginInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    /**
     * The Call does nothing until execute or enqueue is invoked, and one Call can run only once.
     */
    public Call<Object> loginExecute(Map params){
        return repository.login(params);
    }

    public Call<Object> registerDevice(Map params, String userId){
        return repository.registerDevice(params, userId);
    }

}
