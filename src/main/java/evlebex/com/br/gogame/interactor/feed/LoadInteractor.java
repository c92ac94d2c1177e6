/*
 * Loads feed items for the given id through FeedRepository.load, with no paging state, so every
 * call passes only the id.
 */
package evlebex.com.br.gogame.interactor.feed;

import evlebex.com.br.gogame.api.repositories.old.FeedRepository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.FeedItem;

import io.reactivex.Observable;

public class LoadInteractor {
    private FeedRepository repository;

    public LoadInteractor(){
        this.repository = new FeedRepository();
    }

    public Observable<GoGameResponse<FeedItem[]>> execute(String feedId){
        return this.repository.load(feedId);
    }
}
