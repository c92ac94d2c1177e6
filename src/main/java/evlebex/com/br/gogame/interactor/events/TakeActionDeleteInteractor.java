/*
 * Forwards a parameter string and an event id to EventsRepository.takeActionDelete and returns its
 * String Observable; the repository is created from the Context at construction.
 */
package evlebex.com.br.gogame.interactor.events;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.EventsRepository;

import io.reactivex.Observable;

public class TakeActionDeleteInteractor {

    private EventsRepository repository;

    public TakeActionDeleteInteractor(Context context){
        this.repository = new EventsRepository(context);
    }

    public Observable<String> execute(String parameter, String eventId){
        return this.repository.takeActionDelete(parameter, eventId);
    }

}
