package evlebex.com.br.gogame.data;

/**
 * Envelope of almost every backend answer: {"result": T}.
 */
public class GoGameResponse<T> {

    public T result;

    public T getResult() {
        return result;
    }
}
