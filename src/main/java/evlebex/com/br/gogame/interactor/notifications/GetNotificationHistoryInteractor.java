/*
 * Pages through notification history: execute passes the offset stored on this instance to the
 * repository and returns an Observable of a response holding a Notification array.
 */
package evlebex.com.br.gogame.interactor.notifications;

import evlebex.com.br.gogame.api.repositories.old.NotificationsRepository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Notification;

import io.reactivex.Observable;

public class GetNotificationHistoryInteractor {
    private NotificationsRepository repository;
    /**
     * Sent as-is on each execute; it stays 0 until setOffset is called, so set it before calling
     * execute.
     */
    private int offset = 0;

    public GetNotificationHistoryInteractor() {
        this.repository = new NotificationsRepository();
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public Observable<GoGameResponse<Notification[]>> execute() {
        return repository.getNotificationHistory(offset);
    }
}
