/*
 * Assigns FriendsManagementActivity's toolbar, tab layout and pager fields from the given root and
 * clears them again on unbind, which may be called only once.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the toolbar, tabs and pager.
 */
public class FriendsManagementActivity_ViewBinding implements Unbinder {
  private FriendsManagementActivity target;

  public FriendsManagementActivity_ViewBinding(FriendsManagementActivity target) {
    // Defaults the search root to the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public FriendsManagementActivity_ViewBinding(FriendsManagementActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.profileTab = Utils.findRequiredViewAsType(source, R.id.profile_tab, "field 'profileTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FriendsManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.profileTab = null;
    target.viewPager = null;
  }
}
