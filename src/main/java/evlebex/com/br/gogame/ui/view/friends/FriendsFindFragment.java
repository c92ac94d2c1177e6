/*
 * Fills one tab of a friend search with GoGame users matched either from Facebook friends or from
 * phone contacts, chosen by the type argument. start() checks the network, then the contacts
 * permission or a live Facebook token, and either collects identifiers or shows the empty panel
 * with an action button. The collected identifiers become the params map, which load() sends
 * through the matching interactor at an offset. The adapter's load-more callback calls load()
 * again with the current list size until a short page marks the end. The loading and lastPage
 * flags, friends_list and the disposable are shared by these steps, and the EventBus registration
 * lets a posted PhoneContact restart the contacts path.
 */
package evlebex.com.br.gogame.ui.view.friends;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.PhoneContact;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.interactor.user2.PhoneContactsInteractor;
import evlebex.com.br.gogame.interactor.user2.SocialFriendsInteractor;
import evlebex.com.br.gogame.ui.view.friends.adapter.FriendsAdapter;
import evlebex.com.br.gogame.ui.widget.GoGameCustomItemDecoration;
import evlebex.com.br.gogame.util.general.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

/**
 * One tab of the find-friends screen: tab 0 lists the Facebook friends who are on GoGame
 * (v1/Users2/socialfriends with their Facebook ids), tab 1 the phone contacts who are
 * (v1/Users2/phoneContacts with the contacts' numbers). Without a Facebook session or the contacts
 * permission it offers to connect or to allow; the permission answer comes back from the activity
 * as a PhoneContact on the EventBus.
 */
public class FriendsFindFragment extends Fragment {

    /**
     * Values for the type argument; only CONTACTS is tested, so any other value takes the Facebook
     * branch everywhere.
     */
    public static final int FACEBOOK = 0;
    public static final int CONTACTS = 1;
    private static final String TYPE = "type";
    private static final String TAG = "FriendsFindFragment";
    /**
     * Request code given to the activity's requestPermissions; the answer is not read here but
     * reaches this fragment as a PhoneContact event.
     */
    private static final int CONTACTS_PERMISSION = 77;
    /** Page size of both routes. */
    private static final int PAGE = 10;

    private int type;
    private RecyclerView list;
    private LinearLayout empty;
    private TextView emp_msg;
    private ImageView emp_icon;
    private Button emp_action;
    private FriendsAdapter friends_adapter;
    /**
     * Handed to the adapter and never changed here, yet load-more offsets and the empty checks
     * read it after the adapter's update and addList calls.
     */
    private final List<User> friends_list = new ArrayList<>();
    /**
     * Holds the contacts read and every page request; cleared in onDestroy so no callback touches
     * the views afterwards.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private SocialFriendsInteractor socialFriends;
    private PhoneContactsInteractor phoneContacts;
    private CallbackManager callbackManager;
    /** The request body, kept for the next pages. */
    private Map<String, String> params;
    /**
     * Set while a page request runs so a second scroll cannot start an overlapping request.
     */
    private boolean loading;
    /**
     * True once a page brings fewer than PAGE users: 10 users means another page may follow, 7
     * means the list is complete.
     */
    private boolean lastPage;

