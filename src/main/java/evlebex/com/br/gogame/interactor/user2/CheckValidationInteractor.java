/*
 * Runs two calls through one User2Repository, checkValidation and phoneValidation, and strips each
 * response down to its result field before returning it.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;
import evlebex.com.br.gogame.data.models.CheckValidationResponse;
import evlebex.com.br.gogame.data.models.CheckValidationStatusResponse;

import io.reactivex.Observable;

import java.util.Map;

public class CheckValidationInteractor {

    private User2Repository repository;

    public CheckValidationInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    /**
     * The parameter order here is params then type, the reverse of CheckTokenEmailInteractor.
     */
    public Observable<CheckValidationResponse> checkValidation(Map params, String type){
        return repository.checkValidation(params, type)
                .map(response -> response.result);
    }

    /**
     * Arguments reach the repository in the same order, params before userId; as in
     * checkValidation, a null result fails the stream under RxJava 2 rather than being emitted.
     */
    public Observable<CheckValidationStatusResponse> phoneValidation(Map params, String userId){
        return repository.phoneValidation(params, userId)
                .map(response -> response.result);
    }

}
