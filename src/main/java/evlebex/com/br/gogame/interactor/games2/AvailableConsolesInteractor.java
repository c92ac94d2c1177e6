/*
 * Wraps one repository call: execute asks the Games2Repository built in the constructor for the
 * available consoles and returns its Observable of a response holding a Console array, unchanged.
 */
package evlebex.com.br.gogame.interactor.games2;

import evlebex.com.br.gogame.api.repositories.old.Games2Repository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Console;

import io.reactivex.Observable;

public class AvailableConsolesInteractor {
    private Games2Repository repository;

    public AvailableConsolesInteractor() {
        this.repository = new Games2Repository();
    }

    public Observable<GoGameResponse<Console[]>> execute() {
        return repository.availableConsoles();
    }
}
