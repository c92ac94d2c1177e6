/*
 * Passes a status string with console and game ids to the repository's setStatus call and returns
 * its Observable; the status value is not checked here.
 */
package evlebex.com.br.gogame.interactor.games2;

import evlebex.com.br.gogame.api.repositories.old.Games2Repository;

import io.reactivex.Observable;

public class SetStatusInteractor {
    private Games2Repository repository;

    public SetStatusInteractor() {
        this.repository = new Games2Repository();
    }

    public Observable<Object> execute(String status, String consoleId, String gameId) {
        return repository.setStatus(status, consoleId, gameId);
    }
}
