/*
 * Robolectric tests of the search screen: each test signs a user in through Screens, creates data
 * as a second account over Screens.http, opens SearchActivity with openSearch and submits queries
 * with type. Results are read from each tab fragment's view tree by texts and count, inside
 * conditions handed to Screens.settle, and then asserted. Every SearchActivity controller goes
 * into opened, so endApp can tear it down after each test before BackendServer.endProcess runs.
 * The view helpers recurse through the whole hierarchy, so text inside nested layouts and list
 * rows is found.
 */
package evlebex.com.br.gogame.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.Screens;
import evlebex.com.br.gogame.ui.view.feedback.ContactActivity;
import evlebex.com.br.gogame.ui.view.search.activities.FilterActivity;
import evlebex.com.br.gogame.ui.view.search.activities.SearchActivity;
import evlebex.com.br.gogame.ui.view.search.fragments.SearchEventsFragment;
import evlebex.com.br.gogame.ui.view.search.fragments.SearchGamesFragment;
import evlebex.com.br.gogame.ui.view.search.fragments.SearchGroupsFragment;
import evlebex.com.br.gogame.ui.view.search.fragments.SearchUsersFragment;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * Holds each SearchActivity controller made by openSearch; the FilterActivity controller built
     * in the groups test is not added here.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The app's start sets up Cloudinary and Koin once per process; each test starts the app anew. */
    @After
    public void endApp() throws Exception {
        // Controllers are closed in the order they were opened, each through pause, stop and
        // destroy, before the backend process is ended.
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
        evlebex.com.br.gogame.BackendServer.endProcess();
    }

    /**
     * Before typing the events tab shows what is on; a name then finds the event, the player and the game, with
     * nothing of the name searched just before it, whose answers were still on their way.
     */
    @Test
    public void eachTabFindsByName() throws Exception {
        Screens.signIn("SrchAna");
        // The event belongs to a second account whose name also contains "Drift", so one query
        // must hit the events and users tabs.
        String bob = Screens.account("DriftBob").get("token").getAsString();
        Screens.http("POST", "events/createevent", bob, Map.of("title", "Drift Night", "start_datetime", "2030-01-01 20:00:00",
                "game_id", "101", "console_id", "2"));
        SearchActivity search = openSearch();
        // Checked before anything is typed, so the event must appear in the events tab with no
        // query at all.
        Screens.settle("the events on before typing", () -> texts(tab(search, SearchEventsFragment.class)).contains("Drift Night"));

        // "Sky" is submitted and at once replaced by "Drift"; the check below and the assertFalse
        // show that only the second query's results remain.
        type(search, "Sky");
        type(search, "Drift");
        // All three tabs must match together; the users tab is tested on the list's toString, so
        // "DriftBob" may be part of a longer text.
        Screens.settle("the event, the player and the game", () -> texts(tab(search, SearchEventsFragment.class)).contains("Drift Night")
                && texts(tab(search, SearchUsersFragment.class)).toString().contains("DriftBob")
                && texts(tab(search, SearchGamesFragment.class)).contains("Star Drift"));
        // Runs after settling, so a late answer for "Sky" that put Sky Kingdoms in the games tab
        // would fail here.
        assertFalse(texts(tab(search, SearchGamesFragment.class)).contains("Sky Kingdoms"));
    }

    /** The groups tab finds groups by name; the platform filter keeps those of one platform. */
    @Test
    public void groupsTabFindsByNameAndFilterNarrows() throws Exception {
        Screens.signIn("SrchCid");
        String dan = Screens.account("SrchDan").get("token").getAsString();
        // The two groups differ only in platform_id (1 and 2), so the platform filter can tell
        // them apart.
        Screens.http("POST", "groups/creategroup", dan, Map.of("name", "Quasar Club PC", "platform_id", "1", "game_id", "101"));
        Screens.http("POST", "groups/creategroup", dan, Map.of("name", "Quasar Club HC", "platform_id", "2", "game_id", "101"));
        SearchActivity search = openSearch();
        type(search, "Quasar");
        // count reads the adapter's item count of the groups list, not the rows on screen.
        Screens.settle("both groups", () -> count(tab(search, SearchGroupsFragment.class), R.id.groups) == 2);

        shadowOf(search).clickMenuItem(R.id.filter);
        // Robolectric records the started intent but does not launch it, so the filter screen is
        // built by hand from that intent.
        ShadowActivity.IntentForResult toFilter = shadowOf(search).getNextStartedActivityForResult();
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, toFilter.intent).setup().get();
        Screens.settle("the platforms", () -> texts(filter.findViewById(R.id.list)).contains("Home Console"));
        // Clicks the nearest view at or above the "Home Console" text that has a click listener.
        clickText(filter.findViewById(R.id.list), "Home Console");
        assertTrue(filter.isFinishing());
        // Hands FilterActivity's result code and intent back to the search screen, as the system
        // would when the filter closes.
        shadowOf(search).receiveResult(toFilter.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Both the name and a count of 1 are needed, so the HC group must be the only item left.
        Screens.settle("the HC group alone", () -> {
            List<String> groups = texts(tab(search, SearchGroupsFragment.class));
            return groups.contains("Quasar Club HC") && count(tab(search, SearchGroupsFragment.class), R.id.groups) == 1;
        });
    }

    /** A game nobody has heard of offers the contact form, carrying the name searched for. */
    @Test
    public void gameNotFoundOpensContactForm() throws Exception {
        Screens.signIn("SrchEve");
        SearchActivity search = openSearch();
        // A name no game matches, so the games tab shows its not-found button.
        type(search, "Qwzyx");
        View games = tab(search, SearchGamesFragment.class);
        Screens.settle("the not-found button", () -> {
            // The button may not be in the tab's view yet, hence the null check before reading its
            // visibility.
            View b = games.findViewById(R.id.btn_game_not_found);
            return b != null && b.getVisibility() == View.VISIBLE;
        });
        games.findViewById(R.id.btn_game_not_found).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), next.getComponent().getClassName());
        // The searched text travels to ContactActivity in the game_bundle extra.
        assertEquals("Qwzyx", next.getStringExtra("game_bundle"));
    }

    /** As the feed's "find friends" card opens it; the system ends the enter animation. */
    private SearchActivity openSearch() {
        // setup drives the activity through create, start, resume and visible in one call.
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup();
        opened.add(screen);
        SearchActivity search = screen.get();
        search.onEnterAnimationComplete();
        // The games list appearing is taken as the sign that the tabs are in place.
        Screens.settle("the tabs", () -> search.findViewById(R.id.search_games_list) != null);
        return search;
    }

    private static void type(SearchActivity search, String query) {
        EditText field = search.findViewById(R.id.search_src_text);
        field.setText(query);
        // The query is submitted only by firing the keyboard's search action on the field after
        // its text is set.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static View tab(SearchActivity search, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of that class; a fragment whose view is not made
        // yet gives null.
        for (Fragment f : search.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private static int count(View tab, int list) {
        // A missing list or a list without an adapter throws a NullPointerException.
        return ((androidx.recyclerview.widget.RecyclerView) tab.findViewById(list)).getAdapter().getItemCount();
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // EditTexts and buttons are TextView subclasses, so their text counts too; a hidden parent
        // does not hide a visible child from this walk.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        // Depth first, so texts come in layout order: a view's own text, then each child's in
        // index order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    private static boolean clickText(View v, String text) {
        // contentEquals compares against the CharSequence's content, so styled text matches as
        // well.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            // Returns the outcome of performClick on that view; with no listener up the chain, the
            // search goes on among children.
            for (View p = v; p != null; p = (View) p.getParent()) if (p.hasOnClickListeners()) return p.performClick();
        }
        // Stops at the first child subtree that clicked, so at most one view is clicked.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
