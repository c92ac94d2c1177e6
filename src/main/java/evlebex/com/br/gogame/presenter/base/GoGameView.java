/*
 * Lets the presenter close the current screen after it has started the next one.
 */
package evlebex.com.br.gogame.presenter.base;

public interface GoGameView {
    void finishActivity();
}
