/*
 * Shows the games of one feed card in a vertical list that snaps to a card. Below it, a second
 * list shows the friends who own the game that sits last on screen once scrolling stops, or else
 * other players who own it. onCreate binds the views and runs initServices, which builds both API
 * clients, the adapters and the layout managers, and then getData loads the card's games into the
 * shared games list. Every request shares the mIsLoading flag, so a call made while one is running
 * returns at once and does nothing. On a 401 each request renews the token and calls itself again,
 * logging out if renewal fails; status 0 reports a network error.
 */
package evlebex.com.br.gogame.ui.view.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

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
import evlebex.com.br.gogame.data.models.Game;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity;
import evlebex.com.br.gogame.ui.view.friends.adapter.FriendsAdapter;
import evlebex.com.br.gogame.ui.view.games.adapter.GamesLoadMoreAdapter;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.general.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GamesFromCardActivity extends GoGameBaseActivity {

  /**
   * Adapter of the games list; setupList rebuilds it over the whole games list after each
   * response.
   */
  private GamesLoadMoreAdapter adapter;
  private LinearLayoutManager cardsLayoutManager;
  /**
   * Every Game returned for the card, in order, so an adapter position maps straight to an index
   * here.
   */
  private ArrayList<Object> games;
  private GoGameAPI.GameOperations service;
  private GoGameAPI.UserOperations userService;
  private Intent intentDetail;
  private Game lastGame;
  /**
   * Set when a request starts and cleared when it ends; getData, getPlayersPerGame and
   * getFriends_Per_Game all check it, so at most one of them is in flight.
   */
  private boolean mIsLoading;
  @BindView(R.id.friends) RecyclerView friends;
  /**
   * Adapter of the second list, backed by friends_list, which setupFriendData appends to.
   */
  private FriendsAdapter friends_adapter;
  /**
   * Games adapter that setFullList puts in the second list in place of the friends adapter.
   */
  private GamesLoadMoreAdapter games_adapter;
  private ArrayList<User> friends_list;
  private User user;
  private LinearLayoutManager layoutManager;
  /**
   * It is not reassigned here, so the first fetch passes a limit of 0 and setFullList starts its
   * sublist at index 0.
   */
  private int CURRENT_LIMIT = 0;
  @BindView(R.id.gamelist) RecyclerView gamelist;
  @BindView(R.id.info) TextView info;
  @BindView(R.id.action) TextView action;
  @BindView(R.id.empty) LinearLayout empty;
  @BindView(R.id.toolbar) Toolbar toolbar;

  public static GamesFromCardActivity newInstance() {
    return new GamesFromCardActivity();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.game_list_multi);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    mIsLoading = false;
    initServices();
    // Runs after initServices, because the request needs service and its response is appended to
    // games, and both are created there.
    getData(0, CURRENT_LIMIT);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // The title uses the nickname of the user taken from the "user" extra in initServices.
    getSupportActionBar().setTitle(getString(R.string.at, user.getNickname()));
    intentDetail = new Intent(this, GameDetailActivity.class);
    // The console id from the launching intent is copied so the detail screen receives it as well.
    intentDetail.putExtra(AppPreference.REF_CONSOLE_ID,
        getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID));
    gamelist.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        // Acting only at rest means a fling through several cards loads data just once, for the
        // card it stops on.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
          // An item of view type 12 at the bottom makes the second list show every game from
          // CURRENT_LIMIT to the end; with 5 games that is subList(0, 5), a view backed by games.
          if (adapter.getItemViewType(cardsLayoutManager.findLastVisibleItemPosition())
              == 12) {
            setFullList(
                games.subList(CURRENT_LIMIT, games.size()));
          } else if (games.get(cardsLayoutManager.findLastVisibleItemPosition()) instanceof Game) {
            final Game game =
                (Game) games.get(cardsLayoutManager.findLastVisibleItemPosition());
            intentDetail.putExtra(AppPreference.GAME_ID, game.getId());
            intentDetail.putExtra("game_bundle", game);
            // Friends are fetched only when the bottom game changes. lastGame is updated even when
            // mIsLoading makes the fetch return early, so that game is not fetched again until
            // another game is reached.
            if (lastGame == null || !lastGame.getId().equals(game.getId())) {
              lastGame = (Game) games.get(cardsLayoutManager.findLastVisibleItemPosition());
              getFriends_Per_Game(game, 0);
            }
          }
        }
        super.onScrollStateChanged(recyclerView, scrollState);
      }
    });
    // TOTAL is the card's number of games, as the feed card counts them.
    action.setText(StringUtils.capitalize(
        getString(R.string.added_game_feed_short_thing, String.valueOf(
            getIntent().getStringExtra(AppPreference.TOTAL)))));
    super.onCreate(savedInstanceState);
  }

  /**
   * The toolbar's up arrow acts as the back button; other items go to the base class.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Also clears mIsLoading and hides the empty view, so the second list shows games instead of the
   * empty message.
   */
  private void setFullList(List<Object> games) {
    empty.setVisibility(View.GONE);
    mIsLoading = false;
    this.games_adapter = new GamesLoadMoreAdapter(friends,
        getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID), games, GamesFromCardActivity.this);
    games_adapter.setLoaded();
    friends.setAdapter(games_adapter);
    friends.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }

  @Override public void onResume() {
    super.onResume();
  }

  /**
   * offset and limit are sent to the card endpoint as they are. mIsLoading is cleared by setupList
   * on success or in onError.
   */
  private void getData(final int offset, final int limit) {
    if (mIsLoading) {
      return;
    }
    mIsLoading = true;
    GoGameApp.getInstance()
        .getRequestManager()
        .addRequest(service.listMultiGamesCard(GoGameApp.getLanguage(), GoGameApp.getToken(),
            getIntent().getStringExtra("card"), offset, limit,
            new Callback<GoGameResponse<Game[]>>() {
              @Override
              public void onSuccess(Response response, GoGameResponse<Game[]> gameResponse) {
                if (gameResponse.getResult() != null) {
                  GamesFromCardActivity.this.setupList(gameResponse.getResult());
                }
              }

              @Override
              public void onError(WaspError error) {
                // Cleared before the retry below, which would otherwise return at the mIsLoading
                // check.
                mIsLoading = false;
                // A status of 0 means no HTTP response came back, which is reported as a network
                // error rather than a server error.
                int statusCode = error.getResponse().getStatusCode();
                if (statusCode == 401) {
                  GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                    @Override
                    public void onSuccess(Response response, GoGameToken tokenResponse) {
                      GoGameApp.setToken(tokenResponse.getResult());
                      GamesFromCardActivity.this.getData(offset, limit);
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
            }));
  }

  @Override public void onStop() {
    super.onStop();
  }

  @Override public void onStart() {
    super.onStart();
  }

  /**
   * Appends the new games to those already held and installs a fresh adapter and the card layout
   * manager on the games list.
   */
  private void setupList(Game[] games) {
    GamesFromCardActivity.this.games.addAll(Arrays.asList(games));
    adapter = new GamesLoadMoreAdapter(gamelist,
        getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID),
        GamesFromCardActivity.this.games, this);
    gamelist.setLayoutManager(cardsLayoutManager);
    gamelist.setAdapter(adapter);
    mIsLoading = false;
    // Index 0 holds a Game whenever the card has any.
    if (GamesFromCardActivity.this.games.isEmpty()) return;
    // Seeds the detail intent with the first game, so it points at a game before any scroll has
    // happened.
    final Game game = (Game) GamesFromCardActivity.this.games.get(0);
    intentDetail.putExtra(AppPreference.GAME_ID, game.getId());
    intentDetail.putExtra("game_bundle", game);
  }

  /**
   * Both clients target the same endpoint. userService is built from this activity and service
   * from the application context.
   */
  public void initServices() {
    userService = new Wasp.Builder(this)
        .setEndpoint("https://api.service.example/index.php")
        .build()
        .create(GoGameAPI.UserOperations.class);
    SnapHelper snapHelper = new LinearSnapHelper();
    // With the snap helper the list comes to rest on a whole card, so the last visible position
    // names a single game.
    snapHelper.attachToRecyclerView(gamelist);
    cardsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
        false);
    games = new ArrayList<>();
    service = new Wasp.Builder(GoGameApp.getInstance().getmContext()).setEndpoint(
        "https://api.service.example/index.php")
        .build()
        .create(GoGameAPI.GameOperations.class);
    friends_list = new ArrayList<>();
    friends_adapter = new FriendsAdapter(friends, friends_list, this, FriendsAdapter.NORMAL_MODE);
    friends.setAdapter(friends_adapter);
    // The user whose nickname becomes the title; it has to be set before onCreate builds the
    // title.
    user = getIntent().getParcelableExtra("user");
    layoutManager = new LinearLayoutManager(this);
    friends.setLayoutManager(layoutManager);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(friends.getContext(), layoutManager.getOrientation());
    friends.addItemDecoration(dividerItemDecoration);
    friends.setAdapter(friends_adapter);
  }

  @Override public void onPause() {
    super.onPause();
  }

  /**
   * Fallback when no friends own the game: asks for the first 20 users with it on the same
   * console. It finishes the activity if the console id extra is missing.
   */
  private void getPlayersPerGame(final Game game) {
    if (mIsLoading) {
      return;
    }
    mIsLoading = true;
    final String ref_console = getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID);
    if (ref_console == null) {
      finish();
      return;
    }
    userService.otherPeopleWithGame(GoGameApp.getLanguage(), GoGameApp.getToken(), 0, 20, game.getId(),
        ref_console, new Callback<GoGameResponse<User[]>>() {
          @Override public void onSuccess(Response response, GoGameResponse<User[]> players) {
            mIsLoading = false;
            // A null or empty result clears the second list and shows the empty view instead of
            // the header.
            if (players.getResult() != null && players.getResult().length > 0) {
              info.setVisibility(View.VISIBLE);
              empty.setVisibility(View.GONE);
              info.setText(getString(R.string.all_players_for_this_game));
              setupFriendData(players.getResult());
            } else {
              info.setVisibility(View.GONE);
              friends.setAdapter(null);
              empty.setVisibility(View.VISIBLE);
            }
          }

          @Override public void onError(WaspError error) {
            mIsLoading = false;
            int statusCode = error.getResponse().getStatusCode();
            if (statusCode == 401) {
              GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                @Override
                public void onSuccess(Response response, GoGameToken tokenResponse) {
                  GoGameApp.setToken(tokenResponse.getResult());
                  GamesFromCardActivity.this.getPlayersPerGame(game);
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
   * Clears friends_list when offset is 0, so a newly selected game does not add to the previous
   * game's friends. A progress row is added first and is removed by setupFriendData.
   */
  private void getFriends_Per_Game(final Game game, final int offset) {
    if (mIsLoading) {
      return;
    }
    mIsLoading = true;
    if (friends_adapter != null) {
      friends_adapter.addProgressBar();
    }
    if (offset == 0) {
      if (friends_list != null) {
        friends_list.clear();
      }
      if (friends_adapter != null) {
        friends_adapter.notifyDataSetChanged();
      }
    }
    userService.friendsWithGame(GoGameApp.getLanguage(), GoGameApp.getToken(), offset, game.getId(),
        getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID),
        new Callback<GoGameResponse<User[]>>() {
          @Override public void onSuccess(Response response, GoGameResponse<User[]> players) {
            // Cleared before the fallback call, because getPlayersPerGame would otherwise return
            // at the mIsLoading check.
            mIsLoading = false;
            if (players.getResult() != null && players.getResult().length > 0) {
              info.setText(getString(R.string.friends_own_game));
              info.setVisibility(View.VISIBLE);
              setupFriendData(players.getResult());
            } else {
              getPlayersPerGame(game);
            }
          }

          @Override public void onError(WaspError error) {
            mIsLoading = false;
            int statusCode = error.getResponse().getStatusCode();
            if (statusCode == 401) {
              GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                @Override
                public void onSuccess(Response response, GoGameToken tokenResponse) {
                  GoGameApp.setToken(tokenResponse.getResult());
                  // The retry passes the same offset, so an offset-0 retry clears the list again.
                  GamesFromCardActivity.this.getFriends_Per_Game(game, offset);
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
   * Shared by the friends and other-players paths. It reattaches the friends adapter, because
   * setFullList or an empty result may have swapped it out.
   */
  private void setupFriendData(User[] result) {
    mIsLoading = false;
    friends_adapter.remProgressBar();
    friends.setAdapter(friends_adapter);
    friends.setLayoutManager(new LinearLayoutManager(this));

    empty.setVisibility(View.GONE);
    ArrayList<User> users = new ArrayList(Arrays.asList(result));
    // The position used is friends_list.size() before any user is added, for example 0 right after
    // an offset-0 clear.
    friends_adapter.notifyItemRemoved(friends_list.size());
    for (User user : users) {
      friends_list.add(user);
      // Each notification uses the size after the add, so the first user added to an empty list is
      // reported at position 1.
      friends_adapter.notifyItemInserted(friends_list.size());
    }
    friends_adapter.setLoaded();
  }
}
