/*
 * Calls the same repository search method as the search package's SearchInteractor, passing the
 * request map and this instance's offset, and returns its Observable of Object.
 */
package evlebex.com.br.gogame.interactor.search;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.SearchRepository;

import io.reactivex.Observable;

import java.util.Map;

public class SearchMyGamesInteractor {
    private SearchRepository repository;
    /**
     * Has no initializer, but as an int field it still starts at 0.
     */
    private int offset;

    public SearchMyGamesInteractor(Context context) {
        this.repository = new SearchRepository(context);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public Observable<Object> execute(Map request) {
        return repository.search(request, offset);
    }
}
