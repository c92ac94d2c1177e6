/*
 * Calls User2Repository.checkTokenEmail for a user and unwraps the reply, returning only its
 * result field.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;
import evlebex.com.br.gogame.data.models.CheckValidationStatusResponse;

import io.reactivex.Observable;

import java.util.Map;

public class CheckTokenEmailInteractor {

    private User2Repository repository;

    public CheckTokenEmailInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    public Observable<CheckValidationStatusResponse> checkTokenEmail(String userId, Map params){
        // Each response is mapped to its result; under RxJava 2 a null result ends the stream with
        // a NullPointerException instead of being emitted.
        return repository.checkTokenEmail(userId, params).map(newResponse -> newResponse.result);
    }

}
