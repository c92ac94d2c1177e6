/*
 * Runs a game search through the repository with a request map, a filter string and the instance's
 * current offset, returning an Observable of a response holding a Game array.
 */
package evlebex.com.br.gogame.interactor.games2;

import evlebex.com.br.gogame.api.repositories.old.Games2Repository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Game;

import io.reactivex.Observable;

import java.util.Map;

public class SearchInteractor {
    private Games2Repository repository;
    /**
     * Read on each execute, so one instance can be reused across calls by calling setOffset
     * between them.
     */
    private int offset = 0;

    public SearchInteractor() {
        this.repository = new Games2Repository();
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<GoGameResponse<Game []>> execute(Map request, String filter) {
        return repository.search(request, filter, offset);
    }
}
