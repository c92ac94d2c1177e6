package evlebex.com.br.gogame.interactor.events;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.EventsRepository;

import io.reactivex.Observable;

public class BanInteractor {

    private EventsRepository repository;

    /**
     * Keeps a repository built from the given context for every later ban call.
     */
    public BanInteractor(Context context){
        this.repository = new EventsRepository(context);
    }

    /**
     * eventId is passed through unchecked, so zero or negative values reach the repository
     * unchanged.
     */
    public Observable<Object> execute(String userId, int eventId){
        return this.repository.ban(userId, eventId);
    }
}
