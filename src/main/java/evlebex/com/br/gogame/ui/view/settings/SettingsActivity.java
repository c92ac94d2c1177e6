/*
 * Shows three switches, each backed by a boolean preference, and saves a switch's new state as
 * soon as the user flips it. onCreate inflates the layout, binds the views, and makes the toolbar
 * the action bar. It then loads the stored values into the switches and only after that attaches
 * their listeners. The switches and the stored preferences stay in step only through those
 * listeners.
 */
package evlebex.com.br.gogame.ui.view.settings;

import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity;
import evlebex.com.br.gogame.util.AppPreference;

public class SettingsActivity extends GoGameBaseActivity {

    /*
        BIND VIEW
    */
    @BindView(R.id.mRoot)
    LinearLayout mRoot;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.checkbox_general)
    SwitchCompat checkboxGeneral;
    @BindView(R.id.checkbox_chat)
    SwitchCompat checkboxChat;
    @BindView(R.id.checkbox_groups)
    SwitchCompat checkboxGroups;

    /*
        VARIABLES
    */
    private Context context;

    /*
        LIFECYCLE
    */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout; before it every bound field is null, and setSupportActionBar would receive null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        context = this;

        setupCheckBoxes();
        setupToolbar();
        setSelection(R.id.settings);
    }

    /*
        FUNCTIONS
    */
    private void setupToolbar() {
        // getSupportActionBar returns null when no action bar is installed, so the guard skips the
        // up-button setup instead of throwing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Tapping the toolbar's navigation icon acts like the back key.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void setupCheckBoxes(){
        // A key that was never written reads as true, so on first launch all three switches start
        // checked.
        checkboxGeneral.setChecked(AppPreference.getBooleanPrefValue(this, AppPreference.GENERAL_NOTIFICATIONS_MUTE, true));
        checkboxChat.setChecked(AppPreference.getBooleanPrefValue(this, AppPreference.CHAT_NOTIFICATIONS_MUTE, true));
        checkboxGroups.setChecked(AppPreference.getBooleanPrefValue(this, AppPreference.EVENT_CHAT_NOTIFICATIONS_MUTE, true));

        // Listeners are attached only after the initial setChecked calls, so loading the stored
        // values writes nothing back; attaching them first would save each value again every time
        // the screen opens.
        checkboxGeneral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AppPreference.setSharedPrefValue(context, AppPreference.GENERAL_NOTIFICATIONS_MUTE, b);
            }
        });

        checkboxChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AppPreference.setSharedPrefValue(context, AppPreference.CHAT_NOTIFICATIONS_MUTE, b);
            }
        });

        checkboxGroups.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AppPreference.setSharedPrefValue(context, AppPreference.EVENT_CHAT_NOTIFICATIONS_MUTE, b);
            }
        });
    }

}
