/*
 * Connects AdditionalDataActivity's annotated fields to views found under a root view and routes
 * taps on the Next button to its onClick; unbind undoes both. Each lookup throws an exception
 * naming the field if the view is missing or has the wrong type, so the layout must contain all
 * four ids.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.GoGameEditText;
import evlebex.com.br.gogame.ui.view.LoadingImage;

public class AdditionalDataActivity_ViewBinding implements Unbinder {
  private AdditionalDataActivity target;

  /**
   * Keeps the Next button so unbind can detach its click listener.
   */
  private View view7f0a00f5;

  public AdditionalDataActivity_ViewBinding(AdditionalDataActivity target) {
    // With no root given, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AdditionalDataActivity_ViewBinding(final AdditionalDataActivity target, View source) {
    this.target = target;

    View view;
    target.mBirthDate = Utils.findRequiredViewAsType(source, R.id.birth_date_text, "field 'mBirthDate'", GoGameEditText.class);
    target.spAffinity = Utils.findRequiredViewAsType(source, R.id.spin_affinity, "field 'spAffinity'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    view7f0a00f5 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // handled, which keeps a quick double tap from starting two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'loading'", LoadingImage.class);
  }

  @Override
  public void unbind() {
    AdditionalDataActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBirthDate = null;
    target.spAffinity = null;
    target.btnNext = null;
    target.loading = null;

    // Removing the listener drops the button's reference to the activity through the click
    // callback.
    view7f0a00f5.setOnClickListener(null);
    view7f0a00f5 = null;
  }
}
