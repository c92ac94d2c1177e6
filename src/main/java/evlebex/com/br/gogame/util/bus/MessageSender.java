package evlebex.com.br.gogame.util.bus;

/**
 * Event payload carrying a message for the user.
 */
public class MessageSender {

    public final String message;

    public MessageSender(String message) {
        this.message = message;
    }
}
