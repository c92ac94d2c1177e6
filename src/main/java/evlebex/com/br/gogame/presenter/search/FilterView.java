/*
 * Receives the console list that the filter presenter loads, and can close its screen.
 */
package evlebex.com.br.gogame.presenter.search;

import evlebex.com.br.gogame.data.models.Console;

import java.util.List;

public interface FilterView {

    void showConsoles(List<Console> consoles);

    void closeActivity();
}
