package evlebex.com.br.gogame.presenter.login;

import evlebex.com.br.gogame.data.models.user.User;

/**
 * Callbacks for the first phone-validation screen. validateToken receives the Firebase
 * verification id.
 */
public interface PhoneValidationStep1View {
    void validateToken(String verificationId);
    void failureRoutine(String message);
    void successRoutine(User user, boolean isFinished);
    void showProgress(boolean b);
}
