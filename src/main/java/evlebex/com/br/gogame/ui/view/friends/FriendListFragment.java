/*
 * Shows a paged list of users in a RecyclerView and picks the server query from the "mode"
 * argument: likes, followers, following, event invites, ids sent to phoneContacts, users pending
 * for an event, or people with a given game. onCreateView builds three Wasp clients, then
 * setupAdapter wires the adapter and its load-more listener and fetches the first page through
 * getFriends(0). Successful fetches and searches hand their users to setupFriendData, which drops
 * the progress row and either appends the users to friends_list or shows the empty layout. Search
 * queries arrive as GoGameSearch events over EventBus, registered in onStart and unregistered in
 * onDestroy. A 401 renews the token and repeats the same call with the same arguments, and a
 * failed renewal logs the user out.
 */
package evlebex.com.br.gogame.ui.view.friends;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import evlebex.com.br.gogame.data.models.Game;
import evlebex.com.br.gogame.data.models.GoGameSearch;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.friends.adapter.FriendsAdapter;
import evlebex.com.br.gogame.ui.widget.GoGameCustomItemDecoration;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.bus.OperationWithUser;
import evlebex.com.br.gogame.util.general.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FriendListFragment extends Fragment {

    /**
     * Client for both search paths, searchFriends and searchPeople, which each call
     * searchMyFriends on it.
     */
    private GoGameAPI.GeneralOperation searchSe;
    /**
     * Only getLikes uses this client.
     */
    private GoGameAPI.FeedOperations feed;
    /**
     * Chooses both the fetch in getFriends and the search in doSearch; it stays "none" when the
     * fragment has no arguments, which sends getFriends to its game branch.
     */
    String mode = "none";
    @BindView(R.id.recycler)
    RecyclerView list;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.emp_msg)
    TextView emp_msg;
    @BindView(R.id.emp_icon)
    ImageView emp_icon;
    @BindView(R.id.empty_action)
    Button emp_action;
    private DividerItemDecoration dividerItemDecoration;
    private Typeface typeface2;
    /**
     * Client for followers, following, pending users, phoneContacts and the two game queries.
     */
    private GoGameAPI.UserOperations service;
    /**
     * Rows of the list: created in setupAdapter and handed to the adapter there, cleared when a
     * fetch starts at offset 0, and grown in setupFriendData.
     */
    private List<User> friends_list;
    private FriendsAdapter friends_adapter;
    /**
     * Keeps onStart from registering with EventBus a second time, since EventBus rejects a
     * subscriber that is already registered.
     */
    private boolean registered;
    /**
     * Set from the "game" argument in getFriends and reused by doSearch for the game searches.
     */
    private Game game;
    /**
     * True while a searchFriends or searchPeople request is in flight, and either method returns
     * at once while it is set. The plain fetches started by getFriends neither set nor check it.
     */
    private boolean misLoading;
    /**
     * Once searchPeople sets it, load-more pages through searchPeople instead of getFriends.
     */
    private boolean search;
    /**
     * "2" in follower mode and "1" in following mode, set by getFriends and sent to
     * searchMyFriends so the search runs over the same relation; other modes leave it unchanged.
     */
    private String searchMode = "";
    /**
     * The last search passed to doSearch, used to skip repeats and by load-more to page a
     * following search; a GoGameSearch of type -1 resets it.
     */
    private GoGameSearch lastSearch;
    private SearchView searchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search_friend_list, container, false);
        ButterKnife.bind(this, rootView);
        // The three clients are built before setupAdapter because setupAdapter ends with
        // getFriends(0), which fires a request through one of them.
        service = new Wasp.Builder(GoGameApp.getInstance().getBaseContext())
                .setEndpoint("https://api.example/index.php")
                .build()
                .create(GoGameAPI.UserOperations.class);
        searchSe = new Wasp.Builder(GoGameApp.getInstance().getBaseContext())
                .setEndpoint("https://api.example/index.php")
                .build()
                .create(GoGameAPI.GeneralOperation.class);
        feed = new Wasp.Builder(GoGameApp.getInstance().getBaseContext())
                .setEndpoint("https://api.example/index.php")
                .build()
                .create(GoGameAPI.FeedOperations.class);
        // mode must be read before setupAdapter, which branches on it and starts the first fetch.
        if (getArguments() != null) {
            mode = getArguments().getString("mode");
        }

        setupAdapter();

        if (getActivity() != null) {
            typeface2 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto_Regular.ttf");
        }

        // The empty layout's action button stays hidden in every mode.
        if (emp_action != null) {
            emp_action.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Starts one page for the current mode. offset is the number of rows already loaded, and 0
     * means a fresh list, so old rows are cleared first. A progress row is added before the
     * request, and setupFriendData removes it when users come back.
     */
    private void getFriends(final int offset) {
        // Without a connection no request is made and the empty layout shows the internet error
        // with the cloud-off icon.
        if (!Util.hasInternet(getContext())) {
            showEmptyLayout(getString(R.string.internet_error), true);
            return;
        }

        if (offset == 0) {
            if (friends_list != null) {
                friends_list.clear();
            }
        }

        if (friends_adapter != null) {
            friends_adapter.addProgressBar();
            friends_adapter.notifyDataSetChanged();
        }

        // follower and following also set searchMode so a later search runs against the same
        // relation; eventinvite loads the same following list but leaves searchMode as it is.
        switch (mode) {
            case "like":
                getLikes(getArguments().getString(AppPreference.USER_ID), offset);
                break;
            case "follower":
                searchMode = "2";
                getFollowers(getArguments().getString(AppPreference.USER_ID), offset);
                break;
            case "following":
                searchMode = "1";
                getFollowing(getArguments().getString(AppPreference.USER_ID), offset);
                break;
            case "eventinvite":
                getFollowing(getArguments().getString(AppPreference.USER_ID), offset);
                break;
            case "friends_number":
                getFriendsFromNumber(getArguments().getStringArray(AppPreference.FRIENDS_IDS), offset);
                break;
            case "pending":
                getPendingUser(getArguments().getString(AppPreference.EVENT_ID), offset);
                break;
            default:
                // game mode
                if (getArguments().getParcelable("game") != null) {
                    game = getArguments().getParcelable("game");
                    // per_game lists the current user's friends with the game; any other mode
                    // reaching this branch lists other people with it.
                    if (mode.equals("per_game")) {
                        getFriends_Per_Game(game, offset);
                    } else {
                        getOtherPeopleWithGame(game, offset);
                    }
                }
                break;

        }

    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives search events posted on EventBus. Type -1 clears the remembered search and reloads
     * the plain list from offset 0; any other type goes to doSearch.
     */
    @Subscribe
    public void searchReceived(GoGameSearch search) {
        if (search.getType() == -1) {
            lastSearch = null;
            getFriends(0);
        } else {
            doSearch(search);
        }
    }


    /**
     * Runs a search from offset 0 unless it repeats the last one. A repeat needs the same type and
     * an equal query: a type-1 search for "ana" after a type-1 search for "ana" returns early,
     * while a type-2 search for "ana" runs. lastSearch is stored before dispatch so load-more can
     * page it later.
     */
    private void doSearch(GoGameSearch search) {

        if (lastSearch != null && lastSearch.getType() == search.getType()) {
            if (lastSearch.getQuery().equals(search.getQuery())) {
                return;
            }
        }
        lastSearch = search;

        switch (mode) {
            case "following":
                searchFriends(search, 0);
                break;
            case "per_game":
                searchFriendsWithGame(game, search, 0);
                break;
            default:
                searchAnyoneWithGame(game, search, 0);
                break;
        }
    }

    private void searchAnyoneWithGame(Game game, GoGameSearch search, int offset) {

        System.out.println("searchAnyoneWithGame " + search.getQuery());

    }

    private void searchFriendsWithGame(Game game, GoGameSearch search, int offset) {
        System.out.println("searchFriendsWithGame " + search.getQuery());
    }

    /**
     * Searches the current user's relations for the query, from offset. Like getFriends, offset 0
     * clears the list and a progress row shows while waiting, and results go to setupFriendData.
     * misLoading is cleared first in both callbacks, so the retry after a token renewal passes the
     * guard.
     */
    private void searchFriends(final GoGameSearch search, final int offset) {
        if (misLoading) {
            return;
        }
        misLoading = true;
        if (friends_list != null && offset == 0) {
            friends_list.clear();
        }

        if (friends_adapter != null) {
            friends_adapter.addProgressBar();
            friends_adapter.notifyDataSetChanged();
        }
        HashMap<String, String> body = new HashMap<>();
        body.clear();
        body.put("people", search.getQuery());
        // The user id is the logged-in user's, whereas searchPeople uses the USER_ID argument.
        searchSe.searchMyFriends(GoGameApp.getInstance().getCurrentUser().getId(), offset, searchMode, body, GoGameApp.getLanguage(), GoGameApp.getToken(), new Callback<GoGameResponse<User[]>>() {
            @Override
            public void onSuccess(Response response, GoGameResponse<User[]> body) {
                misLoading = false;
                if (body.getResult() != null) {
                    setupFriendData(body.getResult());
                } else {
                    GoGameApp.getInstance().showCustomToast("Error");
                }
            }

            @Override
            public void onError(WaspError waspError) {
                misLoading = false;
                // A 401 means the token was refused: renew it, store the new one and repeat the
                // search with the same query and offset.
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken body) {
                            GoGameApp.setToken(body.getResult());
                            searchFriends(search, offset);
                        }

                        @Override
                        public void onError(WaspError waspError) {
                            // A renewal that itself fails with 401 is tried once more; a second
                            // failure, or any other renewal error, logs the user out.
                            if (waspError.getResponse().getStatusCode() == 401) {
                                GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                                    @Override
                                    public void onSuccess(Response response, GoGameToken body) {
                                        GoGameApp.setToken(body.getResult());
                                        searchFriends(search, offset);
                                    }

                                    @Override
                                    public void onError(WaspError waspError) {

                                        GoGameApp.getInstance().logout(true);
                                    }
                                });
                            } else {
                                GoGameApp.getInstance().logout(true);
                            }
                        }
                    });
                } else {

                    // Status 0 means no HTTP status came back and is reported as a connection
                    // failure; other codes show nothing.
                    if (waspError.getResponse().getStatusCode() == 0) {
                        GoGameApp.sendInternetError();
                    }
                }

            }
        });
    }


    /**
     * Lists other users who have the game on its console, 20 per page starting at offset.
     */
    private void getOtherPeopleWithGame(final Game game, final int offset) {
        String console_id;
        // The console id comes from the nested console object when present, else from the game's
        // own console_id field; a null id is still sent, as an empty string, so the request goes
        // out.
        if (game.getConsole() == null) {
            console_id = game.getConsole_id();
        } else {
            console_id = game.getConsole().getId();
        }
        if (console_id == null) {
            console_id = "";
        }

        String language = GoGameApp.getLanguage();
        service.otherPeopleWithGame(language, GoGameApp.getToken(), offset, 20, game.getId(), console_id, new Callback<GoGameResponse<User[]>>() {
            @Override
            public void onSuccess(Response response, GoGameResponse<User[]> goGameResponse) {
                if (goGameResponse.getResult() != null) {
                    setupFriendData(goGameResponse.getResult());
                } else {
                    GoGameApp.getInstance().showCustomToast("Error");
                }
            }

            @Override
            public void onError(WaspError waspError) {
                // Other errors remove the progress row and are reported to the user.
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken body) {
                            GoGameApp.setToken(body.getResult());
                            getOtherPeopleWithGame(game, offset);
                        }

                        @Override
                        public void onError(WaspError waspError) {
                            GoGameApp.getInstance().logout(true);
                        }
                    });
                } else {
                    pageFailed(waspError);
                }
            }
        });
    }

    /** A failed page other than a 401: the progress row goes and the user is told why. */
    private void pageFailed(WaspError waspError) {
        // hasProgress guards remProgressBar so a row already taken out, for example by onPause, is
        // not removed again.
        if (friends_adapter != null) {
            if (friends_adapter.hasProgress()) {
                friends_adapter.remProgressBar();
            }
            friends_adapter.setLoaded();
        }
        // Status 0 gets the shared connection message; any other code gets a generic toast.
        if (waspError.getResponse().getStatusCode() == 0) {
            GoGameApp.sendInternetError();
        } else {
            GoGameApp.getInstance().showCustomToast("Error");
        }
    }

    /**
     * Lists the current user's friends who own the game, paged by offset. Unlike
     * getOtherPeopleWithGame, a null console id makes it return without sending a request.
     */
    private void getFriends_Per_Game(final Game game, final int offset) {


        String console_id;
        if (game.getConsole() == null) {
            console_id = game.getConsole_id();
        } else {
            console_id = game.getConsole().getId();
        }
        if (console_id == null) {
            return;
        }

        String language = GoGameApp.getLanguage();
        service.friendsWithGame(language, GoGameApp.getToken(), offset, game.getId(), console_id, new Callback<GoGameResponse<User[]>>() {
            @Override
            public void onSuccess(Response response, GoGameResponse<User[]> goGameResponse) {
                if (goGameResponse.getResult() != null) {
                    setupFriendData(goGameResponse.getResult());
                } else {
                    GoGameApp.getInstance().showCustomToast("Error");
                }
            }

            @Override
            public void onError(WaspError waspError) {
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken body) {
                            GoGameApp.setToken(body.getResult());
                            getFriends_Per_Game(game, offset);
                        }

                        @Override
                        public void onError(WaspError waspError) {
                            GoGameApp.getInstance().logout(true);
                        }
                    });
                } else {
                    pageFailed(waspError);
                }
            }
        });
    }

    /**
     * Removes a pending progress row when the fragment pauses; an exception from the adapter is
     * printed and does not stop super.onPause().
     */
    @Override
    public void onPause() {
        try {
            if (friends_adapter != null && friends_adapter.hasProgress()) {
                friends_adapter.remProgressBar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Lists users pending for the given event, paged by offset; unlike the other fetches, the
     * request carries no language.
     */
    private void getPendingUser(final String eventid, final int offset) {

        service.listPrendingUsers(GoGameApp.getToken(), offset, eventid, new Callback<GoGameResponse<User[]>>() {
            @Override
            public void onSuccess(Response response, GoGameResponse<User[]> pendingResponse) {
                if (pendingResponse.getResult() != null) {
                    setupFriendData(pendingResponse.getResult());
                }
            }

            @Override
            public void onError(WaspError waspError) {
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken body) {
                            GoGameApp.setToken(body.getResult());
                            getPendingUser(eventid, offset);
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

    /**
     * Sends the ids joined by stringFyBuffer as the "phone" field and lists the users returned.
     * The call is added to the app's request manager, and a 401 renews the token and repeats with
     * the same ids and offset.
     */
    private void getFriendsFromNumber(final String[] ids, final int offset) {

        String numbers = stringFyBuffer(ids);
        HashMap<String, String> body = new HashMap<>();
        body.put("phone", numbers);

        GoGameApp.getInstance().getRequestManager().addRequest(service.phoneContacts(offset, GoGameApp.getLanguage(), GoGameApp.getToken(), body, new Callback<GoGameResponse<User[]>>() {
            @Override
            public void onSuccess(Response response, GoGameResponse<User[]> content_Friends) {
                if (content_Friends.getResult() != null) {
                    setupFriendData(content_Friends.getResult());
                } else {
                    GoGameApp.getInstance().showCustomToast("Error");
                }
            }

            @Override
            public void onError(WaspError waspError) {
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken body) {
                            GoGameApp.setToken(body.getResult());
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
     * Lists the users who liked item id through the feed client, paged by offset, with the same
     * token renewal and retry as the other fetches.
     */
    private void getLikes(final String id, int offset) {

        GoGameApp.getInstance().getRequestManager().addRequest(feed.listLikes(GoGameApp.getLanguage(), GoGameApp.getToken(), offset, id, new Callback<GoGameResponse<User[]>>() {
            @Override
            public void onSuccess(Response response, GoGameResponse<User[]> goGameResponse) {
                if (goGameResponse.getResult() != null) {
                    setupFriendData(goGameResponse.getResult());
                } else {
                    GoGameApp.getInstance().showCustomToast("Error");
                }
            }

            @Override
            public void onError(WaspError waspError) {
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken body) {
                            GoGameApp.setToken(body.getResult());
                            getLikes(id, offset);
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
     * Lists followers of id, paged by offset. Beyond the 401 retry, only status 0 is reported, as
     * a connection failure.
     */
    private void getFollowers(String id, int offset) {
        String language = GoGameApp.getLanguage();
        GoGameApp.getInstance().getRequestManager().addRequest(service.followers(offset, language, GoGameApp.getToken(), id, new Callback<GoGameResponse<User[]>>() {
            @Override
            public void onSuccess(Response response, GoGameResponse<User[]> goGameResponse) {
                if (goGameResponse.getResult() != null) {
                    setupFriendData(goGameResponse.getResult());
                } else {
                    GoGameApp.getInstance().showCustomToast("Error");
                }

            }

            @Override
            public void onError(WaspError waspError) {
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken body) {
                            GoGameApp.setToken(body.getResult());
                            getFollowers(id, offset);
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
     * Lists users that id follows; eventinvite mode uses it too. Error handling matches
     * getFollowers.
     */
    private void getFollowing(String id, int offset) {
        String language = GoGameApp.getLanguage();
        GoGameApp.getInstance().getRequestManager().addRequest(service.following(offset, language, GoGameApp.getToken(), id, new Callback<GoGameResponse<User[]>>() {
            @Override
            public void onSuccess(Response response, GoGameResponse<User[]> goGameResponse) {
                if (goGameResponse.getResult() != null) {
                    setupFriendData(goGameResponse.getResult());
                } else {
                    GoGameApp.getInstance().showCustomToast("Error");
                }
            }

            @Override
            public void onError(WaspError waspError) {
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken body) {
                            GoGameApp.setToken(body.getResult());
                            getFollowing(id, offset);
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
     * Collects the results of every fetch and search. It first drops the progress row, then picks
     * a case: no new users and no loaded rows shows the empty layout; no new users on a later page
     * only marks the adapter loaded; otherwise each user is appended and announced. Example: with
     * 10 rows shown and 3 users returned, positions 10, 11 and 12 are inserted.
     */
    private void setupFriendData(User[] user) {

        if (friends_adapter != null) {
            friends_adapter.remProgressBar();
            friends_adapter.setLoaded();
        }

        if (user.length == 0 && friends_list.size() == 0) {
            // getString needs the fragment attached to a context, so a response that arrives after
            // it has left its activity is dropped before the message is looked up.
            if (!isAdded() || isDetached()) {
                return;
            }
            // Every mode shows the same friends_empty text with the user icon.
            switch (mode) {
                case "per_game":
                    showEmptyLayout(getString(R.string.friends_empty), false);
                    break;
                default:
                    showEmptyLayout(getString(R.string.friends_empty), false);
                    break;
                case "following":
                    showEmptyLayout(getString(R.string.friends_empty), false);

            }

        } else {
            if (user.length == 0) {
                try {
                    friends_adapter.setLoaded();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                if (user.length > 0) {
                    if (friends_adapter != null) {
                        friends_adapter.setLoaded();
                    }
                    // A previous empty result may have hidden the list and shown the empty layout,
                    // so both are switched back before rows are added.
                    if (empty != null) {
                        empty.setVisibility(View.GONE);
                    }
                    if (list != null) {
                        list.setVisibility(View.VISIBLE);
                    }
                    for (User aUser : user) {
                        friends_list.add(aUser);
                        // Each row is announced at its own index rather than with a full refresh.
                        friends_adapter.notifyItemInserted(friends_list.size() - 1);
                    }
                }

            }
        }
    }

    /**
     * Replaces the list with the empty layout and shows m in the regular font. error picks the
     * cloud-off icon for connection problems and the user icon for an empty result. Nothing
     * happens once the fragment has no activity, since the drawables are loaded from it.
     */
    private void showEmptyLayout(String m, boolean error) {

        if (getActivity() == null) {
            return;
        }

        if (friends_adapter != null) {
            friends_adapter.setLoaded();
        }
        if (list != null) {
            list.setVisibility(View.GONE);
        }
        if (empty != null) {
            empty.setVisibility(View.VISIBLE);

            emp_msg.setTypeface(typeface2);
            emp_msg.setText(m);

            if (error) {
                emp_icon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_cloud_off));
            } else {
                emp_icon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_user_svg));
            }
        }
    }

    /**
     * Registers for search events before the fragment is visible. onStop does not unregister, so
     * registered keeps a later restart from registering again.
     */
    @Override
    public void onStart() {
        if (!registered) {
            EventBus.getDefault().register(this);
            registered = true;
        }

        super.onStart();
    }

    /**
     * Builds the list, its adapter and the load-more listener, marks any preselected users from
     * the "friends" argument, then loads the first page. It needs list bound by ButterKnife and
     * mode read from the arguments, which is why onCreateView calls it after both.
     */
    private void setupAdapter() {


        final String eventid = getArguments().getString("eventid");
        boolean game_feed = mode.equals("friends_game");

        friends_list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(linearLayoutManager);

        // friends_list is handed to the adapter here; the fetch methods grow it and notify the
        // adapter.
        friends_adapter = new FriendsAdapter(list, friends_list, getContext(), FriendsAdapter.FRIENDS_SELECTION_MODE);

        list.addItemDecoration(new GoGameCustomItemDecoration(list.getContext(), 80.0F));

        list.setAdapter(friends_adapter);

        final ArrayList<User> selection = getArguments().getParcelableArrayList("friends");

        // Paging starts only once at least 9 rows are loaded, so a short first page does not
        // trigger more requests. An active searchPeople search pages with searchView's query, a
        // remembered search in following mode pages through searchFriends, and anything else asks
        // getFriends for the next page. Example: with 20 rows, getFriends gets offset 20, while
        // both search paths get offset 19.
        friends_adapter.setOnLoadMoreListener(() -> {
            if (friends_list.size() >= 9) {
                if (search) {
                    searchPeople(searchView.getQuery().toString(), friends_list.size() - 1);
                } else if (lastSearch != null && mode.equals("following")) {
                    searchFriends(lastSearch, friends_list.size() - 1);
                } else {
                    getFriends(friends_list.size());
                }
            }
        });

        // Preselected users are marked only when the caller passed a list.
        if (selection != null) {
            friends_adapter.setSelected(selection);
        }

        getFriends(0);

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
     * Joins ids with a comma after each one, trailing comma included: {"11","22"} gives "11,22,".
     */
    private String stringFyBuffer(String[] ids){
        StringBuilder  buffer = new StringBuilder();
        for (String id : ids) {
            buffer.append(id);
            buffer.append(",");
        }
        return buffer.toString();
    }

    @Subscribe
    public void onFriendsListReceived(OperationWithUser operationWithUser) {

    }

    /**
     * Searches the relation set by searchMode for query, for the user in the USER_ID argument.
     * Unlike searchFriends it does not clear friends_list, so results are appended to the rows
     * already shown. Setting search switches load-more to this method.
     */
    private void searchPeople(String query, final int offset) {

        if (misLoading) {
            return;
        }
        search = true;
        misLoading = true;

        if (friends_adapter != null) {
            friends_adapter.addProgressBar();
        }

        System.out.println("searchPeople  - " +  query + offset);
        HashMap<String, String> body = new HashMap<>();
        body.clear();
        body.put("people", query);
        searchSe.searchMyFriends(getArguments().getString(AppPreference.USER_ID), offset, searchMode, body, GoGameApp.getLanguage(), GoGameApp.getToken(), new Callback<GoGameResponse<User[]>>() {
            @Override
            public void onSuccess(Response response, GoGameResponse<User[]> body) {
                misLoading = false;
                setupFriendData(body.getResult());
            }

            @Override
            public void onError(WaspError waspError) {
                misLoading = false;
                // Same renewal and retry as searchFriends, except that a failed renewal logs out
                // after one attempt.
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken body) {
                            GoGameApp.setToken(body.getResult());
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

    /**
     * Arguments for event-based modes: the event id goes under AppPreference.EVENT_ID, which
     * pending mode reads, along with the logged-in user's id, mode and the preselected users.
     */
    public static FriendListFragment newInstance(String mode, String eventid, ArrayList<User> selectedFriend) {
        Bundle args = new Bundle();
        FriendListFragment fragment = new FriendListFragment();
        args.putBoolean("invite", true);
        args.putParcelableArrayList("friends", selectedFriend);
        args.putString(AppPreference.USER_ID, GoGameApp.getInstance().getCurrentUser().getId());
        args.putString("mode", mode);
        args.putString(AppPreference.EVENT_ID, eventid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments without an event or a game; USER_ID is always the logged-in user's id.
     */
    public static FriendListFragment newInstance(String mode, ArrayList<User> selectedFriend) {
        Bundle args = new Bundle();
        FriendListFragment fragment = new FriendListFragment();
        args.putBoolean("invite", true);
        args.putParcelableArrayList("friends", selectedFriend);
        args.putString(AppPreference.USER_ID, GoGameApp.getInstance().getCurrentUser().getId());
        args.putString("mode", mode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores the game, which the default branch of getFriends needs: per_game lists friends
     * with it, other modes list other people with it.
     */
    public static FriendListFragment newInstance(Game game, String mode, ArrayList<User> selectedFriend) {
        Bundle args = new Bundle();
        FriendListFragment fragment = new FriendListFragment();
        args.putBoolean("invite", true);
        args.putParcelableArrayList("friends", selectedFriend);
        args.putString(AppPreference.USER_ID, GoGameApp.getInstance().getCurrentUser().getId());
        args.putString("mode", mode);
        args.putParcelable("game", game);
        fragment.setArguments(args);
        return fragment;
    }
}
