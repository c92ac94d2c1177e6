/*
 * Collects a birth date and an affinity choice after login and saves them to the user record
 * before sending the user onward. Tapping the birth-date field opens a date picker. Its listener
 * writes a day/month/year string back into the field and rejects today or any later day. The
 * spinner listener keeps the chosen item's text in gender and its index in selected. The Next
 * button validates both, copies them onto the shared current user held by GoGameApp, and sends a
 * partial user update on an IO thread. On success the flow goes to nickname setup or to the main
 * screen, depending on whether the current user already has a nickname.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.interactor.user2.UpdateUserInteractor;
import evlebex.com.br.gogame.ui.activities.MainActivity;
import evlebex.com.br.gogame.ui.view.CustomToast;
import evlebex.com.br.gogame.ui.view.GoGameEditText;
import evlebex.com.br.gogame.ui.view.LoadingImage;
import evlebex.com.br.gogame.ui.view.profile.FirstAccessNicknameActivity;
import evlebex.com.br.gogame.util.AppPreference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AdditionalDataActivity extends AppCompatActivity{
    @BindView(R.id.birth_date_text)
    GoGameEditText mBirthDate;
    @BindView(R.id.spin_affinity)
    Spinner spAffinity;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.login_progress)
    LoadingImage loading;


    /**
     * Built in onCreate and handed to every DatePickerDialog that setBirthDate creates, so
     * setBirthDate depends on onCreate having run first.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener;
    /**
     * Text of the last spinner item picked; it stays empty until the spinner reports a selection.
     */
    private String gender = "";
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Spinner index of the last pick. onClick treats 0 as no affinity chosen, because the real
     * options start at position 1.
     */
    private int selected = 0;
    private UpdateUserInteractor updateUserInteractor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional_data);
        ButterKnife.bind(this);

        updateUserInteractor = new UpdateUserInteractor(this);

        // The field cannot take focus, so the keyboard never opens and the date can only be
        // entered through the picker.
        mBirthDate.setFocusable(false);
        if(mBirthDate != null){
            mBirthDate.setOnClickListener(view -> {
                setBirthDate();
            });
        }

        //data de nascimento
        mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            // DatePicker months are zero-based, hence month + 1. For example, day 5, month index 2
            // and year 1990 give "5/3/1990", which dd/MM/yyyy parses back to 5 March 1990.
            public void onDateSet(DatePicker datePicker, int year,
                                  int month, int day) {
                String stringDate = day + "/" + (month + 1) + "/" + year;
                DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    Date data = format.parse(stringDate);
                    // Rejects today as well as any later day, so the latest accepted birth date is
                    // yesterday. A rejected pick clears the field, which then fails the empty
                    // check in onClick.
                    if (new Date().before(data) || isSameDay(new Date(), data)) {
                        CustomToast.Companion.createCustomToast(getBaseContext(),
                                getResources().getString(R.string.error),
                                getString(R.string.text_birthdate_invalid), false);
                        stringDate = "";
                        mBirthDate.setText(stringDate);
                    }else {
                        mBirthDate.setText(stringDate);
                    }
                } catch (ParseException e) {
                    // A parse failure leaves the field's previous text in place.
                    e.printStackTrace();
                }

            }
        };

        spAffinity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // The item is cast to String, so the spinner adapter must hold Strings or this
                // line throws.
                gender = (String) parent.getItemAtPosition(position);
                //à partir da posicao 1 comeca com os generos
                selected = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

    }

    /**
     * Compares year, month and day-of-month in the default time zone rather than exact timestamps,
     * so two Dates at different hours of the same day count as equal.
     */
    private boolean isSameDay(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        boolean sameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean sameMonth = cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        boolean sameDay = cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);

        return (sameDay && sameMonth && sameYear);
    }
    private void setupToolbar() {

    }

    /**
     * Opens the picker preset to the current date and wires it to mDateSetListener, which does all
     * the validation.
     */
    private void setBirthDate(){
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(
            this,android.R.style.Theme_Holo_Light_Dialog_MinWidth,mDateSetListener,year,month,day);
        // Clears the dialog window's own background so only the themed picker content is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @OnClick(R.id.btnNext)
    public void onClick() {

        // The progress indicator is shown before validation and hidden again on each rejected
        // branch. On the network path it is hidden by successRoutine or failureRoutine.
        showProgress(true);

        // Birthday and gender are written to the shared current user before validation, so a
        // rejected attempt still leaves these values on it.
        GoGameApp.getInstance().getCurrentUser().setBirthday(mBirthDate.getText().toString());
        GoGameApp.getInstance().getCurrentUser().setGender(gender);


        // The empty date is checked first, then the affinity. The update is sent only when both
        // checks pass.
        if(TextUtils.isEmpty(mBirthDate.getText().toString())) {
            CustomToast.Companion.createCustomToast(this,
                    getResources().getString(R.string.error),
                    getString(R.string.text_birthdate_empty), false);
            showProgress(false);
        }else if(selected == 0){
            CustomToast.Companion.createCustomToast(this,
                    getResources().getString(R.string.error),
                    getString(R.string.affinity_alert), false);
            showProgress(false);
        } else {
            updateUser(GoGameApp.getInstance().getCurrentUser());
        }
    }

    private void updateUser(User user) {
        // Builds a fresh User instead of sending the current one, so only birthday and gender are
        // set, and counter is explicitly null.
        User userPatch = new User();
        userPatch.setCounter(null);
        userPatch.setBirthday(user.getBirthday());
        userPatch.setGender(user.getGender());

        // The request runs on an IO thread and its result returns on the main thread, where views
        // are updated and navigation starts.
        disposable.add(
                updateUserInteractor.execute(userPatch)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> {
                                    Log.d("GOGAME", "user location was updated");
                                    successRoutine();
                                },
                                e -> {
                                    // Every error, whatever its cause, shows the same
                                    // update-failed message and leaves the user on this form.
                                    failureRoutine(getString(R.string.error_updateuser));
                                }
                        )
        );
    }

    public void successRoutine(){
        showProgress(false);
        // An empty nickname means nickname setup is still pending, so that screen comes first.
        // Otherwise login is marked done in preferences and the main screen opens.
        if (GoGameApp.getInstance().getCurrentUser().getNickname().isEmpty()) {
            openFirstAccessActivity();
        } else {
            AppPreference.setSharedPrefValue(getBaseContext(), AppPreference.LOGIN_DONE, true);
            Intent signIn = new Intent(getBaseContext(), MainActivity.class);
            signIn.putExtra("firstLogin", true);
            signIn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(signIn);
            finish();
        }
    }

    public void failureRoutine(String message){
        CustomToast.Companion.createCustomToast(this,
                getResources().getString(R.string.error),
                message, false);
        showProgress(false);
    }

    /**
     * Passes the creating flag, the token, the current user and step 0 to the nickname screen,
     * then clears the task and finishes so this form is not left behind it.
     */
    private void openFirstAccessActivity(){
        Intent it = new Intent(this, FirstAccessNicknameActivity.class);
        it.putExtra(AppPreference.CREATING, true);
        it.putExtra(AppPreference.TOKEN, GoGameApp.getToken());
        it.putExtra(AppPreference.CURRENT_USER, GoGameApp.getInstance().getCurrentUser());
        it.putExtra("step",0);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(it);
        finish();
    }

    @Override
    protected void onDestroy() {
        disposable.clear();
        super.onDestroy();
    }

    public void showProgress(boolean show){
        if(show){
            loading.show();
        }else{
            loading.hide();
        }
    }
}
