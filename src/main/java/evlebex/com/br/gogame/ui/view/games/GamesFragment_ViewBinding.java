/*
 * Looks up four required views by id under a source view and stores them in the matching fields of
 * a GamesFragment, typed as RecyclerView, SwipeRefreshLayout, ConstraintLayout and Toolbar. unbind
 * later sets those fields back to null.
 */
package evlebex.com.br.gogame.ui.view.games;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class GamesFragment_ViewBinding implements Unbinder {
  private GamesFragment target;

  @UiThread
  public GamesFragment_ViewBinding(final GamesFragment gamesViewFragment) {
    // With no source view given, the search root is the decor view of the target's window.
    this(gamesViewFragment, gamesViewFragment.getWindow().getDecorView());
  }

  @UiThread
  public GamesFragment_ViewBinding(GamesFragment target,View source) {
    this.target = target;
    // Each lookup is required, and the quoted field name is the label used when a view is missing
    // or has the wrong type.
    target.gamelist = Utils.findRequiredViewAsType(source, R.id.gamelist, "field 'gamelist'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progress'", SwipeRefreshLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

  }
  @Override public void unbind() {
    GamesFragment target = this.target;
    // The target is cleared first, so a second unbind finds null and throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.gamelist = null;
    target.progress = null;
    target.mainContainer = null;
    target.toolbar = null;
  }
}
