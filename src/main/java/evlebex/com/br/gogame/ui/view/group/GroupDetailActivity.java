/*
 * Shows one event or group passed in through the launching intent and keeps it current by fetching
 * its details from the events API whenever the screen is created, resumed, refreshed or changed.
 * The intent's Event fills the header at once through setupCommonData. Each details response
 * replaces the event field and runs setupDetailedData, which rebuilds the member list, counts,
 * menu items, floating action button and share sheet for the current user's role and status. Join,
 * leave, cancel and invite choices go out through takeAction or invite calls; on HTTP 401 these
 * renew the token and retry. The activity also schedules reminder alarms before the start time,
 * toggles Facebook and Twitter sharing preferences, and reacts to EventBus messages about removals
 * and friend operations.
 */
package evlebex.com.br.gogame.ui.view.group;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Slide;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.flurry.android.FlurryAgent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import evlebex.com.br.gogame.MyReceiver;
import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.GoGameToken;
import evlebex.com.br.gogame.data.models.Event;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.presenter.chat.NewChatPresenter;
import evlebex.com.br.gogame.ui.activities.UserProfileActivity;
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity;
import evlebex.com.br.gogame.ui.view.chat.ChatActivity;
import evlebex.com.br.gogame.ui.view.event.CreateEventActivity;
import evlebex.com.br.gogame.ui.view.friends.FriendSearchforInviteActivity;
import evlebex.com.br.gogame.ui.view.friends.adapter.FriendsHorizontalAdapter;
import evlebex.com.br.gogame.ui.view.games.GameDetailActivity;
import evlebex.com.br.gogame.ui.view.profile.NewChatView;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.bus.OperationWithUser;
import evlebex.com.br.gogame.util.general.Util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements NewChatView, so callNewChatPrivate at the bottom is the view method that opens a chat
 * for a given id.
 */
