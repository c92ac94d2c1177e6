/*
 * Shows a de-duplicated list of games passed in by intent, lets the user pick some, and posts the
 * picked game ids to the GoGame API before closing. onCreate fills the adapter in selection mode,
 * and the menu selects or clears all games through that same adapter. The button calls
 * syncWithGoGame, which hands the adapter's selection to updateProfile. Request errors close the
 * screen, and a 401 triggers a token renewal followed by the same request again.
 */
package evlebex.com.br.gogame.ui.view.games;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.GoGameToken;
import evlebex.com.br.gogame.data.models.Game;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.games.adapter.GamesLoadMoreAdapter;
import evlebex.com.br.gogame.util.AppPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SincronizeGamesActivity extends AppCompatActivity {


    @BindView(R.id.game_list)
    RecyclerView gameList;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.main_progress)
    ProgressBar mainProgress;
    @BindView(R.id.message)
    TextView message;
    /**
     * games keeps the extra as received, duplicates included; uniqueGames is the copy shown in
     * the list.
     */
    private ArrayList<Game> games;
    private ArrayList<Game> uniqueGames;
    GamesLoadMoreAdapter adapter_loadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games_to_sincronize);
        ButterKnife.bind(this);

        if(getSupportActionBar()!=null){
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.toolbar_background));
        mainProgress.setVisibility(View.VISIBLE);

        games =   getIntent().getParcelableArrayListExtra("games");
        uniqueGames = new ArrayList<>();
        // contains uses Game.equals, so duplicates collapse to their first occurrence; for
        // example, [A, B, A] yields [A, B].
        for(Game g : games){
            if(!uniqueGames.contains(g))
                uniqueGames.add(g);
        }
        adapter_loadMore = new GamesLoadMoreAdapter(gameList, "1",uniqueGames, this);
        adapter_loadMore.setSelectionMode(true, null);
        gameList.setLayoutManager(new LinearLayoutManager(this));
        gameList.setAdapter(adapter_loadMore);
        btAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the raw list, so an empty extra makes the button close the screen
                // instead of syncing.
                if(games.size()>0){
                    syncWithGoGame();
                }else{
                    finish();
                }
            }
        });
        mainProgress.setVisibility(View.GONE);
        // With nothing received, the screen shows an error message and relabels the button to
        // close.
        if(games.size() == 0){
            message.setText(R.string.steam_error_msg);
            message.setVisibility(View.VISIBLE);
            btAdd.setText(getString(R.string.close));
        }
    }


    /**
     * Shows progress, then sends whatever the adapter currently holds as selected, which may be an
     * empty list.
     */
    private void syncWithGoGame() {
        mainProgress.setVisibility(View.VISIBLE);
        if(adapter_loadMore!=null) {
            updateProfile(adapter_loadMore.getSelectedGames());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sync_games, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * That includes the up arrow enabled in onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than "all" and "clean" closes the screen.
        switch(item.getItemId()){
            case R.id.all:
                selectAll();
                break;
            case R.id.clean:
                clearSelections();
                break;
            default:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Marks every listed game as selected by handing the adapter its own list, then redraws.
     */
    private void selectAll() {
        adapter_loadMore.setSelectedGames(adapter_loadMore.getGames());
        adapter_loadMore.notifyDataSetChanged();
    }

    /**
     * Resets the adapter's selection state and replaces its selected list with a fresh empty one
     * before redrawing.
     */
    private void clearSelections() {
        adapter_loadMore.clearSelections();
        adapter_loadMore.setSelectedGames(new ArrayList<Game>());
        adapter_loadMore.notifyDataSetChanged();

    }

    /**
     * A new client is built on each call, including the retry after token renewal.
     */
    private void updateProfile(final ArrayList<Game> games) {
        final GoGameAPI.GameOperations gameOp =
                new Wasp.Builder(getApplicationContext())
                        .setEndpoint("https://api.gogame.example/index.php").build().create(GoGameAPI.GameOperations.class);

        Map<String, String> body = new HashMap<String, String>();
        Gson gson = new Gson();
        // The body has one entry keyed by the stored steam_console_id preference, holding the ids
        // as a JSON array; ids 10 and 20 give the value ["10","20"].
        List<String> gameIds = new ArrayList<>();
        for(Game x : games){
            gameIds.add(x.getId());
        }
        body.put(AppPreference.getStringPrefValue(this,"steam_console_id"), gson.toJson(gameIds));
        // The call is queued on the app's request manager with the current language and token.
        GoGameApp.getInstance().getRequestManager().addRequest(gameOp.manage(GoGameApp.getLanguage(), GoGameApp.getToken(), body, new Callback<Object>() {
            @Override
            public void onSuccess(Response response, Object data) {
                mainProgress.setVisibility(View.GONE);
                finish();

            }

            @Override
            public void onError(WaspError error) {
                // The screen closes on every error before the status code is examined.
                finish();
                error.printStackTrace();
                // On 401 a new token is fetched and stored, and the same games are sent again; if
                // the renewal fails, the user is logged out.
                if (error.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken data) {
                            GoGameApp.setToken(data.getResult());
                            updateProfile(games);
                        }

                        @Override
                        public void onError(WaspError error) {
                            GoGameApp.getInstance().logout(true);
                        }
                    });
                }else if (error.getResponse().getStatusCode() == 0){
                    GoGameApp.sendInternetError();
                }
            }
        }));
    }
}
