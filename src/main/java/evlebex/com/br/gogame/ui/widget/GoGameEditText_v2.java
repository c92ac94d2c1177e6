/*
 * Wraps a single-line EditText and an error TextView, both inflated from a layout, into one input
 * field with live validation. Initial text and error flag come from XML attributes. After every
 * text change, a watcher checks the content against the input type stored by setInputType and puts
 * an attention or check icon at the right end. setError shows a message and an icon, and the next
 * keystroke while it is showing hides both. Live checks only run after setInputType is given one
 * of the two exact type combinations tested in setupViewListeners.
 */
package evlebex.com.br.gogame.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.util.general.AnimUtils;

public class GoGameEditText_v2 extends LinearLayout  {

    public EditText main_view;
    private Context ctx;
    private String text;
    private boolean error;
    private TextView errorview;
    /**
     * Set by both setError overloads and cleared by hideError. While true, the next edit hides the
     * message and clears the icon.
     */
    private boolean showingError =false;
    /**
     * Starts at 0, which matches neither validated combination, so no live icon appears until
     * setInputType is called.
     */
    private int inputType;


    public GoGameEditText_v2(Context context) {
        super(context);
        init(context, null);
    }

    public GoGameEditText_v2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GoGameEditText_v2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public GoGameEditText_v2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    void init(Context context, AttributeSet attrs){
       this.ctx = context;
        // Missing attributes give a null text and a false error flag. The array is recycled in
        // finally even if reading throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GoGameBadgeView_v2, 0, 0);
        try {
            text = a.getString(R.styleable.GoGameBadgeView_v2_v2Text);
            error = a.getBoolean(R.styleable.GoGameBadgeView_v2_v2IsError, false);
        } finally {
            a.recycle();
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.gogame_edittex_validation, this);

        this.main_view = findViewById(R.id.main_view);

        main_view.setSingleLine(true);

        this.errorview = findViewById(R.id.forgot_password);


        main_view.setText(text);
        main_view.setCursorVisible(true);
        // Deferred with post so the cursor moves to the end after construction. With text "abc"
        // the selection becomes 3.
        post(new Runnable() {
            @Override
            public void run() {
                main_view.setSelection(main_view.getText().toString().length());
            }
        });
        // Clears any compound drawables the layout defines, so the field starts without an icon.
        removeIcon();
        main_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before the edit is applied, so a shown error disappears as soon as the user
                // types.
                if (showingError) {
                    hideError();
                    removeIcon();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The live result only changes the icon. The error field, and so isInError, keeps
                // whatever setError or the attribute last set.
                setupViewListeners(main_view, inputType);
            }
        });


    }

    public void addTextChangedListener(TextWatcher controller) {
        main_view.addTextChangedListener(controller);
    }

    /**
     * Stored so afterTextChanged can pick the validation rule.
     */
    public void setInputType(int inputType) {
        this.inputType = inputType;
        main_view.setInputType(inputType);
    }

    /**
     * Overloads the Drawable-taking View.setBackground rather than overriding it. It colors only
     * the inner EditText and forces black text.
     */
    public void setBackground(int cor){
        main_view.setBackgroundColor(cor);
        main_view.setTextColor(ContextCompat.getColor(ctx, R.color.black));

    }

    /**
     * true shows the attention icon and false the check icon. The message view is expanded either
     * way.
     */
    public void setError(boolean error, String msg) {


        System.out.println("Error msg: " + msg);
        this.error = error;
        errorview.setText(msg);
        this.showingError = true;
        errorview.setVisibility(View.VISIBLE);
        AnimUtils.expand(errorview);
        setErrorIcon(this.error);
    }

    public void setHint(String hint){
        main_view.setHint(hint);
        main_view.setHintTextColor(ContextCompat.getColor(ctx, R.color.hint_color));
    }

    /**
     * Marks showingError without showing a message, so only the icon changes and the next edit
     * removes it.
     */
    public void setError(boolean error) {


        this.error = error;
        this.showingError = true;
        errorview.setVisibility(View.GONE);

        setErrorIcon(this.error);
    }

    public String getText() {
        return main_view.getText().toString();
    }

    public void setText(String text) {
        this.text = text;
        // Fires the TextWatcher, so the new text is validated and any shown error is hidden.
        main_view.setText(text);
    }

    public boolean isInError() {
        return this.error;
    }

    private void setErrorIcon(boolean error) {
        if (error) {
            // Bounds are set by hand because setCompoundDrawables draws with the drawable's
            // current bounds.
            Drawable img = ContextCompat.getDrawable(GoGameApp.getInstance(), R.drawable.ico_atention);
            img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
            main_view.setCompoundDrawables(null, null, img, null);
        } else {
            Drawable img = ContextCompat.getDrawable(GoGameApp.getInstance(), R.drawable.ico_check);
            img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
            main_view.setCompoundDrawables(null, null, img, null);
        }
    }


    public void removeIcon() {
        main_view.setCompoundDrawables(null,null,null,null);
    }

    private void setupViewListeners(EditText aux_view, final int input_type) {

        // Empty text returns early, so the icon from the previous non-empty check stays.
        if(TextUtils.isEmpty(aux_view.getText())){
            return;
        }

        // Exact equality, so extra flags such as TYPE_TEXT_FLAG_NO_SUGGESTIONS skip this branch.
        // Here "a" gets the attention icon and "ab" the check icon.
        if (input_type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {

            if (!isNickOrEmailValid(aux_view.getText().toString())) {
                setErrorIcon(true);
            } else {
                setErrorIcon(false);
            }

        }
        // A password of "abc" (3 chars) shows the attention icon, and "abcd" shows the check icon.
        if (input_type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            if (!isPasswordValid(aux_view.getText().toString())) {
                setErrorIcon(true);
            } else {
                setErrorIcon(false);
            }
        }

    }


    boolean isPasswordValid(String password) {
        return password.length() >= 4;
    }

    boolean isNickOrEmailValid(String email) {
        return email.length() >= 2;
    }


    /**
     * Collapses the message and resets showingError. The icon is left as is; the watcher clears it
     * separately via removeIcon.
     */
    public void hideError() {
        this.showingError = false;
        AnimUtils.collapse(errorview);
        errorview.setVisibility(View.GONE);
    }
}
