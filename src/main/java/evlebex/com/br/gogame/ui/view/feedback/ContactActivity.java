/*
 * Contact form screen: the user picks a topic in a spinner, types a message and sends both as text
 * through ContactPresenter. The presenter answers through the ContactView callbacks success, fail
 * and alert. Sending locks the form and shows a loading view. Each callback first stops the
 * presenter's async work; success then clears the form, while fail and alert unlock it and keep
 * the text for another try. Analytics events are reported on entry, on send and on exit through
 * the options menu.
 */
package evlebex.com.br.gogame.ui.view.feedback;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.presenter.feedback.ContactPresenter;
import evlebex.com.br.gogame.presenter.feedback.ContactView;
import evlebex.com.br.gogame.ui.view.LoadingImage;

public class ContactActivity extends AppCompatActivity implements ContactView {

    @BindView(R.id.spinner_options)
    Spinner spinnerOptions;

    @BindView(R.id.button_send)
    TextView buttonSend;

    @BindView(R.id.edit_message)
    EditText editMessage;

    @BindView(R.id.progress_send)
    LoadingImage loading;

    private ContactPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        GoGameApp.getInstance().reportContactEnter();
        setContentView(R.layout.talk_to_us);

        ButterKnife.bind(this);

        // The activity is passed both as Context and as the ContactView that receives the result
        // callbacks.
        presenter = new ContactPresenter(this, this);

        // The send event is reported before sendMessage runs, so it is counted for every tap that
        // reaches the listener.
        buttonSend.setOnClickListener(view -> {
            GoGameApp.getInstance().reportContactSend();
            sendMessage();
        });


        // An incoming game_bundle extra pre-fills the form: it selects the fourth spinner entry
        // and fills the message from a template with the extra's string.
        if(getIntent().hasExtra("game_bundle")){
            spinnerOptions.setSelection(3);
            editMessage.setText(getString(R.string.game_not_foud_email_thing, getIntent().getStringExtra("game_bundle")));

        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.onCreate(savedInstanceState);
    }

    /**
     * Every options item, including the Up arrow enabled in onCreate, reports the exit and closes
     * the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        GoGameApp.getInstance().reportContactExit();
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Stops the presenter's work first, then confirms with a toast and resets the whole form.
     */
    @Override
    public void success() {
        presenter.stopAsync();
        Toast.makeText(getApplicationContext(), getString(R.string.send_success), Toast.LENGTH_LONG).show();
        setupClean();
    }

    @Override
    public void fail(String error) {
        presenter.stopAsync();
        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
        setupNotSend();
    }

    /**
     * Unlocks the form before showing the dialog; the neutral OK button has no listener and only
     * closes it.
     */
    @Override
    public void alert(String title, String message) {
        presenter.stopAsync();
        setupNotSend();
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(R.string.ok, null)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stopped and dropped at destroy so the activity no longer holds the presenter.
        presenter.stopAsync();
        presenter = null;

    }

    /**
     * Locks every input and sets the button to half alpha (128 of 255) before the request, so the
     * message can't be edited or sent twice while it is pending; the topic sent is the selected
     * spinner item's toString.
     */
    private void sendMessage() {
        spinnerOptions.setEnabled(false);
        loading.setVisibility(View.VISIBLE);
        editMessage.setEnabled(false);
        buttonSend.getBackground().setAlpha(128);
        buttonSend.setEnabled(false);
        buttonSend.setText(getString(R.string.button_sending_feedback));
        presenter.sendMessage(spinnerOptions.getSelectedItem().toString(), editMessage.getText().toString());

    }

    /**
     * Undoes exactly what sendMessage changed but keeps the typed text and topic for a retry.
     */
    private void setupNotSend(){
        spinnerOptions.setEnabled(true);
        loading.setVisibility(View.GONE);
        editMessage.setEnabled(true);
        buttonSend.getBackground().setAlpha(255);
        buttonSend.setEnabled(true);
        buttonSend.setText(getString(R.string.button_send_feedback));
    }

    /**
     * Does what setupNotSend does, and also moves the spinner back to its first entry and empties
     * the message.
     */
    private void setupClean(){
        spinnerOptions.setEnabled(true);
        spinnerOptions.setSelection(0);

        loading.setVisibility(View.GONE);
        editMessage.setText("");
        editMessage.setEnabled(true);
        editMessage.setFocusable(true);

        buttonSend.getBackground().setAlpha(255);
        buttonSend.setEnabled(true);
        buttonSend.setText(getString(R.string.button_send_feedback));

    }


}
