/*
 * Runs a Steam search by passing only a request map to a SearchRepository built from the Context,
 * and returns an Observable of a response holding a Game array; no offset is kept or sent.
 */
package evlebex.com.br.gogame.interactor.search;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.SearchRepository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Game;

import io.reactivex.Observable;

import java.util.Map;

public class SearchForSteamInteractor {
    private SearchRepository repository;

    public SearchForSteamInteractor(Context context) {
        this.repository = new SearchRepository(context);
    }

    public Observable<GoGameResponse<Game[]>> execute(Map request) {
        return repository.searchForSteam(request);
    }
}
