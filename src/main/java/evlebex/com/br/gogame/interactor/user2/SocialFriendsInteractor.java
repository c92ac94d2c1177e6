/*
 * Fetches a user's social friends through the repository, sending the request parameters with a
 * paging offset that the caller sets beforehand and that stays in effect for every later call.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.user.User;

import io.reactivex.Observable;

import java.util.Map;

public class SocialFriendsInteractor {
    private User2Repository repository;
    private int offset = 0;

    public SocialFriendsInteractor(Context context){
        repository = new User2Repository(context);
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    /**
     * Uses the offset most recently passed to setOffset, or 0 if none was set.
     */
    public Observable<GoGameResponse<User[]>> execute(Map params){
        return repository.socialFriends(params, offset);
    }
}
