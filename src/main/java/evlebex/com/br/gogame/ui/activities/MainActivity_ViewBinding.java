/*
 * Connects the views of the main screen layout to the fields of a MainActivity and later releases
 * them. Binding looks up each id under a root view, checks its type and stores it in the matching
 * field. unbind clears those fields and may run only once per binding.
 */
package evlebex.com.br.gogame.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import evlebex.com.br.gogame.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the search starts at the window's decor view, which holds the whole
    // content of the activity, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type. A layout change therefore surfaces here at binding time rather than later as a
    // null field. The id and field names do not always match, as event feeds the field group.
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.event, "field 'group'", FloatingActionButton.class);
    target.started = Utils.findRequiredViewAsType(source, R.id.started, "field 'started'", FloatingActionButton.class);
    target.addGame = Utils.findRequiredViewAsType(source, R.id.add_game, "field 'addGame'", FloatingActionButton.class);
    target.add_game_container = Utils.findRequiredViewAsType(source, R.id.add_game_container, "field 'add_game_container'", LinearLayout.class);
    target.started_container = Utils.findRequiredViewAsType(source, R.id.started_container, "field 'started_container'", LinearLayout.class);
    target.group_container = Utils.findRequiredViewAsType(source, R.id.group_container, "field 'group_container'", LinearLayout.class);
    target.add_new_game_label = Utils.findRequiredViewAsType(source, R.id.add_new_game_label, "field 'add_new_game_label'", TextView.class);
    target.started_game_label = Utils.findRequiredViewAsType(source, R.id.started_game_label, "field 'started_game_label'", TextView.class);
    target.group_game_label = Utils.findRequiredViewAsType(source, R.id.group_game_label, "field 'group_game_label'", TextView.class);
    target.main_coordinator = Utils.findRequiredViewAsType(source, R.id.main_coordinator, "field 'main_coordinator'", CoordinatorLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomNavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing this.target first makes a second unbind throw rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding its views once unbound.
    target.navView = null;
    target.group = null;
    target.started = null;
    target.addGame = null;
    target.add_game_container = null;
    target.started_container = null;
    target.group_container = null;
    target.add_new_game_label = null;
    target.started_game_label = null;
    target.group_game_label = null;
    target.main_coordinator = null;
    target.bottomBar = null;
    target.toolbar = null;
  }
}
