/*
 * Connects SignUpActivity's annotated fields to views found under a root view and wires the
 * sign-up button to createUser. The one-argument constructor uses the window's decor view as the
 * root. Every lookup is required, so a missing or wrongly typed view throws during construction.
 * unbind clears the fields and the click listener.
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

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View btSignUpView;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    target.signEmail = Utils.findRequiredViewAsType(source, R.id.sign_email, "field 'signEmail'", GoGameEditText.class);
    target.signPass = Utils.findRequiredViewAsType(source, R.id.sign_pass, "field 'signPass'", GoGameEditText.class);
    target.signPassConfirm = Utils.findRequiredViewAsType(source, R.id.sign_pass_confirm, "field 'signPassConfirm'", GoGameEditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'loading'", LoadingImage.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_signup, "field 'btSignUp' and method 'createUser'");
    target.btSignUp = Utils.castView(view, R.id.bt_signup, "field 'btSignUp'", Button.class);
    btSignUpView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls createUser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createUser();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Required here, so after binding mButtonPhoneLogin is never null and the null check in
    // onCreate always passes.
    target.mButtonPhoneLogin = Utils.findRequiredViewAsType(source, R.id.phone_lg, "field 'mButtonPhoneLogin'", Button.class);
    target.tvRedirectLogin = Utils.findRequiredViewAsType(source, R.id.redirect_login, "field 'tvRedirectLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signEmail = null;
    target.signPass = null;
    target.signPassConfirm = null;
    target.loading = null;
    target.btSignUp = null;
    target.toolbar = null;
    target.mButtonPhoneLogin = null;
    target.tvRedirectLogin = null;

    btSignUpView.setOnClickListener(null);
    btSignUpView = null;
  }
}
