/*
 * Wraps the RelativeLayout root of activity_interstitial, which has no child views bound. bind
 * only checks the root for null and casts it. inflate loads the layout detached and adds it to the
 * parent only when asked.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

import java.util.Objects;

public final class ActivityInterstitialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityInterstitialBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; with attachToParent true it must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterstitialBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the message "rootView" on null input.
    Objects.requireNonNull(rootView, "rootView");

    // Any root that is not a RelativeLayout fails here with ClassCastException.
    return new ActivityInterstitialBinding((RelativeLayout) rootView);
  }
}
