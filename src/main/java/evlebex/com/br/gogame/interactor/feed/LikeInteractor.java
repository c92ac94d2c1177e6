/*
 * Forwards a feed id to FeedRepository.like, using a repository created per interactor instance,
 * and returns its Observable.
 */
package evlebex.com.br.gogame.interactor.feed;

import evlebex.com.br.gogame.api.repositories.old.FeedRepository;

import io.reactivex.Observable;

public class LikeInteractor {
    private FeedRepository repository;

    public LikeInteractor(){
        this.repository = new FeedRepository();
    }

    public Observable<Object> execute(String feedId){
        return this.repository.like(feedId);
    }

}
