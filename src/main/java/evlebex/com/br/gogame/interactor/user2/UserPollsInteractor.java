/*
 * Lists a user's polls and changes a poll's visibility, both by delegating to a single repository
 * created from the given context.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Poll;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

public class UserPollsInteractor {
    private User2Repository repository;

    public UserPollsInteractor(Context context){
        repository = new User2Repository(context);
    }

    public Observable<GoGameResponse<ArrayList<Poll>>> listPoll(String userId){
        return repository.polls(userId);
    }

    /**
     * The map is passed through unchanged; MainPresenter.pollDisable builds it with one integer
     * under the key "show".
     */
    public Observable<GoGameResponse<String>> pollDisable(String userId, int pollId, Map show) {
        return repository.pollDisable(userId, pollId, show);
    }
}
