/*
 * Offers two calls, askForHelp and sendEmail, each taking string-to-string parameters and
 * forwarding them to a ContactRepository created without a Context.
 */
package evlebex.com.br.gogame.interactor.user2;

import evlebex.com.br.gogame.api.repositories.old.ContactRepository;

import io.reactivex.Observable;

import java.util.HashMap;

public class ContactInteractor {

    ContactRepository sacRepository = new ContactRepository();

    public Observable<Object> askForHelp(HashMap<String, String> params) {
        return sacRepository.askForHelp(params);
    }

    public Observable<Object> sendEmail(HashMap<String, String> params) {
        return sacRepository.sendEmail(params);
    }
}
