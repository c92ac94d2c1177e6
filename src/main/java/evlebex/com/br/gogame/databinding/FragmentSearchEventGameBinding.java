/*
 * Binds the fragment_search_event_game layout under a ConstraintLayout root to six typed fields:
 * two FrameLayouts, a MaterialSearchBar, a RelativeLayout, a Spinner and a plain View. inflate
 * builds the tree and defers to bind. bind finds each id in order and returns once all are found;
 * otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class FragmentSearchEventGameBinding implements ViewBinding {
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

  /**
   * Typed as plain View, so any view class under id space passes its lookup. Only the fields with
   * narrower types can fail by class mismatch.
   */
  @NonNull
  public final View space;

  @NonNull
  public final Spinner state;

  private FragmentSearchEventGameBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSearchEventGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchEventGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root rather than parent. bind
    // needs that root because it casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_search_event_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEventGameBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup finds nothing the throw after the block
    // reports the id that failed, not the last one in the list.
    missingId: {
      id = R.id.filter;
      FrameLayout filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.searchBar;
      // The implicit cast requires the view under searchBar to be a MaterialSearchBar. A view of
      // another class throws ClassCastException here.
      MaterialSearchBar searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchFragment;
      FrameLayout searchFragment = rootView.findViewById(id);
      if (searchFragment == null) {
        break missingId;
      }

      id = R.id.searchGameBar;
      RelativeLayout searchGameBar = rootView.findViewById(id);
      if (searchGameBar == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.state;
      // A Spinner under this id is required. A view of another class fails the cast just as a
      // missing one fails the null check.
      Spinner state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast then requires the layout root itself
      // to be a ConstraintLayout.
      return new FragmentSearchEventGameBinding((ConstraintLayout) rootView, filter, searchBar,
          searchFragment, searchGameBar, space, state);
    }
    // Turns the int id into its package:type/entry name, so the message ends with, for example,
    // id/searchFragment when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
