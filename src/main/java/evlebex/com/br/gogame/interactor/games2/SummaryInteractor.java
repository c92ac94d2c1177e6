/*
 * Asks the repository for a user's console summaries and returns an Observable of a response
 * holding a ConsoleSummary array, with no paging or filtering added here.
 */
package evlebex.com.br.gogame.interactor.games2;

import evlebex.com.br.gogame.api.repositories.old.Games2Repository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.ConsoleSummary;

import io.reactivex.Observable;

public class SummaryInteractor {
    private Games2Repository repository;

    public SummaryInteractor() {
        this.repository = new Games2Repository();
    }

    public Observable<GoGameResponse<ConsoleSummary[]>> execute(String userId) {
        return repository.summary(userId);
    }
}
