/*
 * Gives screens a shared header, live validation of email and password fields, and an inline error
 * message. setupView attaches listeners that run the same check on every text change and focus
 * change. The check picks an email or password rule from the input type and puts an alert or check
 * icon at the right end of the field. setupHeader fills the bound header views, and showError
 * writes into a message view of the given activity, falling back to a toast.
 */
package evlebex.com.br.gogame.ui.view.base;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.widget.GoGameEditText;
import evlebex.com.br.gogame.util.general.AnimUtils;
import evlebex.com.br.gogame.util.general.SharedUtils;

public class BaseActivity extends AppCompatActivity {

    /**
     * Set to true by showError; nothing here sets it back.
     */
    public boolean showingError;
    @BindView(R.id.txt_header)
    TextView txtHeader;
    @BindView(R.id.txt_headertext)
    TextView txtHeadertext;
    @BindView(R.id.img_ico)
    ImageView img_ico;


    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Binding fills the three header fields, and setupHeader uses them, so this must have run
        // first.
        ButterKnife.bind(this);

    }

    /**
     * Setting up the listeners for editTexts
     * @param view editText object
     * @param type inputType
     */
    public void setupView(final EditText view, final int type) {
        // Validating both in afterTextChanged and on focus change keeps the icon current while
        // typing and when the field is entered or left.
        view.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                setupViewListeners(view, type);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setupViewListeners(view, type);
            }
        });

    }

    /**
     * Showing an error message below the form
     * @param view target view
     * @param activity context of the activity
     * @param errorMessage message of the error text
     */
    public void showError(GoGameEditText view, Activity activity, String errorMessage) {
        try{
            // If the activity has no view with this id, textView is null and setText throws. The
            // catch then shows the message as a toast, so the error is not lost.
            TextView textView = activity.findViewById(R.id.forgot_password);
            showingError = true;
            textView.setText(errorMessage);
            view.setErrorIcon(true);
            AnimUtils.expand(textView);
        } catch (Exception e){
            GoGameApp.getInstance().showCustomToast(errorMessage);
            e.printStackTrace();
        }
    }

    /**
     * Setting up the header
     * @param headerText header text
     * @param textSub subtext
     * @param drawable drawable object
     */
    public void setupHeader(String headerText, String textSub, Drawable drawable) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/righteous.ttf");
        if (drawable != null) {
            img_ico.setVisibility(View.VISIBLE);
            img_ico.setImageDrawable(drawable);
        } else {
            // GONE rather than INVISIBLE, so the header takes no space for a missing icon.
            img_ico.setVisibility(View.GONE);
        }
        txtHeader.setText(headerText);
        txtHeadertext.setText(textSub);
        txtHeader.setTypeface(tf);
        txtHeadertext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The terms page is chosen by the app language, which is put into the file name.
                String url = "http://studio.example/EULA/GoGameActivity/terms-"+GoGameApp.getLanguage()+".html";
                SharedUtils.redirectLink(BaseActivity.this, url, false);
            }
        });


    }

    /**
     * Setting the error icon
     * @param showError show as error or validation completed
     * @param view target view
     */
    private void setErrorIcon(boolean showError, EditText view){
        if(showError) {
            Drawable alert = ContextCompat.getDrawable(GoGameApp.getInstance(), R.drawable.ico_atention);
            // setCompoundDrawables draws a drawable at its own bounds, so they are set to the
            // intrinsic size first; without this the icon would have zero size.
            alert.setBounds(0, 0, alert.getIntrinsicWidth(), alert.getIntrinsicHeight());
            view.setCompoundDrawables(null, null, alert, null);
        } else {
            Drawable check = ContextCompat.getDrawable(GoGameApp.getInstance(), R.drawable.ico_check);
            check.setBounds(0, 0, check.getIntrinsicWidth(), check.getIntrinsicHeight());
            view.setCompoundDrawables(null, null, check, null);
        }
    }

    /**
     * Setting up the listeners of the editTexts
     * @param view target view
     * @param type input type
     */
    private void setupViewListeners(EditText view, int type){
        // An empty field is skipped, so clearing it leaves whatever icon it last had.
        if(TextUtils.isEmpty(view.getText())){
            return;
        }

        // type is compared for equality with the combined flags, so a value that carries any
        // further flag matches neither rule and the field gets no icon.
        if(type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)){
            if(!Patterns.EMAIL_ADDRESS.matcher(view.getText()).matches()){
                setErrorIcon(true, view);
            } else {
                setErrorIcon(false, view);
            }
        }

        if(type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)){
            if(!isPasswordValid(view.getText().toString())){
                setErrorIcon(true, view);
            } else {
                setErrorIcon(false, view);
            }
        }
    }

    /**
     * Return TRUE if is a valid password
     * @param password password
     * @return boolean
     */
    boolean isPasswordValid(String password) {
        // Only length counts: abcd with 4 characters fails, and abcde with 5 passes.
        return password.length() >= 5;
    }
}
