/*
 * Fetches a user's followers in pages, passing the stored offset with the user id to
 * User2Repository.followers.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.user.User;

import io.reactivex.Observable;

public class FollowersInteractor {

    private User2Repository repository;
    /**
     * Starts at 0 and stays as set between calls; setOffset(20) followed by execute passes 20.
     */
    private int offset = 0;

    public FollowersInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<GoGameResponse<User[]>> execute(String userId){
        return repository.followers(userId, offset);
    }

}
