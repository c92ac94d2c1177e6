/*
 * Has the same shape as SummaryInteractor but calls the repository's summaryLimit for the user;
 * this class passes only the user id and adds no limit of its own.
 */
package evlebex.com.br.gogame.interactor.games2;

import evlebex.com.br.gogame.api.repositories.old.Games2Repository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.ConsoleSummary;

import io.reactivex.Observable;

public class SummaryLimitInteractor {
    private Games2Repository repository;

    public SummaryLimitInteractor() {
        this.repository = new Games2Repository();
    }

    public Observable<GoGameResponse<ConsoleSummary[]>> execute(String userId) {
        return repository.summaryLimit(userId);
    }
}
