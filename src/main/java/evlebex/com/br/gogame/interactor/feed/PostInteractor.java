/*
 * Passes an untyped Map payload and the feed id to FeedRepository.post, whose result is typed as a
 * GoGameResponse of a single Comment.
 */
package evlebex.com.br.gogame.interactor.feed;

import evlebex.com.br.gogame.api.repositories.old.FeedRepository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Comment;

import io.reactivex.Observable;

import java.util.Map;

public class PostInteractor {

    private FeedRepository repository;

    public PostInteractor(){
        this.repository = new FeedRepository();
    }

    public Observable<GoGameResponse<Comment>> execute(Map data, String feedId){
        return this.repository.post(data, feedId);
    }

}
