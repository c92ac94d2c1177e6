/*
 * Lets the user pick gaming platforms, either to return one choice to the caller or to save them
 * to the profile. onCreate binds views, builds the REST services, sets up the toolbar and loads
 * the list. With no connection an offline message is shown; otherwise getPlatforms fetches every
 * platform and updatePlatforms fills the shared static adapter. The confirm button runs
 * returnPlatform when the intent action is start_play and updateProfile for anything else. A 401
 * on the fetch or on the profile update renews the token and retries, and a failed renewal can log
 * the user out.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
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
import evlebex.com.br.gogame.ui.view.LoadingImage;
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity;
import evlebex.com.br.gogame.ui.view.search.adapter.PlatformsSelectAdapter;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.bus.MessageSender;
import evlebex.com.br.gogame.util.general.Util;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WelcomeConsolesActivity extends GoGameBaseActivity {
    @BindView(R.id.emp_msg) TextView emp_msg;
    @BindView(R.id.emp_details)
    LinearLayout empty;
    @BindView(R.id.emp_icon)
    ImageView emp_icon;
    @BindView(R.id.confirm_alteration)
    Button confirmButton;
    @BindView(R.id.main_container)
    ConstraintLayout mainContainer;
    @BindView(R.id.loading)
    LoadingImage loading;

    @BindView(R.id.games_recycler)
    RecyclerView recyclerView;



    private LinearLayoutManager layoutManager;



    /**
     * Static, so one adapter and its selection outlive this activity and are reachable by other
     * code through getPlatformsAdapter; onDestroy detaches it from the RecyclerView.
     */
    private static PlatformsSelectAdapter platformsAdapter = new PlatformsSelectAdapter();
    private Console[] consoles;
    @BindView(R.id.toolbar)Toolbar toolbar;
    private GoGameAPI.GameOperations serviceGame;
    private GoGameAPI.GameOperations serviceGameNode;
    private GoGameAPI.UserOperations serviceUser;



    public static PlatformsSelectAdapter getPlatformsAdapter() {
        return platformsAdapter;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_console_list);
        ButterKnife.bind(this);

        GoGameApp.getInstance().reportPlatformEnter();

        setupServices();

        setupToolbar();

        // Created once and reused each time updatePlatforms attaches the adapter.
        layoutManager = new LinearLayoutManager(GoGameApp.getInstance().getmContext());

        getData();

        // The intent action chooses the confirm handler once, at creation.
        if(getIntent().getAction() != null && getIntent().getAction().equals("start_play"))
            confirmButton.setOnClickListener(v -> returnPlatform());
        else
            confirmButton.setOnClickListener(v -> updateProfile());
    }

    @Override public void onDestroy() {
        // Setting the adapter to null unregisters the RecyclerView from the static adapter, so the
        // adapter keeps no link to this destroyed screen.
        if(recyclerView!=null){
            recyclerView.setAdapter(null);
        }
        super.onDestroy();
    }

    /**
     * serviceGame and serviceUser share one base endpoint and serviceGameNode uses another; all
     * three are ready before getData runs.
     */
    private void setupServices() {
        serviceGame = new Wasp.Builder(GoGameApp.getInstance().getmContext()).setEndpoint("https://app-backend.example/index.php").build().create(GoGameAPI.GameOperations.class);
        serviceGameNode = new Wasp.Builder(GoGameApp.getInstance().getmContext()).setEndpoint("https://node-backend.example").build().create(GoGameAPI.GameOperations.class);
        serviceUser = new Wasp.Builder(getBaseContext()).setEndpoint("https://app-backend.example/index.php").build().create(GoGameAPI.UserOperations.class);
    }

    private void returnPlatform(){
        // Every selected console is reported, but only the first one is returned in the platform
        // extra with RESULT_OK. With nothing selected, a toast asks for a choice and the screen
        // stays open.
        if(platformsAdapter.getSelected().size()>0) {
            for(Console console: platformsAdapter.getSelected()){
                GoGameApp.getInstance().reportPlatformAddList(console.getId(),console.getName());
            }
            Intent intent = new Intent();
            intent.putExtra("platform", platformsAdapter.getSelected().get(0));

            setResult(Activity.RESULT_OK, intent);
            finish();
        }else{
            Toast.makeText(this, "Selecione uma plataforma", Toast.LENGTH_LONG).show();
        }
    }

    private void updateProfile(){
        //Case creating new account...
        if(getIntent().hasExtra(AppPreference.CREATING) && getIntent().getBooleanExtra(AppPreference.CREATING,false))
        {
            // Only a true CREATING extra sends the profile to the server; otherwise the selection
            // is synced locally and confirmed with a snackbar.
            GoGameApp.getInstance().reportNextWithPlatform();

            //Send request to update user profile on server
            GoGameApp.getInstance().getRequestManager().addRequest(serviceUser.updateUser(GoGameApp.getLanguage(),GoGameApp.getToken(), GoGameApp.getInstance().getCurrentUser(), new Callback<JSONObject>() {
                @Override public void onSuccess(Response response, JSONObject obj) {
                    if(platformsAdapter != null){
                        //update local consoles...
                        platformsAdapter.syncUpdates();
                    }
                    finish();
                }
                @Override public void onError(WaspError error) {
                    // On 401 the token is renewed and updateProfile runs again; if renewal also
                    // answers 401 the user is logged out. Status 0 is treated as no connection,
                    // and any other status shows the response body.
                    if(error.getResponse().getStatusCode()==401) {
                        GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                            @Override
                            public void onSuccess(Response response, GoGameToken goGameToken) {
                                updateProfile();
                            }

                            @Override
                            public void onError(WaspError error) {
                                if (error.getResponse().getStatusCode() == 401) {
                                    GoGameApp.getInstance().logout(true);
                                }
                            }
                        });
                    }else if ((error.getResponse().getStatusCode()==0)){
                        GoGameApp.sendInternetError();
                    }else {
                        GoGameApp.getInstance().showCustomToast(error.getResponse().getBody());
                    }

                }
            }));
        }else {
            //Just updating user platforms...
            if (platformsAdapter != null) {
                //update local consoles...
                platformsAdapter.syncUpdates();

            }

            // finish() waits for onDismissed, so the save message is seen first; the EventBus post
            // then tells listeners the save succeeded.
            Snackbar.make(mainContainer, getString(R.string.save_message), Snackbar.LENGTH_SHORT).addCallback(new Snackbar.Callback() {

                @Override
                public void onShown(Snackbar sb) {

                }

                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    EventBus.getDefault().post(new MessageSender(getString(R.string.save_message_success)));
                    finish();
                }
            }).show();
        }
    }


    private void getData(){
        // When offline, only the empty layout with the offline icon is shown and no request is
        // made.
        if(!Util.hasInternet(this)){
            showEmptyLayout(getString(R.string.internet_error),true);
        }else{
            getPlatformsUserLocal();
        }
    }

    private void getPlatformsUserLocal(){
        // The spinner is shown here and hidden in updatePlatforms or in the error paths of
        // getPlatforms.
        loading.setVisibility(View.VISIBLE);
        // every platform, the user's own (the adapter's selection) checked, so one can be added
        getPlatforms();
    }

    private void getPlatformsUser(){


        // Fetches the current user's platforms from serviceGameNode; a null array or any error
        // falls back to the full list from getPlatforms.
        serviceGameNode.availablePlatformsUser(GoGameApp.getInstance().getCurrentUser().getId(), GoGameApp.getLanguage(),GoGameApp.getToken(), new Callback<Console[]>() {
            @Override public void onSuccess(Response response, Console[] consoles) {
                Log.i("logPlatforms",response.toString());
                if(consoles!=null){
                    updatePlatforms(consoles);
                }else{
                    getPlatforms();
                }
            }
            @Override public void onError(WaspError error) {
                getPlatforms();
            }
        });
    }

    private void getPlatforms(){

        serviceGame.availablePlatforms(new Callback<GoGameResponse<Console[]>>() {
            @Override public void onSuccess(Response response, GoGameResponse<Console[]> consolesResponse) {
                // Only a non-null result updates the list.
                if(consolesResponse.getResult()!=null){
                    updatePlatforms(consolesResponse.getResult());
                }
            }
            @Override public void onError(WaspError error) {
                // On 401 the renewed token is stored with setToken and getData restarts the whole
                // load, including the connection check; a failed renewal logs out and hides the
                // spinner.
                if(error.getResponse().getStatusCode()==401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken goGameToken) {
                            GoGameApp.setToken(goGameToken.getResult());
                            getData();
                        }

                        @Override
                        public void onError(WaspError error) {
                            GoGameApp.getInstance().logout(true);
                            loading.setVisibility(View.GONE);
                        }
                    });
                }else if ((error.getResponse().getStatusCode()==0)){
                    GoGameApp.sendInternetError();
                    loading.setVisibility(View.GONE);
                }else {
                    GoGameApp.getInstance().showCustomToast(error.getResponse().getBody());
                    loading.setVisibility(View.GONE);
                }
            }
        });
    }

    private void updatePlatforms(Console[] consoles){
        this.consoles = consoles;
        // The array is wrapped and copied into a growable ArrayList before the adapter gets it.
        platformsAdapter.update(new ArrayList<>(Arrays.asList(this.consoles)));

        // The adapter and layout manager are attached only after data arrives, and only while the
        // view is bound.
        if(recyclerView!=null){
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(platformsAdapter);
        }

        // In start_play mode the selection is cleared after loading, so no earlier selection in
        // the shared adapter carries into returnPlatform.
        if(getIntent().getAction() != null && getIntent().getAction().equals("start_play"))
            platformsAdapter.clearSelected();

        loading.setVisibility(View.GONE);
    }

    private void showEmptyLayout(String message, boolean offline){

        // Nothing is shown if the empty view is not bound; offline picks the cloud-off icon, and
        // false picks the empty-list icon.
        if(empty!=null) {
            empty.setVisibility(View.VISIBLE);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto_Regular.ttf");

            emp_msg.setTypeface(typeface);
            emp_msg.setText(message);
            if(offline)
                emp_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cloud_off));
            else
                emp_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_unbrella_empty));
        }
    }

    private void setupToolbar(){
        //Define toolbar
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first or getSupportActionBar is null; enabling home-as-up
        // gives the toolbar the navigation icon that is tinted below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //Listeners
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        //Colors
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

    }

}
