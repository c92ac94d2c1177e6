package evlebex.com.br.gogame.data.models;

/**
 * EventBus message about the phone contacts step; carries a single code.
 */
public class PhoneContact {

    private int code;

    public PhoneContact(int code) {
        this.code = code;
    }
}
