/*
 * Fetches new notifications through a NotificationsRepository created for each instance and
 * returns an Observable of a response holding a Notification array; unlike the history interactor,
 * it takes no offset.
 */
package evlebex.com.br.gogame.interactor.notifications;

import evlebex.com.br.gogame.api.repositories.old.NotificationsRepository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Notification;

import io.reactivex.Observable;

public class GetNewNotificationInteractor {
    private NotificationsRepository repository;

    public GetNewNotificationInteractor() {
        this.repository = new NotificationsRepository();
    }

    public Observable<GoGameResponse<Notification[]>> execute() {
        return repository.getNewNotification();
    }
}
