/*
 * Fetches trends for a console id from a SearchRepository built with the given Context, paging
 * with the offset held on this instance.
 */
package evlebex.com.br.gogame.interactor.search;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.SearchRepository;

import io.reactivex.Observable;

public class TrendsInteractor {
    private SearchRepository repository;
    /**
     * Sent as-is on each execute; it stays 0 until setOffset changes it.
     */
    private int offset = 0;

    public TrendsInteractor(Context context) {
        this.repository = new SearchRepository(context);
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<Object> execute(String consoleId) {
        return repository.trends(consoleId, offset);
    }
}
