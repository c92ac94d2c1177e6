/*
 * Screen that links a phone number to the signed-in account through Account Kit phone login. The
 * number field is read-only. The button checks for internet and, on Android M and later, for the
 * READ_PHONE_STATE permission, then starts the Account Kit activity with request code 99. The
 * authorization code that comes back is sent to the user service, and a user record in the reply
 * fills the number field. A refused permission is recorded with Once, so later clicks offer the
 * app settings page instead of asking again.
 */
package evlebex.com.br.gogame.ui.view.profile;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.GoGameToken;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.general.Util;

import java.util.HashMap;
import java.util.Map;

import jonathanfinerty.once.Once;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPhoneActivity extends AppCompatActivity {

    /**
     * Shows the linked number. It is disabled and is filled only from the server's reply.
     */
    @BindView(R.id.tel)
    TextInputEditText tel;
    @BindView(R.id.button)
    Button button;
    private GoGameAPI.UserOperations service;
    @BindView(R.id.mainProgress)
    ProgressBar mainProgress;
    @BindView(R.id.mRoot)
    ConstraintLayout mRoot;
    /**
     * Reference to this activity for use inside the anonymous listeners, where this means the
     * listener.
     */
    private Activity thisActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_phone);
        ButterKnife.bind(this);
        thisActivity = this;
        // The number cannot be typed; it changes only through the Account Kit flow.
        tel.setEnabled(false);
        tel.requestFocus();
        // Built with the activity as context, before any click can use it.
        service = new Wasp.Builder(this)
                .setEndpoint("https://api.example/index.php")
                .build().create(GoGameAPI.UserOperations.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.telephone));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        button.setText(R.string.change_number);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without internet, only a toast is shown and no permission or login step starts.
                if (Util.hasInternet(thisActivity)) {
                    // Before Android M, permissions are granted at install, so login starts
                    // directly.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(thisActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
                            // When the system says a rationale should be shown, the explaining
                            // dialog is offered. If not, and an earlier refusal was marked with
                            // Once, the dialog leading to settings is shown. On a first attempt
                            // neither holds, so the explaining dialog is shown.
                            if (thisActivity.shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                                showAccountKitPermissionDialog(thisActivity);
                            } else if (Once.beenDone("account_kit_permission")) {
                                showDisabledAccountKitPermissionDialog(thisActivity);
                            } else {
                                showAccountKitPermissionDialog(thisActivity);
                            }
                        } else {
                            onLoginPhone();
                        }
                    } else {
                        onLoginPhone();
                    }
                } else {
                    GoGameApp.getInstance().showCustomToast(getString(R.string.toat_for_internet));
                }
            }
        });

    }

    /**
     * Shown after a refusal was recorded. Yes opens this app's settings page, where the permission
     * can be granted by hand; no only closes the dialog.
     */
    private void showDisabledAccountKitPermissionDialog(Activity activity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(getString(R.string.account_kit_rationale)).setTitle(getString(R.string.account_kit_rationale_title));
        alertDialogBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                openSettings();
                dialogInterface.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alertDialogBuilder.create().show();
    }

    /**
     * Explains why the permission is needed. Yes leads to the runtime permission request; no only
     * closes the dialog.
     */
    private void showAccountKitPermissionDialog(Activity activity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(getString(R.string.account_kit_rationale)).setTitle(getString(R.string.permission_needed));
        alertDialogBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                requestSmsPermission();
                dialogInterface.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alertDialogBuilder.create().show();
    }

    /**
     * Asks for RECEIVE_SMS and READ_PHONE_STATE together under AppPreference.PHONE_PERMISSIONS,
     * and the answer arrives in onRequestPermissionsResult. If both are already granted, login
     * starts at once.
     */
    private void requestSmsPermission() {
        // check permission is given
        int receiveSMSPermission = ContextCompat.checkSelfPermission(GoGameApp.getInstance().getmContext(), Manifest.permission.RECEIVE_SMS);
        int phoneStatePermission = ContextCompat.checkSelfPermission(GoGameApp.getInstance().getmContext(), Manifest.permission.READ_PHONE_STATE);
        if (receiveSMSPermission != PackageManager.PERMISSION_GRANTED || phoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            // request permission
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_PHONE_STATE},
                    AppPreference.PHONE_PERMISSIONS
            );

        } else {
            // You already have permission
            onLoginPhone();
        }
    }

    /**
     * Launches Account Kit phone login, asking for an authorization code rather than a token. The
     * result comes back in onActivityResult under code 99.
     */
    public void onLoginPhone() {
        final Intent intent = new Intent(this, AccountKitActivity.class);
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(
                        LoginType.PHONE,
                        AccountKitActivity.ResponseType.CODE);
        configurationBuilder.setReadPhoneStateEnabled(true);
        configurationBuilder.setTitleType(AccountKitActivity.TitleType.APP_NAME);
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build());
        // Request code 99 must match the check in onActivityResult, or the result is ignored.
        startActivityForResult(intent, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are passed on unchanged. A null data, for example when the user
        // backs out, is ignored.
        if (requestCode == 99 && data != null) { // confirm that this response matches your request
            // The login result is read from the intent extras; data is known to be non-null here.
            AccountKitLoginResult loginResult = data.getParcelableExtra(AccountKitLoginResult.RESULT_KEY);
            // On an error a general error message is shown to the user.
            if (loginResult.getError() != null) {
                showSnack(getString(R.string.error_associate));
            } else if (loginResult.getAccessToken() != null) {
                associateAccountKit(loginResult.getAuthorizationCode());
            } else {
                associateAccountKit(loginResult.getAuthorizationCode());
            }
        }
        // super is called for every result, matching or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {

        super.onStart();

    }

    /**
     * authorizationCode is final so the renewal callback can send the same code again.
     */
    private void associateAccountKit(final String authorizationCode) {
        Map<String, String> params = new HashMap<>();
        params.put("auth_code", authorizationCode);
        mainProgress.animate();
        mainProgress.setVisibility(View.VISIBLE);
        service.associateAccount(GoGameApp.getLanguage(), GoGameApp.getToken(), params, new Callback<Object>() {
            @Override
            public void onSuccess(Response response, Object o) {
                System.out.println(o.toString());
                User mUser = null;
                Gson gson = new Gson();
                try {
                    // The reply is turned into a string and parsed as JSON, and the text of its
                    // result member is read by Gson into a User. If parsing fails, mUser stays
                    // null.
                    JSONObject object = new JSONObject(o.toString());
                    mUser = gson.fromJson(object.getString("result"), User.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The number field and success message change only when the reply has a user with
                // a number. Otherwise the request ends with just the progress bar hidden.
                if (mUser != null && mUser.getAk_number() != null) {
                    tel.setText(mUser.getAk_number());
                    showSnack(getString(R.string.success_phone_association));
                }
                mainProgress.setVisibility(View.GONE);
                mainProgress.clearAnimation();
            }

            @Override
            public void onError(WaspError waspError) {
                waspError.printStackTrace();
                // On a 401 the token is renewed and stored, and the same code is sent again; if
                // renewal fails, the user is logged out. A 406 shows the already-registered
                // message, and any other status shows a general error.
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken goGameToken) {
                            GoGameApp.setToken(goGameToken.getResult());
                            associateAccountKit(authorizationCode);
                        }

                        @Override
                        public void onError(WaspError waspError) {
                            GoGameApp.getInstance().logout(true);

                        }
                    });
                } else if (waspError.getResponse().getStatusCode() == 406) {
                    showSnack(getString(R.string.phone_already_registered));
                } else {
                    showSnack(getString(R.string.error_associate));
                }

                // The progress bar is hidden on every error path, even right after a renewal
                // starts. A retry shows it again when associateAccountKit runs.
                mainProgress.setVisibility(View.GONE);
                mainProgress.clearAnimation();

            }
        });
    }

    /**
     * Shows a long snackbar on the root layout. Unlike the password screen's version, it does not
     * touch any controls.
     */
    private void showSnack(String message) {
        Snackbar.make(mRoot, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked. For example, with RECEIVE_SMS then READ_PHONE_STATE
        // requested and results denied, granted, the refusal is marked with Once and nothing else
        // happens. Later clicks then lead to the settings dialog.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            Once.markDone("account_kit_permission");
            return;
        }
        // When the first permission was not denied, this starts the same Account Kit login as
        // onLoginPhone, with request code 99.
        if (requestCode == AppPreference.PHONE_PERMISSIONS) {
            final Intent intent = new Intent(this, AccountKitActivity.class);
            AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                    new AccountKitConfiguration.AccountKitConfigurationBuilder(
                            LoginType.PHONE,
                            AccountKitActivity.ResponseType.CODE);
            configurationBuilder.setReadPhoneStateEnabled(true);
            configurationBuilder.setTitleType(AccountKitActivity.TitleType.APP_NAME);
            intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build());
            startActivityForResult(intent, 99);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, the up arrow included, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Navigating user to app settings
     */
    private void openSettings() {
        // Opens the system details page for this package, where its permissions can be changed.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

}