    /**
     * The type goes into the arguments so it survives recreation; onCreateView reads it back.
     */
    public static FriendsFindFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        FriendsFindFragment fragment = new FriendsFindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search_friend_list, container, false);
        list = rootView.findViewById(R.id.recycler);
        empty = rootView.findViewById(R.id.empty);
        emp_msg = rootView.findViewById(R.id.emp_msg);
        emp_icon = rootView.findViewById(R.id.emp_icon);
        emp_action = rootView.findViewById(R.id.empty_action);

        // With no arguments the tab behaves as the Facebook tab.
        type = getArguments() != null ? getArguments().getInt(TYPE, FACEBOOK) : FACEBOOK;
        socialFriends = new SocialFriendsInteractor(getContext());
        phoneContacts = new PhoneContactsInteractor(getContext());

        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Facebook friends get the follow buttons; contacts the "in your contacts" row.
        friends_adapter = new FriendsAdapter(list, friends_list, getActivity(),
                type == CONTACTS ? FriendsAdapter.PHONE_MODE : FriendsAdapter.NORMAL_MODE);
        list.addItemDecoration(new GoGameCustomItemDecoration(list.getContext(), 80.0F));
        list.setAdapter(friends_adapter);
        // Asks for the next page at the current list size: after two full pages of 10 the offset
        // is 20. Nothing happens before params exist, that is before the ids or numbers were
        // collected.
        friends_adapter.setOnLoadMoreListener(() -> {
            if (!lastPage && params != null) {
                load(friends_list.size());
            }
        });

        // Runs on each view creation, so a recreated view repeats the checks and the first-page
        // request.
        start();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times while the registration lasts until onDestroy, so
        // registering again is skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        disposable.clear();
        super.onDestroy();
    }

    private void start() {
        // Without a network the panel shows no button (action 0), so there is no retry from here.
        if (!Util.hasInternet(getContext())) {
            showEmpty(getString(R.string.internet_error), R.drawable.ic_cloud_off, 0, null);
            return;
        }
        if (type == CONTACTS) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                readContacts();
            } else {
                // Asked through the activity, whose onRequestPermissionsResult posts a
                // PhoneContact when it is granted.
                showEmpty(getString(R.string.find_friends_contacts_permission), R.drawable.ic_user_svg, R.string.find_friends_allow,
                        v -> ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_CONTACTS}, CONTACTS_PERMISSION));
            }
        } else {
            AccessToken token = AccessToken.getCurrentAccessToken();
            // An expired token is treated like no session and leads to the connect offer.
            if (token != null && !token.isExpired()) {
                readFacebookFriends(token);
            } else {
                showEmpty(getString(R.string.find_friends_facebook_connect), R.drawable.ico_facebook_on, R.string.facebook_friends_title,
                        v -> connectFacebook());
            }
        }
    }

    /**
     * The contacts permission was granted in the activity.
     */
    @Subscribe
    public void onPhoneContact(PhoneContact contact) {
        // Facebook tabs ignore the event, and a detached fragment is skipped; start() checks the
        // permission again, so an event without a grant just shows the prompt again.
        if (type == CONTACTS && isAdded()) {
            start();
        }
    }

    private void connectFacebook() {
        // A fresh CallbackManager per tap; onActivityResult forwards to whichever was created
        // last.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                readFacebookFriends(loginResult.getAccessToken());
            }

            // A cancelled login changes nothing, so the connect panel stays and can be tapped
            // again.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Log.e(TAG, "facebook login", error);
            }
        });
        // Passing the fragment brings the login result to onActivityResult below, which hands it
        // to the callbackManager registered above.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email", "user_friends"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null until connectFacebook has run; results before that are only passed to the
        // superclass.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Graph's friends list holds only the friends who use the app too; their ids go to the server.
     */
    private void readFacebookFriends(AccessToken token) {
        showLoading();
        // Builds a comma-terminated id list: friends with ids 11 and 22 give "11,22,". Entries
        // without an id are skipped; with no friends the value is empty and load(0) still runs,
        // ending in the no-friends panel if nothing comes back.
        GraphRequest request = GraphRequest.newMyFriendsRequest(token, (JSONArray objects, com.facebook.GraphResponse response) -> {
            StringBuilder ids = new StringBuilder();
            if (objects != null) {
                for (int i = 0; i < objects.length(); i++) {
                    String id = objects.optJSONObject(i) != null ? objects.optJSONObject(i).optString("id") : "";
                    if (!id.isEmpty()) {
                        ids.append(id).append(",");
                    }
                }
            }
            params = new HashMap<>();
            params.put("friends", ids.toString());
            load(0);
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name");
        // Only this single Graph response is read; the limit asks for up to that many friends in
        // it.
        parameters.putString("limit", "5000");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * The numbers are read off the main thread and sent as one string, each followed by a comma,
     * the way the friend lists send them.
     */
    private void readContacts() {
        showLoading();
        // The contacts query runs on the io scheduler and the result is handled on the main
        // thread, where params and the adapter are touched.
        disposable.add(Observable.fromCallable(this::contactNumbers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(numbers -> {
                    StringBuilder buffer = new StringBuilder();
                    // Numbers "+5511" and "123" become "+5511,123,".
                    for (String number : numbers) {
                        buffer.append(number).append(",");
                    }
                    params = new HashMap<>();
                    params.put("phone", buffer.toString());
                    load(0);
                }, error -> {
                    Log.e(TAG, "contacts not read", error);
                    // A failed read shows the error panel with no button.
                    showEmpty(getString(R.string.error), R.drawable.ic_alert, 0, null);
                }));
    }

    private Set<String> contactNumbers() {
        // The set drops numbers that are equal after cleaning and keeps the provider's order.
        Set<String> numbers = new LinkedHashSet<>();
        // try-with-resources closes the cursor; the query may return null, which gives an empty
        // set.
        try (Cursor cursor = requireContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String number = cursor.getString(0);
                    if (number != null) {
                        // Keeps digits and plus signs only: "(11) 9876-5432" becomes "1198765432";
                        // a number of punctuation alone ends empty and is skipped.
                        number = number.replaceAll("[^0-9+]", "");
                        if (!number.isEmpty()) {
                            numbers.add(number);
                        }
                    }
                }
            }
        }
        return numbers;
    }

    private void load(int offset) {
        // A call made while a request runs is dropped, not queued; the next scroll asks again.
        if (loading || params == null) {
            return;
        }
        loading = true;
        // Later pages get a footer progress row; the first page already has the one added by
        // showLoading().
        if (offset > 0) {
            friends_adapter.addProgressBar();
        }
        Observable<GoGameResponse<User[]>> request;
        if (type == CONTACTS) {
            // The offset is state on the interactor, so it must be set before execute builds the
            // request.
            phoneContacts.setOffset(offset);
            request = phoneContacts.execute(params);
        } else {
            socialFriends.setOffset(offset);
            request = socialFriends.execute(params);
        }
        disposable.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loading = false;
                    // A null result counts as an empty page, which also sets lastPage.
                    User[] users = response.getResult() == null ? new User[0] : response.getResult();
                    lastPage = users.length < PAGE;
                    // The first page replaces the list through update; later pages are appended
                    // through addList.
                    if (offset == 0) {
                        friends_adapter.setLoaded();
                        friends_adapter.update(users);
                    } else {
                        friends_adapter.addList(users);
                        friends_adapter.setLoaded();
                    }
                    // The panel is chosen after the adapter has applied the page, so an empty
                    // first page shows the no-friends message.
                    if (friends_list.isEmpty()) {
                        showEmpty(getString(R.string.find_friends_none), R.drawable.ic_user_svg, 0, null);
                    } else {
                        empty.setVisibility(View.GONE);
                        list.setVisibility(View.VISIBLE);
                    }
                }, error -> {
                    // Clearing the flag lets the next scroll retry; the error panel only replaces
                    // an empty list, so a failed later page keeps the users already shown.
                    loading = false;
                    Log.e(TAG, "friends not loaded", error);
                    friends_adapter.setLoaded();
                    if (friends_list.isEmpty()) {
                        showEmpty(getString(R.string.error), R.drawable.ic_cloud_off, 0, null);
                    }
                }));
    }

    /**
     * The list stays visible with a progress row while identifiers are collected and the first
     * page loads.
     */
    private void showLoading() {
        empty.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        friends_adapter.addProgressBar();
    }

    private void showEmpty(String message, int icon, int action, View.OnClickListener click) {
        // Callers run from async callbacks that may fire after the fragment is detached, where
        // getString and requireContext would throw.
        if (!isAdded()) {
            return;
        }
        friends_adapter.setLoaded();
        list.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
        emp_msg.setText(message);
        emp_icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), icon));
        // An action of 0 means no button, and the click listener is ignored.
        if (action != 0) {
            emp_action.setText(action);
            emp_action.setOnClickListener(click);
            emp_action.setVisibility(View.VISIBLE);
        } else {
            emp_action.setVisibility(View.GONE);
        }
    }
}
