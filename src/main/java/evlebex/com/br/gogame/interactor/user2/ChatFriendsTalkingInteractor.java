package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.user.User;

import io.reactivex.Observable;

/**
 * Fetches the users currently in conversation with this user, wrapped in GoGameResponse with no
 * unwrapping.
 */
public class ChatFriendsTalkingInteractor {

    private User2Repository repository;

    public ChatFriendsTalkingInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    public Observable<GoGameResponse<User[]>> execute(){
        // The response wrapper is returned as is, so callers read the user array themselves.
        return repository.chatFriendsTalking();
    }

}