public class GroupDetailActivity extends GoGameBaseActivity implements NewChatView {
    /**
     * Request code for the edit screen opened by openGroupEdit; onActivityResult applies any
     * result that carries an event extra.
     */
    public static final int EVENT_EDIT = 1876;
    /**
     * Holds this activity for the anonymous listeners that need an Activity to start screens and
     * build transitions.
     */
    private Activity activty;
    /**
     * Member-list adapter, set only by setupFriendsList, so it stays null until the first details
     * response; setupPendingUsers, the removal paths and inviteNewUsers all use this field.
     */
    private FriendsHorizontalAdapter adapter;
    /**
     * Menu items captured in onCreateOptionsMenu; they are null until the menu is built, then
     * shown or hidden by setupActionsArea and banned.
     */
    private MenuItem add, edit, leave, share;
    private AlertDialog alertDialog;
    /**
     * Makes the entry animations in onEnterAnimationComplete run only once per activity instance.
     */
    private boolean animated;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    /**
     * Parameter map shared by every report method; each call overwrites its single Resposta key
     * before logging.
     */
    private Map<String, String> articleParams;
    private CallbackManager callbackManager;
    private TwitterAuthClient client;
    @BindView(R.id.console)
    ImageView console;
    @BindView(R.id.copy)
    Button copy;
    @BindView(R.id.created)
    TextView created;
    @BindView(R.id.date_time)
    TextView dateTime;
    /**
     * Current event: first the intent's copy, then replaced by each details response or by an
     * edited event returned from another screen.
     */
    public Event event;
    @BindView(R.id.fab_action)
    FloatingActionButton fabAction;
    @BindView(R.id.friends_count_title)
    TextView friendsCountTitle;
    @BindView(R.id.friends_list)
    RecyclerView friendsList;
    @BindView(R.id.game_cover)
    ImageView gameCover;
    @BindView(R.id.game_title)
    TextView gameTitle;
    @BindView(R.id.gradient)
    ImageView gradient;
    @BindView(R.id.group_refresh)
    SwipeRefreshLayout group_refresh;
    /**
     * Intent for CreateEventActivity, built once in initCommons and reused by openGroupEdit, so
     * extras put on it remain for later edits.
     */
    private Intent intent;
    private FacebookCallback<LoginResult> loginResultData;
    private BottomSheetBehavior<FrameLayout> mBottomSheetBehavior;
    /**
     * getEventDetails is skipped while this is true; setupDetailedData and the details error path
     * set it back to false.
     */
    private boolean mIsloading;
    @BindView(R.id.mRoot)
    CoordinatorLayout mRoot;
    /**
     * Request body for invites, created lazily in onFriendsListReceived before sendEventInvites
     * writes its users key.
     */
    private HashMap map;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    private NewChatPresenter newChatPresenter;
    @BindView(R.id.profile)
    RoundedImageView profile;
    /**
     * Keeps onStart from registering with EventBus a second time when the activity restarts.
     */
    private boolean registered;
    private GoGameAPI.EventsOperations service;
    private GoGameAPI.UserOperations serviceUser;
    @BindView(R.id.share_facebook)
    Button shareFacebook;
    @BindView(R.id.share_sheet)
    FrameLayout shareSheet;
    @BindView(R.id.share_title)
    TextView share_title;
    @BindView(R.id.share_twitter)
    Button shareTwitter;
    @BindView(R.id.share)
    LinearLayout sharel;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * hasDetails becomes true after the first successful details response; openEventChat waits for
     * it before opening the chat.
     */
    private boolean facebookShareEnabled = false, twitterSharedEnabled = false, hasDetails = false;
    /**
     * Request codes for the invite picker and for the screen whose result triggers a delayed
     * reload in onActivityResult.
     */
    private int INVITE = 12;
    int PEDING = 13;
    /**
     * Guard that makes animateFab ignore calls while a scale-up it started is still pending; the
     * show and hide animations clear it as well when they end.
     */
    boolean animatingFab = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter transition is configured before the content view is set, so the window uses it
        // for this launch.
        stEnterTransitions();
        setContentView(R.layout.group_detail_v2);
        ButterKnife.bind(this);
        this.newChatPresenter = new NewChatPresenter(this, this);
        // The share sheet starts pushed 400 pixels down; setupShareSheet slides it back to zero
        // after details arrive for the creator or a member.
        if (this.shareSheet != null) {
            this.shareSheet.setTranslationY(400.0f);
        }
        this.activty = this;
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The event arrives as a parcelable under AppPreference.EVENT. The app-wide current event
        // id is set only when the event has a non-empty id, and onPause replaces it again.
        this.event = getIntent().getParcelableExtra(AppPreference.EVENT);
        if (!(this.event == null || this.event.getId() == null || this.event.getId().length() <= 0)) {
            GoGameApp.getInstance().setCurrentEventId(this.event.getId());
        }
        // Two API clients share one endpoint: this one serves the pending-user lookup, and the
        // events client is built in initCommons.
        this.serviceUser = new Wasp.Builder(this).setEndpoint("https://api.backend.example/index.php").build().create(GoGameAPI.UserOperations.class);
        // checkChat only posts a delayed call, so it can run before the services below exist.
        checkChat();
        // initCommons must run before setupCommonData. With allowReload true, setupCommonData
        // calls getEventDetails, which needs service; the dialogs need articleParams later.
        initCommons();
        // Passing true draws the header from the intent's data at once and then requests full
        // details.
        setupCommonData(this.event, true);
        socialSetup();
        this.share_title.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                GroupDetailActivity.this.openShare();
            }
        });
        // The toolbar is the support action bar, so the toolbar.setTitle call below runs last and
        // sets the shown title, with the word Grupo in the mode string swapped for Evento.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(GoGameApp.getInstance().getEventModesString(this.event).toUpperCase());
        }
        this.toolbar.setTitle(GoGameApp.getInstance().getEventModesString(this.event).replace("Grupo", "Evento"));
        this.group_refresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.event_hint_color), ContextCompat.getColor(this, R.color.event_hint_color_dark), ContextCompat.getColor(this, R.color.event_hint_color_ripple));
        // Pull to refresh fetches details for the current event field, which may already hold a
        // newer server copy.
        this.group_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                GroupDetailActivity.this.getEventDetails(GroupDetailActivity.this.event);
            }
        });
        // Needs the creator; the same nickname goes both into the created_by string and into the
        // at string passed to Util.makeSectionOfTextYellow.
        if (!(this.event == null || this.event.getUser() == null)) {
            this.created.setText(Util.makeSectionOfTextYellow(this, getString(R.string.created_by_thing, this.event.getUser().getNickname()), getString(R.string.at, this.event.getUser().getNickname())));
        }
        // The listener uses mBottomSheetBehavior, which is assigned further down; it only fires
        // after layout, when the field is already set.
        this.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Any app bar movement collapses the share sheet to its peek height (state 4 is
                // collapsed).
                GroupDetailActivity.this.mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // The offset runs from 0 when fully expanded to minus the scroll range when fully
                // collapsed. At full collapse the fab and the creator avatar shrink away; at full
                // expansion they grow back.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    GroupDetailActivity.this.hideFab();
                } else if (verticalOffset == 0) {
                    GroupDetailActivity.this.showFab();
                } else if (verticalOffset + Util.convertDpToPixel(56.0f) >= appBarLayout.getTotalScrollRange()) {
                    GroupDetailActivity.this.hideFab();
                }
            }
        });
        this.toolbar.setContentInsetsAbsolute(0, 0);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                GroupDetailActivity.this.onBackPressed();
            }
        });
        // The sheet peeks 55dp and cannot be hidden; banned() later changes both so the sheet
        // disappears.
        this.mBottomSheetBehavior = BottomSheetBehavior.from(this.shareSheet);
        this.mBottomSheetBehavior.setPeekHeight(Util.convertDpToPixel(55.0f));
        this.mBottomSheetBehavior.setHideable(false);
        try {
            if (this.event != null) {
                if (this.event.getUsers() != null) {
                    if (this.event.getUsers().contains(GoGameApp.getInstance().getCurrentUser())) {
                        SimpleDateFormat memberFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", getResources().getConfiguration().locale);
                        memberFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                        Date date = memberFormat.parse(this.event.getStart_datetime());
                        if (date.after(new Date())) {
                            if (date.getTime() - TimeUnit.MINUTES.toMillis(60) > System.currentTimeMillis()) {
                                setScheduleOneHour(date, this.event.getTitle());
                            }
                            if (date.getTime() - TimeUnit.MINUTES.toMillis(30) > System.currentTimeMillis()) {
                                setScheduleThirtyMinutes(date, this.event.getTitle());
                            }
                            setScheduleOneMinute(date, this.event.getTitle());
                        }
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reminders for the creator: the start time is read as GMT, and alarms are set only while
        // it is still in the future.
        try {
            if (this.event != null && this.event.getUser() != null && this.event.getUser().equals(GoGameApp.getInstance().getCurrentUser())) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", getResources().getConfiguration().locale);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                Date date = simpleDateFormat.parse(this.event.getStart_datetime());
                if (date.after(new Date())) {
                    // Example: a start at 20:00 gives alarms at 19:00, 19:30 and 19:59. If the
                    // event starts in 20 minutes, the one-hour and thirty-minute times have
                    // already passed, so those alarms are not set.
                    if (date.getTime() - TimeUnit.MINUTES.toMillis(60) > System.currentTimeMillis()) {
                        setScheduleOneHour(date, this.event.getTitle());
                    }
                    if (date.getTime() - TimeUnit.MINUTES.toMillis(30) > System.currentTimeMillis()) {
                        setScheduleThirtyMinutes(date, this.event.getTitle());
                    }
                    setScheduleOneMinute(date, this.event.getTitle());
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * All three reminder methods use the event id as the request code but different actions, so
     * their PendingIntents differ and do not replace one another. The id must parse as an int, or
     * parseInt throws.
     */
    private void setScheduleThirtyMinutes(Date dateTime, String name) {
        Intent warningInt = new Intent(this, MyReceiver.class);
        warningInt.putExtra("group", name);
        // The action tells MyReceiver which reminder fired, and the group extra carries the event
        // title.
        warningInt.setAction("thirtyMinutes");
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setExact(AlarmManager.RTC_WAKEUP, dateTime.getTime() - TimeUnit.MINUTES.toMillis(30), PendingIntent.getBroadcast(this, Integer.parseInt(this.event.getId()), warningInt, 0));
    }

    /**
     * Same as the thirty-minute reminder, sixty minutes before the start, with action oneHour.
     */
    private void setScheduleOneHour(Date dateTime, String name) {
        Intent warningInt = new Intent(this, MyReceiver.class);
        warningInt.putExtra("group", name);
        warningInt.setAction("oneHour");
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setExact(AlarmManager.RTC_WAKEUP, dateTime.getTime() - TimeUnit.MINUTES.toMillis(60), PendingIntent.getBroadcast(this, Integer.parseInt(this.event.getId()), warningInt, 0));
    }

    /**
     * One minute before the start, with action oneMinute. Scheduling again with the same action
     * and event id gives an equal PendingIntent, which replaces the earlier alarm.
     */
    private void setScheduleOneMinute(Date dateTime, String name) {
        Intent warningInt = new Intent(this, MyReceiver.class);
        warningInt.putExtra("group", name);
        warningInt.setAction("oneMinute");
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setExact(AlarmManager.RTC_WAKEUP, dateTime.getTime() - TimeUnit.MINUTES.toMillis(1), PendingIntent.getBroadcast(this, Integer.parseInt(this.event.getId()), warningInt, 0));
    }

    /**
     * Unregisters from EventBus, matching the registration guarded by the registered flag in
     * onStart.
     */
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Grows the fab and the creator avatar back to full size over 200ms. A view's animator keeps a
     * single listener, so these listeners replace the one animateFab attached, and they clear
     * animatingFab in its place.
     */
    private void showFab() {
        this.fabAction.animate().scaleX(1.0f).scaleY(1.0f).setListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationEnd(Animator animator) {
                GroupDetailActivity.this.animatingFab = false;
            }

            public void onAnimationCancel(Animator animator) {
            }

            public void onAnimationRepeat(Animator animator) {
            }
        }).setDuration(200).start();
        this.profile.animate().scaleX(1.0f).scaleY(1.0f).setListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationEnd(Animator animator) {
                GroupDetailActivity.this.animatingFab = false;
            }

            public void onAnimationCancel(Animator animator) {
            }

            public void onAnimationRepeat(Animator animator) {
            }
        }).setDuration(200).start();
    }

    /**
     * Mirror of showFab that shrinks both views to zero scale; called when the app bar collapses.
     */
    private void hideFab() {
        this.fabAction.animate().scaleX(0.0f).scaleY(0.0f).setListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationEnd(Animator animator) {
                GroupDetailActivity.this.animatingFab = false;
            }

            public void onAnimationCancel(Animator animator) {
            }

            public void onAnimationRepeat(Animator animator) {
            }
        }).setDuration(200).start();
        this.profile.animate().scaleX(0.0f).scaleY(0.0f).setListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationEnd(Animator animator) {
                GroupDetailActivity.this.animatingFab = false;
            }

            public void onAnimationCancel(Animator animator) {
            }

            public void onAnimationRepeat(Animator animator) {
            }
        }).setDuration(200).start();
    }

    /**
     * Hides the fab and makes the avatar invisible before finishing the activity.
     */
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        }
        if (this.fabAction != null) {
            this.fabAction.hide();
        }
        if (this.profile != null) {
            this.profile.setVisibility(View.INVISIBLE);
        }
        finish();
    }

    /**
     * On API 21 and above the window slides in over 375ms, leaves the status bar background out of
     * the slide, and does not overlap the previous screen's exit.
     */
    private void stEnterTransitions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setAllowEnterTransitionOverlap(false);
            Slide slide = new Slide();
            slide.setDuration(375);
            slide.excludeTarget(android.R.id.statusBarBackground, true);
            getWindow().setEnterTransition(slide);
        }
    }

    /**
     * Keeps references to the four items so setupActionsArea and banned can toggle them once
     * details arrive.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.event_detail, menu);
        this.share = menu.findItem(R.id.share);
        this.leave = menu.findItem(R.id.leave);
        this.add = menu.findItem(R.id.add);
        this.edit = menu.findItem(R.id.edit);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each item opens its own flow; the call to super still runs afterwards for every item.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add:
                inviteNewUsers();
                break;
            case R.id.edit:
                openGroupEdit();
                break;
            case R.id.leave:
                openLeave();
                break;
            case R.id.share:
                openShare();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens CreateEventActivity in edit mode with the current event; the result returns under
     * EVENT_EDIT.
     */
    private void openGroupEdit() {
        this.intent.putExtra("edit", true);
        this.intent.putExtra("event", this.event);
        startActivityForResult(this.intent, EVENT_EDIT);
    }

    /**
     * Leaving is delegated to GoGameApp.exitEvent with this activity and the current event.
     */
    private void openLeave() {
        GoGameApp.getInstance().exitEvent(this.activty, this.event);
    }

    /**
     * Toggles the sheet: collapsed becomes expanded, and any other state, including
     * dragging or settling, becomes collapsed.
     */
    private void openShare() {
        int state = this.mBottomSheetBehavior.getState();
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            state = BottomSheetBehavior.STATE_EXPANDED;
        } else {
            state = BottomSheetBehavior.STATE_COLLAPSED;
        }
        this.mBottomSheetBehavior.setState(state);
    }

    /**
     * Paints both share buttons from the stored preferences; the Twitter on state reuses the
     * Facebook blue text colour.
     */
    private void socialSetup() {
        this.facebookShareEnabled = AppPreference.getBooleanPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isFacebookSharing);
        this.twitterSharedEnabled = AppPreference.getBooleanPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isTwitterSharing);
        if (this.facebookShareEnabled) {
            this.shareFacebook.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.com_facebook_blue));
            this.shareFacebook.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_facebook_on, 0, 0, 0);
        } else {
            this.shareFacebook.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
            this.shareFacebook.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_facebook_off), null, null, null);
        }
        if (this.twitterSharedEnabled) {
            this.shareTwitter.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.com_facebook_blue));
            this.shareTwitter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_twitter_on), null, null, null);
            return;
        }
        this.shareTwitter.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
        this.shareTwitter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_twitter_off), null, null, null);
    }

    /**
     * Staggered entry after the window transition: the created line fades at 100ms, the avatar and
     * the fab scale up at 150ms (the fab inside animateFab), and the gradient fades at 350ms. Each
     * animation runs over 450ms.
     */
    public void onEnterAnimationComplete() {
        if (!this.animated) {
            // An empty array keeps the fab's current icon.
            animateFab(new int[0]);
            this.animated = true;
            if (this.profile != null) {
                this.profile.postDelayed(new Runnable() {
                    public void run() {
                        GroupDetailActivity.this.profile.animate().scaleX(1.0f).scaleY(1.0f).setDuration(450).start();
                    }
                }, 150);
            }
            if (this.gradient != null) {
                this.gradient.postDelayed(new Runnable() {
                    public void run() {
                        GroupDetailActivity.this.gradient.animate().alpha(0.7f).setDuration(450).start();
                    }
                }, 350);
            }
            if (this.created != null) {
                this.created.postDelayed(new Runnable() {
                    public void run() {
                        GroupDetailActivity.this.created.animate().alpha(0.7f).setDuration(450).start();
                    }
                }, 100);
            }
        }
        super.onEnterAnimationComplete();
    }

    /**
     * The optional res[0] is a drawable id; zero or no value keeps the current icon. The icon
     * changes at once, while the scale-up starts 150ms later and clears animatingFab when done.
     * Example: animateFab(R.drawable.ic_fab_chat) during a pending scale-up returns before
     * touching the icon.
     */
    private void animateFab(int... res) {
        if (this.animatingFab) {
            return;
        }
        this.animatingFab = true;
        this.fabAction.postDelayed(new Runnable() {
            public void run() {
                GroupDetailActivity.this.fabAction.animate().scaleX(1.0f).scaleY(1.0f).setListener(new AnimatorListenerAdapter() {
                    public void onAnimationEnd(Animator animation) {
                        GroupDetailActivity.this.animatingFab = false;
                    }
                }).setDuration(450).start();
            }
        }, 150);
        if (res != null && res.length > 0 && res[0] > 0) {
            this.fabAction.setImageDrawable(ContextCompat.getDrawable(this.activty, res[0]));
        }
    }

    /**
     * Circular reveal centred on the view. IN makes the view visible, then grows the radius from 0
     * to half the width; otherwise the radius shrinks back and the view turns invisible at the
     * end. A 600 by 200 view gives centre (300, 100) and radius 300. Nothing happens on a detached
     * view, where createCircularReveal would throw.
     */
    public void circleReveal(int viewID, boolean posFromRight, final boolean IN) {
        final View myView = findViewById(viewID);
        if (myView.isAttachedToWindow()) {
            int cx = myView.getWidth() / 2;
            int cy = myView.getHeight() / 2;
            Animator anim;
            if (IN) {
                anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0.0f, cx);
            } else {
                anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, cx, 0.0f);
            }
            anim.setDuration(220);
            anim.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    if (!IN) {
                        super.onAnimationEnd(animation);
                        myView.setVisibility(View.INVISIBLE);
                    }
                }
            });
            if (IN) {
                myView.setVisibility(View.VISIBLE);
            }
            anim.start();
        }
    }

    /**
     * When the launch intent names a dialog id, openEventChat runs 100ms later and keeps retrying
     * until details have loaded.
     */
    private void checkChat() {
        if (getIntent().getStringExtra(AppPreference.DIALOG_ID) != null) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    GroupDetailActivity.this.openEventChat(GroupDetailActivity.this.event);
                }
            }, 100);
        }
    }

    /**
     * Returns true if any listed user has the current user's id; it compares ids rather than
     * User.equals. A null event, a null list or an empty list gives false.
     */
    private boolean containsUser(Event events) {
        if (events == null || events.getUsers() == null) {
            return false;
        }
        boolean res = false;
        for (User user : events.getUsers()) {
            if (GoGameApp.getInstance().getCurrentUser().getId().equals(user.getId())) {
                res = true;
            }
        }
        return res;
    }

    /**
     * Every return to the foreground reloads details, which picks up changes made on screens
     * opened from here; onActivityResult runs before this.
     */
    public void onResume() {
        super.onResume();
        if (!(this.event == null || this.event.getId() == null || this.event.getId().length() <= 0)) {
            GoGameApp.getInstance().setCurrentEventId(this.event.getId());
        }
        getEventDetails(this.event);
    }

    /**
     * Sends one invite request for the listed users; an empty list sends nothing. The users entry
     * is the bracketed id list from toArrayBuffered, so ids 7 and 9 give [7,9]. On success,
     * details are reloaded.
     */
    private void sendEventInvites(final ArrayList<User> users) {
        if (users.size() != 0) {
            this.map.put("users", toArrayBuffered(users));
            GoGameApp.getInstance().getRequestManager().addRequest(this.service.invite(this.event.getId(), GoGameApp.getLanguage(), this.map, GoGameApp.getToken(), new Callback<Object>() {
                public void onSuccess(Response response, Object o) {
                    GroupDetailActivity.this.getEventDetails(GroupDetailActivity.this.event);
                }

                public void onError(WaspError waspError) {
                    System.out.println(waspError.getErrorMessage());
                    // A 401 renews the token and resends the same list, and a failed renewal logs
                    // the user out. Status 0 means no HTTP response came back, so the internet
                    // error is shown.
                    if (waspError.getResponse().getStatusCode() == 401) {
                        GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                            public void onSuccess(Response response, GoGameToken goGameToken) {
                                GoGameApp.setToken(goGameToken.getResult());
                                GroupDetailActivity.this.sendEventInvites(users);
                            }

                            public void onError(WaspError waspError) {
                                GoGameApp.getInstance().logout(true);
                            }
                        });
                    } else if (waspError.getResponse().getStatusCode() == 0) {
                        GoGameApp.sendInternetError();
                    }
                }
            }));
        }
    }

    public void onStart() {
        super.onStart();
        if (!this.registered) {
            EventBus.getDefault().register(this);
            this.registered = true;
        }
    }

    /**
     * Builds the objects other methods assume exist: the analytics map, the events API client and
     * the edit intent.
     */
    private void initCommons() {
        this.articleParams = new HashMap();
        this.service = new Wasp.Builder(GoGameApp.getInstance().getmContext()).setEndpoint("https://api.backend.example/index.php").build().create(GoGameAPI.EventsOperations.class);
        this.intent = new Intent(this, CreateEventActivity.class);
    }

    /**
     * Fills the header views from whatever the event carries, skipping any null field or view.
     * allowReload true also starts a details fetch; setupDetailedData passes false, so a details
     * response never triggers another fetch.
     */
    private void setupCommonData(final Event events, boolean allowReload) {
        if (events != null) {
            if (!(events.getUser() == null || events.getUser().getAvatar() == null || this.profile == null)) {
                // Images load with memory cache reads and writes turned off, so each call
                // downloads again. Tapping the avatar or the created line opens the creator's
                // profile with a shared-element transition on the avatar.
                Picasso.get().load(Uri.parse(events.getUser().getAvatar())).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(this.profile);
                this.profile.setDisableCircularTransformation(false);
                this.profile.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), UserProfileActivity.class);
                        Pair<View, String> profileS = Pair.create(GroupDetailActivity.this.profile, "profile");
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(GroupDetailActivity.this.activty, profileS);
                        intent.putExtra(AppPreference.USER_ID, events.getUser().getId());
                        intent.putExtra(AppPreference.NICK, events.getUser().getNickname());
                        GroupDetailActivity.this.startActivity(intent, options.toBundle());
                    }
                });
                this.created.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), UserProfileActivity.class);
                        Pair<View, String> pt = Pair.create(GroupDetailActivity.this.profile, "profile");
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(GroupDetailActivity.this.activty, pt);
                        intent.putExtra(AppPreference.USER_ID, events.getUser().getId());
                        intent.putExtra(AppPreference.NICK, events.getUser().getNickname());
                        GroupDetailActivity.this.startActivity(intent, options.toBundle());
                    }
                });
            }
            if (!(this.console == null || events.getConsole() == null)) {
                Picasso.get().load(events.getConsole().getIcon()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(this.console);
            }
            // The cover uses the event's own photo when it is set and non-empty, otherwise
            // getNonNullCover() from the game's covers.
            if (!(this.gameCover == null || events.getGame() == null || events.getGame().getCovers() == null)) {
                String url = null;
                if (events.getPhoto() == null || events.getPhoto().isEmpty()) {
                    url = events.getGame().getCovers().getNonNullCover();
                } else {
                    url = events.getPhoto();
                }
                // The postponed enter transition starts on both success and failure, so a failed
                // image does not leave the transition waiting.
                Picasso.get().load(url).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(this.gameCover, new com.squareup.picasso.Callback() {
                    public void onSuccess() {
                        GroupDetailActivity.this.supportStartPostponedEnterTransition();
                    }

                    public void onError(Exception e) {
                        GroupDetailActivity.this.supportStartPostponedEnterTransition();
                    }
                });
                this.gameCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (!(this.title == null || events.getTitle() == null)) {
                this.title.setText(events.getTitle());
            }
            if (!(this.gameTitle == null || events.getGame() == null || events.getGame().getName() == null)) {
                this.gameTitle.setText(events.getGame().getName());
                // The cover and the game title both open GameDetailActivity with the console id,
                // the game id and the game itself. The scale-up animation needs a BitmapDrawable,
                // and any exception there falls back to a plain start.
                this.gameCover.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(GroupDetailActivity.this.activty, GameDetailActivity.class);
                        intent.putExtra(AppPreference.REF_CONSOLE_ID, events.getConsole().getId());
                        intent.putExtra(AppPreference.GAME_ID, events.getGame().getId());
                        intent.putExtra("game_bundle", events.getGame());
                        try {
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeThumbnailScaleUpAnimation(GroupDetailActivity.this.gameCover, ((BitmapDrawable) GroupDetailActivity.this.gameCover.getDrawable()).getBitmap(), (int) GroupDetailActivity.this.gameCover.getX(), (int) GroupDetailActivity.this.gameCover.getY());
                            GroupDetailActivity.this.activty.startActivity(intent, options.toBundle());
                        } catch (Exception e) {
                            GroupDetailActivity.this.activty.startActivity(intent);
                            e.printStackTrace();
                        }
                    }
                });
                this.gameTitle.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(GroupDetailActivity.this.activty, GameDetailActivity.class);
                        intent.putExtra(AppPreference.REF_CONSOLE_ID, events.getConsole().getId());
                        intent.putExtra(AppPreference.GAME_ID, events.getGame().getId());
                        intent.putExtra("game_bundle", events.getGame());
                        try {
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeThumbnailScaleUpAnimation(GroupDetailActivity.this.gameCover, ((BitmapDrawable) GroupDetailActivity.this.gameCover.getDrawable()).getBitmap(), (int) GroupDetailActivity.this.gameCover.getX(), (int) GroupDetailActivity.this.gameCover.getY());
                            GroupDetailActivity.this.activty.startActivity(intent, options.toBundle());
                        } catch (Exception e) {
                            GroupDetailActivity.this.activty.startActivity(intent);
                            e.printStackTrace();
                        }
                    }
                });
            }
            // The start time is stored as yyyy-MM-dd HH:mm:ss in GMT and shown in the device time
            // zone in short date and time style (3 is DateFormat.SHORT). An unparseable value
            // leaves the old text in place.
            if (!(events.getStart_datetime() == null || this.dateTime == null)) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", getResources().getConfiguration().locale);
                df.setTimeZone(TimeZone.getTimeZone("GMT"));
                try {
                    this.dateTime.setText(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(df.parse(events.getStart_datetime())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // This adapter exists only locally; the adapter field is set by setupFriendsList after
            // details arrive. The list scrolls horizontally (orientation 0).
            if (this.friendsList != null) {
                FriendsHorizontalAdapter adapter = new FriendsHorizontalAdapter(false, events.getUsers(), this, events);
                this.friendsList.setLayoutManager(new LinearLayoutManager(GoGameApp.getInstance().getmContext(), LinearLayoutManager.HORIZONTAL, false));
                this.friendsList.setAdapter(adapter);
            }
            if (allowReload) {
                getEventDetails(events);
            }
        }
    }

    /**
     * Fetches fresh details unless mIsloading is set. Success replaces event, marks hasDetails and
     * redraws through setupDetailedData without reloading; a null result changes nothing. On 401
     * the token is renewed and the same request is repeated, and a failed renewal logs the user
     * out.
     */
    private void getEventDetails(final Event eventTo) {
        if (!this.mIsloading) {
            if (this.group_refresh != null) {
                this.group_refresh.setRefreshing(true);
            }
            GoGameApp.getInstance().getRequestManager().addRequest(this.service.details(eventTo.getId(), GoGameApp.getLanguage(), GoGameApp.getToken(), new Callback<GoGameResponse<Event>>() {
                public void onSuccess(Response response, GoGameResponse<Event> eventResponse) {
                    if (eventResponse.getResult() != null) {
                        GroupDetailActivity.this.event = eventResponse.getResult();
                        GroupDetailActivity.this.hasDetails = true;
                        GroupDetailActivity.this.setupDetailedData(eventResponse.getResult(), false);
                    }
                }

                public void onError(WaspError waspError) {
                    GroupDetailActivity.this.mIsloading = false;
                    if (GroupDetailActivity.this.group_refresh != null) {
                        GroupDetailActivity.this.group_refresh.setRefreshing(false);
                    }
                    if (waspError.getResponse().getStatusCode() == 0) {
                        GoGameApp.sendInternetError();
                    }
                    if (waspError.getResponse().getStatusCode() == 401) {
                        GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                            public void onSuccess(Response response, GoGameToken goGameToken) {
                                GoGameApp.setToken(goGameToken.getResult());
                                GroupDetailActivity.this.getEventDetails(eventTo);
                            }

                            public void onError(WaspError waspError) {
                                GoGameApp.getInstance().logout(true);
                            }
                        });
                    }
                }
            }));
        }
    }

    /**
     * The order matters. The pending-user request starts first and answers later, so its count is
     * appended to the title that setupCounts writes here. The spinner stops before the actions and
     * the share sheet are set, and mIsloading clears last.
     */
    private void setupDetailedData(Event event, boolean showSnack) {
        // count_pending is a numeric string. Only a positive count triggers the lookup, and a
        // non-numeric value makes parseInt throw.
        if (event.getCount_pending() != null && Integer.parseInt(event.getCount_pending()) > 0) {
            setupPendingAnimation(event);
        }
        setupCommonData(event, false);
        setupFriendsList(event);
        setupCounts(event);
        if (this.group_refresh != null) {
            this.group_refresh.setRefreshing(false);
        }
        setupActionsArea(event);
        setupShareSheet(event);
        if (showSnack) {
            showSuccessSnack();
        }
        this.mIsloading = false;
    }

    private void showSuccessSnack() {
    }

    private void hideCounts() {
    }

    /**
     * One second after a details load, slides the sheet up to its resting place. The creator
     * always gets it; anyone else gets it only when the user list contains the current user.
     */
    private void setupShareSheet(final Event event) {
        if (this.shareSheet != null) {
            this.shareSheet.postDelayed(new Runnable() {
                public void run() {
                    if (event != null) {
                        if (event.getUser() == null || !event.getUser().getId().equals(GoGameApp.getInstance().getCurrentUserId())) {
                            if (event.getUsers() != null && event.getUsers().contains(GoGameApp.getInstance().getCurrentUser())) {
                                GroupDetailActivity.this.shareSheet.animate().translationY(0.0f).start();
                            }
                        } else {
                            GroupDetailActivity.this.shareSheet.animate().translationY(0.0f).start();
                        }
                    }
                }
            }, 1000);
        }
    }

    /**
     * Fetches the first page (offset 0) of users waiting to join.
     */
    private void setupPendingAnimation(final Event event) {
        getPendingUser(event.getId(), 0);
    }

    /**
     * On 401 the token is renewed and the same offset retried, and a failed renewal logs the user
     * out; status 0 shows the internet error. A response with a null result is ignored.
     */
    private void getPendingUser(final String eventid, final int offset) {
        this.serviceUser.listPrendingUsers(GoGameApp.getToken(), offset, eventid, new Callback<GoGameResponse<User[]>>() {
            public void onSuccess(Response response, GoGameResponse<User[]> uResponse) {
                if (uResponse.getResult() != null) {
                    GroupDetailActivity.this.setupPendingUsers(uResponse.getResult());
                }
            }

            public void onError(WaspError waspError) {
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        public void onSuccess(Response response, GoGameToken goGameToken) {
                            GoGameApp.setToken(goGameToken.getResult());
                            GroupDetailActivity.this.getPendingUser(eventid, offset);
                        }

                        public void onError(WaspError waspError) {
                            GoGameApp.getInstance().logout(true);
                        }
                    });
                } else if (waspError.getResponse().getStatusCode() == 0) {
                    GoGameApp.sendInternetError();
                }
            }
        });
    }

    /**
     * Each pending user is inserted at index 1 of the event's user list, so pending users follow
     * the first entry in reverse order: [A, B] with pending [P, Q] becomes [A, Q, P, B]. Index 1
     * needs at least one user already in the list. The title's old text is the first format
     * argument and the pending count the second.
     */
    private void setupPendingUsers(User[] users) {
        if (users != null && users.length > 0) {
            this.friendsCountTitle.setText(getString(R.string.players_waiting_thing, this.friendsCountTitle.getText().toString(), users.length));
            for (User user : users) {
                if (this.event.getUsers() != null) {
                    this.event.getUsers().add(1, user);
                }
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Runs only when both counts and users exist. The invited count is the list size (4 users show
     * 4), and the friends list is then rebuilt.
     */
    private void setupCounts(Event event) {
        if (!(event.getCounts() == null || this.friendsCountTitle == null)) {
            if (event.getUsers() != null) {
                this.friendsCountTitle.setText(getString(R.string.invited_count, String.valueOf(event.getUsers().size())));
                this.friendsCountTitle.setVisibility(View.VISIBLE);
                setupFriendsList(event);
            }
        }
    }

    /**
     * Replaces the adapter on each call, so the calls from setupDetailedData and setupCounts build
     * it twice. The circular reveal is skipped below API 21 or while finishing.
     */
    private void setupFriendsList(Event event) {
        if (this.friendsList != null) {
            this.adapter = new FriendsHorizontalAdapter(true, event.getUsers(), this, event);
            this.friendsList.setLayoutManager(new LinearLayoutManager(GoGameApp.getInstance().getmContext(), LinearLayoutManager.HORIZONTAL, false));
            this.friendsList.setAdapter(this.adapter);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !isFinishing()) {
                circleReveal(R.id.friends_list, false, true);
            }
        }
    }

    /**
     * Picks menu items and fab behaviour for the user's role. The creator (User.equals against the
     * current user) gets edit, add and a chat fab. With no status, modes 1 and 2 show an exit-icon
     * fab that offers to join, and mode 2 also hides the share sheet; mode 3 hides the fab and
     * sheet and shows the private status text. Otherwise user_status picks a case below, and
     * unknown values change nothing.
     */
    private void setupActionsArea(final Event event) {
        if (event != null) {
            if (event.getUser() != null) {
                if (event.getUser().equals(GoGameApp.getInstance().getCurrentUser())) {
                    if (this.edit != null) {
                        this.edit.setVisible(true);
                    }
                    if (this.add != null) {
                        this.add.setVisible(true);
                    }
                    if (this.leave != null) {
                        this.leave.setVisible(false);
                    }
                    if (this.share != null) {
                        this.share.setVisible(false);
                    }
                    animateFab(R.drawable.ic_fab_chat);
                    this.fabAction.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fab_chat));
                    this.fabAction.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            GroupDetailActivity.this.showEventChat();
                        }
                    });
                } else if (event.getUser_status() == null) {
                    if (!event.getMode().equals("2") && !event.getMode().equals("1")) {
                        if (event.getMode().equals("3")) {
                            if (this.fabAction != null) {
                                this.fabAction.hide();
                            }
                            if (this.shareSheet != null) {
                                this.shareSheet.setVisibility(View.GONE);
                            }
                            if (this.friendsCountTitle != null) {
                                this.friendsCountTitle.setText(getString(R.string.private_and_modded_default_status));
                            }
                            this.fabAction.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                }
                            });
                        }
                    } else {
                        this.fabAction.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_action_exit));
                        if (event.getMode().equals("2") && this.shareSheet != null) {
                            this.shareSheet.setVisibility(View.GONE);
                        }
                        this.fabAction.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                GroupDetailActivity.this.askingForGroupNull(event);
                            }
                        });
                    }
                } else {
                    switch (event.getUser_status()) {
                        // Waiting for approval: the fab shows the waiting icon, and tapping it
                        // offers to cancel the request.
                        case "waiting":
                            this.friendsCountTitle.setText(getString(R.string.waiting_confirm));
                            animateFab(R.drawable.b_evento_aguardando);
                            this.fabAction.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.b_evento_aguardando));
                            this.fabAction.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    GroupDetailActivity.this.cancelModdedGroupInvite();
                                }
                            });
                            break;
                        // banned() strips every action from the screen.
                        case "banned":
                            banned();
                            break;
                        // A deleted request shows the exit icon, and tapping it offers to join
                        // again.
                        case "delete":
                            animateFab(R.drawable.ic_action_exit);
                            this.fabAction.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    GroupDetailActivity.this.askingForGroupNull(event);
                                }
                            });
                            break;
                        // Invited: mode 1 hides add and share and shows leave. The join dialog
                        // opens immediately, and the fab reopens it.
                        case "zinvited":
                            if (event.getMode().equals("1")) {
                                this.add.setVisible(false);
                                this.leave.setVisible(true);
                                this.share.setVisible(false);
                            }
                            askingForGroup(event);
                            if (this.fabAction != null) {
                                this.fabAction.setEnabled(true);
                                this.fabAction.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View view) {
                                        GroupDetailActivity.this.askingForGroup(event);
                                    }
                                });
                            }
                            break;
                        // Joined: the menu depends on the mode, then the chat fab shows. Mode 3
                        // leaves add as it was.
                        case "allset":
                            switch (event.getMode()) {
                                case "1":
                                    this.add.setVisible(true);
                                    this.leave.setVisible(true);
                                    this.share.setVisible(false);
                                    break;
                                case "2":
                                    this.add.setVisible(false);
                                    this.leave.setVisible(true);
                                    this.share.setVisible(false);
                                    break;
                                case "3":
                                    this.leave.setVisible(true);
                                    this.share.setVisible(false);
                                    break;
                            }
                            if (this.fabAction != null) {
                                this.fabAction.show();
                                this.fabAction.setEnabled(true);
                                this.fabAction.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fab_chat));
                                animateFab(R.drawable.ic_fab_chat);
                                this.fabAction.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View view) {
                                        GroupDetailActivity.this.showEventChat();
                                    }
                                });
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Hides the list, the console icon, the share title, all menu items and the fab. The sheet is
     * collapsed with zero peek and made hideable, so none of it stays on screen.
     */
    private void banned() {
        this.friendsList.setVisibility(View.GONE);
        this.friendsCountTitle.setText(getString(R.string.banned));
        this.console.setVisibility(View.GONE);
        this.mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        this.mBottomSheetBehavior.setPeekHeight(0);
        this.mBottomSheetBehavior.setHideable(true);
        this.share_title.setVisibility(View.GONE);
        if (this.edit != null) {
            this.edit.setVisible(false);
        }
        if (this.add != null) {
            this.add.setVisible(false);
        }
        if (this.leave != null) {
            this.leave.setVisible(false);
        }
        if (this.share != null) {
            this.share.setVisible(false);
        }
        if (this.fabAction != null) {
            this.fabAction.hide();
        }
    }

    /**
     * Join prompt for a user with no status or a deleted request. Mode 2 asks for approval
     * (waiting), and other modes join at once (allset). Yes sets the status and shows the matching
     * short snackbar. No logs no and leaves the status as it was, so updateEventStatus then sends
     * nothing for a null status but resends delete for a deleted one.
     */
    private void askingForGroupNull(final Event event) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.int_event);
        CharSequence[] reply = new CharSequence[]{getString(R.string.yes), getString(R.string.no)};
        final String statusToPut = event.getMode().equals("2") ? "waiting" : "allset";
        builder.setItems(reply, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    event.setUser_status(statusToPut);
                    if (statusToPut.equals("allset")) {
                        Snackbar.make(GroupDetailActivity.this.mRoot, R.string.group_enter_sucess, Snackbar.LENGTH_SHORT).show();
                    } else {
                        Snackbar.make(GroupDetailActivity.this.mRoot, R.string.group_enter_solicited, Snackbar.LENGTH_SHORT).show();
                    }
                } else if (which == 1) {
                    GroupDetailActivity.this.reportNo();
                    dialog.dismiss();
                }
                GroupDetailActivity.this.updateEventStatus(event);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Yes marks the request deleted, logs no, removes the current user from the adapter, recounts
     * and sends delete. No logs the reply as allset.
     */
    private void cancelModdedGroupInvite() {
        CharSequence[] items = new CharSequence[]{getString(R.string.yes), getString(R.string.no)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.cancel_asking);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    GroupDetailActivity.this.event.setUser_status("delete");
                    GroupDetailActivity.this.reportNo();
                    GroupDetailActivity.this.adapter.remUser(GoGameApp.getInstance().getCurrentUser());
                    GroupDetailActivity.this.setupCounts(GroupDetailActivity.this.event);
                    GroupDetailActivity.this.updateEventStatus(GroupDetailActivity.this.event);
                    return;
                }
                dialog.dismiss();
                GroupDetailActivity.this.reportNothing();
            }
        });
        builder.create().show();
    }

    /**
     * Builds a fresh presenter and asks it for a group chat keyed by event id and title, with
     * is_group 1.
     */
    private void showEventChat() {
        this.newChatPresenter = new NewChatPresenter(this, this);
        HashMap<String, Object> data = new HashMap<>();
        data.put("group", this.event.getId());
        data.put("name", this.event.getTitle());
        data.put("is_group", 1);
        this.newChatPresenter.newChat(data);
    }

    /**
     * Retries openEventChat every 2.5 seconds until hasDetails is true or the activity is finishing.
     */
    private void scheduleOpenChat() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!GroupDetailActivity.this.isFinishing()) {
                    GroupDetailActivity.this.openEventChat(GroupDetailActivity.this.event);
                }
            }
        }, 2500);
    }

    /**
     * Removes DIALOG_ID from the launch intent, then opens ChatActivity with the whole event under
     * chatId. Before the first details response it schedules another attempt instead.
     */
    private void openEventChat(Event event) {
        if (event != null) {
            if (this.hasDetails) {
                try {
                    getIntent().removeExtra(AppPreference.DIALOG_ID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("chatId", event);
                startActivity(intent);
                return;
            }
            scheduleOpenChat();
        }
    }

    /**
     * Yes, no and maybe map to allset, no and maybe, and each answer is logged before
     * updateUserEventStatus sends it.
     */
    private void groupJoined_AskingForEvent(final Event event) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.event_from_public_group);
        builder.setItems(new CharSequence[]{getString(R.string.yes), getString(R.string.no), getString(R.string.maybe)}, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                event.removeUserOption();
                if (which == 0) {
                    event.setUser_status("allset");
                    GroupDetailActivity.this.reportYes();
                } else if (which == 1) {
                    event.setUser_status("no");
                    GroupDetailActivity.this.reportNo();
                } else if (which == 2) {
                    event.setUser_status("maybe");
                    GroupDetailActivity.this.reportMaybe();
                }
                GroupDetailActivity.this.updateUserEventStatus(event);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Sends the status, then updates the UI without waiting for the answer: addUserOption, the
     * adapter's current-user entry, the counts and the actions. On 401 the retry goes through
     * updateEventStatus with the same event.
     */
    private void updateUserEventStatus(final Event eventTo) {
        GoGameApp.getInstance().getRequestManager().addRequest(this.service.takeAction(eventTo.getUser_status(), eventTo.getId(), GoGameApp.getLanguage(), GoGameApp.getToken(), new Callback<Object>() {
            public void onSuccess(Response response, Object o) {
                System.out.println(o.toString());
            }

            public void onError(WaspError waspError) {
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        public void onSuccess(Response response, GoGameToken goGameToken) {
                            GoGameApp.setToken(goGameToken.getResult());
                            GroupDetailActivity.this.updateEventStatus(eventTo);
                        }

                        public void onError(WaspError waspError) {
                            GoGameApp.getInstance().logout(true);
                        }
                    });
                }
            }
        }));
        eventTo.addUserOption();
        this.adapter.updateUserStatus();
        this.adapter.notifyItemChanged(this.adapter.getUserIndex());
        setupCounts(eventTo);
        setupActionsArea(eventTo);
    }

    /**
     * Invite prompt kept in alertDialog. Yes joins with allset through updateEventStatus; No
     * removes the user through GoGameApp and logs no. alertDialog is cleared whatever the answer.
     */
    private void askingForGroup(final Event event) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.invited);
        builder.setItems(new CharSequence[]{getString(R.string.yes), getString(R.string.no)}, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    event.setUser_status("allset");
                    GroupDetailActivity.this.updateEventStatus(event);
                    GroupDetailActivity.this.alertDialog = null;
                } else if (which == 1) {
                    GoGameApp.getInstance().removeFromEvent(event);
                    GroupDetailActivity.this.reportNo();
                    GroupDetailActivity.this.alertDialog = null;
                }
                GroupDetailActivity.this.alertDialog = null;
                dialog.dismiss();
            }
        });
        this.alertDialog = builder.create();
        this.alertDialog.show();
    }

    /**
     * Stops the spinner and its animation, and replaces the app-wide current event id set in
     * onCreate with an empty string.
     */
    public void onPause() {
        super.onPause();
        if (this.group_refresh != null) {
            this.group_refresh.setRefreshing(false);
            this.group_refresh.destroyDrawingCache();
            this.group_refresh.clearAnimation();
        }
        GoGameApp.getInstance().setCurrentEventId("");
    }

    /**
     * EventBus delivers an Event here: the menu is rebuilt, details are reloaded for that event,
     * and a short exit snackbar is shown.
     */
    @Subscribe
    public void removalReceived(Event event) {
        invalidateOptionsMenu();
        getEventDetails(event);
        if (this.mRoot != null) {
            Snackbar.make(this.mRoot, R.string.exit_group, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Dispatches by view id: the ok button toggles the sheet, copy shares a link, and the two
     * social buttons flip their sharing preferences.
     */
    @OnClick({R.id.share_facebook, R.id.share_twitter, R.id.bt_ok, R.id.copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                openShare();
                break;
            // Shares the text from generateShareLink through the system chooser; if no activity
            // can take it, a toast says so.
            case R.id.copy:
                try {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, GoGameApp.getInstance().generateShareLink(this.event));
                    sharingIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_label)));
                    break;
                } catch (ActivityNotFoundException e) {
                    GoGameApp.getInstance().showCustomToast(getString(R.string.destination_not_found));
                    break;
                }
            // Turning sharing off saves false and greys the button. Turning it on starts the
            // Facebook login while needToAskFacebook is still true (its default), or otherwise
            // just shows the on icon. True is saved before the login answers, and the login
            // callbacks overwrite it.
            case R.id.share_facebook:
                this.facebookShareEnabled = !this.facebookShareEnabled;
                if (!this.facebookShareEnabled) {
                    this.facebookShareEnabled = false;
                    AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isFacebookSharing, this.facebookShareEnabled);
                    this.shareFacebook.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                    this.shareFacebook.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_facebook_off), null, null, null);
                    break;
                }
                if (AppPreference.getBooleanPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.needToAskFacebook, true)) {
                    askFacebookPermissions();
                } else {
                    this.shareFacebook.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_facebook_on), null, null, null);
                }
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isFacebookSharing, this.facebookShareEnabled);
                break;
            // Same flow as Facebook, using needToAskTwitter and the Twitter login.
            case R.id.share_twitter:
                this.twitterSharedEnabled = !this.twitterSharedEnabled;
                if (!this.twitterSharedEnabled) {
                    this.twitterSharedEnabled = false;
                    AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isTwitterSharing, this.twitterSharedEnabled);
                    this.shareTwitter.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                    this.shareTwitter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_twitter_off), null, null, null);
                    break;
                }
                if (AppPreference.getBooleanPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.needToAskTwitter, true)) {
                    askTwitterPermissions();
                } else {
                    this.shareTwitter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_twitter_on), null, null, null);
                }
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isTwitterSharing, this.twitterSharedEnabled);
                break;
        }
    }

    /**
     * Handles a bus message about a user. With isFollowing 0 the user is removed from the event
     * and the adapter, counts are redone, the user is banned through GoGameApp, and details reload
     * after 2 seconds. Any other value invites that single user with the spinner on. Apart from
     * logging, nothing happens until event and adapter exist.
     */
    @Subscribe
    public void onFriendsListReceived(OperationWithUser user) {
        System.out.println("onFriendsListReceived - GroupDetailActivity");
        if (user != null && user.getUser() != null) {
            Log.d("SHEAD", "op " + user.getUser().getNickname());
        }
        if (user != null && user.getUser() != null && this.event != null && this.adapter != null) {
            if (user.isFollowing == 0) {
                this.event.remUser(user.getUser());
                this.adapter.remUser(user.getUser());
                setupCounts(this.event);
                GoGameApp.getInstance().ban(Integer.parseInt(this.event.getId()), user.getUser().getId());
                this.friendsList.postDelayed(new Runnable() {
                    public void run() {
                        GroupDetailActivity.this.getEventDetails(GroupDetailActivity.this.event);
                    }
                }, 2000);
                return;
            }
            if (this.map == null) {
                this.map = new HashMap();
            }
            if (this.group_refresh != null) {
                this.group_refresh.setRefreshing(true);
            }
            ArrayList<User> listToInvite = new ArrayList();
            listToInvite.add(user.getUser());
            sendEventInvites(listToInvite);
            setupCounts(this.event);
        }
    }

    /**
     * Opens the invite picker with the current user id, the event mode, the event, its game and a
     * copy of the adapter's list; the result returns under INVITE. 600ms later, the view with id
     * share fades to transparent over 360ms. Nothing happens until details have built the adapter.
     */
    private void inviteNewUsers() {
        if (this.adapter != null) {
            Intent intent = new Intent(GoGameApp.getInstance().getmContext(), FriendSearchforInviteActivity.class);
            intent.putExtra(AppPreference.USER_ID, AppPreference.getStringPrefValue(this, AppPreference.CURRENT_USER_ID));
            intent.putExtra(AppPreference.MODE, "event");
            intent.putExtra("event_payload", this.event);
            intent.putExtra("game", this.event.getGame());
            intent.putExtra("friends", new ArrayList(this.adapter.getUsers()));
            startActivityForResult(intent, this.INVITE);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    GroupDetailActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                View view = GroupDetailActivity.this.findViewById(R.id.share);
                                if (view != null) {
                                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
                                    fadeOut.setDuration(360);
                                    fadeOut.start();
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            }, 600);
        }
    }

    /**
     * A null status sends nothing. Otherwise takeAction sends the status and details reload on
     * success, with token renewal and a retry on 401. Actions and counts are redrawn at once,
     * without waiting for the answer.
     */
    private void updateEventStatus(final Event eventTo) {
        if (eventTo.getUser_status() != null) {
            changeUserStatus(eventTo);
            GoGameApp.getInstance().getRequestManager().addRequest(this.service.takeAction(eventTo.getUser_status(), eventTo.getId(), GoGameApp.getLanguage(), GoGameApp.getToken(), new Callback<Object>() {
                public void onSuccess(Response response, Object o) {
                    System.out.println(o.toString());
                    GroupDetailActivity.this.getEventDetails(eventTo);
                }

                public void onError(WaspError waspError) {
                    if (waspError.getResponse().getStatusCode() == 401) {
                        GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                            public void onSuccess(Response response, GoGameToken goGameToken) {
                                GoGameApp.setToken(goGameToken.getResult());
                                GroupDetailActivity.this.updateEventStatus(eventTo);
                            }

                            public void onError(WaspError waspError) {
                                GoGameApp.getInstance().logout(true);
                            }
                        });
                    }
                }
            }));
            setupActionsArea(eventTo);
            setupCounts(eventTo);
        }
    }

    private void changeUserStatus(Event eventTo) {
        if (eventTo.getUsers() != null) {
            for (User userToCheck : eventTo.getUsers()) {
                if (userToCheck.getId().equals(GoGameApp.getInstance().getCurrentUser().getId())) {
                    return;
                }
            }
        }
    }

    /**
     * Login results go first to the Twitter client and the Facebook callback manager, which exist
     * only after their flows start. PEDING results reload details after 1.5 seconds; any other
     * result carrying an event extra, such as an edit, is applied through updateEvent.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (this.client != null) {
            this.client.onActivityResult(requestCode, resultCode, intent);
        }
        if (this.callbackManager != null) {
            this.callbackManager.onActivityResult(requestCode, resultCode, intent);
        }
        if (this.group_refresh != null) {
            this.group_refresh.setRefreshing(false);
        }
        if (requestCode == this.PEDING) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    GroupDetailActivity.this.getEventDetails(GroupDetailActivity.this.event);
                }
            }, 1500);
        } else if (intent != null && intent.hasExtra("event")) {
            updateEvent(intent.getParcelableExtra("event"));
        }
    }

    /**
     * Adopts the returned event without fetching; onResume, which follows, loads fresh details.
     */
    private void updateEvent(Event events) {
        this.event = events;
        setupActionsArea(events);
        this.title.setText(events.getTitle());
        if (this.group_refresh != null) {
            this.group_refresh.setRefreshing(false);
        }
    }

    /**
     * Builds a bracketed, comma-separated id list: ids 3, 8 and 15 give [3,8,15], a single id 7
     * gives [7], and an empty list gives [].
     */
    private String toArrayBuffered(List<User> list) {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (int i = 0; i <= list.size() - 1; i++) {
            if (i == 0 || i == list.size()) {
                if (!(list.get(i) == null || list.get(i).getId() == null)) {
                    builder.append(list.get(i).getId());
                }
            } else {
                builder.append(",");
                builder.append(list.get(i).getId());
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Each report method logs the same Flurry event, with the reply under Resposta.
     */
    private void reportYes() {
        this.articleParams.put("Resposta", "yes");
        FlurryAgent.logEvent("A\u00e7\u00e3o no Evento", this.articleParams);
    }

    private void reportNo() {
        this.articleParams.put("Resposta", "no");
        FlurryAgent.logEvent("A\u00e7\u00e3o no Evento", this.articleParams);
    }

    private void reportMaybe() {
        this.articleParams.put("Resposta", "maybe");
        FlurryAgent.logEvent("A\u00e7\u00e3o no Evento", this.articleParams);
    }

    /**
     * Logs allset as the reply; the cancel dialog calls this when answered No.
     */
    private void reportNothing() {
        this.articleParams.put("Resposta", "allset");
        FlurryAgent.logEvent("A\u00e7\u00e3o no Evento", this.articleParams);
    }

    private void reportWaiting() {
        this.articleParams.put("Resposta", "waiting");
        FlurryAgent.logEvent("A\u00e7\u00e3o no Evento", this.articleParams);
    }

    /**
     * Registers a fresh callback manager and requests publish_actions; onActivityResult passes the
     * result to callbackManager. Success stops future prompts and enables sharing, with on colours
     * only when a token came back. Cancel and error switch sharing off.
     */
    private void askFacebookPermissions() {
        this.callbackManager = CallbackManager.Factory.create();
        this.loginResultData = new FacebookCallback<LoginResult>() {
            public void onSuccess(LoginResult loginResult) {
                if (loginResult.getAccessToken() != null) {
                    GroupDetailActivity.this.shareFacebook.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.com_facebook_blue));
                    GroupDetailActivity.this.shareFacebook.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(GroupDetailActivity.this.getApplicationContext(), R.drawable.ico_facebook_on), null, null, null);
                } else {
                    GroupDetailActivity.this.shareFacebook.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                    GroupDetailActivity.this.shareFacebook.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(GroupDetailActivity.this.getApplicationContext(), R.drawable.ico_facebook_off), null, null, null);
                }
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.needToAskFacebook, false);
                GroupDetailActivity.this.facebookShareEnabled = true;
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isFacebookSharing, GroupDetailActivity.this.facebookShareEnabled);
            }

            public void onCancel() {
                GoGameApp.getInstance().showCustomToast(GroupDetailActivity.this.getString(R.string.canceled_by_user));
                GroupDetailActivity.this.shareFacebook.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                GroupDetailActivity.this.shareFacebook.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(GroupDetailActivity.this.getApplicationContext(), R.drawable.ico_facebook_off), null, null, null);
                GroupDetailActivity.this.facebookShareEnabled = false;
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isFacebookSharing, GroupDetailActivity.this.facebookShareEnabled);
            }

            public void onError(FacebookException fe) {
                GroupDetailActivity.this.shareFacebook.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                GroupDetailActivity.this.shareFacebook.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(GroupDetailActivity.this.getApplicationContext(), R.drawable.ico_facebook_off), null, null, null);
                GroupDetailActivity.this.facebookShareEnabled = false;
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isFacebookSharing, GroupDetailActivity.this.facebookShareEnabled);
                GoGameApp.getInstance().showCustomToast(fe.getLocalizedMessage());
            }
        };
        LoginManager.getInstance().registerCallback(this.callbackManager, this.loginResultData);
        LoginManager.getInstance().logInWithPublishPermissions(this, Arrays.asList("publish_actions"));
    }

    /**
     * Twitter login; the result reaches client through onActivityResult. Success always stops
     * future prompts and saves sharing on, but paints the button on only when a username came
     * back. Failure saves sharing off and shows the error.
     */
    private void askTwitterPermissions() {
        this.client = new TwitterAuthClient();
        this.client.authorize(this, new com.twitter.sdk.android.core.Callback<TwitterSession>() {
            public void success(Result<TwitterSession> requestTokenResult) {
                if (requestTokenResult.data == null || requestTokenResult.data.getUserName() == null) {
                    GroupDetailActivity.this.shareTwitter.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                    GroupDetailActivity.this.shareTwitter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(GroupDetailActivity.this.getApplicationContext(), R.drawable.ico_twitter_off), null, null, null);
                } else {
                    GroupDetailActivity.this.shareTwitter.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.com_facebook_blue));
                    GroupDetailActivity.this.shareTwitter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(GroupDetailActivity.this.getApplicationContext(), R.drawable.ico_twitter_on), null, null, null);
                }
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.needToAskTwitter, false);
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isTwitterSharing, true);
            }

            public void failure(TwitterException e) {
                GroupDetailActivity.this.shareTwitter.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                GroupDetailActivity.this.shareTwitter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(GroupDetailActivity.this.getApplicationContext(), R.drawable.ico_twitter_off), null, null, null);
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isTwitterSharing, false);
                GoGameApp.getInstance().showCustomToast(e.getLocalizedMessage());
                GroupDetailActivity.this.twitterSharedEnabled = false;
            }
        });
    }

    /**
     * Opens ChatActivity with the chat id string under the chatId key.
     */
    public void callNewChatPrivate(String chatID) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("chatId", chatID);
        startActivity(intent);
    }
}
