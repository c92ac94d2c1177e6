/*
 * Holds final references to the ConstraintLayout root of the fragment_search_group layout and six
 * of its child views, so callers reach them without repeated lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each required view by ID in a fixed
 * order and builds the instance only when every lookup succeeds; otherwise it throws, naming the
 * first ID it could not find.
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

public final class FragmentSearchGroupBinding implements ViewBinding {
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

  private FragmentSearchGroupBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for it. Attachment stays
    // false so that inflate returns the layout's own root rather than the parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.fragment_search_group, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it holding the ID
    // that was not found; the first absent view ends the search.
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSearchGroupBinding((ConstraintLayout) rootView, filter, searchBar,
          searchFragment, searchGameBar, space, state);
    }
    // Turns the numeric ID into its full resource name, so the exception message identifies the
    // absent view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
