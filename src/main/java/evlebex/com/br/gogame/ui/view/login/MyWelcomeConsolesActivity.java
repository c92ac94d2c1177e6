/*
 * First step of the welcome flow: loads the available platforms, lets the user tick one or more,
 * and passes their ids to MyGameSearchForSelectionActivity. getData fills MyPlatformsSelectAdapter
 * asynchronously and retries after renewing the token on a 401. When offline it shows the empty
 * layout instead of a request. btnConfirm reads the adapter's selection, reports it, and launches
 * the game search with the ids and a running game total.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.GoGameToken;
import evlebex.com.br.gogame.data.models.Console;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity;
import evlebex.com.br.gogame.ui.view.login.tagging.MyWelcomeConsoleTagging;
import evlebex.com.br.gogame.ui.view.search.adapter.MyPlatformsSelectAdapter;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.general.Util;

import java.util.ArrayList;
import java.util.Arrays;

public class MyWelcomeConsolesActivity extends GoGameBaseActivity {

    /**
     * Last platform array from the server; the adapter receives a new list copied from it.
     */
    private Console[] consoles;
    private MyPlatformsSelectAdapter adapter;
    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.empty)
    LinearLayout empty;

    @BindView(R.id.emp_msg)
    TextView emp_msg;

    @BindView(R.id.emp_icon)
    ImageView emp_icon;

    @BindView(R.id.main_container)
    ConstraintLayout mainContainer;

    @BindView(R.id.confirm_alteration)
    Button confirmButton;
    private LinearLayoutManager layoutManager;
    private GoGameAPI.GameOperations service;
    private MyWelcomeConsoleTagging tracking;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_console_list);
        ButterKnife.bind(this);

        GoGameApp.getInstance().reportPlatformEnter();

        adapter = new MyPlatformsSelectAdapter();
        tracking = new MyWelcomeConsoleTagging();

        // Unlike the game search screen, this client is built without a log level.
        service = new Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setEndpoint("https://backend.example/index.php").build()
                .create(GoGameAPI.GameOperations.class);
        // getData only starts the request; layoutManager is created on the next line and is needed
        // in its success callback.
        getData();
        layoutManager = new LinearLayoutManager(GoGameApp.getInstance().getmContext());
        confirmButton.setOnClickListener(view -> btnConfirm());
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracking.tagPage();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        service = null;
        super.onDestroy();
    }

    private void getData() {

        // Offline, no request is made, and the empty layout with the retry-style cloud icon is
        // shown instead.
        if (!Util.hasInternet(this)) {
            showEmptyLayout(getString(R.string.internet_error), true);
            return;
        }

        service.availablePlatforms(new Callback<GoGameResponse<Console[]>>() {
            @Override
            public void onSuccess(Response response, GoGameResponse<Console[]> consoleGoGameResponse) {
                if (consoleGoGameResponse.getResult() != null) {
                    consoles = consoleGoGameResponse.getResult();
                    adapter.update(new ArrayList<Console>(Arrays.asList(consoles)));
                    // Layout manager and adapter are attached only after data arrives and only
                    // while the list view is still bound.
                    if (list != null) {
                        list.setLayoutManager(layoutManager);
                        list.setAdapter(adapter);
                    }

                    // When launched with the "start_play" action, any selection restored in the
                    // adapter is cleared.
                    if (getIntent().getAction() != null && getIntent().getAction().equals("start_play")) {
                        adapter.clearSelected();
                    }
                }
            }

            @Override
            public void onError(WaspError error) {

                // A 401 renews the token and calls getData again; renewal failure logs out, and
                // status 0 reports a connectivity error.
                if (error.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken goGameToken) {
                            GoGameApp.setToken(goGameToken.getResult());
                            if (service != null) {
                                getData();
                            }
                        }

                        @Override
                        public void onError(WaspError error) {
                            GoGameApp.getInstance().logout(true);
                        }
                    });
                } else if (error.getResponse().getStatusCode() == 0) {
                    GoGameApp.sendInternetError();
                }
            }
        });
    }

    /**
     * Moves to game search with the selected platforms, or shows a toast when none is ticked.
     */
    private void btnConfirm() {

        tracking.tagClick(MyWelcomeConsoleTagging.NEXT);

        if (adapter.getSelected().size() > 0) {

            ArrayList<Integer> selectedConsole = new ArrayList<>();

            for (Console item : adapter.getSelected()) {
                GoGameApp.getInstance().reportPlatformAddList(item.getId(), item.getName());
            }
            // the platforms become the user's, in the copy kept for the next start too
            adapter.syncUpdates();

            for (Console item : adapter.getSelected()) {
                // Ids are parsed as integers, so each selected console id must be a numeric string
                // or parseInt throws.
                selectedConsole.add(Integer.parseInt(item.getId()));
            }

            Intent openGames = new Intent(this, MyGameSearchForSelectionActivity.class);
            // The ArrayList of Integers travels as a Serializable extra, which the search screen
            // reads back with getSerializableExtra.
            openGames.putExtra(AppPreference.REF_CONSOLE_ID, selectedConsole);
            openGames.putExtra(AppPreference.SELECTED_CONSOLE, "Consoles");
            openGames.putExtra("listage", true);
            // The TOTAL extra arrives as a string; when absent it counts as 0, and "7" gives 7.
            int totalGames = Integer.parseInt(getIntent().getStringExtra(AppPreference.TOTAL) != null ? getIntent().getStringExtra(AppPreference.TOTAL) : "0");
            openGames.putExtra("current_count", totalGames);

            startActivity(openGames);
            finish();
        } else {
            Toast.makeText(this, "Nenhuma plataforma Selecionada!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the empty-state view with a message; possibilityToTryAgain picks the cloud-off icon,
     * otherwise the empty icon. Nothing happens if the view is not bound.
     */
    private void showEmptyLayout(String message, boolean possibilityToTryAgain) {
        if (empty != null) {
            empty.setVisibility(View.VISIBLE);
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Roboto_Regular.ttf");
            emp_msg.setTypeface(font);
            emp_msg.setText(message);

            if (possibilityToTryAgain)
                emp_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cloud_off));
            else
                emp_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_unbrella_empty));
        }
    }
}
