/*
 * Robolectric tests for owned games, the wishlist, platform choice, brags and Steam import. State
 * is seeded through Screens.http with the signed-in player's token, then screens are opened one
 * after another from the intents the previous screen started. Lists are measured and laid out by
 * hand at a fixed 1080 by 1920, so their rows exist as children, and rows are found by their title
 * text. Touch helpers dispatch MotionEvents and advance the main looper, so long-press and tap
 * detection fire as on a device. Results are checked on screen with Screens.settle and on the
 * server through the owned, wishlist, details and feed endpoints.
 */
package evlebex.com.br.gogame.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import evlebex.com.br.gogame.BackendServer;
import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.Screens;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.activities.MainActivity;
import evlebex.com.br.gogame.ui.event.activities.EventsActivity;
import evlebex.com.br.gogame.ui.view.games.BragForGameActivity;
import evlebex.com.br.gogame.ui.view.games.GameDetailActivity;
import evlebex.com.br.gogame.ui.view.games.GamesFragment;
import evlebex.com.br.gogame.ui.view.games.SincronizeGamesActivity;
import evlebex.com.br.gogame.ui.view.login.GameSearchForSelectionActivity;
import evlebex.com.br.gogame.ui.view.login.SteamLoginActivity;
import evlebex.com.br.gogame.ui.view.login.WelcomeConsolesActivity;
import evlebex.com.br.gogame.ui.view.profile.UserIDEditActivity;
import evlebex.com.br.gogame.ui.view.profile.UserPlatformsActivity;
import evlebex.com.br.gogame.ui.view.profile.UserSummaryFragment;
import evlebex.com.br.gogame.ui.view.wishlist.WishListActivity;
import evlebex.com.br.gogame.util.AppPreference;

