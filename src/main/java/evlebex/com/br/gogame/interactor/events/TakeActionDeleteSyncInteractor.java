/*
 * Same call shape as TakeActionDeleteInteractor but routed to
 * EventsRepository.takeActionDeleteSync, which yields an Observable of Object rather than String.
 */
package evlebex.com.br.gogame.interactor.events;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.EventsRepository;

import io.reactivex.Observable;

public class TakeActionDeleteSyncInteractor {

    private EventsRepository repository;

    public TakeActionDeleteSyncInteractor(Context context){
        this.repository = new EventsRepository(context);
    }

    public Observable<Object> execute(String parameter, String eventId){
        return this.repository.takeActionDeleteSync(parameter, eventId);
    }

}
