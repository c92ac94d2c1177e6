/*
 * Wraps the group detail screen's inflated view tree in one object whose fields give typed access
 * to the 19 child views the screen needs and to the root. Callers get an instance from inflate,
 * which inflates the layout and hands the new tree to bind, or call bind directly on a tree they
 * already have. bind looks up each child by id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. No instance exists unless all lookups succeed, so
 * every public field is non-null once construction returns.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class GroupDetailV2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. mRoot refers to the same CoordinatorLayout
   * object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final ImageView console;

  @NonNull
  public final TextView created;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final FloatingActionButton fabAction;

  @NonNull
  public final TextView friendsCountTitle;

  @NonNull
  public final RecyclerView friendsList;

  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final SwipeRefreshLayout groupRefresh;

  @NonNull
  public final TextView labelNextGame;

  /**
   * Same object as rootView, published as a public field. Changing one's state therefore changes
   * the other's.
   */
  @NonNull
  public final CoordinatorLayout mRoot;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar pgLoading;

  @NonNull
  public final RoundedImageView profile;

  @NonNull
  public final FrameLayout shareSheet;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance. Arguments are positional: reordering
   * parameters of the same type, such as the many TextViews, would silently swap fields.
   */
  private GroupDetailV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull ImageView console, @NonNull TextView created, @NonNull TextView dateTime,
      @NonNull FloatingActionButton fabAction, @NonNull TextView friendsCountTitle,
      @NonNull RecyclerView friendsList, @NonNull ImageView gameCover,
      @NonNull TextView gameTitle, @NonNull ImageView gradient,
      @NonNull SwipeRefreshLayout groupRefresh, @NonNull TextView labelNextGame,
      @NonNull CoordinatorLayout mRoot, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar pgLoading, @NonNull RoundedImageView profile,
      @NonNull FrameLayout shareSheet, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsing = collapsing;
    this.console = console;
    this.created = created;
    this.dateTime = dateTime;
    this.fabAction = fabAction;
    this.friendsCountTitle = friendsCountTitle;
    this.friendsList = friendsList;
    this.gameCover = gameCover;
    this.gameTitle = gameTitle;
    this.gradient = gradient;
    this.groupRefresh = groupRefresh;
    this.labelNextGame = labelNextGame;
    this.mRoot = mRoot;
    this.nestedScrollView = nestedScrollView;
    this.pgLoading = pgLoading;
    this.profile = profile;
    this.shareSheet = shareSheet;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use it without a
    // cast.
    return rootView;
  }

  @NonNull
  public static GroupDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from. The root's layout_
    // attributes are therefore dropped, and whoever later adds the view decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply LayoutParams for the root. Attaching through addView
    // means root stays the inflated view rather than the parent that inflate returns when it
    // attaches. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.group_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the freshly inflated tree, so a layout missing any required id fails
    // here, at inflation time.
    return bind(root);
  }

  @NonNull
  public static GroupDetailV2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return to the exception code below. That code is reached only when a
    // lookup came back null.
    missingId: {
      id = R.id.app_bar_layout;
      // findViewById's generic result is cast to the local's type. A view with this id but of
      // another class throws ClassCastException rather than reaching the missing-id path.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = rootView.findViewById(id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.console;
      ImageView console = rootView.findViewById(id);
      if (console == null) {
        break missingId;
      }

      id = R.id.created;
      TextView created = rootView.findViewById(id);
      if (created == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = rootView.findViewById(id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.fab_action;
      FloatingActionButton fabAction = rootView.findViewById(id);
      if (fabAction == null) {
        break missingId;
      }

      id = R.id.friends_count_title;
      TextView friendsCountTitle = rootView.findViewById(id);
      if (friendsCountTitle == null) {
        break missingId;
      }

      id = R.id.friends_list;
      RecyclerView friendsList = rootView.findViewById(id);
      if (friendsList == null) {
        break missingId;
      }

      id = R.id.game_cover;
      ImageView gameCover = rootView.findViewById(id);
      if (gameCover == null) {
        break missingId;
      }

      id = R.id.game_title;
      TextView gameTitle = rootView.findViewById(id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.gradient;
      ImageView gradient = rootView.findViewById(id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.group_refresh;
      SwipeRefreshLayout groupRefresh = rootView.findViewById(id);
      if (groupRefresh == null) {
        break missingId;
      }

      id = R.id.label_next_game;
      TextView labelNextGame = rootView.findViewById(id);
      if (labelNextGame == null) {
        break missingId;
      }

      // The root is itself the view stored as mRoot, so no lookup is made. The cast runs before
      // the nestedScrollView lookup: a root of another type throws ClassCastException even when a
      // later id is also absent.
      CoordinatorLayout mRoot = (CoordinatorLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pg_loading;
      ProgressBar pgLoading = rootView.findViewById(id);
      if (pgLoading == null) {
        break missingId;
      }

      id = R.id.profile;
      RoundedImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.share_sheet;
      FrameLayout shareSheet = rootView.findViewById(id);
      if (shareSheet == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all 19 lookups returned views. The root is cast again for the rootView
      // parameter and passed alongside mRoot.
      return new GroupDetailV2Binding((CoordinatorLayout) rootView, appBarLayout, collapsing,
          console, created, dateTime, fabAction, friendsCountTitle, friendsList, gameCover,
          gameTitle, gradient, groupRefresh, labelNextGame, mRoot, nestedScrollView, pgLoading,
          profile, shareSheet, title, toolbar);
    }
    // Turns the int id into its full resource name. For example, if date_time is absent, lookups
    // succeed through created, id holds R.id.date_time, and the message ends with that name's
    // id/date_time part.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers that catch NPE also catch a layout missing a
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
