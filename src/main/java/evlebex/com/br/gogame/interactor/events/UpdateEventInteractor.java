/*
 * Updates an existing event by passing an untyped Map of changes plus the event id to
 * EventsRepository.updateEvent, whose Observable is returned unchanged.
 */
package evlebex.com.br.gogame.interactor.events;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.EventsRepository;

import io.reactivex.Observable;

import java.util.Map;

public class UpdateEventInteractor {

    private EventsRepository repository;

    public UpdateEventInteractor(Context context){
        this.repository = new EventsRepository(context);
    }

    public Observable<Object> execute(Map data, String eventId){
        return this.repository.updateEvent(data, eventId);
    }
}
