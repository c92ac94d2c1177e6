/*
 * Holds typed references into the game_list_multi tree, whose root is a NestedScrollView. It
 * exposes two text views (action and info), an AppBarLayout with a Toolbar, and two RecyclerViews
 * (friends and list). A tree can come from either inflate overload or from an existing view, but
 * both paths go through bind. bind looks up the six children one after another and stops at the
 * first missing one. That missing ID is then reported in a NullPointerException.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import evlebex.com.br.gogame.R;

public final class GameListMultiBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * friends and list are separate RecyclerView fields with separate IDs, and bind checks friends
   * first. When both are absent, the error names friends.
   */
  @NonNull
  public final RecyclerView friends;

  @NonNull
  public final TextView info;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind with all six children already checked for null.
   */
  private GameListMultiBinding(@NonNull NestedScrollView rootView, @NonNull TextView action,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView friends, @NonNull TextView info,
      @NonNull RecyclerView list, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.action = action;
    this.appBarLayout = appBarLayout;
    this.friends = friends;
    this.info = info;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameListMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameListMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, because of the false argument. Any parent only
    // supplies layout parameters until the optional addView below.
    View root = inflater.inflate(R.layout.game_list_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameListMultiBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // Lookups follow the order action, app_bar_layout, friends, info, list, toolbar. For example,
    // if app_bar_layout and toolbar are both missing, the error names app_bar_layout after one
    // successful lookup.
    missingId: {
      id = R.id.action;
      TextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.friends;
      RecyclerView friends = rootView.findViewById(id);
      if (friends == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // toolbar is the last required child, so an error naming it means the other five were all
      // found.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The NestedScrollView cast is checked only after all six lookups succeed. A different root
      // type throws ClassCastException instead of the missing-ID error.
      return new GameListMultiBinding((NestedScrollView) rootView, action, appBarLayout, friends,
          info, list, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
