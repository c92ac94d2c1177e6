/*
 * Binds the fragment's list, swipe-refresh, container and toolbar fields to views looked up by id
 * under a root view, and releases them on unbind. The one-argument constructor uses the window's
 * decor view as that root. Each lookup throws if the id is absent or the view has another type, so
 * all four views must exist in the layout.
 */
package evlebex.com.br.gogame.ui.view.games;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class MyGamesFragment_ViewBinding implements Unbinder {
  private MyGamesFragment target;

  public MyGamesFragment_ViewBinding(MyGamesFragment target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGamesFragment_ViewBinding(MyGamesFragment target, View source) {
    this.target = target;

    target.gamelist = Utils.findRequiredViewAsType(source, R.id.game_list, "field 'gamelist'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progress'", SwipeRefreshLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MyGamesFragment target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gamelist = null;
    target.progress = null;
    target.mainContainer = null;
    target.toolbar = null;
  }
}
