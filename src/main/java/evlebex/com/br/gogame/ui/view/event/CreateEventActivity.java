/*
 * Runs the screen that creates a new game event or edits an existing one, collecting title, start
 * time, mode, console, game, invited friends, a cover image and social-share toggles into one
 * Event held in payload. onCreate picks the mode from the launching intent. Selections come back
 * through dialogs, EventBus subscriptions and onActivityResult, and every path writes into the
 * same payload. The submit button validates with checkInput, runs an optional Cloudinary upload
 * off the main thread in asyncMessage, then hands a field map to CreateEventPresenter. The
 * presenter calls back into the CreateEventView methods here (loading, startDialog, kill,
 * facebookShare) to finish or share.
 */
package evlebex.com.br.gogame.ui.view.event;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloudinary.utils.ObjectUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.ShareLinkContent;
import com.flurry.android.FlurryAgent;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.Tweet;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Console;
import evlebex.com.br.gogame.data.models.Event;
import evlebex.com.br.gogame.data.models.Game;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.presenter.event.CreateEventPresenter;
import evlebex.com.br.gogame.presenter.event.CreateEventView;
import evlebex.com.br.gogame.ui.view.base.TimeDialogActivity;
import evlebex.com.br.gogame.ui.view.friends.FriendSearchforInviteActivity;
import evlebex.com.br.gogame.ui.view.friends.adapter.FriendsHorizontalAdapter;
import evlebex.com.br.gogame.ui.view.games.GamesFragment;
import evlebex.com.br.gogame.ui.view.image.ImageCropActivity;
import evlebex.com.br.gogame.ui.view.login.WelcomeConsolesActivity;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.bus.GameSender;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * Implements CreateEventView so CreateEventPresenter can drive the spinner, the success dialog,
 * closing and sharing. The payload field is the single shared model that every picker and callback
 * mutates.
 */
public class CreateEventActivity extends AppCompatActivity implements CreateEventView {

