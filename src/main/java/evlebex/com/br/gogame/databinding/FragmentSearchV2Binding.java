/*
 * Binds the fragment_search_v2 layout, whose root is a CoordinatorLayout, and exposes nine views
 * as final fields: app bar, collapsing toolbar, toolbar, tabs, ViewPager, a filter RecyclerView, a
 * Button, a RelativeLayout and the root again as searchContainer. The inflate overloads inflate
 * the layout unattached, optionally add it to the parent, and hand the root to bind. bind checks
 * eight views by ID in order and throws for the first one it cannot find; the ninth,
 * searchContainer, is taken from the root without a lookup.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import evlebex.com.br.gogame.R;

public final class FragmentSearchV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button clean;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final TabLayout profileTab;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * searching for it.
   */
  @NonNull
  public final CoordinatorLayout searchContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentSearchV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button clean,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RelativeLayout content,
      @NonNull RecyclerView filterList, @NonNull TabLayout profileTab,
      @NonNull CoordinatorLayout searchContainer, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clean = clean;
    this.collapsingToolbar = collapsingToolbar;
    this.content = content;
    this.filterList = filterList;
    this.profileTab = profileTab;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind expects;
    // attaching is done manually below.
    View root = inflater.inflate(R.layout.fragment_search_v2, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchV2Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break reports the correct missing
    // view.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clean;
      Button clean = rootView.findViewById(R.id.clean);
      if (clean == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The layout ID is content_, while the field is named content.
      id = R.id.content_;
      RelativeLayout content = rootView.findViewById(R.id.content_);
      if (content == null) {
        break missingId;
      }

      id = R.id.filter_list;
      RecyclerView filterList = rootView.findViewById(R.id.filter_list);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.profile_tab;
      TabLayout profileTab = rootView.findViewById(R.id.profile_tab);
      if (profileTab == null) {
        break missingId;
      }

      // The root is used directly as searchContainer, so no lookup or null check happens and id is
      // not updated for it. If the root is not a CoordinatorLayout, this cast throws
      // ClassCastException.
      CoordinatorLayout searchContainer = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Both the first argument and searchContainer are the root cast to CoordinatorLayout, so the
      // two fields hold the same view.
      return new FragmentSearchV2Binding((CoordinatorLayout) rootView, appBarLayout, clean,
          collapsingToolbar, content, filterList, profileTab, searchContainer, toolbar, viewPager);
    }
    // Reached only by a break; id then names the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
