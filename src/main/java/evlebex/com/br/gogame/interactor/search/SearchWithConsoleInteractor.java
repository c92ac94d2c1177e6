/*
 * Searches within one console by passing the request map, the console string and the stored offset
 * to the repository's searchWithConsole, returning its Observable of Object.
 */
package evlebex.com.br.gogame.interactor.search;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.SearchRepository;

import io.reactivex.Observable;

import java.util.Map;

public class SearchWithConsoleInteractor {
    private SearchRepository repository;
    /**
     * Changed only by setOffset; execute reads it at call time.
     */
    private int offset = 0;

    public SearchWithConsoleInteractor(Context context) {
        this.repository = new SearchRepository(context);
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<Object> execute(Map request, String console) {
        return repository.searchWithConsole(request, console, offset);
    }
}
