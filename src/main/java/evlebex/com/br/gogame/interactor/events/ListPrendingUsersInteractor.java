/*
 * Lists pending users for an event in pages: setOffset stores a paging offset that each later
 * execute passes to the repository.
 */
package evlebex.com.br.gogame.interactor.events;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.EventsRepository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.user.User;

import io.reactivex.Observable;

public class ListPrendingUsersInteractor {

    private EventsRepository repository;
    /**
     * Starts at 0 and stays there until setOffset changes it, so repeated execute calls without
     * setOffset send the same offset.
     */
    private int offset = 0;

    public ListPrendingUsersInteractor(Context context){
        this.repository = new EventsRepository(context);
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<GoGameResponse<User[]>> execute(String eventId){
        return this.repository.listPrendingUsers(eventId, this.offset);
    }

}
