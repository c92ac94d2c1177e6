/*
 * Passes a raw Map of parameters and the stored offset to User2Repository.phoneContacts and
 * returns the GoGameResponse of users unchanged.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.user.User;

import io.reactivex.Observable;

import java.util.Map;

public class PhoneContactsInteractor {

    private User2Repository repository;
    /**
     * Defaults to 0; execute reads it at call time, so set it before calling.
     */
    private int offset = 0;

    public PhoneContactsInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<GoGameResponse<User[]>> execute(Map params){
        return repository.phoneContacts(params, offset);
    }
}
