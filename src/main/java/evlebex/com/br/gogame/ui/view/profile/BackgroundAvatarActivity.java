/*
 * Lets the user pick a new avatar and background from a server-supplied image list, and upload a
 * photo of their own. A tab chooses the mode (avatar or background), and each switch rebuilds the
 * horizontal list adapter for that mode. Picks come back through the static itemReceived, which
 * updates the previews and records them in three static maps keyed "pics" and "bgs". Those maps
 * are pushed to the app when the user leaves by the menu or the activity pauses, and a summary is
 * logged to analytics. Camera or gallery images go through a crop screen and then upload in the
 * background.
 */
package evlebex.com.br.gogame.ui.view.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloudinary.utils.ObjectUtils;
import com.flurry.android.FlurryAgent;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.GoGameToken;
import evlebex.com.br.gogame.data.models.Pic;
import evlebex.com.br.gogame.data.models.PicContainer;
import evlebex.com.br.gogame.data.models.ProfileImageList;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity;
import evlebex.com.br.gogame.ui.view.feedback.HelpActivity;
import evlebex.com.br.gogame.ui.view.image.ImageCropActivity;
import evlebex.com.br.gogame.ui.view.profile.adapter.ImagesHorizontalAdapter;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.general.Util;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jonathanfinerty.once.Once;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BackgroundAvatarActivity extends GoGameBaseActivity {

    public static Integer UPDATE_CODE = 9813;
    /**
     * Static so the static itemReceived can fill them: map holds picked image ids, urls the image
     * urls, report the image names for analytics, each under "pics" (avatar) or "bgs"
     * (background); onCreate replaces all three with empty maps.
     */
    private static HashMap map, urls, report;
    /**
     * Static for the same reason, letting itemReceived update the previews without an activity
     * reference.
     */
    static ImageView background, avatar;
    @BindView(R.id.images_list)
    RecyclerView imagesList;
    @BindView(R.id.tab_image_type)
    TabLayout tabImageType;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private RecyclerView.LayoutManager manager;
    private LinearSnapHelper helper;
    /**
     * Adapter mode for the list; it starts as avatar, matching tab 0.
     */
    private int mode = ImagesHorizontalAdapter.PROFILE;
    private Util util;
    private boolean registered;
    private boolean reportLogged = false;
    private ImagesHorizontalAdapter imagesHorizontalAdapter;
    private GoGameAPI.UserOperations service;
    /**
     * Set after an update event so the next adapter built gets stopLoading(true).
     */
    private boolean selectFirst = false;
    private ProfileImageList profileImages;
    private boolean stateBackgroundLink = false, stateAvatarLink = false;

    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_profile_customization);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.profile_customization_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The caller's flags choose which tab opens first; see selectPosition.
        stateBackgroundLink = getIntent().getBooleanExtra("stateBackgroundSet", false);
        stateAvatarLink = getIntent().getBooleanExtra("stateAvatarSet", false);
        // Stored statically so later picks can repaint these views.
        background = findViewById(R.id.image_holder_1);
        avatar = findViewById(R.id.avatar_1);

        // The list loads before the tabs are set up, so mode here is still the default of PROFILE
        // if the response is fast.
        service = new Wasp.Builder(this).setEndpoint("https://api.backend.example/index.php").build().create(GoGameAPI.UserOperations.class);
        map = new HashMap();
        urls = new HashMap();
        report = new HashMap();
        manager = new LinearLayoutManager(BackgroundAvatarActivity.this, LinearLayoutManager.HORIZONTAL, false);
        getImages();
        setTabs();
        loadCurrentImages();
        // Removing click listeners makes the two previews display-only on this screen.
        if (background != null)
            background.setOnClickListener(null);
        if (avatar != null)
            avatar.setOnClickListener(null);
    }

    /**
     * Shows the cached user's avatar, or the default drawable when there is none. The background
     * is only replaced when a top image exists. Any exception is printed and the views keep what
     * they already show.
     */
    private void loadCurrentImages() {
        try {
            if (GoGameApp.getInstance().getCurrentUser().getAvatar() != null) {
                GoGameApp.getInstance().setImageOnView(avatar, GoGameApp.getInstance().getCurrentUser().getAvatar());
            } else
                avatar.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.default_avatar));
            if (GoGameApp.getInstance().getCurrentUser().getTop_image() != null)
                GoGameApp.getInstance().setImageOnView(background, GoGameApp.getInstance().getCurrentUser().getTop_image());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs one analytics event with the picked avatar and background names; a kind with no pick is
     * left out of the parameters.
     */
    private void report() {
        if (report != null) {
            Map<String, String> map = new HashMap<>();
            if (report.get("pics") != null)
                map.put("Avatar", report.get("pics").toString());
            if (report.get("bgs") != null)
                map.put("Background", report.get("bgs").toString());
            FlurryAgent.logEvent("Alterar aparência", map);
        }
    }

    private void setTabs() {
        // Adding the avatar tab with selected set to true happens before the listener exists, so
        // no selection callback fires for it.
        tabImageType.addTab(tabImageType.newTab().setText(getString(R.string.avatar)), true);
        tabImageType.addTab(tabImageType.newTab().setText(getString(R.string.background)));
        tabImageType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 is the avatar list (PROFILE) and any other tab the background list (BG);
                // the adapter is rebuilt for the new mode.
                if (tab.getPosition() == 0) {
                    mode = ImagesHorizontalAdapter.PROFILE;
                } else {
                    mode = ImagesHorizontalAdapter.BG;
                }
                if (profileImages != null) setupImagesAdapter(profileImages);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting runs the same mode switch, so tapping the current tab still rebuilds the
            // list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    mode = ImagesHorizontalAdapter.PROFILE;
                } else {
                    mode = ImagesHorizontalAdapter.BG;
                }
                if (profileImages != null) setupImagesAdapter(profileImages);
            }
        });
        selectPosition();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The background tab opens only when the background flag is set and the avatar flag is not;
     * with both set, tab is 0. Mode is set directly here and does not come from the tab listener.
     * The adapter is rebuilt only if the list has already arrived.
     */
    private void selectPosition() {
        int tab = this.stateBackgroundLink ? 1 : 0;
        if (stateAvatarLink) tab = 0;
        tabImageType.setScrollPosition(tab, 0f, false);
        if (tab == 0) mode = ImagesHorizontalAdapter.PROFILE;
        else mode = ImagesHorizontalAdapter.BG;
        if (this.profileImages != null) setupImagesAdapter(this.profileImages);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * EventBus delivery may be off the main thread, so the adapter work is posted to the UI
     * thread. Nothing happens before the first adapter exists.
     */
    @Subscribe
    public void onUpdatedReceived(Pic receivedUpdate) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (imagesHorizontalAdapter != null) {
                    imagesHorizontalAdapter.startLoading();
                    getImages();
                    selectFirst = true;
                }
            }
        });
    }

    /**
     * Applies one pick at once: updates the preview, records id, url and name under the mode's
     * key, and writes the url into the cached current user. Any mode other than BG counts as
     * avatar.
     */
    public static void itemReceived(PicContainer pic) {
        // Any mode other than BG takes the avatar branch below.
        if (pic.getMode() == ImagesHorizontalAdapter.BG) {
            if (background != null)
                GoGameApp.getInstance().setImageOnView(background, pic.getPic().getImage_url());
            // The id goes to the app and the caller, the url to the caller's result, and the name
            // only to analytics.
            map.put("bgs", pic.getPic().getId());
            urls.put("bgs", pic.getPic().getImage_url());
            report.put("bgs", pic.getPic().getName());
            GoGameApp.getInstance().getCurrentUser().setTop_image(pic.getPic().getImage_url());
            GoGameApp.getInstance().getNewUserData().setTop_image(pic.getPic().getImage_url());
            GoGameApp.getInstance().setNewTopImage(pic.getPic().getImage_url());
        } else {
            if (avatar != null)
                GoGameApp.getInstance().setImageOnView(avatar, pic.getPic().getImage_url());
            map.put("pics", pic.getPic().getId());
            urls.put("pics", pic.getPic().getImage_url());
            report.put("pics", pic.getPic().getName());
            GoGameApp.getInstance().getCurrentUser().setAvatar(pic.getPic().getImage_url());
            GoGameApp.getInstance().getNewUserData().setAvatar(pic.getPic().getImage_url());
            GoGameApp.getInstance().setLastAvatar(pic.getPic().getImage_url());
        }
        // The user object changed by the setters is written to the cache first and then set again
        // as current.
        GoGameApp.getInstance().saveToCache(GoGameApp.getInstance().getCurrentUser());
        GoGameApp.getInstance().setCurrentUser(GoGameApp.getInstance().getCurrentUser());
    }

    /**
     * Queues the list request with the current language and token, and on success keeps the result
     * for later tab switches. On a 401 it renews the token, stores it and calls itself again; if
     * renewal fails the user is logged out. Other error codes are ignored.
     */
    private void getImages() {
        GoGameApp.getInstance().getRequestManager().addRequest(
                service.listProfileImages(GoGameApp.getLanguage(), GoGameApp.getToken(),
                        new Callback<GoGameResponse<ProfileImageList>>() {
                            @Override
                            public void onSuccess(Response response, GoGameResponse<ProfileImageList> profileImageListResponse) {
                                profileImages = profileImageListResponse.getResult();
                                setupImagesAdapter(profileImages);
                            }

                            @Override
                            public void onError(WaspError error) {
                                if (error.getResponse().getStatusCode() == 401) {
                                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                                        @Override
                                        public void onSuccess(Response response, GoGameToken tokenResponse) {
                                            GoGameApp.setToken(tokenResponse.getResult());
                                            getImages();
                                        }

                                        @Override
                                        public void onError(WaspError error) {
                                            GoGameApp.getInstance().logout(true);
                                        }
                                    });
                                }
                            }
                        }
                ));
    }

    /**
     * Builds a new adapter on each call, so the list always reflects the current mode. Nothing is
     * built while the list view is unbound. The shared layout manager is reattached on each call.
     */
    private void setupImagesAdapter(ProfileImageList response) {
        if (imagesList != null) {
            imagesHorizontalAdapter = new ImagesHorizontalAdapter(mode, response, this, true);
            imagesList.setLayoutManager(manager);
            imagesList.setAdapter(imagesHorizontalAdapter);
            if (selectFirst) {
                imagesHorizontalAdapter.stopLoading(true);
            }
        }
    }

    /**
     * Broadcasts a media scan for the camera photo's path so it shows up in the gallery.
     */
    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(GoGameApp.getInstance().getCurrentPhotoPath());
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial of the first permission is remembered under a one-time tag and ends here. An
        // empty result array falls through to the upload.
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Once.markDone("storage_permission_denied");
                return;
            }
        }

        // The gallery request code chooses the gallery source; any other code uses the camera.
        if (requestCode == HelpActivity.PERMISSIONS_REQUEST_STORAGE_GALLERY)
            GoGameApp.getInstance().uploadImage(this, true);
        else GoGameApp.getInstance().uploadImage(this, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent imageReturnedIntent) {
        // A camera shot is added to the gallery and sent to cropping under request code 9899,
        // which the branch below handles.
        if (requestCode == AppPreference.TAKE_SHOT && resultCode == Activity.RESULT_OK) {

            galleryAddPic();
            Intent i = new Intent(this, ImageCropActivity.class);
            i.putExtra("camera", true);
            i.putExtra("uri", Uri.parse(GoGameApp.getInstance().getCurrentPhotoPath()));
            this.startActivityForResult(i, 9899);
        }

        if (requestCode == AppPreference.PICK_IMAGE && resultCode == Activity.RESULT_OK && imageReturnedIntent != null && imageReturnedIntent.getData() != null) {
            Intent i = new Intent(this, ImageCropActivity.class);
            i.putExtra("uri", imageReturnedIntent.getData());
            this.startActivityForResult(i, 9899);
        } else if (requestCode == 9899 && imageReturnedIntent != null) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Uri selectedImage = imageReturnedIntent.getParcelableExtra("cropped");
                        Map options = ObjectUtils.asMap(
                                "folder", "users/",
                                "public_id", GoGameApp.getInstance().getCurrentUser().getId(),
                                "invalidate", "true",
                                "overwrite", "true"
                        );
                        Map results = GoGameApp.getInstance().getCloudinary().uploader().upload(new File(selectedImage.getPath()), options);
                        if (results != null) {
                            // extract the version segment ("v123...") from the uploaded image URL
                            Pattern pattern = Pattern.compile("[v][0-9]{0,20}");
                            Matcher matcher = pattern.matcher(results.get("url").toString());
                            if (matcher.find()) {
                                GoGameApp.getInstance().confirmUpload(matcher.group(0));
                                AppPreference.setSharedPrefValue(BackgroundAvatarActivity.this.getApplication(), "user_upload", matcher.group(0));
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag stops a second register on a later onStart, which EventBus would reject for a
        // subscriber that is already registered.
        if (!registered) {
            EventBus.getDefault().register(this);
            registered = true;
        }
    }

    @Override
    public void onPause() {
        // Only when something was picked are the ids handed to the app and logged; reportLogged
        // keeps the menu exit from logging the same picks twice.
        if (map.containsKey("pics") || map.containsKey("bgs")) {
            GoGameApp.getInstance().setImagesHashMap(map);
            if (!reportLogged) report();
        }
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Every menu item, including Up, takes this branch and ends the activity.
            default:
                if (map.containsKey("pics") || map.containsKey("bgs")) {
                    // Only a caller that passed "nickname" gets the ids and urls back, with result
                    // code 11.
                    if (getIntent().hasExtra("nickname")) {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("images_ids", map);
                        returnIntent.putExtra("images_urls", urls);
                        setResult(11, returnIntent);
                    }
                    GoGameApp.getInstance().setImagesHashMap(map);
                    report();
                    reportLogged = true;
                }

                // Applies the stored images when the app holds a map, which can come from an
                // earlier visit even if nothing was picked now.
                if (GoGameApp.getInstance().getImagesHashMap() != null)
                    GoGameApp.getInstance().setImages();

                finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
