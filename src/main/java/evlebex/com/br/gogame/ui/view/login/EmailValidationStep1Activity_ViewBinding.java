/*
 * Connects EmailValidationStep1Activity's annotated fields to views under a root view and routes
 * taps on the confirm button to onClick; unbind undoes both. Each lookup throws an exception
 * naming the field when the view is absent or of another type, so the layout must provide every id
 * used here.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.GoGameEditText;
import evlebex.com.br.gogame.ui.view.LoadingImage;

public class EmailValidationStep1Activity_ViewBinding implements Unbinder {
  private EmailValidationStep1Activity target;

  /**
   * Keeps the confirm button so unbind can remove the click listener that was set on it.
   */
  private View view7f0a017a;

  public EmailValidationStep1Activity_ViewBinding(EmailValidationStep1Activity target) {
    // Without an explicit root, lookups start at the window's decor view, which requires
    // setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public EmailValidationStep1Activity_ViewBinding(final EmailValidationStep1Activity target,
      View source) {
    this.target = target;

    View view;
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailView'", GoGameEditText.class);
    target.emailError = Utils.findRequiredViewAsType(source, R.id.email_error, "field 'emailError'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'loading'", LoadingImage.class);
    view = Utils.findRequiredView(source, R.id.confEmail_button, "field 'confEmailButton' and method 'onClick'");
    target.confEmailButton = Utils.castView(view, R.id.confEmail_button, "field 'confEmailButton'", Button.class);
    view7f0a017a = view;
    // Repeat taps that arrive before the previous click has been handled are dropped, so one tap
    // yields at most one validation request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_your_account, "field 'textMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    EmailValidationStep1Activity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailView = null;
    target.emailError = null;
    target.loading = null;
    target.confEmailButton = null;
    target.textMessage = null;

    // Detaching the listener removes the button's last reference to the activity through the click
    // callback.
    view7f0a017a.setOnClickListener(null);
    view7f0a017a = null;
  }
}
