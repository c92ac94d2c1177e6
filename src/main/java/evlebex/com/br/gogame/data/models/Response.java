/*
 * Generic wrapper that exposes a list of players; the list starts null.
 */
package evlebex.com.br.gogame.data.models;

import java.util.List;

public class Response<T>
{

    private List<T> players= null;

    public List<T> getPlayers() {
        return players;
    }

}
