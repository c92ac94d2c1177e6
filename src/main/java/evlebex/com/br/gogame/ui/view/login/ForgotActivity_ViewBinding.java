/*
 * Connects ForgotActivity's fields to views in its layout and routes clicks on the forgot button
 * to the activity's onClick. The constructor looks up each required view and assigns it to the
 * target, and unbind undoes every assignment and detaches the click listener; it may run only
 * once.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.GoGameEditText;
import evlebex.com.br.gogame.ui.view.LoadingImage;

public class ForgotActivity_ViewBinding implements Unbinder {
  private ForgotActivity target;

  private View btnForgotView;

  public ForgotActivity_ViewBinding(ForgotActivity target) {
    // Without an explicit root, the window's decor view is searched, so every id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotActivity_ViewBinding(final ForgotActivity target, View source) {
    this.target = target;

    View view;
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'txtEmail'", GoGameEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forgot, "field 'btnForgot' and method 'onClick'");
    target.btnForgot = Utils.castView(view, R.id.btn_forgot, "field 'btnForgot'", Button.class);
    // Kept so unbind can remove the listener from this exact view.
    btnForgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'loading'", LoadingImage.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ForgotActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEmail = null;
    target.btnForgot = null;
    target.loading = null;
    target.toolbar = null;

    btnForgotView.setOnClickListener(null);
    btnForgotView = null;
  }
}
