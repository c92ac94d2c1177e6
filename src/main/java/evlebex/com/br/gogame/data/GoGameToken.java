package evlebex.com.br.gogame.data;

/**
 * Answer of the token renewal: {"result": "<new token>"}.
 */
public class GoGameToken {

    private String result;

    public String getResult() {
        return result;
    }
}
