/*
 * Robolectric tests that drive the feed screens against a running backend and check both what the
 * views show and what the server then holds. Each test first signs a user in with Screens.signIn
 * and makes a second account, then sets up data through Screens.http calls (follow, brag, comment,
 * add games), and only then builds the screen under test and clicks its views. The helpers below
 * share that order: bragByFollowed and the direct http calls use GoGameApp.getToken(), so they
 * need the sign-in to have run first. Server state is read back through likes and counts, and the
 * conditions handed to Screens.settle are re-checked until the UI or server catches up.
 */
package evlebex.com.br.gogame.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.Screens;
import evlebex.com.br.gogame.data.models.FeedItem;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.ui.view.feed.CommentsActivity;
import evlebex.com.br.gogame.ui.view.feed.FeedAdapter;
import evlebex.com.br.gogame.ui.view.friends.FriendListActivity;
import evlebex.com.br.gogame.ui.view.feed.FeedNotificationDetailActivity;
import evlebex.com.br.gogame.ui.view.feed.MainFeedFragment;
import evlebex.com.br.gogame.ui.view.feed.UserFeedFragment;
import evlebex.com.br.gogame.ui.view.games.GamesFromCardActivity;
import evlebex.com.br.gogame.util.AppPreference;

/**
 * Nearly every test builds its own screen, either with Robolectric.buildActivity or through
 * feed(); a click that starts another activity is only recorded by Robolectric, so the test takes
 * that intent and builds the next screen itself.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    /** Each test gets a new application, whose onCreate starts these process-wide singletons again. */
    @org.junit.After
    public void endProcess() throws Exception {
        evlebex.com.br.gogame.BackendServer.endProcess();
    }

    /** A followed player's brag shows as a card; a like reaches the server and is counted. */
    @Test
    public void feedShowsFriendsCardAndLikesIt() throws Exception {
        User me = Screens.signIn("FeedAna");
        JsonObject bob = Screens.account("FeedBob");
        String cardId = bragByFollowed(bob);
        RecyclerView list = feed();
        // Index 1 is used because row 0 of the main feed is the pinned news card, as
        // pullBringsNewCardBelowTheNews asserts.
        Screens.settle("the card", () -> list.getChildCount() > 1 && list.getChildAt(1).findViewById(R.id.like_button) != null);
        list.getChildAt(1).findViewById(R.id.like_button).performClick();
        // The like is checked through the server's like list for the card, read with Bob's token,
        // not through the view.
        Screens.settle("the like on the server", () -> likes(bob, cardId).size() == 1);
        assertEquals(me.getId(), likes(bob, cardId).get(0).getAsJsonObject().get("id").getAsString());
        list.getChildAt(1).findViewById(R.id.like_count).performClick();
        // getNextStartedActivity returns the intent that the like-count tap recorded; the card id
        // travels under the USER_ID extra key, with mode "like" choosing the likers list.
        Intent whoLiked = shadowOf((AppCompatActivity) list.getContext()).getNextStartedActivity();
        assertEquals(FriendListActivity.class.getName(), whoLiked.getComponent().getClassName());
        assertEquals("like", whoLiked.getStringExtra("mode"));
        assertEquals(cardId, whoLiked.getStringExtra(AppPreference.USER_ID));
    }

    /** Like, like and unlike on two cards: each card's own count changes on it at once, and the server keeps the likes. */
    @Test
    public void likesChangeEachCardsCount() throws Exception {
        Screens.signIn("LikeAna");
        JsonObject bob = Screens.account("LikeBob");
        String first = bragByFollowed(bob), second = bragByFollowed(bob);
        RecyclerView list = feed();
        Screens.settle("the two cards", () -> card(list, first) != null && card(list, second) != null);
        // Each step is {card id, expected count after the tap}: first goes to 1, second goes to 1,
        // then a second tap on first takes it back to 0.
        for (String[] step : new String[][]{{first, "1"}, {second, "1"}, {first, "0"}}) {
            card(list, step[0]).findViewById(R.id.like_button).performClick();
            // The count is checked right after the click, before the server is polled, so the card
            // must update its own count locally.
            assertEquals(likeCount(list, step[1]), ((TextView) card(list, step[0]).findViewById(R.id.like_count)).getText().toString());
            // step is a fresh variable on each pass of the enhanced for, so the lambda may capture
            // it.
            Screens.settle("the like on the server", () -> likes(bob, step[0]).size() == Integer.parseInt(step[1]));
        }
        // The unlike on the first card must leave the second card's count at 1.
        assertEquals(likeCount(list, "1"), ((TextView) card(list, second).findViewById(R.id.like_count)).getText().toString());
    }

    /** A comment is posted from the comments screen, counted on the card, and can be deleted. */
    @Test
    public void commentPostedCountedAndDeleted() throws Exception {
        Screens.signIn("NoteAna");
        JsonObject bob = Screens.account("NoteBob");
        String cardId = bragByFollowed(bob);
        RecyclerView list = feed();
        Screens.settle("the card", () -> list.getChildCount() > 1 && list.getChildAt(1).findViewById(R.id.comment_button) != null);
        list.getChildAt(1).findViewById(R.id.comment_button).performClick();
        Intent toComments = shadowOf((AppCompatActivity) list.getContext()).getNextStartedActivity();
        // The recorded intent carries whatever the comments screen needs, so building
        // CommentsActivity from it matches a real launch from the card.
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, toComments).setup().get();
        ((EditText) comments.findViewById(R.id.messageEdit)).setText("nice one");
        comments.findViewById(R.id.chatSendButton).performClick();
        // The server returns the comment count as a value compared here as the string "1".
        Screens.settle("the comment counted", () -> counts(bob, cardId).get("comments").getAsString().equals("1"));

        RecyclerView thread = comments.findViewById(R.id.messagesContainer);
        Screens.settle("the comment row", () -> thread.getChildCount() == 1);
        // A long press on the only comment row opens a dialog; its positive button confirms the
        // delete.
        thread.getChildAt(0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle("the comment deleted", () -> counts(bob, cardId).get("comments").getAsString().equals("0"));
    }

    /** An empty comment is not sent. */
    @Test
    public void emptyCommentIsNotSent() throws Exception {
        Screens.signIn("MuteAna");
        JsonObject bob = Screens.account("MuteBob");
        String cardId = bragByFollowed(bob);
        RecyclerView list = feed();
        Screens.settle("the card", () -> list.getChildCount() > 1 && list.getChildAt(1).findViewById(R.id.comment_button) != null);
        list.getChildAt(1).findViewById(R.id.comment_button).performClick();
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class,
                shadowOf((AppCompatActivity) list.getContext()).getNextStartedActivity()).setup().get();
        // No text is set, so the send button is pressed with an empty message field.
        comments.findViewById(R.id.chatSendButton).performClick();
        // The always-true condition gives settle nothing to wait for; it only gives any send a
        // turn before the count is read.
        Screens.settle("the page", () -> true);
        assertEquals("0", counts(bob, cardId).get("comments").getAsString());
    }

    /** A player's own feed (the card header's screen) lists that player's cards. */
    @Test
    public void playersFeedListsTheirCards() throws Exception {
        Screens.signIn("WallAna");
        JsonObject bob = Screens.account("WallBob");
        bragByFollowed(bob);
        // UserFeedFragment is built here as an activity, taking the player's id and nick from the
        // intent extras.
        UserFeedFragment wall = Robolectric.buildActivity(UserFeedFragment.class, new Intent()
                .putExtra(AppPreference.USER_ID, bob.get("id").getAsString())
                .putExtra(AppPreference.NICK, "WallBob")).setup().get();
        RecyclerView list = wall.findViewById(R.id.list);
        // Row 0 is checked here because this list has no news card in front.
        Screens.settle("the player's card", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.like_button) != null);
    }

    /** A card opened from its notification shows the card's latest comment; a tap on it opens the commenter's profile. */
    @Test
    public void notifiedCardShowsLastComment() throws Exception {
        Screens.signIn("BellAna");
        JsonObject bob = Screens.account("BellBob");
        String cardId = bragByFollowed(bob);
        // Bob posts the comment straight to the server, so the card's latest comment comes from
        // the backend, not from a screen.
        Screens.http("POST", "feed/postComment/" + cardId, bob.get("token").getAsString(), Map.of("comment", "come play"));
        // The card is fetched with the signed-in user's token and its "result" object is turned
        // into a FeedItem with Gson, standing in for the item a notification would carry.
        JsonObject card = Screens.http("GET", "feed/cardCounts/" + cardId, evlebex.com.br.gogame.di.GoGameApp.getToken(), null)
                .getAsJsonObject().getAsJsonObject("result");
        FeedNotificationDetailActivity detail = Robolectric.buildActivity(FeedNotificationDetailActivity.class, new Intent()
                .putExtra(AppPreference.FEED_ITEM, new Gson().fromJson(card, FeedItem.class))).setup().get();
        TextView message = detail.findViewById(R.id.message);
        // contentEquals is used because getText returns a CharSequence, not a String.
        Screens.settle("the last comment", () -> "come play".contentEquals(message.getText()));
        detail.findViewById(R.id.layout).performClick();
        Intent profile = shadowOf(detail).getNextStartedActivity();
        assertEquals(bob.get("id").getAsString(), profile.getStringExtra(AppPreference.USER_ID));
    }

    /**
     * A card of three added games reads "3 games", "first game +2", and opens the list of those games, headed "3 games added";
     * moving the list shows the follower who owns the game in view.
     */
    @Test
    public void multiGameCardListsItsGames() throws Exception {
        Screens.signIn("MultAna");
        JsonObject bob = Screens.account("MultBob");
        // MultAna follows Bob, so Bob's card reaches her feed.
        Screens.http("GET", "v1/Users2/follow/1/" + bob.get("id").getAsString(), evlebex.com.br.gogame.di.GoGameApp.getToken(), null);
        // Bob sends three game ids under key "1" in one request, which the assertions below expect
        // to form a single card.
        Screens.http("POST", "v1/Games2/manage/1", bob.get("token").getAsString(), Map.of("1", java.util.List.of("101", "102", "103")));
        RecyclerView list = feed();
        Screens.settle("the card", () -> list.getChildCount() > 1 && list.getChildAt(1).findViewById(R.id.like_button) != null);
        View card = list.getChildAt(1);
        // The action line is the added_game_feed_thing string formatted with the game count "3".
        assertEquals(card.getContext().getString(R.string.added_game_feed_thing, "3"), ((TextView) card.findViewById(R.id.action)).getText().toString());
        // The game name shows the first game followed by +2, the count of the other two of the
        // three.
        assertEquals("Star Drift +2", ((TextView) card.findViewById(R.id.game_name)).getText().toString());
        card.performClick();
        Intent toGames = shadowOf((AppCompatActivity) list.getContext()).getNextStartedActivity();
        GamesFromCardActivity games = Robolectric.buildActivity(GamesFromCardActivity.class, toGames).setup().get();
        RecyclerView shown = games.findViewById(R.id.gamelist);
        Screens.settle("the three games", () -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 3);
        assertEquals(games.getString(R.string.added_game_feed_short_thing, "3"), ((TextView) games.findViewById(R.id.action)).getText().toString());
        // obtain reads the old value of at as the down time before at += 2000 moves the event
        // time, so the times step by 2000 ms on each pass.
        long at = android.os.SystemClock.uptimeMillis();
        // Each step is {action, y}: down at y 40, then move and up at y 10, a 30-pixel upward drag
        // at x 10 that scrolls the game list.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 40}, {MotionEvent.ACTION_MOVE, 10}, {MotionEvent.ACTION_UP, 10}}) {
            shown.dispatchTouchEvent(MotionEvent.obtain(at, at += 2000, step[0], 10, step[1], 0));
        }
        RecyclerView owners = games.findViewById(R.id.friends);
        // One owner is expected: Bob, the only followed player, owns the game that comes into
        // view.
        Screens.settle("the owner", () -> owners.getAdapter() != null && owners.getAdapter().getItemCount() == 1);
        assertEquals(games.getString(R.string.friends_own_game), ((TextView) games.findViewById(R.id.info)).getText().toString());
    }

    /** A card without games opens on an empty list. */
    @Test
    public void cardWithoutGamesOpensEmpty() throws Exception {
        User me = Screens.signIn("NoGameCard");
        // Creating an event gives the signed-in user a card with no games, found next as the first
        // item of their own feed.
        Screens.http("POST", "events/createevent", evlebex.com.br.gogame.di.GoGameApp.getToken(), Map.of("title", "Any game", "start_datetime", "2031-01-01 20:00:00"));
        String cardId = Screens.http("GET", "feed/load/0/" + me.getId(), evlebex.com.br.gogame.di.GoGameApp.getToken(), null)
                .getAsJsonObject().getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString();
        GamesFromCardActivity games = Robolectric.buildActivity(GamesFromCardActivity.class,
                new Intent().putExtra("card", cardId).putExtra("user", me)).setup().get();
        RecyclerView shown = games.findViewById(R.id.gamelist);
        Screens.settle("the empty list", () -> shown.getAdapter() != null);
        // The adapter must exist yet hold zero items, so an empty card still sets up the list.
        assertEquals(0, shown.getAdapter().getItemCount());
    }

    /** The first page leads with the pinned news card; a pull brings the newer card in below it, none twice. */
    @Test
    public void pullBringsNewCardBelowTheNews() throws Exception {
        Screens.signIn("PullAna");
        JsonObject bob = Screens.account("PullBob");
        String older = bragByFollowed(bob);
        RecyclerView list = feed();
        java.util.List<FeedItem> items = ((FeedAdapter) list.getAdapter()).getList();
        // Two items on the first page: the news card and Bob's older brag.
        Screens.settle("the first page", () -> items.size() == 2);
        Screens.row(list, 0);
        assertEquals("newsfeed", items.get(0).getType());
        // A second brag, for another game, makes the newer card after the feed has loaded.
        String newer = Screens.http("GET", "v1/Games2/brag/102/1", bob.get("token").getAsString(), null)
                .getAsJsonObject().getAsJsonObject("result").get("card_id").getAsString();
        // The pull is simulated by reading SwipeRefreshLayout's private listener field and calling
        // onRefresh, so the list's parent must be that layout or Field.get throws.
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(((View) list.getParent()))).onRefresh();
        Screens.settle("the newer card", () -> items.size() == 3);
        // Three items in this order show the new card slotted under the news card and the older
        // card kept once.
        assertEquals(java.util.List.of("newsfeed", newer, older), java.util.List.of(items.get(0).getType(), items.get(1).getId(), items.get(2).getId()));
    }

    /** The signed-in user follows the other account, which then brags about a game: one card. */
    private static String bragByFollowed(JsonObject other) throws Exception {
        // The follow is sent with the signed-in user's token, so a user must be signed in before
        // this is called.
        Screens.http("GET", "v1/Users2/follow/1/" + other.get("id").getAsString(), evlebex.com.br.gogame.di.GoGameApp.getToken(), null);
        // Bob's brag is sent with his own token; the new card's id comes back as card_id in the
        // result.
        return Screens.http("GET", "v1/Games2/brag/101/1", other.get("token").getAsString(), null)
                .getAsJsonObject().getAsJsonObject("result").get("card_id").getAsString();
    }

    /**
     * MainFeedFragment is hosted in a bare AppCompatActivity; commitNow attaches it at once, so
     * its list view exists when findViewById runs.
     */
    private static RecyclerView feed() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MainFeedFragment.newInstance()).commitNow();
        return host.findViewById(R.id.list);
    }

    /** The row of the card with this id, wherever the feed puts it; null before it is listed. */
    private static View card(RecyclerView list, String cardId) {
        // Before an adapter is set the search runs over an empty list and returns null; null items
        // are skipped in the loop.
        List<FeedItem> items = list.getAdapter() == null ? List.of() : ((FeedAdapter) list.getAdapter()).getList();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && cardId.equals(items.get(i).getId())) return Screens.row(list, i);
        }
        return null;
    }

    /**
     * The expected label is the like_count string formatted with the count, as the card shows it.
     */
    private static String likeCount(RecyclerView list, String count) {
        return list.getContext().getString(R.string.like_count, count);
    }

    /**
     * Reads the card's likers as the given account; any checked exception is wrapped in a
     * RuntimeException, so the settle checks can call this without declaring it.
     */
    private static JsonArray likes(JsonObject who, String cardId) {
        try {
            return Screens.http("GET", "feed/listLikes/" + cardId, who.get("token").getAsString(), null)
                    .getAsJsonObject().getAsJsonArray("result");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the "counts" object under "result" for the card, where the comments count is read;
     * exceptions are wrapped as in likes.
     */
    private static JsonObject counts(JsonObject who, String cardId) {
        try {
            return Screens.http("GET", "feed/cardCounts/" + cardId, who.get("token").getAsString(), null)
                    .getAsJsonObject().getAsJsonObject("result").getAsJsonObject("counts");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
