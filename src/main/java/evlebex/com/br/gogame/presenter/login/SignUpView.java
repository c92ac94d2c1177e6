/*
 * Screen callbacks that the sign-up presenter drives: hiding progress, handing over the signed-in
 * user on success, and opening login or a validation step.
 */
package evlebex.com.br.gogame.presenter.login;

import evlebex.com.br.gogame.data.models.user.User;

public interface SignUpView {
    void showProgress(boolean show);
    void failureRoutine(String error);
    void successRoutine(User user);
    void otherValidationRoutine(User user, String error);
    void openLogin();
    void openCheckValidationPhoneStep1();
    void openAdditionalData();
    void openCheckValidationEmailStep1();
    void openCheckValidationEmailStep2();
}
