/*
 * Holds the ConstraintLayout root of activity_my_wish_list and binds no child views. inflate loads
 * the layout without attaching it, adds it to the parent if asked, and hands it to bind, whose
 * only checks are the root's nullness and its type.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

import java.util.Objects;

public final class ActivityMyWishListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMyWishListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; attach is false, so the view is not yet
    // added.
    View root = inflater.inflate(R.layout.activity_my_wish_list, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWishListBinding bind(@NonNull View rootView) {
    // Null input throws a NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ActivityMyWishListBinding((ConstraintLayout) rootView);
  }
}
