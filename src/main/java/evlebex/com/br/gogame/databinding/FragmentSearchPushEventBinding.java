/*
 * Binds the fragment_search_push_event layout and keeps its ConstraintLayout root plus six child
 * views as final fields: two FrameLayouts, a MaterialSearchBar, a RelativeLayout, a plain View and
 * a Spinner. The inflate overloads inflate the layout without attaching it, optionally add it to
 * the given parent, and pass the root to bind. bind resolves the views by ID one after another,
 * then either builds the binding or throws, naming the first ID it could not find.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mancj.materialsearchbar.MaterialSearchBar;

import evlebex.com.br.gogame.R;

public final class FragmentSearchPushEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout filter;

  @NonNull
  public final MaterialSearchBar searchBar;

  @NonNull
  public final FrameLayout searchFragment;

  @NonNull
  public final RelativeLayout searchGameBar;

  @NonNull
  public final View space;

  @NonNull
  public final Spinner state;

  private FragmentSearchPushEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout filter, @NonNull MaterialSearchBar searchBar,
      @NonNull FrameLayout searchFragment, @NonNull RelativeLayout searchGameBar,
      @NonNull View space, @NonNull Spinner state) {
    this.rootView = rootView;
    this.filter = filter;
    this.searchBar = searchBar;
    this.searchFragment = searchFragment;
    this.searchGameBar = searchGameBar;
    this.space = space;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPushEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPushEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind requires; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_search_push_event, parent, false);
    // addView is called on parent, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPushEventBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so the message after a break names exactly the view
    // that failed. Later views are not searched.
    missingId: {
      id = R.id.filter;
      FrameLayout filter = rootView.findViewById(R.id.filter);
      if (filter == null) {
        break missingId;
      }

      id = R.id.searchBar;
      MaterialSearchBar searchBar = rootView.findViewById(R.id.searchBar);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchFragment;
      FrameLayout searchFragment = rootView.findViewById(R.id.searchFragment);
      if (searchFragment == null) {
        break missingId;
      }

      id = R.id.searchGameBar;
      RelativeLayout searchGameBar = rootView.findViewById(R.id.searchGameBar);
      if (searchGameBar == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      id = R.id.state;
      Spinner state = rootView.findViewById(R.id.state);
      if (state == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSearchPushEventBinding((ConstraintLayout) rootView, filter, searchBar,
          searchFragment, searchGameBar, space, state);
    }
    // Resolves the recorded ID to its resource name for the message. This is reached only through
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
