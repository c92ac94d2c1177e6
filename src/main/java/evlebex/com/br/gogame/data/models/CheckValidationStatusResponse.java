package evlebex.com.br.gogame.data.models;

/**
 * Result of checkTokenEmail and phonevalidation; status "1" means accepted.
 */
public class CheckValidationStatusResponse {

    private String status;

    public String getStatus() {
        return status;
    }
}