    @BindView(R.id.title)
    TextInputEditText title;
    @BindView(R.id.spinner_modes)
    TextView spinnerModes;
    @BindView(R.id.console_placeholder)
    TextView consolePlaceholder;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.console_select)
    RelativeLayout consoleSelect;
    @BindView(R.id.background_placeholder)
    TextView backgroundPlaceholder;
    @BindView(R.id.cover_background)
    ImageView coverBackground;
    @BindView(R.id.game_placeholder)
    TextView gamePlaceholder;
    @BindView(R.id.game_cover)
    ImageView gameCover;
    @BindView(R.id.game_select)
    RelativeLayout gameSelect;
    @BindView(R.id.bt_friends)
    ImageView btFriends;
    @BindView(R.id.friends)
    RecyclerView friends;
    @BindView(R.id.dt_select)
    EditText dtSelect;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.title_4)
    TextView title_4;
    @BindView(R.id.share_facebook)
    Button shareFacebook;
    @BindView(R.id.share_twitter)
    Button shareTwitter;
    @BindView(R.id.create_event)
    LinearLayout createEvent;
    @BindView(R.id.event_button_text)
    TextView eventButtonText;
    @BindView(R.id.pg_loading)
    ProgressBar pgLoading;
    @BindView(R.id.sword)
    ImageView sword;
    @BindView(R.id.mod_tab)
    TabLayout modTab;
    @BindView(R.id.header_3)
    TextView header3;
    @BindView(R.id.consoles_container)
    LinearLayout consolesContainer;
    @BindView(R.id.header_friends)
    TextView headerFriends;
    @BindView(R.id.share_panel)
    LinearLayout sharePanel;
    @BindView(R.id.main_container)
    LinearLayout mainContainer;
    @BindView(R.id.friends_container)
    LinearLayout friendsContainer;


    /**
     * Built once in InitCommon with this activity as both context and view, and used for both the
     * create and the update requests.
     */
    private CreateEventPresenter mPresenter;
    /**
     * Built once in onCreate. selectGame re-puts its console extras on each call, so the latest
     * console replaces the earlier values.
     */
    private Intent intent_game;
    /**
     * Sharing flags start from stored preferences in socialSetup and flip on each button tap;
     * facebookShare reads them once the server responds.
     */
    private boolean twitterSharedEnabled = false;
    private boolean facebookShareEnabled = false;
    Calendar myCalendar;
    /**
     * Kept so the delayed Runnable in kill can finish this activity from the Handler callback.
     */
    private Activity thisReference;
    /**
     * Stored so onActivityResult can forward the login activity's result to the auth flow started
     * in askTwitterPermissions; it stays null until that flow starts.
     */
    private TwitterAuthClient client;
    private CallbackManager callbackManager;
    /**
     * The event being built or edited. InitCommon sets a blank Event, then createEventConfig
     * replaces it or onCreate loads the parcelled one for edit.
     */
    private Event payload;
    private FacebookCallback<LoginResult> loginResultData;
    /**
     * Marks that the EventBus registration has been done, so repeated onStart calls do not
     * register the activity twice.
     */
    private boolean eventBus;
    /**
     * Analytics parameters for the "Criar grupo" event. They are created in createEventConfig or
     * updateEventConfig, so onBackPressed and sendFlurryReport rely on one of those having run
     * first.
     */
    private Map<String, String> articleParams;
    /**
     * Local image chosen for the cover. It first holds the gallery or camera source, then the
     * cropped result. A null value means no new cover, which in edit mode lets submit skip the
     * upload.
     */
    private Uri imageUri;

    /**
     * Snapshot of the editable fields taken in setupControls. postEventUpdate compares against it
     * to detect that the user changed nothing.
     */
    private String lastTitle;
    private String lastStartTime;
    private String lastBackgroundImage;

    @BindView(R.id.countInvited)
    TextView countInvited;

    /**
     * Three entry modes. An "edit" extra loads the parcelled "event" and restricts the form. A
     * "game" extra starts a new event with that game's console and game preselected. Anything else
     * starts a blank event.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_event_v2);
        ButterKnife.bind(this);
        // Must run before the mode branch below, which reads payload and myCalendar and may
        // replace payload.
        InitCommon();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        intent_game = new Intent(CreateEventActivity.this, GamesFragment.class);
        // Asks the game screen to behave as a picker rather than a browser.
        intent_game.putExtra("selection", true);


        if (getIntent().hasExtra("edit")) {
            payload = getIntent().getParcelableExtra("event");
            updateEventConfig();

        } else if (getIntent().hasExtra("game")) {
            Game game = getIntent().getParcelableExtra("game");
            createEventConfig();
            // Console goes first on purpose: onConsoleReceived clears any game already set, so
            // applying the game afterwards keeps it.
            onConsoleReceived(game.getConsole());
            onGameReceived(new GameSender(game));
        } else {
            createEventConfig();
        }

        // Runs for both create and edit, though hideControls has already hidden the share panel in
        // edit mode.
        socialSetup();
        title.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Registers for EventBus only once, and the only unregister is in onDestroy. The activity
     * therefore keeps receiving Console and GameSender events while a picker screen covers it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!eventBus) {
            EventBus.getDefault().register(this);
            eventBus = true;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * One result handler for every child screen. The social SDKs get first look, then the friend
     * picker (extra "friends"), then the camera (TAKE_SHOT), the gallery (PICK_IMAGE) and the crop
     * screen (9899). These checks are independent, so several can act on the same result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forward results to the social login clients
        if (null != client) {
            client.onActivityResult(requestCode, resultCode, data);
        }

        if (null != callbackManager) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        // Appends the returned users onto payload, then refreshes the badge count and rebuilds the
        // horizontal list. For example, two users returned onto an empty list show "2".
        if (data != null && data.hasExtra("friends")) {
            List<User> users = data.getParcelableArrayListExtra("friends");
            for (User user :
                    users) {
                payload.addUsers(user);
            }

            if (payload.getUsers() != null) {
                if (countInvited != null) {
                    countInvited.setText(String.valueOf(payload.getUsers().size()));
                }
            }

            setupUserList(payload);
        }

        super.onActivityResult(requestCode, resultCode, data);
        // After a successful photo, galleryAddPic points imageUri at the captured file, which is
        // then sent to the cropper under request 9899.
        if (requestCode == AppPreference.TAKE_SHOT) {
            if (resultCode == Activity.RESULT_OK) {
                galleryAddPic();
                Intent intent = new Intent(this, ImageCropActivity.class);
                intent.putExtra("camera", true);
                intent.putExtra("uri", Uri.parse(GoGameApp.getInstance().getCurrentPhotoPath()));
                startActivityForResult(intent, 9899);
            }
        }

        // A gallery pick stores its content URI in imageUri before cropping, because the 9899
        // branch below reads imageUri to draw the preview.
        if (requestCode == AppPreference.PICK_IMAGE && Activity.RESULT_OK == resultCode && data != null && data.getData() != null) {
            Intent intent = new Intent(this, ImageCropActivity.class);
            imageUri = data.getData();
            intent.putExtra("uri", imageUri);
            startActivityForResult(intent, 9899);
        } else if (requestCode == 9899 && data != null) {
            try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                coverBackground.setImageBitmap(bitmap);
                coverBackground.setVisibility(View.VISIBLE);
                backgroundPlaceholder.setVisibility(View.GONE);
                imageUri = data.getParcelableExtra("cropped");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 9899) {
            imageUri = null;
        }
    }

    /**
     * Broadcasts a media-scan request for the photo at the app's current photo path, and also sets
     * imageUri to that file's URI as the crop source.
     */
    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(GoGameApp.getInstance().getCurrentPhotoPath());
        imageUri = Uri.fromFile(f);
        mediaScanIntent.setData(imageUri);
        this.sendBroadcast(mediaScanIntent);
    }

    /**
     * Runs the optional cover upload off the main thread, then the create or update request on it.
     * On an exception the spinner switched on here is hidden and the error is shown.
     */
    private void asyncMessage() {
        // The Cloudinary upload options put the file in the "gogame_chat/" folder with invalidate
        // and overwrite set. The returned "url" becomes payload.photo. Which request follows
        // depends on the "edit" extra, read on the UI thread after the upload.
        loading(true);
        AsyncTask.execute(() -> {
            try {
                Map map = ObjectUtils.asMap(
                        "folder", "gogame_chat/",
                        "invalidate", "true",
                        "overwrite", "true");
                Map imageMap;

                if (imageUri != null) {
                    // The upload reads the file at imageUri.getPath(), so it expects a URI that
                    // maps to a file path, such as the cropped result or a camera file.
                    imageMap = GoGameApp.getInstance().getCloudinary().uploader().upload(new File(imageUri.getPath()), map);
                    if (imageMap != null) {
                        Pattern pattern = Pattern.compile("[v][0-9]{0,20}");
                        System.out.println(pattern.matcher(imageMap.get("url").toString()));
                        payload.setPhoto(imageMap.get("url").toString());
                    }
                }
                runOnUiThread(() -> {
                    if (getIntent().hasExtra("edit")) {
                        postEventUpdate();
                    } else {
                        postEventCreation();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    loading(false);
                    createEvent.setEnabled(true);
                    GoGameApp.getInstance().showCustomToast(e.getLocalizedMessage());
                });
            }
        });
    }

    /**
     * Every menu item, including the close icon set as the home indicator, simply finishes the
     * screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Logs an analytics "cancelled" record with whatever mode, console and game were chosen before
     * leaving. Nothing is logged if payload is null.
     */
    @Override
    public void onBackPressed() {
        if (payload != null) {
            if (payload.getMode() != null) {
                articleParams.put("Tipo", payload.getMode());
            }

            if (payload.getConsole() != null) {
                articleParams.put("Console", payload.getConsole().getName());
            }

            if (payload.getGame() != null) {
                articleParams.put("Game", payload.getGame().getName());
            }
            articleParams.put("Finalizado", "Cancelado");
            FlurryAgent.logEvent("Criar grupo", articleParams);
        }
        super.onBackPressed();
    }

    @Override
    public void loading(boolean b) {
        pgLoading.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * Called when the request succeeds: opens the success dialog screen with the event, then
     * closes this screen through kill.
     */
    @Override
    public void startDialog() {
        Intent dg = new Intent(getBaseContext(), TimeDialogActivity.class);
        dg.putExtra("msg", getString(R.string.event_update_success_message));
        dg.putExtra("event", payload);
        startActivity(dg);
        kill();
    }

    /**
     * Sends only photo, start_datetime and title, which are the fields left visible by
     * hideControls. A title, time or photo identical to the setupControls snapshot yields the
     * "nothing to save" toast and no request. For example, changing only the title from "A" to "B"
     * makes the check false and the update goes out.
     */
    @Override
    public void postEventUpdate() {

        boolean nothingHasChanged = title.getText().toString().equals(lastTitle) &&
                TextUtils.equals(payload.getStart_datetime(), lastStartTime) &&
                TextUtils.equals(payload.getPhoto(), lastBackgroundImage);

        if (nothingHasChanged) {
            GoGameApp.getInstance().showCustomToast(getString(R.string.nothing_to_save));
            return;
        }

        if (!checkInput(payload)) return;
        // The button is disabled before the request; checkInput re-enables it when validation
        // fails.
        createEvent.setEnabled(false);
        Map<String, Object> payloadUpdate = new HashMap<>();

        payloadUpdate.put("photo", payload.getPhoto());
        payloadUpdate.put("start_datetime", payload.getStart_datetime());
        payloadUpdate.put("title", title.getText().toString());

        // The title is also written into payload so the event returned through kill carries the
        // new title.
        payload.setTitle(title.getText().toString());

        mPresenter.updateEvent(payloadUpdate, payload.getId());
    }

    /**
     * In edit mode, returns the updated event with result code 1876 to the caller. Finishing is
     * delayed 500 ms through a main-thread Handler.
     */
    @Override
    public void kill() {
        if (getIntent().hasExtra("edit")) {
            Intent event = new Intent();
            event.putExtra("event", payload);
            setResult(1876, event);
        }

        Runnable finishRun = () -> runOnUiThread(() -> thisReference.finish());
        Handler handler = new Handler();
        handler.postDelayed(finishRun, 500);
    }

    /**
     * Runs whichever share targets are switched on, both if both flags are set. Each share uses
     * the event object passed in by the caller rather than payload.
     */
    @Override
    public void facebookShare(Event responsePayload) {
        if (facebookShareEnabled) {
            shareEventOnFacebook(responsePayload);
        }

        if (twitterSharedEnabled) {
            shareEventOnTwitter(responsePayload);
        }
    }

    /**
     * EventBus handler for a picked game, also called directly from onCreate. Picasso's NO_CACHE
     * and NO_STORE skip the memory cache on both read and write, so the thumbnail is fetched
     * fresh.
     */
    @Subscribe
    public void onGameReceived(GameSender payload_game) {
        if (payload_game != null) {
            payload.setGame(payload_game.getItem());
            gamePlaceholder.setVisibility(View.GONE);
            gameCover.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(payload_game.getItem().getCovers().getThumb())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(gameCover);
        }
        System.out.println(payload_game.getItem().getName());
    }

    /**
     * EventBus handler and dialog callback for a console. A null console or one with no id is
     * ignored. A new console clears the chosen game, since games are picked per console. The
     * console icon appears only after Picasso loads it successfully.
     */
    @Subscribe
    public void onConsoleReceived(Console console) {
        if (console != null && console.getId() != null) {
            if (payload.getGame() != null) {
                payload.setGame(null);
                gamePlaceholder.setVisibility(View.VISIBLE);
                gameCover.setVisibility(View.GONE);
            }
            payload.setConsole(console);
            consolePlaceholder.setVisibility(View.GONE);
            Picasso.get()
                    .load(console.getIcon())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(cover, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            cover.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
        }
    }

    /**
     * Date first, then time. The date callback writes year, month and day into a fresh myCalendar
     * and chains straight into timePickerDialog, and the label is updated only after both are
     * picked.
     */
    private void selectDate() {
        myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            timePickerDialog();
        };
        new DatePickerDialog(this, R.style.Dialog, date, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Shows the time in the device's short date-time format but stores it for the server as
     * "yyyy-MM-dd HH:mm:ss" in GMT. For example, picking 20:30 on a device at UTC−3 stores 23:30,
     * and picking 22:00 stores 01:00 of the following day.
     */
    private void updateLabel() {

        DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        serverFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        dtSelect.setText(dateFormat.format(myCalendar.getTime()));
        payload.setStart_datetime(serverFormat.format(myCalendar.getTime()));
    }

    /**
     * Opens with myCalendar's current hour and minute in 12-hour mode (last argument false); the
     * chosen values feed updateLabel.
     */
    private void timePickerDialog() {
        TimePickerDialog.OnTimeSetListener listener = (view, hourOfDay, minute) -> {
            myCalendar.set(Calendar.MINUTE, minute);
            myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            updateLabel();
        };

        new TimePickerDialog(this, R.style.Dialog, listener, myCalendar.get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), false).show();

    }

    /**
     * One ButterKnife handler for all clickable controls; background_select is bound here as well,
     * though it has no field of its own.
     */
    @OnClick({R.id.game_select, R.id.background_select, R.id.console_select, R.id.dt_select, R.id.bt_friends, R.id.create_event, R.id.share_facebook, R.id.share_twitter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.game_select:
                selectGame();
                break;
            case R.id.console_select:
                // Opening the console dialog is delayed by 200 ms after the tap.
                consoleSelect.postDelayed(() -> selectConsole(), 200);
                break;
            case R.id.background_select:
                showDialogChooseBackgroundImage(this);
                break;
            case R.id.dt_select:
                selectDate();
                break;
            case R.id.bt_friends:
                // Shrinks the friends button over 100 ms, opens the picker when that ends, then
                // scales back. The count badge pulses the same way in parallel.
                btFriends.animate()
                        .scaleY(0.8f)
                        .scaleX(0.8f).setDuration(100).withEndAction(() -> {
                    selectFriends();
                    btFriends.animate().scaleY(1)
                            .setDuration(100)
                            .scaleX(1).withEndAction(() -> {
                    }).start();
                }).start();
                countInvited.animate()
                        .scaleY(0.8f)
                        .scaleX(0.8f).setDuration(100).withEndAction(() -> {
                    countInvited.animate().scaleY(1)
                            .setDuration(100)
                            .scaleX(1).withEndAction(() -> {
                    }).start();
                }).start();


                break;
            // Each tap flips the flag and persists it under isFacebookSharing. When turning on,
            // the login flow runs if needToAskFacebook is still true (it defaults to true when
            // unset); otherwise only the icon switches on.
            case R.id.share_facebook:
                facebookShareEnabled = !facebookShareEnabled;
                if (facebookShareEnabled) {
                    if (AppPreference.getBooleanPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.needToAskFacebook, true)) {
                        askFacebookPermissions();
                    } else {
                        shareFacebook.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_facebook_on), null, null, null);
                    }
                    AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isFacebookSharing, facebookShareEnabled);
                } else {
                    facebookShareEnabled = false;
                    AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isFacebookSharing, facebookShareEnabled);
                    shareFacebook.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                    shareFacebook.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_facebook_off), null, null, null);
                }

                break;
            // Same toggle logic as Facebook, using the needToAskTwitter and isTwitterSharing
            // preferences and the Twitter icons.
            case R.id.share_twitter:

                twitterSharedEnabled = !twitterSharedEnabled;
                if (twitterSharedEnabled) {
                    if (AppPreference.getBooleanPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.needToAskTwitter, true)) {
                        askTwitterPermissions();
                    } else {
                        shareTwitter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_twitter_on), null, null, null);
                    }
                    AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isTwitterSharing, twitterSharedEnabled);

                } else {
                    twitterSharedEnabled = false;
                    AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isTwitterSharing, twitterSharedEnabled);
                    shareTwitter.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                    shareTwitter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_twitter_off), null, null, null);
                }

                break;
            // Only create_event reaches here among the bound ids. Edit without a new image posts
            // the update directly, while otherwise asyncMessage runs the upload first.
            default:
                createEvent.animate()
                        .scaleY(0.9f)
                        .scaleX(0.9f).setDuration(100).withEndAction(() -> {
                    createEvent.animate().scaleY(1)
                            .setDuration(100)
                            .scaleX(1).withEndAction(() -> {
                        // An edit without a new cover needs no upload, so the update is posted
                        // directly. Any other case goes through asyncMessage.
                        if (getIntent().hasExtra("edit") && imageUri == null) {
                            postEventUpdate();
                        } else {
                            asyncMessage();
                        }
                    }).start();
                }).start();
                break;
        }
    }

    /**
     * Swaps the button label and sword icon for the spinner and greys the button background.
     */
    private void showLoading() {
        eventButtonText.setVisibility(View.GONE);
        pgLoading.setVisibility(View.VISIBLE);
        sword.setVisibility(View.GONE);
        createEvent.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_shape_gray));
    }

    /**
     * Restores both share flags from preferences and paints each button on (blue text, "on" icon)
     * or off (white text, "off" icon) to match.
     */
    private void socialSetup() {

        facebookShareEnabled = AppPreference.getBooleanPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isFacebookSharing);
        twitterSharedEnabled = AppPreference.getBooleanPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isTwitterSharing);

        if (facebookShareEnabled) {
            shareFacebook.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.com_facebook_blue));
            shareFacebook.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_facebook_on, 0, 0, 0);
        } else {
            shareFacebook.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
            shareFacebook.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_facebook_off), null, null, null);
        }

        if (twitterSharedEnabled) {
            shareTwitter.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.com_facebook_blue));
            shareTwitter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_twitter_on), null, null, null);
        } else {
            shareTwitter.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
            shareTwitter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_twitter_off), null, null, null);
        }
    }

    private void InitCommon() {

        if (null != getSupportActionBar()) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);
        }

        thisReference = this;

        // Placeholder model so later code never sees a null payload. onCreate's branches replace
        // it with either the parcelled event or the one from createEventConfig.
        payload = new Event();

        myCalendar = Calendar.getInstance();

        mPresenter = new CreateEventPresenter(this, this);

    }

    /**
     * Edit mode: relabels the button and title bar, hides every control except title, date and
     * background, then fills the fields and takes the change-detection snapshot.
     */
    private void updateEventConfig() {

        articleParams = new HashMap<>();
        eventButtonText.setText(getString(R.string.edit_event_hint_upper));
        hideControls();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.edit_event_hint_upper);
        }

        setupControls(payload);
    }

    /**
     * Parses the stored GMT "yyyy-MM-dd HH:mm:ss" start time and shows it in the device's short
     * local format, the reverse of updateLabel. A ParseException is only logged and leaves the
     * date field empty, while the snapshot below is still taken.
     */
    private void setupControls(Event payload) {

        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", getResources().getConfiguration().locale);
        sd.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {

            Date date = sd.parse(payload.getStart_datetime());
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
            dtSelect.setText(dateFormat.format(date));

        } catch (ParseException e) {
            e.printStackTrace();
        }


        title.setText(payload.getTitle());
        lastStartTime = payload.getStart_datetime();
        lastBackgroundImage = payload.getPhoto();
        lastTitle = payload.getTitle();
    }

    private void hideControls() {

        spinnerModes.setVisibility(View.GONE);
        friends.setVisibility(View.GONE);
        modTab.setVisibility(View.GONE);
        friendsContainer.setVisibility(View.GONE);
        header3.setVisibility(View.GONE);
        consolesContainer.setVisibility(View.GONE);
        headerFriends.setVisibility(View.GONE);
        sharePanel.setVisibility(View.GONE);
        share.setVisibility(View.GONE);
    }

    /**
     * New-event defaults: mode "1", which is what getMode returns for the first list entry, and
     * the current user as owner. setupTabs wires the mode picker.
     */
    private void createEventConfig() {
        articleParams = new HashMap<>();
        payload = new Event("");
        payload.setMode("1");
        payload.setUser(GoGameApp.getInstance().getCurrentUser());
        setupTabs();
    }

    /**
     * Validates, then builds the creation map. Invited users are sent as an id list through
     * toArray. Analytics are logged before the presenter call, so a validated attempt is recorded
     * as saved even if the request later fails.
     */
    private void postEventCreation() {
        if (!checkInput(payload)) return;
        Map<String, Object> payloadMap = new HashMap<>();

        payloadMap.put("photo", payload.getPhoto());
        payloadMap.put("start_datetime", payload.getStart_datetime());
        payloadMap.put("mode", payload.getMode());
        payloadMap.put("game_id", payload.getGame().getId());
        payloadMap.put("title", title.getText().toString());
        payloadMap.put("users", toArray(payload.getUsers()));
        payloadMap.put("console_id", payload.getConsole().getId());

        sendFlurryReport(payload);
        mPresenter.createEvent(payloadMap, payload);
    }

    /**
     * Checks title, start time, mode, console and game in that order, and reports only the first
     * problem. A title of only spaces trims to length 0 and fails. On failure it toasts the
     * message, re-enables the button and hides the spinner, so callers just return.
     */
    private boolean checkInput(Event payload) {
        boolean returnValue = false;
        String complain = "";
        final int titleLength = title.getText().toString().trim().length();
        if (titleLength == 0 || title.getText() == null || title.getText().toString().isEmpty()) {
            complain = getString(R.string.event_title_complain);
        } else if (payload.getStart_datetime() == null) {
            complain = getString(R.string.event_date_complain);
        } else if (payload.getMode() == null || payload.getMode().isEmpty()) {
            complain = getString(R.string.event_mode_complain);
        } else if (payload.getConsole() == null) {
            complain = getString(R.string.event_console_complain);
        } else if (payload.getGame() == null) {
            complain = getString(R.string.event_game_complain);
        } else {
            returnValue = true;
        }

        if (!returnValue) {
            GoGameApp.getInstance().showCustomToast(complain);
            createEvent.setEnabled(true);
            loading(false);
        }
        return returnValue;
    }

    private void sendFlurryReport(Event payload) {
        if (payload != null) {
            articleParams.put("Tipo", payload.getMode());
            articleParams.put("Console", payload.getConsole().getName());
            articleParams.put("Game", payload.getGame().getName());
            articleParams.put("Finalizado", "Salvo");
            FlurryAgent.logEvent("Criar grupo", articleParams);
        }
    }

    /**
     * Collects user ids in list order; a null or empty list gives an empty list, never null.
     */
    private List<String> toArray(List<User> users) {
        List<String> ret = new ArrayList<>();
        if (users != null && users.size() > 0) {
            for (int i = 0; i <= users.size() - 1; i++) {
                ret.add(users.get(i).getId());
            }
        }
        return ret;
    }

    /**
     * Opens the friend picker with request code 12, passing the event, its current invitees and
     * the game. The game first gets the selected console's id stamped on it. The picked users come
     * back in onActivityResult under "friends".
     */
    private void selectFriends() {
        Intent intent = new Intent(this, FriendSearchforInviteActivity.class);
        intent.putExtra(AppPreference.USER_ID, AppPreference.getStringPrefValue(getBaseContext(), AppPreference.CURRENT_USER_ID));
        intent.putExtra(AppPreference.MODE, "event");
        intent.putExtra("event", payload);
        if (payload.getConsole() != null && payload.getConsole().getId() != null) {
            if (payload.getGame() != null) {
                payload.getGame().setConsole_id(payload.getConsole().getId());
            }
        }
        intent.putExtra("game", payload.getGame());
        intent.putExtra("friends", payload.getUsers());
        startActivityForResult(intent, 12);
    }

    /**
     * Rebuilds the horizontal invitee list with a new adapter and layout manager each time; a null
     * payload or user list leaves it unchanged.
     */
    private void setupUserList(Event payload) {
        if (payload != null) {
            if (payload.getUsers() != null) {
                FriendsHorizontalAdapter adapter = new FriendsHorizontalAdapter(false, payload.getUsers(), this, payload);
                friends.setAdapter(adapter);

                LinearLayoutManager layoutManager
                        = new LinearLayoutManager(GoGameApp.getInstance().getmContext(), RecyclerView.HORIZONTAL, false);
                friends.setLayoutManager(layoutManager);

            }
        }
    }

    /**
     * With no consoles configured, the dialog offers a single item that opens the console setup
     * screen. Otherwise it lists console names, and the tapped index selects the same position in
     * getConsoles().
     */
    private void selectConsole() {

        if (GoGameApp.getInstance().getConsoles().length == 0) {
            AlertDialog.Builder AB = new AlertDialog.Builder(this, R.style.DialogThemeEvent);
            AB.setTitle(R.string.platform);
            final CharSequence[] items = {getString(R.string.add_console)};
            AB.setItems(items, (dialog, which) -> {
                Intent newGeneralConfig = new Intent(GoGameApp.getInstance().getmContext(), WelcomeConsolesActivity.class);
                startActivity(newGeneralConfig);
            });
            AB.show();
        } else {
            AlertDialog.Builder AB = new AlertDialog.Builder(this, R.style.DialogThemeEvent);
            AB.setTitle(R.string.select_a_console);
            final CharSequence[] items = getTitles(GoGameApp.getInstance().getConsoles());
            AB.setItems(items, (dialog, which) -> onConsoleReceived(GoGameApp.getInstance().getConsoles()[which]));
            AB.show();
        }
    }

    /**
     * A game can only be picked after a console. The picker gets that console's id and name with
     * request code 122; without a console a hint toast is shown instead.
     */
    private void selectGame() {
        if (payload.getConsole() != null) {
            intent_game.putExtra(AppPreference.USER_ID, AppPreference.getStringPrefValue(getBaseContext(), AppPreference.CURRENT_USER_ID));
            intent_game.putExtra(AppPreference.REF_CONSOLE_ID, payload.getConsole().getId());
            intent_game.putExtra(AppPreference.MODE, "1");
            intent_game.putExtra(AppPreference.SELECTED_CONSOLE, payload.getConsole().getName());
            startActivityForResult(intent_game, 122);
        } else {
            GoGameApp.getInstance().showCustomToast(getString(R.string.create_event_console_hint));
        }

    }

    private void setupTabs() {
        spinnerModes.setOnClickListener(v -> showTypeDialog());
    }

    /**
     * Shows the events_modes entries; the tapped position sets both the visible label and the mode
     * code sent to the server.
     */
    private void showTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogThemeEvent);

        builder.setItems(R.array.events_modes, (dialog, which) -> {
            spinnerModes.setText(getModeString(which));
            payload.setMode(getMode(which));
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    private String getModeString(int which) {
        String[] mods = getResources().getStringArray(R.array.events_modes);
        return mods[which];
    }

    // Maps the position in the modes list to the mode code sent to the server
    private String getMode(int which) {
        String value = "1";
        switch (which) {
            case 1:
                value = "3";
                break;
            case 2:
                value = "2";
                break;
        }
        return value;
    }

    /**
     * Names stay in the same order as the consoles array, so a dialog index maps straight back to
     * its console.
     */
    private String[] getTitles(Console[] consoles) {
        String[] ret = new String[consoles.length];
        int counter = 0;
        for (Console console : consoles) {
            ret[counter] = console.getName();
            counter++;
        }
        return ret;
    }

    /**
     * Gallery (index 0) or camera (index 1). The app's uploadImage starts the chosen source, and
     * its result comes back through onActivityResult as PICK_IMAGE or TAKE_SHOT.
     */
    private void showDialogChooseBackgroundImage(final Activity activity) {
        final AlertDialog.Builder AB = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        AB.setTitle(activity.getString(R.string.photo_select));
        final CharSequence[] items = {activity.getString(R.string.gallery), activity.getString(R.string.camera)};
        AB.setItems(items, (dialog, which) -> {
            if (which == 0) {
                GoGameApp.getInstance().uploadImage(activity, true);
            } else if (which == 1) {
                GoGameApp.getInstance().uploadImage(activity, false);
            }
            dialog.dismiss();
        });
        final AlertDialog customAlert = AB.create();
        customAlert.show();
    }

    /**
     * Starts Twitter authorization; the result arrives through onActivityResult forwarded to
     * client. On success, needToAskTwitter is cleared and sharing is stored as on, though the icon
     * turns on only when a user name came back. On failure the flag and the stored preference turn
     * off and the error is toasted.
     */
    private void askTwitterPermissions() {
        client = new TwitterAuthClient();
        client.authorize(this, new com.twitter.sdk.android.core.Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                if (result.data != null && result.data.getUserName() != null) {
                    shareTwitter.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.com_facebook_blue));
                    shareTwitter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_twitter_on), null, null, null);
                } else {
                    shareTwitter.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                    shareTwitter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_twitter_off), null, null, null);

                }
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.needToAskTwitter, false);
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isTwitterSharing, true);

            }

            @Override
            public void failure(TwitterException exception) {
                String errorMessage = exception.getMessage();
                shareTwitter.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                shareTwitter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_twitter_off), null, null, null);
                twitterSharedEnabled = false;
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isTwitterSharing, false);
                GoGameApp.getInstance().showCustomToast(exception.getLocalizedMessage());
            }
        });
    }

    /**
     * Registers login callbacks on a new CallbackManager, which onActivityResult forwards to, then
     * requests the "publish_actions" permission. Success stops future prompts and stores sharing
     * as on. Cancel and error turn it off and show a toast.
     */
    private void askFacebookPermissions() {
        callbackManager = CallbackManager.Factory.create();
        loginResultData = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (loginResult.getAccessToken() != null) {
                    shareFacebook.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.com_facebook_blue));
                    shareFacebook.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_facebook_on), null, null, null);
                } else {
                    shareFacebook.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                    shareFacebook.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_facebook_off), null, null, null);
                }
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.needToAskFacebook, false);
                facebookShareEnabled = true;
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isFacebookSharing, facebookShareEnabled);
            }

            @Override
            public void onCancel() {
                GoGameApp.getInstance().showCustomToast(getString(R.string.canceled_by_user));
                shareFacebook.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                shareFacebook.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_facebook_off), null, null, null);
                facebookShareEnabled = false;
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isFacebookSharing, facebookShareEnabled);
            }

            @Override
            public void onError(FacebookException error) {
                shareFacebook.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                shareFacebook.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_facebook_off), null, null, null);
                facebookShareEnabled = false;
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isFacebookSharing, facebookShareEnabled);
                GoGameApp.getInstance().showCustomToast(error.getLocalizedMessage());
            }
        };
        LoginManager.getInstance().registerCallback(callbackManager, loginResultData);
        LoginManager.getInstance().logInWithPublishPermissions(this, Arrays.asList("publish_actions"));
    }

    /**
     * Builds a link content whose URL is FACEBOOK_SHARE_URL plus a query with the event id, game
     * id and the share title string.
     */
    private void shareEventOnFacebook(Event event) {
        String share_url = "?" +
                "event_id=" + event.getId() +
                "&game_id=" + event.getGame().getId() +
                "&description=" + getString(R.string.share_event_title);
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(AppPreference.FACEBOOK_SHARE_URL + share_url))
                .build();
    }

    /**
     * Posts a status whose text is the formatted created-event string with the game name, followed
     * by FACEBOOK_SHARE_URL and a query with the event and game ids. The call is enqueued, so it
     * runs asynchronously through the Twitter API client.
     */
    private void shareEventOnTwitter(Event event) {
        TwitterApiClient twitterApiClient = TwitterCore.getInstance().getApiClient();
        String share_url = "?" +
                "event_id=" + event.getId() +
                "&game_id=" + event.getGame().getId();
        Call<Tweet> call = twitterApiClient.getStatusesService()
                .update(getString(R.string.created_event_twitter_thing, event.getGame().getName()) + AppPreference.FACEBOOK_SHARE_URL + share_url, null, null, null, null,
                        null, null, null, null);
        call.enqueue(new com.twitter.sdk.android.core.Callback<Tweet>() {
            @Override
            public void success(Result<Tweet> result) {
                Tweet tweet = result.data;
                System.out.println(tweet.toString());
            }

            @Override
            public void failure(TwitterException exception) {

            }
        });
    }


}
