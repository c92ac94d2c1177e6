/*
 * Exercises the app's lower layers under Robolectric: renewing the token after a 401 through
 * GoGameApp's user-details call, round trips through the Room DAOs for chats, messages and failed
 * requests, and resolving every Koin root-scope definition. Each test either signs in through
 * Screens or starts BackendServer, and the @After hook ends the process so the next test starts
 * the app again. Asynchronous answers are caught in an AtomicReference by the callback helper and
 * waited for with Screens.settle. Room work goes through offMain.
 */
package evlebex.com.br.gogame.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.WaspError;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.parameter.DefinitionParametersKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import evlebex.com.br.gogame.BackendServer;
import evlebex.com.br.gogame.Screens;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.GoGameRoomDatabase;
import evlebex.com.br.gogame.data.models.ChatItem;
import evlebex.com.br.gogame.data.models.FailedRequest;
import evlebex.com.br.gogame.data.models.Group;
import evlebex.com.br.gogame.data.models.Message;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.groups.viewmodels.GroupViewModel;
import evlebex.com.br.gogame.ui.view.login.StartLoginSignUpActivity;
import io.reactivex.schedulers.Schedulers;

/** The rules under every screen: token renewal, the Room database, and the Koin graph. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    /** The app's start sets up Cloudinary and Koin once per process; each test starts the app anew. */
    @After
    public void endApp() throws Exception {
        evlebex.com.br.gogame.BackendServer.endProcess();
    }

    /** An expired token is renewed on the 401 and the request goes through with the new one. */
    @Test
    public void expiredTokenIsRenewedAndTheRequestRetried() throws Exception {
        User me = Screens.signIn("CoreAda");
        // Kept from sign-in so the last assertion can show that the token in use afterwards is a
        // different one.
        String old = GoGameApp.getToken();
        // Asks the test backend to expire this token, so the next authenticated call meets the 401
        // that should start renewal.
        Screens.http("POST", "https://backend.example/_expire", null, Map.of("token", old));
        AtomicReference<User> details = new AtomicReference<>();
        // The callback stores only a successful answer's result, so details stays null unless the
        // retried request succeeds.
        GoGameApp.getInstance().getUserDetails(me.getId(), callback(details));
        Screens.settle("the user's details", () -> details.get() != null);
        assertEquals("CoreAda", details.get().getNickname());
        // The renewed token replaced the old one in GoGameApp.
        assertNotEquals(old, GoGameApp.getToken());
    }

    /** When the token cannot be renewed the session ends on the login screen. */
    @Test
    public void unrenewableTokenLogsOut() throws Exception {
        User me = Screens.signIn("CoreBob");
        // A token the backend does not know, so the request fails and renewal cannot succeed
        // either.
        GoGameApp.setToken("not-a-token");
        GoGameApp.getInstance().getUserDetails(me.getId(), callback(new AtomicReference<>()));
        // peek leaves the started intent queued, so the next line can still take it.
        Screens.settle("the login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartLoginSignUpActivity.class.getName(), next.getComponent().getClassName());
        // Ending the session also clears the current user, not only the screen shown.
        assertNull(GoGameApp.getInstance().getCurrentUser());
    }

    /** Chats, messages and failed requests come back from the database as they were stored. */
    @Test
    public void roomKeepsChatsMessagesAndFailedRequests() throws Exception {
        // No user signs in here; the database is reached straight from the application context.
        BackendServer.start();
        GoGameRoomDatabase db = GoGameRoomDatabase.getDatabase(RuntimeEnvironment.getApplication());
        // Built from JSON so the nested members list is filled as a server answer fills it; this
        // JSON has no is_group field, so the group flag is set by hand on the next line.
        ChatItem group = new Gson().fromJson("{\"id\":\"g1\",\"name\":\"Raid\",\"members\":[{\"id\":\"3\",\"nickname\":\"Ana\"}]}", ChatItem.class);
        group.setIsGroup(1);
        // is_group 0 marks a private chat, so getPrivateChat should return it and getGroupChat
        // should not.
        ChatItem friend = new Gson().fromJson("{\"id\":\"p1\",\"name\":\"Bob\",\"is_group\":0}", ChatItem.class);
        Message message = new Message();
        message.setId(9);
        message.setRoomId("g1");
        FailedRequest request = new FailedRequest();
        request.subject = "Other";
        request.text = "kept";
        List<ChatItem> groups = offMain(() -> {
            // Clearing first makes the group query's size exactly 1, whatever rows earlier work
            // left in the same database.
            db.chatDao().deleteAll();
            db.chatDao().insertAll(List.of(group, friend));
            return db.chatDao().getGroupChat();
        });
        // Only the group row comes back, and its members list is read back from storage intact.
        assertEquals(1, groups.size());
        assertEquals("Raid", groups.get(0).getName());
        assertEquals("Ana", groups.get(0).getMembers().get(0).getNickname());
        assertEquals("p1", offMain(() -> db.chatDao().getPrivateChat()).get(0).getId());
        assertEquals(9, offMain(() -> {
            db.messageDao().insert(message);
            return db.messageDao().getChatHistoty("g1");
        }).get(0).getId());
        List<FailedRequest> kept = offMain(() -> {
            db.requestDao().insert(request);
            return db.requestDao().getRequests();
        });
        // The request table is not cleared first, so the test reads the last row instead of
        // assuming it is the only one.
        assertEquals("kept", kept.get(kept.size() - 1).text);
        // The id is assigned on insert and read back so the delete targets that row.
        int id = kept.get(kept.size() - 1).id;
        assertTrue(offMain(() -> {
            db.requestDao().deleteRequest(id);
            // After the delete no stored request has that id.
            return db.requestDao().getRequests();
        }).stream().noneMatch(r -> r.id == id));
    }

    /** Every definition of the app's eight Koin modules resolves, with the parameters its callers pass. */
    @Test
    @SuppressWarnings("unchecked")
    public void koinResolvesEveryDefinition() throws Exception {
        // Signing in starts the app, which sets up the Koin graph read on the next line.
        Screens.signIn("CoreKoi");
        Koin koin = GlobalContext.INSTANCE.get();
        List<String> failed = new ArrayList<>();
        Group group = new Gson().fromJson("{\"group_id\":\"1\",\"group_name\":\"Raid\"}", Group.class);
        // Walks every definition in the root scope rather than a list of known types, so a new
        // definition is checked without changing this test.
        for (BeanDefinition<?> definition : koin.getScopeRegistry().getRootScope().get_scopeDefinition().getDefinitions()) {
            // GroupViewModel is handed a Group; every other definition is handed three "1"
            // strings.
            Object[] parameters = definition.getPrimaryType().equals(kotlin.jvm.JvmClassMappingKt.getKotlinClass(GroupViewModel.class))
                    ? new Object[]{group} : new Object[]{"1", "1", "1"};
            // Failures are collected rather than stopping at the first, so one run names every
            // definition that does not resolve.
            try {
                assertNotNull(koin.get((kotlin.reflect.KClass<Object>) definition.getPrimaryType(), definition.getQualifier(),
                        () -> DefinitionParametersKt.parametersOf(parameters)));
            } catch (Exception e) {
                failed.add(definition.getPrimaryType() + ": " + e);
            }
        }
        // Comparing with an empty list prints all collected failures in the assertion message.
        assertEquals(List.of(), failed);
    }

    /**
     * Adapts a result holder to Wasp's callback: success stores answer.getResult(), errors are
     * ignored and leave the holder unchanged, so a settle waiting on it keeps polling.
     */
    private static <T> Callback<GoGameResponse<T>> callback(AtomicReference<T> result) {
        return new Callback<GoGameResponse<T>>() {
            @Override
            public void onSuccess(Response response, GoGameResponse<T> answer) {
                result.set(answer.getResult());
            }

            @Override
            public void onError(WaspError error) {
            }
        };
    }

    /** Room refuses the main thread, as on a device: the calls run on a background thread. */
    private static <T> T offMain(Callable<T> work) throws Exception {
        // get() blocks the test thread until the work finishes and rethrows any failure wrapped in
        // an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }
}
