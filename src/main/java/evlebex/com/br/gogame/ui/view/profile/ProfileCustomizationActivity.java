/*
 * Shows the current user's profile for editing and sends the edited name, city, birth date and
 * gender to the server. onResume paints the images and fields from the shared current user held by
 * GoGameApp through setupData. setupData also builds the service that updateUser uses, so it must
 * run before any save. A save collects the non-empty fields into a fresh User and queues the
 * request. On success it copies those fields back into the shared user and repaints the screen.
 * Phone, email and password are not edited here; their icons open separate screens, and leaving
 * with back requires a nickname.
 */
package evlebex.com.br.gogame.ui.view.profile;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.CustomToast;
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity;
import evlebex.com.br.gogame.ui.view.login.EmailValidationStep1Activity;
import evlebex.com.br.gogame.ui.view.login.PhoneValidationStep1Activity;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.general.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ProfileCustomizationActivity extends GoGameBaseActivity {

    @BindView(R.id.name)
    TextInputEditText name;
    @BindView(R.id.local)
    TextInputEditText local;
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.main_background)
    ImageView mainBackground;
    @BindView(R.id.edit_edit_p)
    ImageView editEditP;
    @BindView(R.id.main_pg)
    ProgressBar mainPg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_update_user)
    Button btnUpdate;
    @BindView(R.id.rationale)
    TextView rationale;
    @BindView(R.id.spn_affinity)
    Spinner spnAffinity;
    @BindView(R.id.date_birth)
    TextInputEditText mBirthDate;
    @BindView(R.id.phone)
    TextInputEditText phone;
    @BindView(R.id.email)
    TextInputEditText email;
    @BindView(R.id.btn_password)
    Button btnPassword;
    @BindView(R.id.btn_edit_phone)
    ImageView imageEditPhone;
    @BindView(R.id.btn_edit_email)
    ImageView imageEditEmail;

    /**
     * When true, onBackPressed shows the save dialog instead of leaving; the dialog's 'no' branch
     * clears it so the repeated back press can exit.
     */
    private boolean hasChanges = false;
    /**
     * True when either fine or coarse location permission is granted, recomputed on each
     * setupData; it disables the city field and keeps the typed city out of the update.
     */
    private boolean isLocationEnable = false;
    /**
     * Created in setupData and not in onCreate, so updateUser relies on onResume having run first.
     */
    private GoGameAPI.UserOperations service;
    /**
     * Text of the spinner item last selected; empty means none was chosen, and updateUser then
     * leaves gender out.
     */
    private String gender = "";
    /**
     * Built by eventDatePicker and handed to every picker that setBirthDate opens, so it must
     * exist before the birth field is clicked.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_custom);

        ButterKnife.bind(this);

        TextWatcher changeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                hasChanges = true;
            }
        };
        name.addTextChangedListener(changeWatcher);
        mBirthDate.addTextChangedListener(changeWatcher);
        local.addTextChangedListener(changeWatcher);

        // Guarantees a non-null shared user, since onResume, setupData and onBackPressed call
        // methods on getCurrentUser() without checking it.
        if (GoGameApp.getInstance().getCurrentUser() == null) {
            GoGameApp.getInstance().setCurrentUser(new User());
        }

        setSupportActionBar(toolbar);
        // The toolbar arrow finishes directly, so it skips the nickname check and the save dialog
        // that onBackPressed applies.
        toolbar.setNavigationOnClickListener(v -> finish());

        setSelection(R.id.perfil);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        onClickEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Images load with NO_CACHE and NO_STORE so a picture changed on the avatar screen is
        // fetched again instead of served from Picasso's memory cache; a null or empty URL leaves
        // the view as it was.
        if (GoGameApp.getInstance().getCurrentUser() != null && GoGameApp.getInstance().getCurrentUser().getAvatar() != null &&
                GoGameApp.getInstance().getCurrentUser().getAvatar().length() > 0) {
            if (avatar != null) {
                Picasso.get().load(GoGameApp.getInstance().getCurrentUser().getAvatar()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(avatar);
            }
        }


        if (GoGameApp.getInstance().getCurrentUser() != null && GoGameApp.getInstance().getCurrentUser().getTop_image() != null &&
                GoGameApp.getInstance().getCurrentUser().getTop_image().length() > 0) {
            if (mainBackground != null) {
                Picasso.get().load(GoGameApp.getInstance().getCurrentUser().getTop_image()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(mainBackground);
            }
        }


        //Setup the data
        setupData(GoGameApp.getInstance().getCurrentUser());
        // Listeners are attached again on every resume; each set call replaces the earlier
        // listener, and mDateSetListener is rebuilt.
        onClickEvents();
    }

    @Override
    public void onBackPressed() {

        // A missing or empty nickname blocks leaving by back and only shows a toast; with a
        // nickname, pending changes go through the save dialog.
        if (GoGameApp.getInstance().getCurrentUser().getNickname() != null && GoGameApp.getInstance().getCurrentUser().getNickname().length() != 0) {
            if (hasChanges) {
                showExitDialog();
            } else {
                super.onBackPressed();
            }

        } else {
            GoGameApp.getInstance().showCustomToast(getString(R.string.nickname_is_mandatory));
        }
    }

    private void onClickEvents() {
        // The pencil icon and the avatar both open the same image screen.
        View.OnClickListener changeImage = view -> startActivity(new Intent(getApplication(), BackgroundAvatarActivity.class));

        imageEditEmail.setOnClickListener(v -> {
            openEmail();
        });

        imageEditPhone.setOnClickListener(v -> {
            openTel();
        });

        btnPassword.setOnClickListener(v -> {
            openPass();
        });

        editEditP.setOnClickListener(changeImage);
        avatar.setOnClickListener(changeImage);
        btnUpdate.setOnClickListener(view -> updateUser());

        spnAffinity.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        // Stores the item's text; the cast requires the spinner's adapter to hold
                        // strings.
                        gender = (String) arg0.getItemAtPosition(arg2);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }

                }
        );

        // Not focusable, so a tap reaches the click listener and opens the date picker instead of
        // the keyboard.
        mBirthDate.setFocusable(false);

        if (mBirthDate != null) {
            mBirthDate.setOnClickListener((v) -> setBirthDate());
        }
        eventDatePicker();
    }

    private void eventDatePicker() {
        mDateSetListener = (datePicker, year, month, day) -> {
            // DatePicker months are zero-based, so March arrives as 2 and becomes 3.
            month = month + 1;

            // Day and month are not zero-padded: 5 March 2000 becomes '5/3/2000', which the
            // dd/MM/yyyy parser still accepts and which is put in the field as is.
            String dateString = day + "/" + month + "/" + year;
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            try {
                Date date = format.parse(dateString);
                Date currentDate = new Date();
                // Today and future dates are rejected and the field is emptied. The parsed date is
                // at midnight while currentDate is the present moment, so a date of today is not
                // 'after now'; isSameDay is what catches it.
                if (currentDate.before(date) || isSameDay(currentDate, date)) {
                    CustomToast.Companion.createCustomToast(getBaseContext(), getResources().getString(R.string.error), getString(R.string.text_birthdate_invalid), false);
                    mBirthDate.setText("");
                } else {
                    mBirthDate.setText(dateString);
                }
            } catch (ParseException e) {
                // A parse failure only logs and leaves the field unchanged.
                e.printStackTrace();
            }

        };
    }

    /**
     * Compares calendar year, month and day in the default time zone and ignores the time of day,
     * so 10:00 and 23:59 on the same date give true.
     */
    private boolean isSameDay(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        boolean sameYear = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        boolean sameMonth = calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        boolean sameDay = calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
        return sameDay && sameMonth && sameYear;
    }

    private void setBirthDate() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // The picker opens on today's date with the Holo light dialog theme and reports the chosen
        // date to mDateSetListener.
        DatePickerDialog dialog = new DatePickerDialog(ProfileCustomizationActivity.this,
                android.R.style.Theme_Holo_Light_Dialog_MinWidth, mDateSetListener, year, month, day);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void openEmail() {
        // Offline, the validation screen is not opened and a toast explains why; the same check
        // guards openTel and openPass.
        if (Util.hasInternet(this)) {
            Intent intent = new Intent(getBaseContext(), EmailValidationStep1Activity.class);
            // The 'origin' extra is set to 'profile' for the validation screen; openPass sends no
            // extra.
            intent.putExtra("origin", "profile");
            startActivity(intent);
        } else {
            GoGameApp.getInstance().showCustomToast(getString(R.string.toat_for_internet));
        }
    }

    private void openTel() {
        if (Util.hasInternet(this)) {
            Intent intent = new Intent(getBaseContext(), PhoneValidationStep1Activity.class);
            intent.putExtra("origin", "profile");
            startActivity(intent);
        } else {
            GoGameApp.getInstance().showCustomToast(getString(R.string.toat_for_internet));
        }
    }

    private void openPass() {
        if (Util.hasInternet(this)) {
            startActivity(new Intent(getBaseContext(), UserPasswordActivity.class));
        } else {
            GoGameApp.getInstance().showCustomToast(getString(R.string.toat_for_internet));
        }
    }

    /**
     * Fills the information on the screen.
     *
     * @param user the user
     */
    private void setupData(User user) {
        //init api
        Wasp waspInstance = new Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setEndpoint("https://gogame-api.example/index.php").build();
        // A new Wasp client and service are built on every call, so each resume and each
        // successful save replaces service.
        service = waspInstance.create(GoGameAPI.UserOperations.class);

        int fineLocationPermission = ActivityCompat.checkSelfPermission(ProfileCustomizationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationPermission = ActivityCompat.checkSelfPermission(ProfileCustomizationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Either permission is enough; the result decides whether the city can be typed here.
        isLocationEnable = fineLocationPermission == PackageManager.PERMISSION_GRANTED || coarseLocationPermission == PackageManager.PERMISSION_GRANTED;

        if (user != null && user.getName() != null && name != null) {
            name.setText(user.getName());
        }

        // With location permission the city field is read-only, and updateUser then ignores its
        // text.
        if (isLocationEnable) {
            local.setEnabled(false);
        }

        if (local != null && user != null && user.getCity() != null) {
            local.setText(user.getCity());
        }


        if (user != null && user.getAvatar() != null && user.getAvatar().length() > 0) {
            if (avatar != null) {
                Picasso.get().load(user.getAvatar()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(avatar);
            }
        }


        if (user != null && user.getTop_image() != null && user.getTop_image().length() > 0) {
            if (mainBackground != null) {
                Picasso.get().load(user.getTop_image()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(mainBackground);
            }
        }

        // From here on the fields are read from the shared user, not the argument; every call
        // shown passes that same user.
        if (GoGameApp.getInstance().getCurrentUser().getName() != null && !GoGameApp.getInstance().getCurrentUser().getName().equals("")) {
            name.setText(GoGameApp.getInstance().getCurrentUser().getName());
        }

        if (GoGameApp.getInstance().getCurrentUser().getPhone_number() != null && !GoGameApp.getInstance().getCurrentUser().getPhone_number().equals("")) {
            phone.setText(GoGameApp.getInstance().getCurrentUser().getPhone_number());
        }

        if (GoGameApp.getInstance().getCurrentUser().getBirthday() != null && !GoGameApp.getInstance().getCurrentUser().getBirthday().equals("")) {
            mBirthDate.setText(GoGameApp.getInstance().getCurrentUser().getBirthday());
        }

        // Selects the spinner item whose text equals the stored gender. With no match the
        // selection is unchanged, and with duplicates the last match wins.
        if (GoGameApp.getInstance().getCurrentUser().getGender() != null && !GoGameApp.getInstance().getCurrentUser().getGender().equals("")) {
            String[] items = getResources().getStringArray(R.array.array_spinner);
            for (int a = 0; a < items.length; a++) {
                if (GoGameApp.getInstance().getCurrentUser().getGender().equals(items[a])) {
                    spnAffinity.setSelection(a);
                }
            }
        }

        if (GoGameApp.getInstance().getCurrentUser().getEmail() != null && !GoGameApp.getInstance().getCurrentUser().getEmail().equals("")) {
            email.setText(GoGameApp.getInstance().getCurrentUser().getEmail());
        }
        hasChanges = false;
    }

    /**
     * Show dialog to save changes on the information.
     */
    private void showExitDialog() {

        CharSequence[] options = new CharSequence[2];

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogThemeDefault);
        builder.setTitle(R.string.save_changes);
        options[0] = this.getString(R.string.yes);
        options[1] = this.getString(R.string.no);
        // Item 0 is 'yes' and saves; any other index discards the changes.
        builder.setItems(options, (dialog, which) -> {
            if (which == 0) {
                updateUser();
            } else {
                // Clearing the flag first makes the nested onBackPressed exit instead of showing
                // this dialog again.
                hasChanges = false;
                onBackPressed();
            }

        });
        builder.create().show();
    }

    /**
     * Shows the progressbar and calls the update user method with the filled fields.
     */
    private void updateUser() {
        // Stays visible until the callback in updateUser(User) hides it on success or on error.
        mainPg.setVisibility(View.VISIBLE);
        // Only non-empty fields are set, so the request carries just what the user filled in;
        // phone and email are never sent from here.
        User newUser = new User();

        if (!name.getText().toString().equals("")) {
            newUser.setName(name.getText().toString());
        }
        // The typed city is sent as local_name only when location permission is absent.
        if (!isLocationEnable && !local.getText().toString().equals("")) {
            newUser.setLocal_name(local.getText().toString());
        }

        if (!mBirthDate.getText().toString().equals("")) {
            newUser.setBirthday(mBirthDate.getText().toString());
        }

        if (!gender.equals("")) {
            newUser.setGender(gender);
        }

        updateUser(newUser);
    }

    /**
     * Update user at the server and local. Send the {@link User}
     *
     * @param user the new user data
     */
    public void updateUser(User user) {
        // The request is queued through the app's request manager with the language and token. The
        // callback merges the request's non-empty fields into the shared user only on success; on
        // error the shared user stays as it was.
        Callback<JSONObject> callback = new Callback<JSONObject>() {
            @Override
            public void onSuccess(Response response, JSONObject jsonObject) {

                // Posts the AppPreference.UPDATE_PROFILE_CALL constant on the default EventBus
                // before the local copy is updated.
                EventBus.getDefault().post(AppPreference.UPDATE_PROFILE_CALL);

                if (user.getName() != null && !user.getName().equals("")) {
                    GoGameApp.getInstance().getCurrentUser().setName(user.getName());
                }
                if (user.getLocal_name() != null && !user.getLocal_name().equals("")) {
                    GoGameApp.getInstance().getCurrentUser().setLocal_name(user.getLocal_name());
                }

                if (user.getBirthday() != null && !user.getBirthday().equals("")) {
                    GoGameApp.getInstance().getCurrentUser().setBirthday(user.getBirthday());
                }

                if (user.getGender() != null && !user.getGender().equals("")) {
                    GoGameApp.getInstance().getCurrentUser().setGender(user.getGender());
                }

                // After the progress bar is hidden and the toast shown, setupData repaints the
                // screen from the updated shared user and rebuilds service.
                mainPg.setVisibility(View.GONE);
                GoGameApp.getInstance().showCustomToast(getResources().getString(R.string.success_updateuser));
                //Setup Data
                setupData(GoGameApp.getInstance().getCurrentUser());
            }

            @Override
            public void onError(WaspError waspError) {
                // Failure only hides the progress bar and shows a toast; the fields keep the typed
                // values, so pressing update again resends them.
                mainPg.setVisibility(View.GONE);
                GoGameApp.getInstance().showCustomToast(getResources().getString(R.string.error_updateuser));
            }

        };

        //Queue the request
        GoGameApp.getInstance().getRequestManager().addRequest(service.updateUser(GoGameApp.getLanguage(), GoGameApp.getToken(),
                user, callback));

    }
}
