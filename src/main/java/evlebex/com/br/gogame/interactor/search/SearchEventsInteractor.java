/*
 * Searches events through a SearchRepository built from the given Android Context, sending the
 * request map, query, filter and the instance's stored offset on each execute.
 */
package evlebex.com.br.gogame.interactor.search;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.SearchRepository;

import io.reactivex.Observable;

import java.util.Map;

public class SearchEventsInteractor {
    private SearchRepository repository;
    /**
     * Defaults to 0 and is read at execute time, so changes made by setOffset apply to the next
     * call.
     */
    private int offset = 0;

    public SearchEventsInteractor(Context context) {
        this.repository = new SearchRepository(context);
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<Object> execute(Map request, String query, String filter) {
        return repository.searchEvents(request, query, filter, offset);
    }
}
