package evlebex.com.br.gogame.data.models;

/**
 * Result of v1/Users2/checkvalidation/{type}: whether that step (email, phone, additional_data,
 * nickname) is already done.
 */
public class CheckValidationResponse {

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }
}
