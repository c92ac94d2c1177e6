/*
 * Looks up the activity's three bound views by id under a root view and assigns them to its
 * fields, throwing if any is missing or of the wrong type. unbind nulls the fields and may run
 * only once.
 */
package evlebex.com.br.gogame.ui.view.profile;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class UserSummaryFragment_ViewBinding implements Unbinder {
  private UserSummaryFragment target;

  public UserSummaryFragment_ViewBinding(UserSummaryFragment target) {
    // With no view given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public UserSummaryFragment_ViewBinding(UserSummaryFragment target, View source) {
    this.target = target;

    target.console_summary = Utils.findRequiredViewAsType(source, R.id.console_summary, "field 'console_summary'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    UserSummaryFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.console_summary = null;
    target.swipeContainer = null;
    target.toolbar = null;
  }
}
