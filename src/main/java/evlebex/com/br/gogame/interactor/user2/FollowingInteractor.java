/*
 * Calls User2Repository.following with a user id and the stored offset, returning the
 * GoGameResponse envelope as is.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.user.User;

import io.reactivex.Observable;

public class FollowingInteractor {

    private User2Repository repository;
    /**
     * Defaults to 0 and persists across execute calls; each call passes whatever setOffset last
     * stored.
     */
    private int offset = 0;

    public FollowingInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<GoGameResponse<User[]>> execute(String userId){
        return repository.following(userId, offset);
    }
}
