/*
 * Callbacks for the login outcome, the name of the next validation step, and the progress
 * indicator.
 */
package evlebex.com.br.gogame.presenter.login;

import evlebex.com.br.gogame.data.models.user.User;

public interface LoginView {
    void failureRoutine(String message);
    void successRoutine(User user, boolean isToOpenApp);
    void otherValidationRoutine(User user, String step);
    void showProgress(boolean b);
}
