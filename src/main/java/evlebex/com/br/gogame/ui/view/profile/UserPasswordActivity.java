/*
 * Screen where the signed-in user changes their password. A click on the button disables the
 * inputs and checks that the new password and its confirmation are both non-empty and equal. If
 * they are, it sends the new and old passwords to the user service through the app's request
 * manager. On a 401 the app token is renewed and the same request is sent again; if renewal fails,
 * the user is logged out. The inputs are enabled again after a failed check, after a non-401
 * error, and after success through showSnack.
 */
package evlebex.com.br.gogame.ui.view.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.GoGameToken;
import evlebex.com.br.gogame.di.GoGameApp;

import java.util.HashMap;
import java.util.Map;

public class UserPasswordActivity extends AppCompatActivity {

    /**
     * Holds the current password, which is sent as old_password.
     */
    @BindView(R.id.oldpassword)
    TextInputEditText password;
    @BindView(R.id.newpassword)
    TextInputEditText newpassword;
    @BindView(R.id.passwordconfirm)
    TextInputEditText passwordconfirm;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.mainProgress)
    ProgressBar mainProgress;
    @BindView(R.id.mRoot)
    ConstraintLayout mRoot;
    /**
     * Client for the user endpoints. It is built in onCreate, before the button listener can use
     * it.
     */
    private GoGameAPI.UserOperations service;


    @Override
    public void onPause() {
        // Closes the soft keyboard when the screen leaves the foreground.
        hideKeyboard();
        super.onPause();
    }

    private void hideKeyboard() {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (this.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_password);
        // Binding must follow setContentView, since the views are looked up in that layout.
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.password_hint));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        service = new Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setEndpoint("https://api.example/index.php")
                .build().create(GoGameAPI.UserOperations.class);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The inputs are disabled first, so a second click cannot send another request
                // while this one runs. Each failing check below enables them again.
                toggleControls(false);
                hideKeyboard();
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                // Only the new password and its confirmation are checked for emptiness. For
                // example, new "abc" and confirm "abd" are both non-empty but unequal, so the
                // mismatch toast is shown and the controls come back.
                if (newpassword.getText().length() != 0 && passwordconfirm.getText().length() != 0) {
                    if (newpassword.getText().toString().equals(passwordconfirm.getText().toString())) {
                        mainProgress.setVisibility(View.VISIBLE);
                        // The confirmation is sent as the new password; at this point it equals
                        // the new password field.
                        changeUserPassword(passwordconfirm.getText().toString(),password.getText().toString());
                    } else {
                        GoGameApp.getInstance().showCustomToast(getString(R.string.password_match_error));
                        toggleControls(true);
                    }
                } else {
                    GoGameApp.getInstance().showCustomToast(getString(R.string.feedback_empty_password));
                    toggleControls(true);
                }
            }
        });
    }

    /**
     * Enables or disables all three inputs and the button together, so they always share one
     * state.
     */
    private void toggleControls(boolean enabled) {
        password.setEnabled(enabled);
        passwordconfirm.setEnabled(enabled);
        newpassword.setEnabled(enabled);
        button.setEnabled(enabled);
    }

    /**
     * newPass and oldPass are final so the renewal callback can resend the same pair.
     */
    private void changeUserPassword(final String newPass, final String oldPass) {
        Map<String, String> params = new HashMap<>();
        params.put("new_password", newPass);
        params.put("old_password", oldPass);
        // The request is added to the app's request manager. The current language and token are
        // sent with it.
        GoGameApp.getInstance().getRequestManager().addRequest(service.changeUserPassword(GoGameApp.getLanguage(), GoGameApp.getToken(), params, new Callback<Object>() {
            @Override
            public void onSuccess(Response response, Object o) {
                mainProgress.setVisibility(View.GONE);
                showSnack(getString(R.string.password_change_success));

            }

            @Override
            public void onError(WaspError waspError) {
                // A 401 is treated as an expired token. The token is renewed and stored, then
                // changeUserPassword runs again with the same values, so the progress bar stays
                // visible and the inputs stay disabled until that retry ends.
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken goGameToken) {
                            GoGameApp.setToken(goGameToken.getResult());
                            changeUserPassword(newPass,oldPass);
                        }

                        @Override
                        public void onError(WaspError waspError) {
                            // If renewal fails, the user is logged out and the retry never
                            // happens.
                            GoGameApp.getInstance().logout(true);
                        }
                    });
                } else {
                    // Any other status shows an error toast, hides the progress bar and restores
                    // the controls.
                    GoGameApp.getInstance().showCustomToast(getString(R.string.password_change_error));
                    mainProgress.setVisibility(View.GONE);
                    toggleControls(true);
                }

                waspError.printStackTrace();
            }
        }));
    }

    private void showSnack(String message) {
        // The controls are enabled here, which is how the success path makes the inputs editable
        // again.
        toggleControls(true);
        Snackbar.make(mRoot, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, the home-as-up arrow included, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

}
