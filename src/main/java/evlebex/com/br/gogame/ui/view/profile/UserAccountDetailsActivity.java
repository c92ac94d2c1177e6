/*
 * Shows an account settings list with three rows, for email, password and phone, each opening its
 * own editing screen when the device is online. ButterKnife binds the rows in onCreate and routes
 * their clicks to onViewClicked, which dispatches on the view id. Offline, a toast is shown and
 * nothing opens.
 */
package evlebex.com.br.gogame.ui.view.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity;
import evlebex.com.br.gogame.util.general.Util;

/**
 * Settings Main Activity
 */
public class UserAccountDetailsActivity extends GoGameBaseActivity {

    @BindView(R.id.pref_email)
    LinearLayout prefEmail;
    @BindView(R.id.pref_tel)
    LinearLayout prefTel;
    @BindView(R.id.pref_pass)
    LinearLayout prefPass;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_main);

        ButterKnife.bind(this);

        setSelection(R.id.options);

        setupToolbar();
    }

    /**
     * One handler serves all three rows, and the switch is the only place that maps a row to its
     * screen, so a new row needs both an id here and a case below.
     */
    @OnClick({R.id.pref_email, R.id.pref_pass, R.id.pref_tel})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.pref_email:
                openEmail();
                break;
            case R.id.pref_pass:
                openPass();
                break;
            case R.id.pref_tel:
                // This is the last case, so the missing break has no effect.
                openTel();
        }
    }

    /**
     * Inits the toolbar and the listeners to it.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The arrow behaves like the system back key instead of finishing directly.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

    }

    /**
     * If has internet opens the user email screen. If not shows a toast with the respective message
     */
    private void openEmail() {
        // Opens UserEmailActivity directly with no extras; connectivity is checked again on every
        // click.
        if (Util.hasInternet(this)) {
            Intent intent = new Intent(getBaseContext(), UserEmailActivity.class);
            startActivity(intent);
        } else {
            GoGameApp.getInstance().showCustomToast(getString(R.string.toat_for_internet));
        }
    }

    /**
     * If has internet opens the user phone number screen. If not shows a toast with the respective message.
     */
    private void openTel() {
        // Opens UserPhoneActivity with no extras, under the same online check as the other rows.
        if (Util.hasInternet(this)) {
            Intent intent = new Intent(getBaseContext(), UserPhoneActivity.class);
            startActivity(intent);
        } else {
            GoGameApp.getInstance().showCustomToast(getString(R.string.toat_for_internet));
        }
    }

    /**
     * If has internet opens the user password screen. If not shows a toast with the respective message
     */
    private void openPass() {
        if (Util.hasInternet(this)) {
            Intent intent = new Intent(getBaseContext(), UserPasswordActivity.class);
            startActivity(intent);
        } else {
            GoGameApp.getInstance().showCustomToast(getString(R.string.toat_for_internet));
        }
    }
}
