/*
 * Calls FeedRepository.getLastComment for a feed id; the result is a GoGameResponse holding a
 * Comment array, so more than one comment can come back.
 */
package evlebex.com.br.gogame.interactor.feed;

import evlebex.com.br.gogame.api.repositories.old.FeedRepository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Comment;

import io.reactivex.Observable;

public class GetLastCommentInteractor {

    private FeedRepository repository;

    public GetLastCommentInteractor(){
        this.repository = new FeedRepository();
    }

    public Observable<GoGameResponse<Comment[]>> execute(String feedId){
        return this.repository.getLastComment(feedId);
    }

}
