/*
 * Wraps EventsRepository.authorizeuser for one event and user, building its own repository from
 * the given Context at construction and returning the repository's Observable unchanged.
 */
package evlebex.com.br.gogame.interactor.events;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.EventsRepository;

import io.reactivex.Observable;

public class AuthorizeuserInteractor {

    private EventsRepository repository;

    public AuthorizeuserInteractor(Context context){
        this.repository = new EventsRepository(context);
    }

    public Observable<Object> execute(String eventId, String userId){
        return this.repository.authorizeuser(eventId, userId);
    }
}
