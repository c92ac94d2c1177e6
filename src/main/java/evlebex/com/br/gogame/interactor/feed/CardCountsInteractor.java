/*
 * Requests card counts for one feed id through a FeedRepository built with no arguments, returning
 * a GoGameResponse-wrapped FeedItem Observable.
 */
package evlebex.com.br.gogame.interactor.feed;

import evlebex.com.br.gogame.api.repositories.old.FeedRepository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.FeedItem;

import io.reactivex.Observable;

public class CardCountsInteractor {
    private FeedRepository repository;

    public CardCountsInteractor(){
        this.repository = new FeedRepository();
    }

    public Observable<GoGameResponse<FeedItem>> execute(String feedId){
        return this.repository.cardCounts(feedId);
    }
}
