/*
 * Pages through a feed item's comments: the offset set through setOffset is read at each execute
 * call and sent with the feed id.
 */
package evlebex.com.br.gogame.interactor.feed;

import evlebex.com.br.gogame.api.repositories.old.FeedRepository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Comment;

import io.reactivex.Observable;

public class ListCommentsInteractor {
    private FeedRepository repository;
    /**
     * Zero until setOffset is called; execute never advances it after a load.
     */
    private int offset;

    public ListCommentsInteractor(){
        this.repository = new FeedRepository();
        this.offset = 0;
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<GoGameResponse<Comment[]>> execute(String feedId){
        return this.repository.listComments(feedId, this.offset);
    }

}
