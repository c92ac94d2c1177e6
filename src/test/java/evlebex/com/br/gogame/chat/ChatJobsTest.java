/*
 * Robolectric tests of the chat screens against the replacement server. Each test signs a user in
 * through Screens, making that user the app's current user with its token. Through direct HTTP
 * calls it then creates a partner account, a chat and the partner's messages. It opens the screen
 * and waits with Screens.settle until answers delivered on the main looper show in the rows.
 * newChat, say and lastMessage talk to the server with the partner's token; shows and photo search
 * only the laid-out rows of the R.id.chat_list list.
 */
package evlebex.com.br.gogame.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.Screens;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.ui.activities.UserProfileActivity;
import evlebex.com.br.gogame.ui.view.chat.ChatActivity;
import evlebex.com.br.gogame.ui.view.chat.ChatListFragment;
import evlebex.com.br.gogame.ui.view.image.FullscreenImageViewActivity;
import evlebex.com.br.gogame.util.AppPreference;

@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /** The chat's new-message sound plays, as on a device, whatever media the host is asked for. */
    @org.junit.Before
    public void sound() {
        // The provider hands back an empty MediaInfo for every data source, so no source is left
        // unknown to the media player's shadow.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
    }

    /** Each test gets a new application, whose onCreate starts these process-wide singletons again. */
    @org.junit.After
    public void endProcess() throws Exception {
        evlebex.com.br.gogame.BackendServer.endProcess();
    }

    /** The conversation list shows the partner's chat; a tap opens it by its id. */
    @Test
    public void chatListOpensAConversation() throws Exception {
        User me = Screens.signIn("ListAna");
        JsonObject bob = Screens.account("ListBob");
        // The partner creates the chat with the signed-in user as friend, so it is a conversation
        // of both.
        String chatId = newChat(bob.get("token").getAsString(), me.getId());
        say(bob, chatId, "see you online");
        // A plain AppCompatActivity hosts the fragment; commitNow adds it at once, so its views
        // exist for the lookup on the next line.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ChatListFragment.newInstance()).commitNow();
        RecyclerView list = host.findViewById(R.id.chat_list);
        // Exactly one row is expected: the single conversation made above.
        Screens.settle("the conversation", () -> list.getChildCount() == 1);
        assertEquals("see you online", ((TextView) list.getChildAt(0).findViewById(R.id.text_last_message)).getText().toString());
        list.getChildAt(0).performClick();
        // The fragment's start goes through its host activity, so the intent is read from the
        // host's queue.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(chatId, next.getStringExtra("chatId"));
    }

    /** The chat button of a profile opens the private chat the server made for the two. */
    @Test
    public void profileChatButtonOpensPrivateChat() throws Exception {
        Screens.signIn("ProfAna");
        JsonObject bob = Screens.account("ProfBob");
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent().putExtra(AppPreference.USER_ID, bob.get("id").getAsString())).setup().get();
        profile.findViewById(R.id.comment_button).performClick();
        // The chat is made by a network call, so the start comes later; peek leaves the intent
        // queued for getNextStartedActivity on the next line.
        Screens.settle("the chat", () -> shadowOf(profile).peekNextStartedActivity() != null);
        String chatId = shadowOf(profile).getNextStartedActivity().getStringExtra("chatId");
        JsonObject chat = Screens.http("GET", "v2.7.10/chats/" + chatId, bob.get("token").getAsString(), null).getAsJsonObject();
        // Read with the partner's token, the chat is named after the signed-in user.
        assertEquals("ProfAna", chat.get("name").getAsString());
    }

    /** History shows, a text and a sticker go to the server, the partner's reply arrives live. */
    @Test
    public void chatShowsHistorySendsAndReceivesLive() throws Exception {
        User me = Screens.signIn("ChatAna");
        JsonObject bob = Screens.account("ChatBob");
        String chatId = newChat(bob.get("token").getAsString(), me.getId());
        say(bob, chatId, "hello Ana");
        ChatActivity chat = open(chatId);
        Screens.settle("the history", () -> shows(chat, "hello Ana"));

        ((EditText) chat.findViewById(R.id.messageEdit)).setText("hi Bob");
        chat.findViewById(R.id.chatSendButton).performClick();
        // lastMessage takes the first entry of the server's message list as the newest.
        Screens.settle("the text on the server", () -> lastMessage(bob, chatId).equals("hi Bob"));

        chat.findViewById(R.id.stickerButton).performClick();
        RecyclerView stickers = chat.findViewById(R.id.grid_sticker);
        Screens.settle("the stickers", () -> stickers.getChildCount() > 0);
        stickers.getChildAt(0).findViewById(R.id.emoji_image).performClick();
        // A sticker reaches the server as text of the form ":name:"; the pattern needs at least
        // one character between the colons.
        Screens.settle("the sticker on the server", () -> lastMessage(bob, chatId).matches(":.+:"));

        // Posted on the server after the screen opened, so showing it without reopening means it
        // arrived live.
        say(bob, chatId, "live from Bob");
        Screens.settle("the live message", () -> shows(chat, "live from Bob"));
    }

    /** A lone ":" and an unknown ":name:" are no stickers and show as text (the first crashed the chat). */
    @Test
    public void colonMessagesShowAsText() throws Exception {
        User me = Screens.signIn("ChatCid");
        JsonObject dan = Screens.account("ChatDan");
        String chatId = newChat(dan.get("token").getAsString(), me.getId());
        say(dan, chatId, ":");
        say(dan, chatId, ":nope:");
        ChatActivity chat = open(chatId);
        // Rows are matched by exact text, so ":" does not count as found because of ":nope:".
        Screens.settle("both as text", () -> shows(chat, ":") && shows(chat, ":nope:"));
    }

    /** A photo from the gallery goes to the image host and into the chat; a tap opens it full screen. */
    @Test
    public void chatSendsAPhotoThatOpensFullScreen() throws Exception {
        User me = Screens.signIn("PicAna");
        JsonObject bob = Screens.account("PicBob");
        String chatId = newChat(bob.get("token").getAsString(), me.getId());
        say(bob, chatId, "show me");
        ChatActivity chat = open(chatId);
        Screens.settle("the history", () -> shows(chat, "show me"));
        chat.findViewById(R.id.chatImageSendButton).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent pick = shadowOf(chat).getNextStartedActivity();
        // The picture's URI is answered in two ways: Gallery, registered under authority "media",
        // serves its row, and the resolver's registered stream serves its bytes.
        Uri picture = Uri.parse("content://media/external/images/media/7");
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(chat.getContentResolver()).registerInputStream(picture, new java.io.ByteArrayInputStream(Gallery.PNG));
        // Hands the picked URI back to the chat as the picker's OK result.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Screens.runUploadJob();
        // A photo counts as shown once some row's attach view has a click listener.
        Screens.settle("the photo in the chat", () -> photo(chat) != null);
        photo(chat).performClick();
        Intent full = shadowOf(chat).getNextStartedActivity();
        assertEquals(FullscreenImageViewActivity.class.getName(), full.getComponent().getClassName());
        FullscreenImageViewActivity screen = Robolectric.buildActivity(FullscreenImageViewActivity.class, full).setup().get();
        // The full-screen photo has loaded once the loading view is GONE; the info view must stay
        // GONE as well.
        Screens.settle("the photo from the image host", () -> screen.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.findViewById(R.id.info).getVisibility());
    }

    /** In the support chat a message goes to the ticket (supports/responses). */
    @Test
    public void supportChatSendsToTheTicket() throws Exception {
        Screens.signIn("HelpAna");
        // The ticket is made directly on the server with the app's token; its answer's result
        // holds the chat_id that the chat is opened with.
        JsonObject ticket = Screens.http("POST", "supports/tickets", evlebex.com.br.gogame.di.GoGameApp.getToken(),
                Map.of("subject", "Login", "message", "cannot log in")).getAsJsonObject().getAsJsonObject("result");
        String chatId = ticket.get("chat_id").getAsString();
        ChatActivity chat = open(chatId);
        // The ticket's first message shows as "subject: message".
        Screens.settle("the ticket history", () -> shows(chat, "Login: cannot log in"));
        assertEquals(android.view.View.GONE, chat.findViewById(R.id.chatImageSendButton).getVisibility());
        ((EditText) chat.findViewById(R.id.messageEdit)).setText("still broken");
        chat.findViewById(R.id.chatSendButton).performClick();
        // The reply must show as a row of the open chat.
        Screens.settle("the reply on the ticket", () -> shows(chat, "still broken"));
    }

    /** A chat opened without its id (a starter that puts another key) closes at once. */
    @Test
    public void chatWithoutIdCloses() throws Exception {
        Screens.signIn("NoIdAna");
        // The intent carries no "chatId" extra.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent()).setup().get();
        assertEquals(true, chat.isFinishing());
    }

    /** The gallery's picture, as the media store lists it: a file path and a size. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Decoded from Screens.PNG once, when the class loads; the same bytes serve as the
         * registered stream and as the _size column.
         */
        static final byte[] PNG = java.util.Base64.getDecoder().decode(Screens.PNG);
        @Override public boolean onCreate() { return true; }
        /**
         * Every query, whatever URI, projection or selection, answers the same single row; insert,
         * delete and update change nothing.
         */
        @Override public android.database.Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"_data", "_size"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/shot.png", PNG.length});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** The shown photo of the conversation, if any. */
    private static View photo(ChatActivity chat) {
        // Returns the first laid-out row whose attach view has a click listener; rows without one
        // are skipped, and null is returned if none has it.
        RecyclerView list = chat.findViewById(R.id.chat_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View attach = list.getChildAt(i).findViewById(R.id.attach);
            if (attach != null && attach.hasOnClickListeners()) return attach;
        }
        return null;
    }

    private static ChatActivity open(String chatId) {
        return Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("chatId", chatId)).setup().get();
    }

    private static String newChat(String token, String friend) throws Exception {
        // Creates a one-to-one chat (is_group 0) named "x" and returns the id from the server's
        // answer.
        return Screens.http("POST", "v2.7.10/chats", token, Map.of("name", "x", "friend", friend, "is_group", 0))
                .getAsJsonObject().get("id").getAsString();
    }

    private static void say(JsonObject who, String chatId, String text) throws Exception {
        // Posts the text as the given account, using its own id and token, with an empty attach.
        Screens.http("POST", "v2.7.10/chats/" + chatId + "/messages", who.get("token").getAsString(),
                Map.of("user_id", who.get("id").getAsString(), "message", text, "attach", ""));
    }

    private static String lastMessage(JsonObject who, String chatId) {
        try {
            JsonArray list = Screens.http("GET", "v2.7.10/chats/" + chatId + "/messages", who.get("token").getAsString(), null)
                    .getAsJsonArray();
            // An empty list gives "", so settle conditions using equals or matches stay false
            // instead of throwing.
            return list.size() == 0 ? "" : list.get(0).getAsJsonObject().get("message").getAsString();
        } catch (Exception e) {
            // Wrapped because a BooleanSupplier cannot throw checked exceptions.
            throw new RuntimeException(e);
        }
    }

    private static boolean shows(ChatActivity chat, String text) {
        RecyclerView list = chat.findViewById(R.id.chat_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView message = list.getChildAt(i).findViewById(R.id.message);
            // contentEquals compares the String with the view's CharSequence text, whatever its
            // type; only rows currently laid out are searched.
            if (message != null && text.contentEquals(message.getText())) return true;
        }
        return false;
    }
}
