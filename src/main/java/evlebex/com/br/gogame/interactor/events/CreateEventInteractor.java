/*
 * Passes a raw Map of event data straight to EventsRepository.createEvent; the Map is untyped, so
 * its keys and values are not checked here.
 */
package evlebex.com.br.gogame.interactor.events;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.EventsRepository;

import io.reactivex.Observable;

import java.util.Map;

public class CreateEventInteractor {

    private EventsRepository repository;

    public CreateEventInteractor(Context context){
        this.repository = new EventsRepository(context);
    }

    public Observable<Object> execute(Map data){
        return this.repository.createEvent(data);
    }
}
