/*
 * Sends an invite for one event by forwarding an untyped Map payload and the event id to
 * EventsRepository.invite, returning its Observable unchanged.
 */
package evlebex.com.br.gogame.interactor.events;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.EventsRepository;

import io.reactivex.Observable;

import java.util.Map;

public class InviteInteractor {

    private EventsRepository repository;

    public InviteInteractor(Context context){
        this.repository = new EventsRepository(context);
    }

    public Observable<Object> execute(Map object, String eventId){
        return this.repository.invite(object, eventId);
    }
}
