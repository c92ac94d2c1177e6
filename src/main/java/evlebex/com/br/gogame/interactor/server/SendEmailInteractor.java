/*
 * Sends an email described by a raw Map of fields through a ServerRepository created without a
 * Context.
 */
package evlebex.com.br.gogame.interactor.server;

import evlebex.com.br.gogame.api.repositories.old.ServerRepository;

import io.reactivex.Completable;

import java.util.Map;

public class SendEmailInteractor {

    private ServerRepository repository = new ServerRepository();

    public Completable execute(Map emailMap) {
        return repository.sendEmail(emailMap);
    }

}
