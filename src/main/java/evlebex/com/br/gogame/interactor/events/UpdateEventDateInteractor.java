/*
 * Calls EventsRepository.updateEventDate with only an event id; the result is an Observable of
 * Void, so subscribers get no usable value payload.
 */
package evlebex.com.br.gogame.interactor.events;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.EventsRepository;

import io.reactivex.Observable;

public class UpdateEventDateInteractor {

    private EventsRepository repository;

    public UpdateEventDateInteractor(Context context){
        this.repository = new EventsRepository(context);
    }

    public Observable<Void> execute(String id){
        return this.repository.updateEventDate(id);
    }

}
