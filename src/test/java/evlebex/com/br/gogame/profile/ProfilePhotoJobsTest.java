/*
 * Robolectric tests change the user's avatar, background and linked phone number through the
 * profile screens and confirm each change through the backend's details endpoint. The picture
 * screen is reached from the profile tab of MainActivity. A gallery choice is simulated by
 * registering a content stream under a fresh uri and returning it as an activity result, and the
 * crop screen's result is handed back the same way. The phone flow answers the permission dialog
 * and calls the permission callback itself. It then returns an answer shaped like the Account Kit
 * screen's, built by reflection.
 */
package evlebex.com.br.gogame.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.accountkit.ui.AccountKitActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.Screens;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.activities.MainActivity;
import evlebex.com.br.gogame.ui.view.image.ImageCropActivity;
import evlebex.com.br.gogame.ui.view.profile.BackgroundAvatarActivity;
import evlebex.com.br.gogame.ui.view.profile.UserAccountDetailsActivity;
import evlebex.com.br.gogame.ui.view.profile.UserPhoneActivity;
import evlebex.com.br.gogame.util.AppPreference;

/** Avatar and background (stock pictures and an own photo) and phone, from the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePhotoJobsTest {

    /** The app's start sets up Cloudinary and Koin once per process; each test starts the app anew. */
    @After
    public void endTest() throws Exception {
        evlebex.com.br.gogame.BackendServer.endProcess();
    }

    /** A stock background picked from the profile is saved, and the profile reads it back. */
    @Test
    public void stockBackgroundIsSavedAndShownOnProfile() throws Exception {
        User me = Screens.signIn("PicBg");
        ActivityController<MainActivity> main = profileTab();
        View profile = main.get().findViewById(R.id.refresh_layout);
        // The label shows while no background is set; its hiding later is how the profile proves
        // it read the new one.
        View label = profile.findViewById(R.id.label_choose_background);
        assertEquals(View.VISIBLE, label.getVisibility());
        profile.findViewById(R.id.background_container).performClick();
        BackgroundAvatarActivity pics = open(BackgroundAvatarActivity.class, next(main.get()));

        RecyclerView list = pics.findViewById(R.id.images_list);
        Screens.settle("the stock pictures", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Picks the first stock picture; the home action then leaves the screen, and the choice is
        // expected on the server after that.
        Screens.row(list, 0).performClick();
        shadowOf(pics).clickMenuItem(android.R.id.home);
        // The server's top_image is polled until it ends in the expected stock path; details
        // throws only unchecked exceptions, so it can run inside the lambda.
        Screens.settle("the background on the server",
                () -> details(me.getId()).has("top_image") && details(me.getId()).get("top_image").getAsString().endsWith("/backgrounds/nebula.png"));

        // Pausing and resuming Main makes the profile load the user again.
        main.pause().resume();
        Screens.settle("the background on the profile", () -> label.getVisibility() == View.GONE);
    }

    /** An own photo from the gallery is cropped, uploaded and becomes the avatar on the server. */
    @Test
    public void ownPhotoIsCroppedUploadedAndSaved() throws Exception {
        User me = Screens.signIn("PicOwn");
        BackgroundAvatarActivity pics = avatarScreen();
        // The decoded bytes are a test image from Screens, served as the gallery's content.
        Intent toCrop = pickFromGallery(pics, new ByteArrayInputStream(Base64.getDecoder().decode(Screens.PNG)));
        ImageCropActivity crop = open(ImageCropActivity.class, toCrop);
        // Tapping the image confirms the crop; the screen then finishes with its result set.
        crop.findViewById(R.id.imageview).performClick();
        ShadowActivity cropped = shadowOf(crop);
        assertTrue(crop.isFinishing());
        // The crop result is handed back to the picture screen as if the crop screen had returned
        // to it.
        shadowOf(pics).receiveResult(toCrop, cropped.getResultCode(), cropped.getResultIntent());

        // own() tells an uploaded photo from the stock pictures by its path.
        Screens.settle("the photo as the avatar", () -> details(me.getId()).has("avatar") && own(details(me.getId()).get("avatar").getAsString()));
        // the picture list, read again from the server, offers the photo and the screen picks it
        Screens.settle("the photo picked", () -> own(GoGameApp.getInstance().getCurrentUser().getAvatar()));
        shadowOf(pics).clickMenuItem(android.R.id.home);
        // After leaving with home, the app's avatar and the server's must be the same value.
        assertEquals(GoGameApp.getInstance().getCurrentUser().getAvatar(), details(me.getId()).get("avatar").getAsString());
    }

    /** Backing out of the gallery opens no crop screen and leaves the avatar as it was. */
    @Test
    public void galleryLeftWithoutPictureChangesNothing() throws Exception {
        User me = Screens.signIn("PicNone");
        BackgroundAvatarActivity pics = avatarScreen();
        Intent pick = choosePhoto(pics);
        // A cancelled result with no data is what the gallery gives when left without a choice.
        shadowOf(pics).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // Drains every intent started since; an intent without a component is implicit and so
        // cannot be the crop screen.
        for (Intent started; (started = next(pics)) != null; ) {
            assertTrue(started.getComponent() == null || !started.getComponent().getClassName().equals(ImageCropActivity.class.getName()));
        }
        // No avatar key at all shows nothing was saved for the new account.
        assertFalse(details(me.getId()).has("avatar"));
    }

    /** The options' phone row opens the phone screen, whose button starts Account Kit (request 99); its code links the number. */
    @Test
    public void addPhoneStartsAccountKit() throws Exception {
        User me = Screens.signIn("PhoneAdd");
        UserPhoneActivity phone = phoneScreen();
        // Requires the next screen to have been started for result with request code 99.
        Intent accountKit = next(phone, 99);
        assertEquals(AccountKitActivity.class.getName(), accountKit.getComponent().getClassName());
        // the replacement server reads a code of 8 or more digits as the number Account Kit verified
        shadowOf(phone).receiveResult(accountKit, Activity.RESULT_OK, accountKitAnswer("+5581999990030", false));
        settleSnack(phone, phone.getString(R.string.success_phone_association));
        // The linked number must show both on the screen and as ak_number on the server.
        assertEquals("+5581999990030", ((TextView) phone.findViewById(R.id.tel)).getText().toString());
        assertEquals("+5581999990030", details(me.getId()).get("ak_number").getAsString());
    }

    /** A cancelled Account Kit answer links no number; the association error shows. */
    @Test
    public void cancelledAccountKitLinksNoPhone() throws Exception {
        User me = Screens.signIn("PhoneCancel");
        UserPhoneActivity phone = phoneScreen();
        Intent accountKit = next(phone, 99);
        // No code and the cancelled flag set.
        shadowOf(phone).receiveResult(accountKit, Activity.RESULT_CANCELED, accountKitAnswer(null, true));
        settleSnack(phone, phone.getString(R.string.error_associate));
        // The number field stays empty and the server has no ak_number key.
        assertEquals("", ((TextView) phone.findViewById(R.id.tel)).getText().toString());
        assertFalse(details(me.getId()).has("ak_number"));
    }

    // ---------------------------------------------------------------- helpers

    /** What Account Kit's screen hands back: its code, or none when the user left it (its sendCancelResult). */
    private static Intent accountKitAnswer(String code, boolean cancelled) throws Exception {
        // The result type is built by reflection because its constructor is not public; the
        // arguments are, in order, an access token, the code, a second string, a long, an error
        // and the cancelled flag, and only the code and the flag are set.
        Class<?> impl = Class.forName("com.facebook.accountkit.ui.AccountKitLoginResultImpl");
        java.lang.reflect.Constructor<?> make = impl.getDeclaredConstructor(com.facebook.accountkit.AccessToken.class,
                String.class, String.class, long.class, com.facebook.accountkit.AccountKitError.class, boolean.class);
        make.setAccessible(true);
        // The result travels as a Parcelable under this extra key.
        return new Intent().putExtra("account_kit_log_in_result", (android.os.Parcelable) make.newInstance(null, code, null, 0L, null, cancelled));
    }

    private static void settleSnack(Activity on, String text) {
        // Polls the activity's snackbar text, whose view is null until a snackbar shows.
        Screens.settle("the message \"" + text + "\"", () -> {
            TextView snack = on.findViewById(com.google.android.material.R.id.snackbar_text);
            return snack != null && text.equals(snack.getText().toString());
        });
    }

    private static ActivityController<MainActivity> profileTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(GoGameApp.getInstance(), MainActivity.class)).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.bottomBar)).setSelectedItemId(R.id.tab_profile);
        // Idling the main looper lets the tab switch and its fragment work finish before callers
        // look up views.
        shadowOf(Looper.getMainLooper()).idle();
        // The controller is returned rather than the activity, so callers can pause and resume
        // Main.
        return main;
    }

    /** The profile's avatar opens the picture screen on its avatar tab. */
    private static BackgroundAvatarActivity avatarScreen() {
        MainActivity main = profileTab().get();
        main.findViewById(R.id.refresh_layout).findViewById(R.id.avatar).performClick();
        Intent intent = next(main);
        // The avatar tap must ask for the avatar tab through this extra; the false default makes a
        // missing extra fail.
        assertTrue(intent.getBooleanExtra("stateAvatarSet", false));
        return open(BackgroundAvatarActivity.class, intent);
    }

    /** The upload row and "gallery" in its dialog: the gallery's intent. */
    private static Intent choosePhoto(BackgroundAvatarActivity pics) {
        RecyclerView list = pics.findViewById(R.id.images_list);
        // The list's first row is the upload row, so the poll waits for it before the click.
        Screens.settle("the upload row", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Screens.row(list, 0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the photo dialog", dialog);
        // Item 0 of the dialog's list is the gallery choice; a null view and zero id are enough
        // for the click listener.
        dialog.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The gallery must have been started for result with PICK_IMAGE.
        return next(pics, AppPreference.PICK_IMAGE);
    }

    /** The gallery's answer: a content uri reading the given stream; the crop screen's intent. */
    private static Intent pickFromGallery(BackgroundAvatarActivity pics, java.io.InputStream content) {
        Intent pick = choosePhoto(pics);
        // nanoTime keeps each uri distinct, so a stream registered by an earlier call is not read
        // again.
        Uri picture = Uri.parse("content://gallery.example/images/" + System.nanoTime());
        // The shadow content resolver returns this stream when the screen opens the uri.
        shadowOf(pics.getContentResolver()).registerInputStream(picture, content);
        shadowOf(pics).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // The crop screen must have been started for result with request code 9899.
        return next(pics, 9899);
    }

    /** The options screen as the drawer opens it, its phone row, then the phone screen's button and the permission dialog. */
    private static UserPhoneActivity phoneScreen() {
        UserAccountDetailsActivity options = open(UserAccountDetailsActivity.class,
                new Intent(GoGameApp.getInstance(), UserAccountDetailsActivity.class).putExtra("drawer", true));
        options.findViewById(R.id.pref_tel).performClick();
        UserPhoneActivity phone = open(UserPhoneActivity.class, next(options));
        // The button first shows a dialog; its positive button is what requests the permissions.
        phone.findViewById(R.id.button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the permission dialog", dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request must carry PHONE_PERMISSIONS as its code.
        assertEquals(AppPreference.PHONE_PERMISSIONS, shadowOf(phone).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(phone).getLastRequestedPermission().requestedPermissions;
        // Permissions are granted on the shadow application, then the callback is called by hand
        // because the shadow only records the request.
        shadowOf(phone.getApplication()).grantPermissions(asked);
        // Each 0 equals PackageManager.PERMISSION_GRANTED.
        phone.onRequestPermissionsResult(AppPreference.PHONE_PERMISSIONS, asked, new int[]{0, 0});
        return phone;
    }

    private static boolean own(String avatar) {
        // Uploaded photos have "/users/" in their address; null counts as not own.
        return avatar != null && avatar.contains("/users/");
    }

    /**
     * Wraps failures in an unchecked exception so this can run inside settle lambdas, which cannot
     * throw checked ones.
     */
    private static JsonObject details(String id) {
        try {
            return Screens.http("GET", "v1/Users2/details/" + id, GoGameApp.getToken(), null)
                    .getAsJsonObject().getAsJsonObject("result");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Takes the next screen started for result and checks its request code; fails when nothing was
     * started that way.
     */
    private static Intent next(Activity from, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("a screen started for " + requestCode, started);
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }
}
