/*
 * Gives typed access to the activity_main_navdrawer_v2 layout. bind finds a BottomNavigationView,
 * a CustomViewPager, a FloatingActionButton and an appcompat Toolbar by id, and wraps them with
 * the CoordinatorLayout root. The root is also exposed as mainCoordinator, so getRoot() and
 * mainCoordinator return the same object. A missing child makes bind throw a NullPointerException
 * naming the first missing id in lookup order.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.CustomViewPager;

public final class ActivityMainNavdrawerV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final CustomViewPager container;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * The same instance as rootView; bind assigns the root to both.
   */
  @NonNull
  public final CoordinatorLayout mainCoordinator;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainNavdrawerV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomBar, @NonNull CustomViewPager container,
      @NonNull FloatingActionButton fab, @NonNull CoordinatorLayout mainCoordinator,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.container = container;
    this.fab = fab;
    this.mainCoordinator = mainCoordinator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNavdrawerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNavdrawerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_main_navdrawer_v2, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNavdrawerV2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Children are checked in the order bottomBar, container, fab, toolbar, and the first null one
    // is reported.
    missingId: {
      id = R.id.bottomBar;
      BottomNavigationView bottomBar = (BottomNavigationView) rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.container;
      // CustomViewPager is the app's own class, so the layout must declare it at this id for the
      // cast to hold.
      CustomViewPager container = (CustomViewPager) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      // Taken straight from the root rather than looked up, so it has no null check and cannot
      // trigger the missing-id error.
      CoordinatorLayout mainCoordinator = (CoordinatorLayout) rootView;

      // id is reassigned before the lookup, so a missing toolbar is reported by its own id and not
      // by fab's.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; otherwise it throws
      // ClassCastException.
      return new ActivityMainNavdrawerV2Binding((CoordinatorLayout) rootView, bottomBar, container,
          fab, mainCoordinator, toolbar);
    }
    // id keeps the value of the failed lookup, and getResourceName turns it into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
