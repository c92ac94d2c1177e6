/*
 * Loads a user's profile feed, passing the user id with a limit and an offset stored on this
 * instance through their setters.
 */
package evlebex.com.br.gogame.interactor.feed;

import evlebex.com.br.gogame.api.repositories.old.FeedRepository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.FeedItem;

import io.reactivex.Observable;

public class LoadForPerfilInteractor {

    private FeedRepository repository;
    private int offset;
    /**
     * Unlike offset, this is never initialized, so it stays null and is passed to loadForPerfil as
     * null until setLimit is called.
     */
    private String limit;

    public LoadForPerfilInteractor(){
        this.repository = new FeedRepository();
        this.offset = 0;
    }

    public void setLimit(String limit){
        this.limit = limit;
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<GoGameResponse<FeedItem[]>> execute(String userId){
        return this.repository.loadForPerfil(userId, this.limit, this.offset);
    }

}
