/*
 * Fetches a user's followers with both a limit and an offset, which are stored by their setters
 * and read when execute runs.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.user.User;

import io.reactivex.Observable;

public class FollowersLimitInteractor {

    private User2Repository repository;
    /**
     * Null until setLimit is called, and in that case passed to the repository as null.
     */
    private String limit;
    private int offset = 0;

    public FollowersLimitInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    public void setLimit(String limit){
        this.limit = limit;
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<GoGameResponse<User[]>> execute(String userId){
        return repository.followersLimit(userId, limit, offset);
    }
}
