/*
 * Fetches one event's details by id through a repository built from the Context, returning the
 * GoGameResponse-wrapped Event Observable exactly as EventsRepository.details produces it.
 */
package evlebex.com.br.gogame.interactor.events;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.EventsRepository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Event;

import io.reactivex.Observable;

public class DetailsInteractor {
    private EventsRepository repository;

    public DetailsInteractor(Context context){
        this.repository = new EventsRepository(context);
    }

    public Observable<GoGameResponse<Event>> execute(String eventId){
        return this.repository.details(eventId);
    }
}
