/*
 * Asks a NotificationsRepository for the count of new notifications and returns its Observable of
 * Object, so callers must cast the emitted value before using it.
 */
package evlebex.com.br.gogame.interactor.notifications;

import evlebex.com.br.gogame.api.repositories.old.NotificationsRepository;

import io.reactivex.Observable;

public class CountNewInteractor {
    private NotificationsRepository repository;

    public CountNewInteractor() {
        this.repository = new NotificationsRepository();
    }

    public Observable<Object> execute() {
        return repository.countNew();
    }
}
