/*
 * Callbacks for the contact result: success, an error message, or a titled alert.
 */
package evlebex.com.br.gogame.presenter.feedback;

public interface ContactView {
    void alert(String title, String message);
    void success();
    void fail(String message);
}
