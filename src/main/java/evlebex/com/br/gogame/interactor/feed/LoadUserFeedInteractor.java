/*
 * Loads a user feed page by page; the offset field starts at 0 and is sent with the id on each
 * execute.
 */
package evlebex.com.br.gogame.interactor.feed;

import evlebex.com.br.gogame.api.repositories.old.FeedRepository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.FeedItem;

import io.reactivex.Observable;

public class LoadUserFeedInteractor {
    private FeedRepository repository;
    /**
     * Changed only by setOffset; execute reads it without incrementing.
     */
    private int offset;

    public LoadUserFeedInteractor(){
        this.repository = new FeedRepository();
        this.offset = 0;
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<GoGameResponse<FeedItem[]>> execute(String feedId){
        return this.repository.loadUserFeed(feedId, this.offset);
    }

}