/** Games, wishlist, platforms and Steam. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    /**
     * enableClicks runs before each test and again in endApp before the process ends, so every
     * test starts and finishes with the same click setting.
     */
    @Before
    public void clicks() throws Exception {
        BackendServer.enableClicks();
    }

    @After
    public void endApp() throws Exception {
        BackendServer.enableClicks();
        BackendServer.endProcess();
    }

    /** "my games" in the drawer shows a card per platform with its game count; the card opens that platform's games. */
    @Test
    public void summaryFromTheDrawerShowsMyPlatformAndOpensItsGames() throws Exception {
        User me = Screens.signIn("GameSum1");
        // Game 101 is owned on platform 1 directly on the server before the summary opens, so the
        // summary's first load already counts it.
        own("101", "1");
        UserSummaryFragment summary = mySummary();
        RecyclerView cards = summary.findViewById(R.id.console_summary);
        // One card means exactly one platform with games.
        Screens.settle("the PC card", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        View card = Screens.row(cards, 0);
        assertEquals("PC", ((TextView) card.findViewById(R.id.title)).getText().toString());
        assertEquals("1", ((TextView) card.findViewById(R.id.games_count)).getText().toString());
        card.performClick();
        // The card starts GamesFragment as an activity. Its intent carries the platform id and my
        // user id.
        Intent games = shadowOf(summary).getNextStartedActivity();
        assertEquals(GamesFragment.class.getName(), games.getComponent().getClassName());
        assertEquals("1", games.getStringExtra(AppPreference.REF_CONSOLE_ID));
        assertEquals(me.getId(), games.getStringExtra(AppPreference.USER_ID));
    }

    /**
     * The platform without games shows its empty message, the spinner stopped; two games picked in the
     * platform's search and confirmed by its action-bar OK show in the platform's list and on the summary; a long
     * press removes one.
     */
    @Test
    public void gameAddedFromSearchShowsAndIsRemoved() throws Exception {
        User me = Screens.signIn("GameAdd1");
        GamesFragment games = platformGames(mySummary());
        RecyclerView list = games.findViewById(R.id.gamelist);
        TextView empty = games.findViewById(R.id.empty_layout).findViewById(R.id.emp_msg);
        // The empty message must match and be shown, and the refresh spinner must have stopped, so
        // the empty state is final and not a passing moment.
        Screens.settle("the empty message", () -> games.getString(R.string.games_empty).contentEquals(empty.getText())
                && empty.isShown() && !((SwipeRefreshLayout) games.findViewById(R.id.progress_1)).isRefreshing());

        shadowOf(games).clickMenuItem(R.id.add_games);
        // The search is started for a result. Its intent is kept and handed back to receiveResult
        // below, together with the search's result.
        Intent toSearch = shadowOf(games).getNextStartedActivityForResult().intent;
        GameSearchForSelectionActivity search = Robolectric.buildActivity(GameSearchForSelectionActivity.class, toSearch).setup().get();
        RecyclerView found = search.findViewById(R.id.list);
        // Waits for the search list to load results before rows are ticked by name.
        Screens.settle("the search results", () -> found.getAdapter().getItemCount() > 1);
        ((CheckBox) rowNamed(found, "Star Drift").findViewById(R.id.check)).setChecked(true);
        ((CheckBox) rowNamed(found, "Castle of Embers").findViewById(R.id.check)).setChecked(true);
        clickActionItem(search, R.id.action_search_ok);
        // The two activities are built separately, so the search's result code and data are passed
        // back to the games screen by hand.
        shadowOf(games).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        Screens.settle("the games in the list", () -> names(list).containsAll(List.of("Star Drift", "Castle of Embers")));
        // Star Drift and Castle of Embers are games 101 and 102 on the server, as the owned ids
        // checked here show.
        Screens.settle("the games owned on the server", () -> owned(me.getId()).containsAll(List.of("101", "102")));
        // A fresh summary is opened, so its count is read from the server after the add.
        RecyclerView cards = mySummary().findViewById(R.id.console_summary);
        Screens.settle("the count on the summary", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1
                && "2".equals(((TextView) Screens.row(cards, 0).findViewById(R.id.games_count)).getText().toString()));

        // The long press selects the row. Delete is then found among the window's action bar
        // views.
        longPress(games, list, rowNamed(list, "Star Drift"));
        clickActionItem(games, R.id.delete);
        // equals, not contains: only 102 may remain after the delete.
        Screens.settle("the game removed on the server", () -> owned(me.getId()).equals(List.of("102")));
        Screens.settle("the game gone from the list", () -> !names(list).contains("Star Drift"));
    }

    /** A game's details from the platform's list: on its platform it goes to and from the wishlist and is marked cleared; "create event" opens the event form for it. */
    @Test
    public void gameDetailsWishlistClearedAndEvent() throws Exception {
        User me = Screens.signIn("GameDet1");
        own("101", "1");
        GameDetailActivity detail = detailsFromPlatformList("Star Drift");
        Menu menu = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
        // The toolbar menu is filled after the screen loads, so the test waits until the wishlist
        // item exists.
        Screens.settle("the wishlist item", () -> menu.findItem(R.id.fav_game) != null);
        menu.performIdentifierAction(R.id.fav_game, 0);
        Screens.settle("the game in the wishlist", () -> wishlist(me.getId()).contains("101"));
        // After adding, the menu holds one other item instead of fav_game. Its first item is then
        // used to remove the game, confirmed in the dialog.
        Screens.settle("the wishlist options", () -> menu.size() == 1 && menu.findItem(R.id.fav_game) == null);
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle("the game out of the wishlist", () -> wishlist(me.getId()).isEmpty());

        detail.findViewById(R.id.cleared).performClick();
        // ownedGame returns the owned game's JSON, and its gameStatus is compared as a string.
        Screens.settle("the game cleared", () -> "2".equals(ownedGame(me.getId(), "101").get("gameStatus").getAsString()));

        detail.findViewById(R.id.create_event_action).performClick();
        Intent event = shadowOf(detail).getNextStartedActivity();
        assertEquals(EventsActivity.class.getName(), event.getComponent().getClassName());
        // The game goes to the event form as a string extra that contains its name.
        assertTrue(event.getStringExtra("game").contains("Star Drift"));
    }

    /** "Started playing" on a game's details asks for the status; the question outlives a rotation and posts the game as played there. */
    @Test
    public void startedPlayingAsksThroughARotation() throws Exception {
        User me = Screens.signIn("GamePlay1");
        own("101", "1");
        // Kept as a controller so the activity can be recreated, which is how the rotation is
        // reproduced.
        org.robolectric.android.controller.ActivityController<GameDetailActivity> controller = detailsControllerFromPlatformList("Star Drift");
        controller.get().findViewById(R.id.started_playing_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and rebuilds it from its saved state. The dialog read
        // next is therefore the one shown after the rebuild.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.playing).performClick();
        // Choosing the status finishes the details screen, and the server is read once it is
        // finishing.
        Screens.settle("the status posted", controller.get()::isFinishing);
        // The user's details hold the posted status, whose game_id must be 101.
        assertEquals("101", details(me.getId()).getAsJsonObject("status").get("game_id").getAsString());
    }

    /**
     * My wishlist (opened as the start command opens it, with my id) shows the wished games; the two selected
     * (long press, tap) are removed, the others stay. With the session expired, the one selected is removed once the
     * token is renewed, and no other.
     */
    @Test
    public void wishlistShowsAndRemovesGame() throws Exception {
        User me = Screens.signIn("GameWish1");
        // Seeds four wished games before the wishlist screen opens.
        for (String game : List.of("101", "102", "103", "107")) Screens.http("GET", "v1/Users2/favorite/1/2/" + game, GoGameApp.getToken(), null);
        WishListActivity wishes = Robolectric.buildActivity(WishListActivity.class,
                new Intent(GoGameApp.getInstance(), WishListActivity.class).putExtra(AppPreference.USER_ID, me.getId())).setup().get();
        RecyclerView list = wishes.findViewById(R.id.recyclerView);
        Screens.settle("the wished games", () -> names(list).size() == 4);
        // The screen's order is read once and kept, because the steps below name games by their
        // position in this order.
        List<String> shown = names(list);
        longPress(wishes, list, rowNamed(list, shown.get(0)));
        // With one row already selected by the long press, the tap adds a second row to the
        // selection.
        tap(list, rowNamed(list, shown.get(1)));
        clickActionItem(wishes, R.id.delete);
        Screens.settle("two games out of the wishlist", () -> wishlist(me.getId()).size() == 2);
        // The two games left keep their on-screen order.
        assertEquals(List.of(shown.get(2), shown.get(3)), names(list));

        String expired = GoGameApp.getToken();
        // Expires the current token on the backend, so the next delete meets an expired session
        // and the token has to be renewed.
        Screens.http("POST", "https://backend.example/_expire", null, Map.of("token", expired));
        longPress(wishes, list, rowNamed(list, shown.get(2)));
        clickActionItem(wishes, R.id.delete);
        // Both conditions are needed: a changed token shows the renewal happened, and one game
        // left shows exactly the selected game was removed.
        Screens.settle("the selected game out", () -> !expired.equals(GoGameApp.getToken()) && wishlist(me.getId()).size() == 1);
        assertEquals(List.of(shown.get(3)), names(list));
    }

    /** "platforms" in the drawer lists every platform, mine checked; one of mine unchecked and one I did not have checked are saved on the server. */
    @Test
    public void platformsEditedFromTheDrawer() throws Exception {
        User me = Screens.signIn("GamePlat1");
        // Seeds platforms 1 and 2 as mine on the server.
        Screens.http("POST", "v1/Users2/updateuser", GoGameApp.getToken(), Map.of("consoles", List.of("1", "2")));
        // The current user is replaced with the server's details, so the app's cached user also
        // has the two platforms.
        GoGameApp.getInstance().setCurrentUser(new Gson().fromJson(details(me.getId()), User.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(GoGameApp.getInstance(), MainActivity.class)
                .putExtra("firstLogin", true).putExtra("from", "loggedin")).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.consoles_edit, 0);
        // Advances the looper 400 ms so the drawer's delayed navigation runs before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        WelcomeConsolesActivity platforms = Robolectric.buildActivity(WelcomeConsolesActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = platforms.findViewById(R.id.games_recycler);
        Screens.settle("the four platforms", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        List<String> all = List.of("PC", "Home Console", "Handheld", "Mobile");
        for (int i = 0; i < all.size(); i++) {
            View row = Screens.row(list, i);
            assertEquals(all.get(i), ((TextView) row.findViewById(R.id.content)).getText().toString());
            // The assertion message is the platform name, so a failure says which row. Only the
            // first two rows, PC and Home Console, are checked.
            assertEquals(all.get(i), i < 2, ((CheckBox) row.findViewById(R.id.check)).isChecked());
        }
        // Tapping row 1 unchecks Home Console and tapping row 2 checks Handheld, which leaves PC
        // and Handheld.
        Screens.row(list, 1).findViewById(R.id.content).performClick();
        Screens.row(list, 2).findViewById(R.id.content).performClick();
        platforms.findViewById(R.id.confirm_alteration).performClick();
        // The ids are compared as the JSON array's text, so both order and quoting count:
        // ["1","3"].
        Screens.settle("PC and Handheld on the server", () -> "[\"1\",\"3\"]".equals(platformIds(me.getId()).toString()));
    }

    /** Brag (opened by the start command): pick my platform, pick one of my games on it, post; the brag reaches my feed. */
    @Test
    public void bragAboutMyGameReachesMyFeed() throws Exception {
        User me = Screens.signIn("GameBrag1");
        // Game 102 is Castle of Embers, the game picked below.
        own("102", "1");
        BragForGameActivity brag = Robolectric.buildActivity(BragForGameActivity.class,
                new Intent(GoGameApp.getInstance(), BragForGameActivity.class)).setup().get();
        brag.findViewById(R.id.console_select).performClick();
        AlertDialog platforms = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick at position 0 picks the dialog's first platform; the null view and id 0
        // are not used for the choice.
        platforms.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        brag.findViewById(R.id.game_select).performClick();
        GamesFragment mine = Robolectric.buildActivity(GamesFragment.class,
                shadowOf(brag).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView list = mine.findViewById(R.id.gamelist);
        Screens.settle("my game to pick", () -> names(list).contains("Castle of Embers"));
        rowNamed(list, "Castle of Embers").performClick();
        // Picking a row finishes the list at once, so no settle is needed.
        assertTrue(mine.isFinishing());
        brag.findViewById(R.id.create_event).performClick();
        // Advances 500 ms so delayed work after the post click runs before the feed is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Screens.settle("the brag in my feed", () -> feedTypes(me.getId()).contains("brag-game"));
        Screens.settle("the button's posted text", () -> brag.getString(R.string.content_posted)
                .contentEquals(((TextView) brag.findViewById(R.id.event_button_text)).getText()));
    }

    /** Steam sign-in (opened by the start command) shows Steam's page; its answer comes back as the Steam id. */
    @Test
    public void steamSignInAnswersWithTheSteamId() throws Exception {
        Screens.signIn("GameSteam1");
        SteamLoginActivity login = Robolectric.buildActivity(SteamLoginActivity.class,
                new Intent(GoGameApp.getInstance(), SteamLoginActivity.class)).setup().get();
        String steamId = steamSignIn(login, "player.one", "106");
        assertTrue(steamId.matches("7656119\\d{10}"));
        assertEquals(21, shadowOf(login).getResultCode());
        assertEquals(steamId, shadowOf(login).getResultIntent().getStringExtra("steamid"));
        assertTrue(login.isFinishing());
    }

    /** With a Steam account linked, "detect" on the brag screen lists its PC games; the ticked ones become mine. */
    @Test
    public void steamGamesAreImported() throws Exception {
        User me = Screens.signIn("GameSteam2");
        String steamId = steamSignIn(Robolectric.buildActivity(SteamLoginActivity.class,
                new Intent(GoGameApp.getInstance(), SteamLoginActivity.class)).setup().get(), "player.two", "101", "106");
        // steam_uid stores the id returned by the sign-in, linking that Steam account to me.
        Screens.http("POST", "v1/Users2/updateuser", GoGameApp.getToken(), Map.of("steam_uid", steamId));
        GoGameApp.getInstance().setCurrentUser(new Gson().fromJson(details(me.getId()), User.class));
        BragForGameActivity brag = Robolectric.buildActivity(BragForGameActivity.class,
                new Intent(GoGameApp.getInstance(), BragForGameActivity.class)).setup().get();
        brag.findViewById(R.id.detect_steam).performClick();
        // The import screen starts only after an answer arrives, so settle waits until a started
        // intent is there to read.
        Screens.settle("the import screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SincronizeGamesActivity sync = Robolectric.buildActivity(SincronizeGamesActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView list = sync.findViewById(R.id.game_list);
        // Two rows, one for each of the two games passed to steamSignIn, 101 and 106.
        assertEquals(2, names(list).size());
        ((CheckBox) rowNamed(list, "Sky Kingdoms").findViewById(R.id.check)).setChecked(true);
        sync.findViewById(R.id.bt_add).performClick();
        // equals rules out 101: only the ticked game, 106, becomes owned.
        Screens.settle("the Steam game mine", () -> owned(me.getId()).equals(List.of("106")));
    }

    /** My platform IDs (a screen nothing starts; here with my user, as it reads it) list my Steam ID; "edit" opens the ID form. */
    @Test
    public void platformIdsListAndEdit() throws Exception {
        User me = Screens.signIn("GameIds1");
        Screens.http("POST", "v1/Users2/updateuser", GoGameApp.getToken(), Map.of("steam_id", "MySteam"));
        GoGameApp.getInstance().setCurrentUser(new Gson().fromJson(details(me.getId()), User.class));
        // The activity reads the user from the USER extra, so the refreshed current user, now with
        // the Steam ID, is passed in.
        UserPlatformsActivity ids = Robolectric.buildActivity(UserPlatformsActivity.class,
                new Intent(GoGameApp.getInstance(), UserPlatformsActivity.class).putExtra(AppPreference.USER, GoGameApp.getInstance().getCurrentUser()))
                .setup().get();
        RecyclerView list = ids.findViewById(R.id.list);
        assertEquals("MySteam", ((TextView) Screens.row(list, 0).findViewById(R.id.platform_name)).getText().toString());
        Menu menu = ((Toolbar) ids.findViewById(R.id.toolbar)).getMenu();
        Screens.settle("the edit item", () -> menu.findItem(R.id.edit) != null);
        menu.performIdentifierAction(R.id.edit, 0);
        assertEquals(UserIDEditActivity.class.getName(), shadowOf(ids).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Plays the sign-in screen's WebView against the Steam stand-in: shows the page it loads, sends
     * the page's form (account name, owned games) and hands the redirect back to the screen, as the
     * WebView would. Returns the Steam id the answer carries.
     */
    private static String steamSignIn(SteamLoginActivity login, String account, String... games) throws Exception {
        // Reads the activity's private webView field by reflection to reach the WebView it loaded.
        java.lang.reflect.Field field = SteamLoginActivity.class.getDeclaredField("webView");
        field.setAccessible(true);
        WebView web = (WebView) field.get(login);
        // The last loaded URL is the sign-in page the screen opened.
        String page = shadowOf(web).getLastLoadedUrl();
        // Reports the page start to the screen's WebViewClient, as the WebView itself would.
        shadowOf(web).getWebViewClient().onPageStarted(web, page, null);
        // The page URL already has a query, so the fields are appended with &. For example,
        // player.one and game 106 give page + "&account=player.one&game=106".
        StringBuilder form = new StringBuilder(page).append("&account=").append(account);
        for (String game : games) form.append("&game=").append(game);
        HttpURLConnection answer = (HttpURLConnection) new URL(form.toString()).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read. That
        // location is where the WebView would go next.
        answer.setInstanceFollowRedirects(false);
        assertEquals(302, answer.getResponseCode());
        String back = answer.getHeaderField("Location");
        String host = Uri.parse(back).getHost(); // a WebView reports the URL with its host in lower case
        // Only the host is lowered; the path and query keep their case.
        back = back.replace("://" + host, "://" + host.toLowerCase(java.util.Locale.ROOT));
        // The redirect is reported as a newly started page, which is when the screen reads the
        // answer, sets its result and finishes.
        shadowOf(web).getWebViewClient().onPageStarted(web, back, null);
        shadowOf(Looper.getMainLooper()).idle();
        // openid.identity is itself a URL whose last path segment is the Steam id, so it is parsed
        // twice.
        return Uri.parse(Uri.parse(back).getQueryParameter("openid.identity")).getLastPathSegment();
    }

    /**
     * Lists the type of each card on the first feed page at offset 0. Failures become
     * IllegalStateException for use inside settle.
     */
    private static List<String> feedTypes(String userId) {
        try {
            List<String> types = new ArrayList<>();
            for (JsonElement card : Screens.http("GET", "feed/load/0/" + userId + "?offset=0", GoGameApp.getToken(), null)
                    .getAsJsonObject().getAsJsonArray("result")) {
                types.add(card.getAsJsonObject().get("type").getAsString());
            }
            return types;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Throws checked exceptions; callers inside lambdas wrap them.
     */
    private static JsonObject details(String userId) throws Exception {
        return Screens.http("GET", "v1/Users2/details/" + userId, GoGameApp.getToken(), null).getAsJsonObject().getAsJsonObject("result");
    }

    private static JsonArray platformIds(String userId) {
        try {
            JsonArray ids = new JsonArray();
            // Keeps only each console's id string, so toString() on the result gives a compact
            // array such as ["1","3"].
            for (JsonElement c : details(userId).getAsJsonArray("consoles")) ids.add(c.getAsJsonObject().get("id").getAsString());
            return ids;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The summary's platform, its list, then the named game opened and shown on the platform it is owned on. */
    private static GameDetailActivity detailsFromPlatformList(String name) {
        return detailsControllerFromPlatformList(name).get();
    }

    private static org.robolectric.android.controller.ActivityController<GameDetailActivity> detailsControllerFromPlatformList(String name) {
        GamesFragment games = platformGames(mySummary());
        RecyclerView list = games.findViewById(R.id.gamelist);
        Screens.settle("the game in the list", () -> names(list).contains(name));
        rowNamed(list, name).performClick();
        org.robolectric.android.controller.ActivityController<GameDetailActivity> controller =
                Robolectric.buildActivity(GameDetailActivity.class, shadowOf(games).getNextStartedActivity()).setup();
        GameDetailActivity detail = controller.get();
        RecyclerView platforms = detail.findViewById(R.id.consoles_list);
        Screens.settle("the game's platforms", () -> platforms.getAdapter() != null && platforms.getAdapter().getItemCount() > 1);
        // Without measure and layout the RecyclerView has no child rows, and the getChildAt loop
        // below would find nothing.
        lay(platforms);
        for (int i = 0; i < platforms.getChildCount(); i++) {
            // Each child labelled PC is clicked, which opens the game on the platform it is owned
            // on in these tests.
            if ("PC".equals(((TextView) platforms.getChildAt(i).findViewById(R.id.console_item)).getText().toString())) {
                platforms.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static List<String> wishlist(String userId) {
        try {
            List<String> ids = new ArrayList<>();
            for (JsonElement g : Screens.http("GET", "v1/Games2/wishlist/listall/" + userId, GoGameApp.getToken(), null)
                    .getAsJsonObject().getAsJsonArray("result")) {
                ids.add(g.getAsJsonObject().get("id").getAsString());
            }
            return ids;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AssertionError is an Error, not an Exception, so it passes through the catch unchanged. Only
     * request and parse failures become IllegalStateException.
     */
    private static JsonObject ownedGame(String userId, String gameId) {
        try {
            for (JsonElement g : Screens.http("GET", "v1/Games2/owned/1/" + userId, GoGameApp.getToken(), null)
                    .getAsJsonObject().getAsJsonArray("result")) {
                if (gameId.equals(g.getAsJsonObject().get("id").getAsString())) return g.getAsJsonObject();
            }
            throw new AssertionError("not owned: " + gameId);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The drawer's "my games" from the main screen, as a user opens it. */
    private static UserSummaryFragment mySummary() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(GoGameApp.getInstance(), MainActivity.class)
                .putExtra("firstLogin", true).putExtra("from", "loggedin")).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.add_game, 0);
        // Advances 400 ms so the drawer's delayed navigation has started the summary before its
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent next = shadowOf(main).getNextStartedActivity();
        // The summary is started as an activity, as the intent's component shows, and is built
        // with buildActivity.
        assertEquals(UserSummaryFragment.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UserSummaryFragment.class, next).setup().get();
    }

    /** The platform's search item finds among my games the one named; closing the search lists them all again. */
    @Test
    public void myGamesSearchedAndListedAgain() throws Exception {
        Screens.signIn("GameFind1");
        // Three games are owned on platform 1 before the list opens, so the search has several
        // titles to filter.
        for (String game : List.of("101", "102", "106")) own(game, "1");
        GamesFragment games = platformGames(mySummary());
        RecyclerView list = games.findViewById(R.id.gamelist);
        List<String> all = List.of("Star Drift", "Castle of Embers", "Sky Kingdoms");
        Screens.settle("my three games", () -> names(list).containsAll(all));

        android.view.MenuItem search = ((Toolbar) games.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // The search action view must be expanded before its SearchView takes a query. setQuery
        // with submit true runs the search.
        search.expandActionView();
        ((androidx.appcompat.widget.SearchView) search.getActionView()).setQuery("Castle", true);
        Screens.settle("the game found", () -> names(list).equals(List.of("Castle of Embers")));
        // Collapsing the search is expected to bring back the full list of three.
        search.collapseActionView();
        Screens.settle("my games again", () -> names(list).size() == 3 && names(list).containsAll(all));
    }

    /** The summary's only platform card, opened. */
    private static GamesFragment platformGames(UserSummaryFragment summary) {
        RecyclerView cards = summary.findViewById(R.id.console_summary);
        Screens.settle("the platform card", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        Screens.row(cards, 0).performClick();
        return Robolectric.buildActivity(GamesFragment.class, shadowOf(summary).getNextStartedActivity()).setup().get();
    }

    private static void own(String gameId, String platformId) throws Exception {
        // Owns the game on the given platform for whoever's token GoGameApp holds, which is the
        // last player signed in.
        Screens.http("POST", "v1/Games2/manage/1", GoGameApp.getToken(), Map.of("console_id", platformId, "game_id", gameId));
    }

    private static List<String> owned(String userId) {
        try {
            JsonArray games = Screens.http("GET", "v1/Games2/owned/1/" + userId, GoGameApp.getToken(), null)
                    .getAsJsonObject().getAsJsonArray("result");
            List<String> ids = new ArrayList<>();
            // Ids in server order. Callers that use equals depend on that order.
            for (JsonElement g : games) ids.add(g.getAsJsonObject().get("id").getAsString());
            return ids;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The titles of the game rows a list shows. */
    private static List<String> names(RecyclerView list) {
        // Only rows laid out within the 1920-pixel height are read. Children without an
        // edit_nickname view are skipped.
        lay(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.edit_nickname);
            if (title != null) names.add(title.getText().toString());
        }
        return names;
    }

    /**
     * Fails with the titles actually shown, so a wrong or missing name is easy to see.
     */
    private static View rowNamed(RecyclerView list, String name) {
        lay(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.edit_nickname);
            if (title != null && name.equals(title.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name + " in " + names(list));
    }

    private static void lay(RecyclerView list) {
        // Exact 1080 by 1920 specs give the list a size even without a window layout pass, so the
        // RecyclerView creates its visible rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** A finger held on the row until the list's long-press detector fires. */
    private static void longPress(Activity screen, RecyclerView list, View row) {
        // near the row's top left corner: inside it whatever width the window's own layout gives the list
        float x = row.getLeft() + 5f, y = row.getTop() + 5f;
        // Down and up share one down time, so they form one gesture. Idling 1500 ms on the paused
        // looper passes the long-press timeout before the finger lifts.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a row, confirmed once the double-tap time has passed. */
    private static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + 5f, y = row.getTop() + 5f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down in event time, a quick tap. Idling 500 ms lets the tap
        // be confirmed once no second tap has followed.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Taps an item of the screen's action bar or action mode bar. */
    private static void clickActionItem(Activity screen, int id) {
        // Searched from the decor view, so items in both the toolbar and an action mode bar are
        // found.
        ActionMenuItemView item = findItem(screen.getWindow().getDecorView(), id);
        assertNotNull("action item", item);
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActionMenuItemView findItem(View view, int id) {
        // Depth-first search in child order: the first match wins, and null means no item with
        // that id is laid out.
        if (view instanceof ActionMenuItemView && ((ActionMenuItemView) view).getItemData().getItemId() == id) {
            return (ActionMenuItemView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ActionMenuItemView found = findItem(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
