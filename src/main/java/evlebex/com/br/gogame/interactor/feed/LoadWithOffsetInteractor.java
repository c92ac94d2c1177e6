/*
 * Loads the feed using only a stored offset and no id; setOffset must be called to request
 * anything beyond offset 0.
 */
package evlebex.com.br.gogame.interactor.feed;

import evlebex.com.br.gogame.api.repositories.old.FeedRepository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.FeedItem;

import io.reactivex.Observable;

public class LoadWithOffsetInteractor {

    private FeedRepository repository;
    /**
     * Read at call time, so a setOffset made after execute affects only later execute calls.
     */
    private int offset;

    public LoadWithOffsetInteractor(){
        this.repository = new FeedRepository();
        this.offset = 0;
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<GoGameResponse<FeedItem[]>> execute(){
        return this.repository.loadWithOffset(this.offset);
    }

}
