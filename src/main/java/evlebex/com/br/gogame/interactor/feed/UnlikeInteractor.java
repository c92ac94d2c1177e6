/*
 * Forwards the feed id to FeedRepository.unlike, the counterpart of LikeInteractor with the same
 * call shape.
 */
package evlebex.com.br.gogame.interactor.feed;

import evlebex.com.br.gogame.api.repositories.old.FeedRepository;

import io.reactivex.Observable;

public class UnlikeInteractor {
    private FeedRepository repository;

    public UnlikeInteractor(){
        this.repository = new FeedRepository();
    }

    public Observable<Object> execute(String feedId){
        return this.repository.unlike(feedId);
    }

}
