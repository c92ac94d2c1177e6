/*
 * Runs a search through a SearchRepository built from the Context, passing the request map and the
 * instance's stored offset, and returns an Observable of Object.
 */
package evlebex.com.br.gogame.interactor.search;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.SearchRepository;

import io.reactivex.Observable;

import java.util.Map;

public class SearchInteractor {
    private SearchRepository repository;
    /**
     * Defaults to 0 until setOffset is called.
     */
    private int offset = 0;

    public SearchInteractor(Context context) {
        this.repository = new SearchRepository(context);
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<Object> execute(Map request) {
        return repository.search(request, offset);
    }
}
