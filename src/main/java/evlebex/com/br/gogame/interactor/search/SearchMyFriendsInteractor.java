/*
 * Searches the user's friends: execute sends the request map, query, filter and stored offset to
 * the repository's searchMyFriends and returns an Observable of a response holding a User array.
 */
package evlebex.com.br.gogame.interactor.search;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.SearchRepository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.user.User;

import io.reactivex.Observable;

import java.util.Map;

public class SearchMyFriendsInteractor {
    private SearchRepository repository;
    /**
     * Read at each execute call and 0 until setOffset is called, so one instance can be reused by
     * updating it between calls.
     */
    private int offset = 0;

    public SearchMyFriendsInteractor(Context context) {
        this.repository = new SearchRepository(context);
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<GoGameResponse<User[]>> execute(Map request, String query, String filter) {
        return repository.searchMyFriends(request, query, filter, offset);
    }
}
