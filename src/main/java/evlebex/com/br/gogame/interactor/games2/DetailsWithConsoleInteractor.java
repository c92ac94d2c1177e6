/*
 * Fetches one game's details for a given console by handing both ids to the repository's
 * detailsWithConsole call; the returned Observable emits a response wrapping a single Game, not an
 * array.
 */
package evlebex.com.br.gogame.interactor.games2;

import evlebex.com.br.gogame.api.repositories.old.Games2Repository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Game;

import io.reactivex.Observable;

public class DetailsWithConsoleInteractor {
    private Games2Repository repository;

    public DetailsWithConsoleInteractor() {
        this.repository = new Games2Repository();
    }

    public Observable<GoGameResponse<Game>> execute(String gameId, String consoleId) {
        return repository.detailsWithConsole(gameId, consoleId);
    }
}
