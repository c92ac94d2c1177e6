/*
 * Forwards a string named base64 and an event id to EventsRepository.takeAction, returning the
 * repository's Observable with no transformation or validation here.
 */
package evlebex.com.br.gogame.interactor.events;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.EventsRepository;

import io.reactivex.Observable;

public class TakeActionInteractor {

    private EventsRepository repository;

    public TakeActionInteractor(Context context){
        this.repository = new EventsRepository(context);
    }

    public Observable<Object> execute(String base64, String eventId){
        return this.repository.takeAction(base64, eventId);
    }

}
