package evlebex.com.br.gogame.util.bus;

import evlebex.com.br.gogame.data.models.Game;

/**
 * Event payload carrying a picked game.
 */
public class GameSender {

    private final Game item;

    public GameSender(Game item) {
        this.item = item;
    }

    public Game getItem() {
        return item;
    }
}
