/*
 * Lists users from FeedRepository.listLikes for a feed id, one offset-based page per execute call,
 * with the offset kept on this instance between calls.
 */
package evlebex.com.br.gogame.interactor.feed;

import evlebex.com.br.gogame.api.repositories.old.FeedRepository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.user.User;

import io.reactivex.Observable;

public class ListLikesInteractor {
    private FeedRepository repository;
    /**
     * Callers advance this themselves via setOffset; execute only reads it.
     */
    private int offset;

    public ListLikesInteractor(){
        this.repository = new FeedRepository();
        this.offset = 0;
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<GoGameResponse<User[]>> execute(String feedId){
        return this.repository.listLikes(feedId, this.offset);
    }

}
