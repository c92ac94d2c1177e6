/*
 * Looks up six required views by id under a source view and stores them in the matching fields of
 * a GamesFromCardActivity: two RecyclerViews, two TextViews, a LinearLayout and a Toolbar. unbind
 * sets each of those fields back to null. Calling unbind a second time throws, because the stored
 * target is already gone.
 */
package evlebex.com.br.gogame.ui.view.games;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class GamesFromCardActivity_ViewBinding implements Unbinder {
  private GamesFromCardActivity target;

  @UiThread
  public GamesFromCardActivity_ViewBinding(final GamesFromCardActivity gamesViewActivity) {
    // With no source view given, the search root is the decor view of the activity's window, which
    // holds all of its content views.
    this(gamesViewActivity, gamesViewActivity.getWindow().getDecorView());
  }

  @UiThread public GamesFromCardActivity_ViewBinding(GamesFromCardActivity target, View source) {
    this.target = target;
    // Each lookup is required, and the quoted field name is the label used when a view is missing
    // or has the wrong type.
    target.gamelist = Utils.findRequiredViewAsType(source, R.id.gamelist, "field 'gamelist'", RecyclerView.class);
    target.friends = Utils.findRequiredViewAsType(source, R.id.friends, "field 'friends'", RecyclerView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }
  @Override public void unbind() {
    GamesFromCardActivity target = this.target;
    // The target is cleared before the fields, so any later unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.gamelist = null;
    target.friends = null;
    target.info = null;
    target.action = null;
    target.empty = null;
    target.toolbar = null;
  }
}
