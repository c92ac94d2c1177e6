/*
 * Calls FeedRepository.deleteComment, forwarding the single feedId argument unchanged and
 * returning its Observable of Object.
 */
package evlebex.com.br.gogame.interactor.feed;

import evlebex.com.br.gogame.api.repositories.old.FeedRepository;

import io.reactivex.Observable;

public class DeleteCommentInteractor {
    private FeedRepository repository;

    public DeleteCommentInteractor(){
        this.repository = new FeedRepository();
    }

    public Observable<Object> execute(String feedId){
        return this.repository.deleteComment(feedId);
    }
}
