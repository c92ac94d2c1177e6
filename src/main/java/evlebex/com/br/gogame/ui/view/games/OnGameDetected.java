/*
 * Callback that hands a found Game to whoever implements it.
 */
package evlebex.com.br.gogame.ui.view.games;

import evlebex.com.br.gogame.data.models.Game;

public interface OnGameDetected {
    public void onGameFound(Game game);

}
