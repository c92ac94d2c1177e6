/*
 * Lets the user edit eleven ID fields of the cached current user and send them to the server.
 * onCreate binds the views, sets up the toolbar and calls init. init shows an offline placeholder
 * when there is no connection; otherwise it fills the fields through setProfile, which attaches
 * this activity as a TextWatcher and then sets profileSet. After each edit, the save action is
 * shown only while some field differs from the cached user. Saving goes through updateUser.
 * Leaving with unsaved edits asks first through showExitDialog, unless saved is already true.
 */
package evlebex.com.br.gogame.ui.view.profile;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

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
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity;
import evlebex.com.br.gogame.util.general.Util;

import java.util.Objects;

import org.json.JSONObject;

public class UserIDEditActivity extends GoGameBaseActivity implements TextWatcher {
    @BindView(R.id.main_coordinator)
    RelativeLayout mainCoordinator;
    private Intent dialog;
    @BindView(R.id.steam)
    TextInputEditText steam;
    @BindView(R.id.psn)
    TextInputEditText psn;
    @BindView(R.id.nitendo)
    TextInputEditText nitendo;
    @BindView(R.id.live)
    TextInputEditText live;
    @BindView(R.id.origin)
    TextInputEditText origin;
    @BindView(R.id.ios)
    TextInputEditText ios;
    @BindView(R.id.battlenet)
    TextInputEditText battlenet;
    @BindView(R.id.android)
    TextInputEditText androidt;
    @BindView(R.id.youtube)
    TextInputEditText youtube;
    @BindView(R.id.twitch)
    TextInputEditText twitch;
    @BindView(R.id.uplay)
    TextInputEditText uplay;

