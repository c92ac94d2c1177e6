/*
 * Fetches new notifications, notification history and a count of new ones from a
 * NotificationsService on the shared PHP Retrofit instance. Language, token and the last seen
 * notification marker are captured once in the constructor.
 */
package evlebex.com.br.gogame.api.repositories.old;

import evlebex.com.br.gogame.api.old.RetrofitBuilder;
import evlebex.com.br.gogame.api.services.old.NotificationsService;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Notification;
import evlebex.com.br.gogame.di.GoGameApp;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class NotificationsRepository {

    private Retrofit retrofit;
    private String language, token, lastNotification;

    public NotificationsRepository(){
        retrofit = RetrofitBuilder.instancePhp();
        language = GoGameApp.getLanguage();
        token = GoGameApp.getToken();
        // Both getNewNotification and countNew use this snapshot, so a marker updated after
        // construction needs a new repository.
        lastNotification = GoGameApp.getInstance().getLastNotification();
    }

    public Observable<GoGameResponse<Notification[]>> getNewNotification(){
        return serviceInstance().getNewNotification(language, token, lastNotification);
    }

    /**
     * Page-based, and independent of the lastNotification marker.
     */
    public Observable<GoGameResponse<Notification[]>> getNotificationHistory(int page){
        return serviceInstance().getNotificationHistory(language, token, page);
    }

    /**
     * Sent with the token and the captured lastNotification.
     */
    public Observable<Object> countNew(){
        return serviceInstance().countNew(token, lastNotification);
    }


    private NotificationsService serviceInstance(){
        return retrofit.create(NotificationsService.class);
    }

}
