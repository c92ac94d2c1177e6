/*
 * Lists users in one of several modes named by the "mode" intent extra: people pending on an
 * event, followers, followed users, likers, chat partners, phone contacts, or other owners of a
 * game. onCreate builds three Wasp proxies on one endpoint, then setupToolbar picks a title and
 * setupAdapter makes the adapter and starts the first page through getFriends(0). getFriends sends
 * each mode to its own fetch method, and almost every result ends in setupFriendData, which shows
 * an empty layout or adds the page to the adapter. Most fetches renew the token on HTTP 401, retry
 * the same call, and log out if renewal fails. A toolbar SearchView switches the list to
 * searchPeople results, and collapsing it reloads the normal list.
 */
package evlebex.com.br.gogame.ui.view.friends;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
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
import evlebex.com.br.gogame.ui.view.search.activities.SearchActivity;
import evlebex.com.br.gogame.ui.widget.GoGameCustomItemDecoration;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.general.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the SearchView query listener, so the search submitted from the toolbar arrives in
 * onQueryTextSubmit.
 */
public class FriendListActivity extends GoGameBaseActivity implements SearchView.OnQueryTextListener {

    /**
     * These three views are injected by ButterKnife.bind in onCreate and stay null until that call
     * has run.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Proxy for the search endpoint, used only by searchPeople; service and feed below are built
     * the same way for user and feed calls.
     */
    private GoGameAPI.GeneralOperation searchSe;
    /**
     * True from the first searchPeople call until the search action collapses; it picks the
     * load-more path and the empty-layout text.
     */
    private boolean search;
    private LinearLayoutManager layoutManager;
    private SearchView searchView;
    private GoGameAPI.UserOperations service;
    private GoGameAPI.FeedOperations feed;
    /**
     * Replaced in onCreate by the intent's "mode" extra, which drives the title, the adapter type,
     * the fetch method and the empty text.
     */
    String mode = "none";
    private DividerItemDecoration dividerItemDecoration;
    private FriendsAdapter friends_adapter;
    private List<User> friends_list;
    private Typeface typeface2;
    /**
     * Set while a search request is in flight so that searchPeople drops overlapping calls, for
     * example a load-more fired during a submit.
     */
    private boolean misLoading;
    /**
     * Empty hides the search action; getFriends sets "1" for chat and following, and "2" for
     * followers, and searchPeople sends it to the search endpoint.
     */
    private String searchMode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Window.requestFeature has to be called before
        // any content is added to the window.
        setupWindowAnimations();
        setContentView(R.layout.activity_friend_list);
        ButterKnife.bind(this);
         setSupportActionBar(toolbar);
        if (swipeContainer != null) {
            // Pulling down only stops the refresh spinner; it does not reload any data.
            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    swipeContainer.setRefreshing(false);
                }
            });
        }

        service = new Wasp.Builder(this)
                .setEndpoint("https://backend.example/index.php")
                .build()
                .create(GoGameAPI.UserOperations.class);

        searchSe = new Wasp.Builder(this)
                .setEndpoint("https://backend.example/index.php")
                .build()
                .create(GoGameAPI.GeneralOperation.class);

        feed = new Wasp.Builder(this)
                .setEndpoint("https://backend.example/index.php")
                .build()
                .create(GoGameAPI.FeedOperations.class);

        // Read before setupToolbar and setupAdapter, since both switch on this value.
        mode = getIntent().getStringExtra("mode");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        setupToolbar();
        // Runs after the services exist and after mode is read, because it calls getFriends(0),
        // and the fetch methods need both the services and the adapter built here.
        setupAdapter();

        typeface2 = Typeface.createFromAsset(getAssets(), "fonts/Roboto_Regular.ttf");
    }

    private void setupWindowAnimations() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
            Slide slide = new Slide();
            slide.excludeTarget(android.R.id.statusBarBackground, true);
            getWindow().setEnterTransition(slide);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // The follow action is shown only in "friends_game" mode, where the adapter lets the
            // user pick other players to follow.
            case R.id.action_follow_friends:
                followsUsers();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_friends, menu);

        if (!mode.equals("friends_game")) {
            MenuItem item = menu.findItem(R.id.action_follow_friends);
            item.setVisible(false);
        }

        // searchMode is set inside getFriends, which runs synchronously in onCreate before the
        // menu is built; so only chat, follower and following modes show search, and only if the
        // internet check passed.
        if (searchMode.equals("")) {
            MenuItem item = menu.findItem(R.id.action_search);
            item.setVisible(false);
        }


        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        // Collapsing search turns the search flag off, empties the list and reloads page 0 of the
        // normal listing; expanding changes nothing.
        MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.action_search), new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                search = false;
                friends_list.clear();
                friends_adapter.notifyDataSetChanged();
                getFriends(0);
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {


                return true;
            }
        });

        searchView.setOnQueryTextListener(this);
        return true;
    }

    /**
     * Shows the offline layout and stops when there is no connection; otherwise it appends a
     * progress row and sends the mode to its fetch method with the given offset.
     */
    private void getFriends(int offset) {
        if (!Util.hasInternet(this)) {
            showMasterEmptyLayout(R.string.internet_error, 0, R.drawable.ic_cloud_off, null);
            return;
        }

        if (friends_adapter != null) {
            try {
                friends_adapter.addProgressBar();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        switch (mode) {
            case "pending":
                getPendingUser(getIntent().getStringExtra("eventid"), offset);
                break;

            // Event invites reuse the following list, so they list the users followed by the
            // USER_ID extra.
            case "eventinvite":
                getFollowing(getIntent().getStringExtra(AppPreference.USER_ID), offset);
                break;

            case "friends_number":
                getFriendsFromNumber(getIntent().getStringArrayExtra(AppPreference.FRIENDS_IDS), offset);
                break;

            case "chat":
                searchMode = "1";
                getTalking(getIntent().getStringExtra(AppPreference.USER_ID), offset);
                break;

            case "like":
                getLikes(getIntent().getStringExtra(AppPreference.USER_ID), offset);
                break;

            case "follower":
                searchMode = "2";
                getFollowers(getIntent().getStringExtra(AppPreference.USER_ID), offset);
                break;

            case "following":
                searchMode = "1";
                getFollowing(getIntent().getStringExtra(AppPreference.USER_ID), offset);
                break;

            // Covers "friends_game" and every other mode not listed above; it needs a "game" extra
            // holding a Game as JSON, and without one the activity closes.
            default:
                if (getIntent().hasExtra("game")) {
                    String json = getIntent().getStringExtra("game");
                    Game game = new Gson().fromJson(json.toString(), Game.class);
                    getFriendsPerGame(game, offset);
                } else {
                    finish();
                }

                break;
        }

    }

    /**
     * Asks for 20 other owners of the game per page, using the console id from the nested console
     * object if present, otherwise from console_id, and an empty id if neither is set.
     */
    private void getFriendsPerGame(Game game, int offset) {

        // an offset of 1 with items already listed continues after the current items
        offset = offset == 1 && friends_adapter.getItemCount() > 1 ? friends_adapter.getItemCount() + 1 : offset;

        String console_id = game.getConsole() == null ?
                game.getConsole_id() :
                game.getConsole().getId();

        if (console_id == null)
            console_id = "";

        service.otherPeopleWithGame(
                GoGameApp.getLanguage(),
                GoGameApp.getToken(),
                offset,
                20,
                game.getId(),
                console_id,
                new Callback<GoGameResponse<User[]>>() {
                    @Override
                    public void onSuccess(Response response, GoGameResponse<User[]> response1) {
                        if (response1.getResult() != null) {

                            // Once the adapter holds more than one item, a page is appended
                            // directly and skips setupFriendData's empty-layout handling; the
                            // first page goes through setupFriendData.
                            if (friends_adapter.getItemCount() > 1) {
                                friends_adapter.addList(response1.getResult());
                            } else {
                                setupFriendData(response1.getResult());
                            }
                        } else {
                            // A null result ends loading: the progress row goes, and if nothing is
                            // listed a toast says no other players were found.
                            if (friends_adapter.hasProgress()) {
                                friends_adapter.remProgressBar();
                            }
                            if (friends_adapter.getItemCount() == 0) {
                                GoGameApp.getInstance().showCustomToast(getString(R.string.other_players_not_found));
                            }
                        }
                    }

                    @Override
                    public void onError(WaspError waspError) {
                        // This path does no token renewal; it only reacts when the adapter holds
                        // exactly one item, then adds a null list and shows the not-found toast.
                        if (friends_adapter.getItemCount() == 1){
                            friends_adapter.addList(null);
                            GoGameApp.getInstance().showCustomToast(getString(R.string.other_players_not_found));
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        // Removes a leftover progress row so it does not stay on screen while a request is still
        // pending when the activity pauses.
        try {
            if (friends_adapter != null) {
                if (friends_adapter.hasProgress()) {
                    friends_adapter.remProgressBar();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }


    /**
     * Lists users pending on the event; a null result changes nothing, and the progress row added
     * by getFriends stays.
     */
    private void getPendingUser(String eventid, int offset) {
        service.listPrendingUsers(GoGameApp.getToken(), offset, eventid, new Callback<GoGameResponse<User[]>>() {
            @Override
            public void onSuccess(Response response, GoGameResponse<User[]> response1) {
                if (response1.getResult() != null)
                    setupFriendData(response1.getResult());
            }

            @Override
            public void onError(WaspError waspError) {
                // On 401 it renews the token, stores it and repeats the same request with the same
                // event and offset; if renewal fails, the user is logged out.
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken response1) {
                            GoGameApp.setToken((response1).getResult());
                            getPendingUser(eventid, offset);
                        }

                        @Override
                        public void onError(WaspError waspError) {

                            GoGameApp.getInstance().logout(true);
                        }
                    });
                } else {
                    // Status 0 is treated as a connection failure and reported through
                    // sendInternetError; other errors are ignored.
                    if (waspError.getResponse().getStatusCode() == 0) {
                        GoGameApp.sendInternetError();
                    }
                }
            }
        });
    }

    /**
     * Sends the contact ids as one comma-joined "phone" field; only 401 errors are handled,
     * renewing the token and retrying with the same ids and offset.
     */
    private void getFriendsFromNumber(final String[] ids, final int offset) {
        HashMap<String, String> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("phone", stringFyBuffer(ids));

        GoGameApp.getInstance().getRequestManager().addRequest(service.phoneContacts(offset, GoGameApp.getLanguage(), GoGameApp.getToken(), stringObjectHashMap, new Callback<GoGameResponse<User[]>>() {
            @Override
            public void onSuccess(Response response, GoGameResponse<User[]> response1) {
                if (response1.getResult() != null)
                    setupFriendData(response1.getResult());
                else {
                    GoGameApp.getInstance().showCustomToast("Error");
                }
            }

            @Override
            public void onError(WaspError waspError) {
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken response1) {
                            GoGameApp.setToken((response1).getResult());
                            getFriendsFromNumber(ids, offset);
                        }

                        @Override
                        public void onError(WaspError waspError) {
                            GoGameApp.getInstance().logout(true);
                        }
                    });
                }
            }
        }));
    }

    /**
     * Lists the users behind the likes for user_id through the feed service; a null result shows
     * an "Error" toast, and only 401 triggers a renew and retry.
     */
    private void getLikes(final String user_id, final int offset) {
        GoGameApp.getInstance().getRequestManager().addRequest(feed.listLikes(GoGameApp.getLanguage(), GoGameApp.getToken(), offset, user_id, new Callback<GoGameResponse<User[]>>() {
            @Override
            public void onSuccess(Response response, GoGameResponse<User[]> response1) {
                if (response1.getResult() != null)
                    setupFriendData(response1.getResult());
                else {
                    GoGameApp.getInstance().showCustomToast("Error");
                }
            }

            @Override
            public void onError(WaspError waspError) {
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken response1) {
                            GoGameApp.setToken((response1).getResult());
                            getLikes(user_id, offset);
                        }

                        @Override
                        public void onError(WaspError waspError) {
                            GoGameApp.getInstance().logout(true);
                        }
                    });
                }
            }
        }));
    }

    /**
     * Same flow as getFollowing on the followers endpoint, with renew and retry on 401 and a
     * connection error report on status 0.
     */
    private void getFollowers(final String user_id, final int offset) {
        GoGameApp.getInstance().getRequestManager().addRequest(service.followers(offset, GoGameApp.getLanguage(), GoGameApp.getToken(), user_id, new Callback<GoGameResponse<User[]>>() {
            @Override
            public void onSuccess(Response response, GoGameResponse<User[]> response1) {

                if (response1.getResult() != null)
                    setupFriendData(response1.getResult());
                else {
                    GoGameApp.getInstance().showCustomToast("Error");
                }
            }

            @Override
            public void onError(WaspError waspError) {
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken response1) {
                            GoGameApp.setToken((response1).getResult());
                            getFollowers(user_id, offset);
                        }

                        @Override
                        public void onError(WaspError waspError) {
                            GoGameApp.getInstance().logout(true);
                        }
                    });
                } else {
                    if (waspError.getResponse().getStatusCode() == 0) {
                        GoGameApp.sendInternetError();
                    }
                }
            }
        }));
    }

    /**
     * Lists users followed by user_id; it serves both the "following" and "eventinvite" modes.
     */
    private void getFollowing(final String user_id, final int offset) {
        GoGameApp.getInstance().getRequestManager().addRequest(service.following(offset, GoGameApp.getLanguage(), GoGameApp.getToken(), user_id, new Callback<GoGameResponse<User[]>>() {
            @Override
            public void onSuccess(Response response, GoGameResponse<User[]> response1) {
                if (response1.getResult() != null)
                    setupFriendData(response1.getResult());
                else {
                    GoGameApp.getInstance().showCustomToast("Error");
                }

            }

            @Override
            public void onError(WaspError waspError) {
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken response1) {
                            GoGameApp.setToken((response1).getResult());
                            getFollowing(user_id, offset);
                        }

                        @Override
                        public void onError(WaspError waspError) {
                            GoGameApp.getInstance().logout(true);
                        }
                    });
                } else {
                    if (waspError.getResponse().getStatusCode() == 0) {
                        GoGameApp.sendInternetError();
                    }
                }
            }
        }));
    }


    /**
     * chatFriends takes neither user_id nor offset, so every call returns the same chat list; the
     * two parameters are kept only to repeat this call after a token renewal.
     */
    private void getTalking(final String user_id, final int offset) {
        GoGameApp.getInstance().getRequestManager().addRequest(service.chatFriends(GoGameApp.getLanguage(), GoGameApp.getToken(),
                new Callback<GoGameResponse<User[]>>() {
                    @Override
                    public void onSuccess(Response response, GoGameResponse<User[]> response1) {
                        if (response1 != null && response1.getResult() != null) {
                            setupFriendData(response1.getResult());
                        }
                    }

                    @Override
                    public void onError(WaspError waspError) {
                        if (waspError.getResponse().getStatusCode() == 401) {
                            GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                                @Override
                                public void onSuccess(Response response, GoGameToken response1) {
                                    GoGameApp.setToken((response1).getResult());
                                    getTalking(user_id, offset);
                                }

                                @Override
                                public void onError(WaspError waspError) {

                                    // Unlike the other fetches, a failed renewal here calls
                                    // doLogout rather than logout.
                                    GoGameApp.getInstance().doLogout(true);
                                }
                            });
                        } else {
                            if (waspError.getResponse().getStatusCode() == 0) {
                                GoGameApp.sendInternetError();
                            }
                        }
                    }
                }));
    }

    /**
     * Every call first clears the progress row and loading state; after that an empty page with an
     * empty list picks an empty layout, an empty page after earlier items only marks loading done,
     * and a non-empty page is shown.
     */
    private void setupFriendData(User[] response) {

        if (friends_adapter != null) {
            friends_adapter.remProgressBar();
            friends_adapter.setLoaded();
        }

        // The three cases are an empty search result, the signed-in user's own list, and another
        // user's list, where the mode picks the message.
        if (response.length == 0 && friends_list.size() == 0) {
            /*
                AQUI TRATA DAS BUSCAS APARTIR DE MEUS AMIGOS
             */

            if (search) {
                showMasterEmptyLayout(R.string.friends_search_empty, R.string.search, R.drawable.search_svg, view -> goToSearch(), R.color.barCor, R.color.black);
            }

            /*
                AQUI TRATA DAS LISTAGENS DE QUEM SOU EU A PADRAO
            */
            else if (getIntent() != null && getIntent().getStringExtra(AppPreference.USER_ID) != null && getIntent().getStringExtra(AppPreference.USER_ID).equals(GoGameApp.getInstance().getCurrentUser().getId())) {
                showMasterEmptyLayout(R.string.friends_empty, R.string.friends_button_empty, R.drawable.ic_user_svg, view -> goToSearch(), R.color.barCor, R.color.black);
            }
            /*
               AQUI TRATA DA BUSCA A PARTIR DO FOLLOWS DAS PESSOAS
            */
            else {
                switch (mode) {
                    case "follower":
                        // An empty follower list of another user offers a follow button; follow()
                        // then reloads page 0.
                        showMasterEmptyLayout(R.string.user_is_forever_alone, R.string.follow_label, R.drawable.ic_user_svg, view -> follow(), R.color.barCor, R.color.black);
                        break;

                    case "following":
                        showMasterEmptyLayout(R.string.player_list_empty_following, 0, R.drawable.ic_user_svg, null, R.color.barCor, R.color.black);
                        break;

                    default:
                        showMasterEmptyLayout(R.string.no_friends_here, 0, R.drawable.ic_user_svg, null, R.color.barCor, R.color.black);
                        break;
                }
            }
        } else {
            // An empty page after earlier pages means no more results; marking loading done lets
            // the adapter fire load-more again later.
            if (response.length == 0) {
                try {
                    friends_adapter.setLoaded();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (response.length > 0) {

                hideMasterEmptyLayout();
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                }

                // Chat setup runs again on each non-empty page while in chat mode.
                if (mode.equals("chat")) {
                    friends_adapter.setupForChat(this);
                }

                // friends_list is the adapter's own list; addList extends it with each page, so its
                // size counts all received items. Load-more uses that size as the next offset.
                friends_adapter.addList(response);
                if (friends_adapter != null) {
                    friends_adapter.setLoaded();
                }
            }
        }
    }

    /**
     * Follows the user named by the USER_ID extra and on success reloads the list from offset 0,
     * so the follower list can now include the current user.
     */
    private void follow() {
        GoGameApp.getInstance().follow(getIntent().getStringExtra(AppPreference.USER_ID), new Callback<Object>() {
            @Override
            public void onSuccess(Response response, Object response1) {
                System.out.println(response1.toString());
                getFriends(0);
            }

            @Override
            public void onError(WaspError waspError) {
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken response1) {
                            GoGameApp.setToken((response1).getResult());
                            follow();
                        }

                        @Override
                        public void onError(WaspError waspError) {
                            GoGameApp.getInstance().logout(true);
                        }
                    });
                }
                // Checked on its own after the 401 branch, so a status-0 failure still reports a
                // connection error.
                if (waspError.getResponse().getStatusCode() == 0) {
                    GoGameApp.sendInternetError();
                }
            }
        });
    }

    /**
     * Every non-search mode returns the same friends_empty text; only the search flag changes the
     * hint.
     */
    private String getEmptyHint() {
        if (search) {
            return "A pessoa que vocẽ estava procurando não está";
        } else {
            switch (mode) {
                case "pending":
                    return getString(R.string.friends_empty);

                case "eventinvite":
                    return getString(R.string.friends_empty);

                case "friends_number":
                    return getString(R.string.friends_empty);

                case "like":
                    return getString(R.string.friends_empty);

                case "follower":
                    return getString(R.string.friends_empty);

                case "following":
                    return getString(R.string.friends_empty);

                default:
                    return getString(R.string.friends_empty);
            }
        }
    }


    private void goToSearch() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    /**
     * Chooses the adapter type: an "eventid" extra selects the selection mode, otherwise normal,
     * and "friends_game" overrides both with the add-others mode.
     */
    private void setupAdapter() {
        int type;
        if (getIntent().getStringExtra("eventid") != null) {
            type = FriendsAdapter.FRIENDS_SELECTION_MODE;
        } else {
            type = FriendsAdapter.NORMAL_MODE;
        }


        if (mode.equals("friends_game")) {
            type = FriendsAdapter.OUTHERS_USERS_ADD_MODE;
        }


        friends_list = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        friends_adapter = new FriendsAdapter(recyclerView, friends_list, this, type);
        dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                layoutManager.getOrientation()
        );

        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new GoGameCustomItemDecoration(recyclerView.getContext(), 80.0F));
        recyclerView.setAdapter(friends_adapter);
        // Load-more stops below 9 listed items, since a short first page means no more data, so 8
        // items do nothing. With 20 items, a search asks for offset 19 (size minus one) and a
        // normal listing for offset 20.
        friends_adapter.setOnLoadMoreListener(() -> {

            if (friends_list.size() < 9)
                return;

            if (search) {
                searchPeople(searchView.getQuery().toString(), friends_list.size() - 1);
            } else
                getFriends(friends_list.size());

        });


        ArrayList<User> userArrayList;
        // Users passed in the "friends" extra are marked as already selected, for example the
        // current picks on an event invite.
        if (getIntent().getParcelableArrayListExtra("friends") != null) {
            userArrayList = getIntent().getParcelableArrayListExtra("friends");
            if (userArrayList != null) {
                friends_adapter.setSelected(userArrayList);
            }

        }

        // On the list just created this starts the first page at offset 0, after the adapter and
        // its load-more listener are in place.
        if (friends_list.size() == 0) {
            getFriends(0);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Clears any listed users, then sets the title from mode; "facebook" only changes the title
     * here, because getFriends sends that mode to its default branch.
     */
    public void setupToolbar() {

        if (friends_list != null) {
            friends_list.clear();
        }

        String title;

        switch (mode) {
            case "facebook":
                title = getString(R.string.facebook_friends_title);
                break;

            case "chat":
                title = getString(R.string.select_friend_to_chat);
                break;

            case "like":
                title = getString(R.string.like_title);
                break;

            case "follower":
                title = getString(R.string.followers);
                break;

            case "following":
                title = getString(R.string.following);
                break;

            default:
                if (mode.equals("friends_game")) {
                    title = getString(R.string.other_players);
                } else {
                    title = getString(R.string.contacts_title);
                }
                break;
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Joins the ids with a comma after each one, so {"11","22"} becomes "11,22," with a trailing
     * comma.
     */
    private String stringFyBuffer(String[] ids) {
        StringBuilder buffer = new StringBuilder();
        for (String id : ids) {
            buffer.append(id).append(",");
        }
        return buffer.toString();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        if (friends_list != null) {
            friends_list.clear();
            friends_adapter.notifyDataSetChanged();
        }

        searchPeople(query, 0);
        return false;
    }

    /**
     * Sets the search flag so later load-more calls page through this query, and uses misLoading
     * so only one search request is in flight at a time.
     */
    private void searchPeople(String query, int offset) {
        if (misLoading)
            return;


        search = true;
        misLoading = true;
        if (friends_adapter != null)
            friends_adapter.addProgressBar();

        System.out.println("searchPeople  - " + query + offset);
        HashMap<String, String> filterData = new HashMap<>();

        filterData.clear();
        filterData.put("people", query);

        // Searches people matching query within the list of the user in the USER_ID extra, with
        // searchMode choosing which list the server looks in.
        searchSe.searchMyFriends(getIntent().getStringExtra(AppPreference.USER_ID), offset, searchMode, filterData, GoGameApp.getLanguage(), GoGameApp.getToken(), new Callback<GoGameResponse<User[]>>() {
            @Override
            public void onSuccess(Response response, GoGameResponse<User[]> response1) {
                misLoading = false;
                // The search result goes straight to setupFriendData, which lists the page. A
                // missing result is treated as an empty page.
                setupFriendData(response1.getResult() != null ? response1.getResult() : new User[0]);
            }

            @Override
            public void onError(WaspError waspError) {
                // The flag is cleared before the 401 retry, so the repeated searchPeople call is
                // not dropped as a duplicate.
                misLoading = false;
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken response1) {
                            GoGameApp.setToken((response1).getResult());
                            searchPeople(query, offset);
                        }

                        @Override
                        public void onError(WaspError waspError) {
                            GoGameApp.getInstance().logout(true);
                        }
                    });
                } else {
                    if (waspError.getResponse().getStatusCode() == 0) {
                        GoGameApp.sendInternetError();
                    }
                }

            }
        });
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * Sends the ids of the users selected in the adapter as the "friends" list in one follow
     * request; with nothing selected it returns without a request.
     */
    private void followsUsers() {

        List<User> users = friends_adapter.getSelected();
        List<Integer> idsList;

        if (users == null || users.size() == 0)
            return;
        else {
            idsList = new ArrayList<>();
            for (User user : users) {
                // Ids must be numeric text, since Integer.parseInt throws NumberFormatException on
                // any other value.
                idsList.add(Integer.parseInt(user.getId()));
            }
        }

        Map<String, List> followsMap = new HashMap<>();
        followsMap.put("friends", idsList);

        service.followeds(
                followsMap,
                GoGameApp.getLanguage(),
                GoGameApp.getToken(),
                new Callback<GoGameResponse<User[]>>() {
                    @Override
                    public void onSuccess(Response response, GoGameResponse<User[]> response1) {
                        // Only HTTP 200 counts as success and closes the activity; any other
                        // success status keeps the screen open with an error snack, and onError
                        // does no token renewal.
                        if (response.getStatusCode() == 200) {
                            GoGameApp.getInstance().showSnack(getString(R.string.followeds_success));
                            finish();
                        } else {
                            GoGameApp.getInstance().showSnack(getString(R.string.followeds_erro));
                        }
                    }

                    @Override
                    public void onError(WaspError waspError) {
                        GoGameApp.getInstance().showSnack(getString(R.string.error));

                    }
                });
    }
}