    /**
     * Set when an update succeeds or the user answers "no" in the exit dialog. Once set,
     * onBackPressed and onOptionsItemSelected leave without asking again.
     */
    private boolean saved = false;
    /**
     * Stays false until setProfile has filled the fields. While false, hasChangesToSave returns
     * false, so the offline placeholder never prompts on exit or shows the save action.
     */
    private boolean profileSet = false;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.emp_icon)
    ImageView emp_icon;
    @BindView(R.id.emp_msg)
    TextView emp_msg;
    @BindView(R.id.container)
    ScrollView container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_ids_edit);
        ButterKnife.bind(this);
        setupToolbar();
        init();

        // When started with a "drawer" extra, passes R.id.ids_edit to setSelection.
        if(getIntent().hasExtra("drawer")){
            setSelection(R.id.ids_edit);
        }
    }

    private void setupToolbar() {



        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The navigation arrow goes through onBackPressed, so unsaved edits still bring up the
        // exit dialog.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Item 0 ("yes") starts updateUser, which leaves the screen only once the request succeeds.
     * Item 1 ("no") sets saved first, so the onBackPressed that follows skips the dialog and
     * closes.
     */
    private void showExitDialog() {
        final CharSequence[] items = new CharSequence[2];
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.save_changes);
        items[0] = getString(R.string.yes);
        items[1] = getString(R.string.no);
        builder.setItems(items, (dialogInterface, i) -> {
            if (i == 0) {
                updateUser();
            } else {
                saved = true;
                onBackPressed();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save action updates only when there are changes. Pressed with nothing changed, it
        // falls through to the last branch and finishes. Any other item asks before leaving if
        // there are unsaved edits, and otherwise finishes.
        if (item.getItemId() == R.id.action_search_ok && hasChangesToSave()) {
            updateUser();
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (hasChangesToSave() && !saved) {

            showExitDialog();
        } else {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Returns early when offline. In that case setProfile never runs, profileSet stays false and
     * no text watchers are attached.
     */
    private void init() {


        if (getSupportActionBar() != null) {

            getSupportActionBar().setTitle(R.string.edit_user_accounts);
        }

        if (!Util.hasInternet(this)) {
            showEmptyLayout(getString(R.string.internet_error), true);
            return;
        }

        setProfile(GoGameApp.getInstance().getCurrentUser());
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }



    /**
     * Swaps the scroll container for the placeholder. offline picks the cloud-off icon, otherwise
     * the empty icon; init, its only caller here, always passes true.
     */
    private void showEmptyLayout(String msg, boolean offline) {
        if (container != null) {

            container.setVisibility(View.GONE);
        }
        if (empty != null) {

            empty.setVisibility(View.VISIBLE);
            // The font is loaded from assets on each call.
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Roboto_Regular.ttf");
            emp_msg.setTypeface(tf);
            emp_msg.setText(msg);
            if (offline) {
                emp_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cloud_off));
            } else {
                emp_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_unbrella_empty));
            }
        }
    }


    /**
     * The toolbar arrow, the home item, the dialog's "no" and a successful save all end up here,
     * so the unsaved-edit check happens in one place. Calls to finish() in onOptionsItemSelected
     * bypass it.
     */
    @Override
    public void onBackPressed() {
        if (hasChangesToSave() && !saved) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Kept from onCreateOptionsMenu so afterTextChanged can show or hide the save action. It stays
     * null when offline, because no menu is inflated then.
     */
    private Menu menu;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When offline, no menu is created and false is returned, which leaves menu null.
        if (Util.hasInternet(this)) {
            this.getMenuInflater().inflate(R.menu.user_edit, menu);
            this.menu = menu;
            if (menu.findItem(R.id.action_search_ok) != null) {

                // The save action starts hidden; afterTextChanged reveals it once a field differs
                // from the cached user.
                menu.findItem(R.id.action_search_ok).setVisible(false);
            }
            return super.onCreateOptionsMenu(menu);
        } else
            return false;
    }

    private void hideKeyboard() {

        if (getCurrentFocus() != null) {

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }


    /**
     * Copies each field's text as typed, without trimming, into the cached user. It is called only
     * from the update's success callback, so the local copy changes only after the server accepted
     * the update.
     */
    private void applyChanges() {

        GoGameApp.getInstance().getCurrentUser().setPsn_id(psn.getText().toString());
        GoGameApp.getInstance().getCurrentUser().setNintendo_id(nitendo.getText().toString());
        GoGameApp.getInstance().getCurrentUser().setSteam_id(steam.getText().toString());
        GoGameApp.getInstance().getCurrentUser().setXboxlive_id(live.getText().toString());
        GoGameApp.getInstance().getCurrentUser().setGamecenter_id(ios.getText().toString());
        GoGameApp.getInstance().getCurrentUser().setGoogleplay_id(androidt.getText().toString());
        GoGameApp.getInstance().getCurrentUser().setBattlenet_id(battlenet.getText().toString());
        GoGameApp.getInstance().getCurrentUser().setOrigin_id(origin.getText().toString());
        GoGameApp.getInstance().getCurrentUser().setYoutube_id(youtube.getText().toString());
        GoGameApp.getInstance().getCurrentUser().setTwitch_id(twitch.getText().toString());
        GoGameApp.getInstance().getCurrentUser().setUplay_id(uplay.getText().toString());


    }


    /**
     * Builds a new User holding only the current user's id, a null counter and the eleven trimmed
     * IDs. requireNonNull throws if any field's getText returns null.
     */
    private User getUserToUpdate() {
        User updatedUser = new User();
        updatedUser.setId(GoGameApp.getInstance().getCurrentUserId());


        updatedUser.setCounter(null);
        updatedUser.setPsn_id(Objects.requireNonNull(psn.getText()).toString().trim());
        updatedUser.setNintendo_id(Objects.requireNonNull(nitendo.getText()).toString().trim());
        updatedUser.setSteam_id(Objects.requireNonNull(steam.getText()).toString().trim());
        updatedUser.setXboxlive_id(Objects.requireNonNull(live.getText()).toString().trim());
        updatedUser.setGamecenter_id(Objects.requireNonNull(ios.getText()).toString().trim());
        updatedUser.setGoogleplay_id(Objects.requireNonNull(androidt.getText()).toString().trim());
        updatedUser.setBattlenet_id(Objects.requireNonNull(battlenet.getText()).toString().trim());
        updatedUser.setOrigin_id(Objects.requireNonNull(origin.getText()).toString().trim());
        updatedUser.setYoutube_id(Objects.requireNonNull(youtube.getText()).toString().trim());
        updatedUser.setTwitch_id(Objects.requireNonNull(twitch.getText()).toString().trim());
        updatedUser.setUplay_id(Objects.requireNonNull(uplay.getText()).toString().trim());


        return updatedUser;
    }


    private boolean hasChangesToSave() {

        // Before setProfile has run, the fields may not hold the user's values, so nothing counts
        // as a change.
        if (!profileSet) return false;
        // Every check below runs, with no early return, so the result is true if any one of the
        // eleven fields differs.
        boolean hasChanges = false;

        // psn is counted only when its cached value is non-null. For the other fields,
        // String.equals(null) is false, so a null cached ID counts as changed even when its field
        // is empty: "".equals(null) gives a change.
        if (GoGameApp.getInstance().getCurrentUser().getPsn_id() != null &&
                !psn.getText().toString().equals(GoGameApp.getInstance().getCurrentUser().getPsn_id())) {
            hasChanges = true;
        }
        if (!nitendo.getText().toString().equals(GoGameApp.getInstance().getCurrentUser().getNintendo_id())
                ) {
            hasChanges = true;

        }
        if (!steam.getText().toString().equals(GoGameApp.getInstance().getCurrentUser().getSteam_id())
                ) {
            hasChanges = true;

        }
        if (!live.getText().toString().equals(GoGameApp.getInstance().getCurrentUser().getXboxlive_id())
                ) {
            hasChanges = true;

        }
        if (!ios.getText().toString().equals(GoGameApp.getInstance().getCurrentUser().getGamecenter_id())
                ) {
            hasChanges = true;

        }
        if (!androidt.getText().toString().equals(GoGameApp.getInstance().getCurrentUser().getGoogleplay_id())
                ) {
            hasChanges = true;

        }
        if (!battlenet.getText().toString().equals(GoGameApp.getInstance().getCurrentUser().getBattlenet_id())
                ) {
            hasChanges = true;

        }
        if (!origin.getText().toString().equals(GoGameApp.getInstance().getCurrentUser().getOrigin_id())
                ) {
            hasChanges = true;

        }
        if (!youtube.getText().toString().equals(GoGameApp.getInstance().getCurrentUser().getYoutube_id())
                ) {
            hasChanges = true;

        }
        if (!twitch.getText().toString().equals(GoGameApp.getInstance().getCurrentUser().getTwitch_id())
                ) {
            hasChanges = true;

        }
        if (!uplay.getText().toString().equals(GoGameApp.getInstance().getCurrentUser().getUplay_id())
                ) {
            hasChanges = true;

        }

        return hasChanges;
    }

    /**
     * Registers this activity as the watcher for each non-null field. setProfile calls it after
     * every setText, so filling the form does not fire afterTextChanged.
     */
    private void setListeners() {
        if (psn != null) {

            psn.addTextChangedListener(this);
        }
        if (steam != null) {
            steam.addTextChangedListener(this);

        }
        if (nitendo != null) {
            nitendo.addTextChangedListener(this);

        }

        if (live != null) {
            live.addTextChangedListener(this);

        }

        if (origin != null) {
            origin.addTextChangedListener(this);

        }

        if (ios != null) {
            ios.addTextChangedListener(this);

        }

        if (battlenet != null) {
            battlenet.addTextChangedListener(this);

        }
        if (androidt != null) {
            androidt.addTextChangedListener(this);

        }

        if (youtube != null) {
            youtube.addTextChangedListener(this);

        }

        if (twitch != null) {
            twitch.addTextChangedListener(this);

        }

        if (uplay != null) {
            uplay.addTextChangedListener(this);

        }
    }

    /**
     * Fills each field from the given user, then enables change tracking. Only init calls it, and
     * only when online.
     */
    private void setProfile(final User user) {

        if (psn != null) {
            psn.setText(user.getPsn_id());
        }

        if (steam != null) {

            steam.setText(user.getSteam_id());
        }


        if (nitendo != null) {
            nitendo.setText(user.getNintendo_id());
        }

        if (live != null) {
            live.setText(user.getXboxlive_id());
        }
        if (origin != null) {
            origin.setText(user.getOrigin_id());
        }
        if (ios != null) {
            ios.setText(user.getGamecenter_id());
        }
        if (battlenet != null) {
            battlenet.setText(user.getBattlenet_id());
        }

        if (androidt != null) {
            androidt.setText(user.getGoogleplay_id());
        }

        if (youtube != null) {
            youtube.setText(user.getYoutube_id());
        }

        if (twitch != null) {
            twitch.setText(user.getTwitch_id());
        }
        if (uplay != null) {
            uplay.setText(user.getUplay_id());
        }

        // Attached after all setText calls, so populating the fields triggers no watcher
        // callbacks.
        setListeners();

        // From this point on, hasChangesToSave compares the fields with the cached user.
        this.profileSet = true;


    }


    /**
     * Shows success, sets saved and updates the cached user only once the request succeeds.
     */
    private void updateUser() {
        // A new client and service are built on every call, including each retry after a token
        // renewal.
        Wasp wasp = new Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setEndpoint("https://api.mobile-backend.example/index.php").build();
        GoGameAPI.UserOperations service = wasp.create(GoGameAPI.UserOperations.class);
        // On a 401 the token is renewed and the whole update runs again; if renewal fails, the
        // user is logged out. A status of 0 is reported as a connection error.
        GoGameApp.getInstance().getRequestManager().addRequest(service.updateUser(GoGameApp.getLanguage(), GoGameApp.getToken(), getUserToUpdate(), new Callback<JSONObject>() {
            @Override
            public void onSuccess(Response response, JSONObject object) {

                // saved is set before onBackPressed so the exit dialog is skipped. applyChanges
                // updates the cached user in place, and setCurrentUser passes that same object
                // back to GoGameApp.
                Snackbar.make(mainCoordinator, R.string.success, Snackbar.LENGTH_LONG).show();
                saved = true;
                applyChanges();
                GoGameApp.getInstance().setCurrentUser(GoGameApp.getInstance().getCurrentUser());

                // Any exception thrown while leaving the screen is only printed, so the saved
                // state and cached user above are kept.
                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(WaspError e) {

                if (e.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken token) {
                            GoGameApp.setToken(token.getResult());
                            updateUser();
                        }

                        @Override
                        public void onError(WaspError e) {

                            GoGameApp.getInstance().logout(true);
                        }
                    });
                } else if (e.getResponse().getStatusCode() == 0) {
                    // Errors with any other status fall through without a message.
                    GoGameApp.sendInternetError();
                }

            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Only afterTextChanged is used; this and onTextChanged are empty parts of the TextWatcher
     * contract.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {


        // Runs after each edit in any watched field. If menu is null, because the activity is
        // offline or the menu is not yet created, nothing is toggled.
        if (menu != null) {
            if (hasChangesToSave()) {
                toggleMenuVisibility(true);
            } else {
                toggleMenuVisibility(false);

            }
        }

    }

    /**
     * Looks up the save item on each call and does nothing if the inflated menu lacks it.
     */
    private void toggleMenuVisibility(boolean visible) {
        if (menu.findItem(R.id.action_search_ok) != null) {

            menu.findItem(R.id.action_search_ok).setVisible(visible);
        }
    }
}
