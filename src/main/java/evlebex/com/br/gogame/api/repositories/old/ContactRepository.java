/*
 * Wraps two contact endpoints, one for help requests and one for emails, and sends each through a
 * different Retrofit instance built once in the constructor. Each call reads the current language
 * and token from GoGameApp and subscribes on the io scheduler.
 */
package evlebex.com.br.gogame.api.repositories.old;

import evlebex.com.br.gogame.api.old.RetrofitBuilder;
import evlebex.com.br.gogame.api.services.ContactService;
import evlebex.com.br.gogame.di.GoGameApp;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import retrofit2.Retrofit;

public class ContactRepository {

    private final Retrofit retrofitNode;
    private final Retrofit retrofitPhp;

    public ContactRepository() {
        retrofitNode = RetrofitBuilder.instanceNode();
        retrofitPhp = RetrofitBuilder.instancePhp();
    }


    /**
     * Goes to the Node backend, and nothing is sent until the returned Observable is subscribed.
     */
    public Observable<Object> askForHelp(HashMap<String, String> user) {

        return serviceInstanceNode()
                .askForHelp(GoGameApp.getLanguage(), GoGameApp.getToken(), user)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same request shape as askForHelp, but sent to the PHP backend.
     */
    public Observable<Object> sendEmail(HashMap<String, String> user) {

        return serviceInstancePhp()
                .sendEmail(GoGameApp.getLanguage(), GoGameApp.getToken(), user)
                .subscribeOn(Schedulers.io());
    }


    private ContactService serviceInstanceNode() {
        return retrofitNode.create(ContactService.class);
    }

    private ContactService serviceInstancePhp() {
        return retrofitPhp.create(ContactService.class);
    }


}
