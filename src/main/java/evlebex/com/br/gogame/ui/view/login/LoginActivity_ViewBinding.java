/*
 * Connects each of LoginActivity's annotated view fields to its view in the layout and routes
 * clicks on the forgot-password view to the activity's onClick. unbind undoes both and may run
 * only once.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.GoGameEditText;
import evlebex.com.br.gogame.ui.view.LoadingImage;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    /**
     * Holds the forgot-password view so unbind can remove the listener attached to it.
     */
    private View view7f0a023f;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws, and the field name in the description
        // appears in the error message.
        target.mEditEmailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEditEmailView'", GoGameEditText.class);
        target.mEditPasswordView = Utils.findRequiredViewAsType(source, R.id.sign_pass, "field 'mEditPasswordView'", GoGameEditText.class);
        target.mTextEmailError = Utils.findRequiredViewAsType(source, R.id.email_error, "field 'mTextEmailError'", TextView.class);
        target.mTextPasswordError = Utils.findRequiredViewAsType(source, R.id.password_error, "field 'mTextPasswordError'", TextView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingImage.class);
        target.mButtonLogin = Utils.findRequiredViewAsType(source, R.id.login, "field 'mButtonLogin'", Button.class);
        view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPassword' and method 'onClick'");
        target.forgotPassword = Utils.castView(view, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
        view7f0a023f = view;
        // The debouncing listener filters out repeated rapid clicks before onClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mButtonPhoneLogin = Utils.findRequiredViewAsType(source, R.id.phone_lg, "field 'mButtonPhoneLogin'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditEmailView = null;
        target.mEditPasswordView = null;
        target.mTextEmailError = null;
        target.mTextPasswordError = null;
        target.mLoading = null;
        target.mButtonLogin = null;
        target.forgotPassword = null;
        target.mButtonPhoneLogin = null;
        target.toolbar = null;

        // Removing the listener drops its reference to the activity along with the view.
        view7f0a023f.setOnClickListener(null);
        view7f0a023f = null;
    }
}
