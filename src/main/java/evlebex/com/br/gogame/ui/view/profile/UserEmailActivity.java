/*
 * Lets the signed-in user change the email on their account. onCreate binds the views, fills the
 * field from the cached current user and builds the request service. The button checks the typed
 * text and, if it is new, calls changeUserEmail, which sends an update holding only that address.
 * The cached user changes only after the server reports success. While a request is running,
 * toggleControls(false) keeps the field and button disabled; showSnack enables them again, so each
 * path that shows a message also unlocks the form.
 */
package evlebex.com.br.gogame.ui.view.profile;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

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
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;

import org.json.JSONObject;

public class UserEmailActivity extends AppCompatActivity {


    /**
     * Built once in onCreate and reused by every changeUserEmail call, including the retry after a
     * token renewal.
     */
    private GoGameAPI.UserOperations service;
    @BindView(R.id.email)
    TextInputEditText email;

    @BindView(R.id.button)
    Button button;

    @BindView(R.id.mainProgress)
    ProgressBar mainProgress;
    @BindView(R.id.mRoot)
    CoordinatorLayout mRoot;


    @Override
    public void onPause() {
        // Runs on every pause, so the keyboard is dismissed whenever the activity leaves the
        // foreground.
        hideKeyboard();
        super.onPause();
    }

    /**
     * Hides the keyboard only when some view has focus; it never shows it.
     */
    private void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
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
        setContentView(R.layout.user_email);
        // Must come after setContentView and before any bound field is used; without it, email
        // would be null and the setText below would throw.
        ButterKnife.bind(this);
        // The field starts from the cached user's email, which is also the value the button
        // compares against to detect a change.
        email.setText(GoGameApp.getInstance().getCurrentUser().getEmail());

        if(getSupportActionBar()!=null){
            this.getSupportActionBar().setTitle(getString(R.string.email_address));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Wasp wasp = new Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setEndpoint("https://api.mobile-backend.example/index.php").build();
        service = wasp.create(GoGameAPI.UserOperations.class);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disables input before anything else so a second tap cannot start a parallel
                // request; each branch below either starts the request or re-enables the controls.
                toggleControls(false);
                hideKeyboard();
                // Repeats the hide from hideKeyboard, but also requires a window token; hiding
                // twice is harmless.
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) UserEmailActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(UserEmailActivity.this.getCurrentFocus().getWindowToken(), 0);
                }
                if (email.getText().length() != 0) {

                    if(!email.getText().toString().equals(GoGameApp.getInstance().getCurrentUser().getEmail())) {

                        // The spinner stays visible until a success or error callback hides it.
                        mainProgress.setVisibility(View.VISIBLE);
                        changeUserEmail(email.getText().toString());
                    }else{
                        showSnack(getString(R.string.same_email));
                        toggleControls(true);
                    }
                } else {
                    showSnack(getString(R.string.same_email));
                    toggleControls(true);
                }
            }
        });
    }

    /**
     * newEmail is final so the callbacks can write it to the cached user on success and resend it
     * after a token renewal.
     */
    private void changeUserEmail(final String newEmail) {
        // The User sent to updateUser carries only the email; no other field is set.
        User user = new User();
        user.setEmail(newEmail);
        GoGameApp.getInstance().getRequestManager().addRequest(service.updateUser(GoGameApp.getLanguage(), GoGameApp.getToken(), user, new Callback<JSONObject>() {
            @Override
            public void onSuccess(Response response, JSONObject object) {
                // showSnack enables the controls again, so this path needs no toggleControls call.
                mainProgress.setVisibility(View.GONE);
                GoGameApp.getInstance().getCurrentUser().setEmail(newEmail);
                showSnack(getString(R.string.email_success));
            }

            @Override
            public void onError(WaspError e) {

                // On a 401 the token is renewed and changeUserEmail runs again with the same
                // address, while the spinner stays visible and the controls stay disabled. If
                // renewal fails, the user is logged out and no snack is shown.
                if (e.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken token) {
                            GoGameApp.setToken(token.getResult());
                            changeUserEmail(newEmail);
                        }

                        @Override
                        public void onError(WaspError e) {

                            GoGameApp.getInstance().logout(true);
                        }
                    });
                } else {
                    // Any other status shows an error, hides the spinner and unlocks the form for
                    // another try.
                    showSnack(getString(R.string.password_change_error));
                    mainProgress.setVisibility(View.GONE);
                    toggleControls(true);
                }
                e.printStackTrace();
            }
        }));
    }


    /**
     * The field and button are always enabled or disabled together.
     */
    private void toggleControls(boolean enabled){
        email.setEnabled(enabled);
        button.setEnabled(enabled);
    }

    private void showSnack(String message) {
        // Enabling the controls here means every caller that reports a result also unlocks the
        // form.
        toggleControls(true);
        Snackbar.make(mRoot, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Finishes on any menu item, including the up arrow enabled in onCreate.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
