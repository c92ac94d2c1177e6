/*
 * Sends a request map and a Steam id to the repository's syncSteamGames call and returns an
 * Observable of a response holding a Game array; nothing is cached or merged here.
 */
package evlebex.com.br.gogame.interactor.games2;

import evlebex.com.br.gogame.api.repositories.old.Games2Repository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Game;

import io.reactivex.Observable;

import java.util.Map;

public class SyncSteamGamesInteractor {
    private Games2Repository repository;

    public SyncSteamGamesInteractor() {
        this.repository = new Games2Repository();
    }

    public Observable<GoGameResponse<Game[]>> execute(Map request, String steamId) {
        return repository.syncSteamGames(request, steamId);
    }
}
