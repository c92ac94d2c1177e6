/*
 * Assigns the activity's list, button, progress bar and message fields from views looked up by id,
 * and nulls them again on unbind. The one-argument constructor searches the activity window's
 * decor view. Each lookup throws when an id is missing or the view's type differs.
 */
package evlebex.com.br.gogame.ui.view.games;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class SincronizeGamesActivity_ViewBinding implements Unbinder {
  private SincronizeGamesActivity target;

  public SincronizeGamesActivity_ViewBinding(SincronizeGamesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SincronizeGamesActivity_ViewBinding(SincronizeGamesActivity target, View source) {
    this.target = target;

    target.gameList = Utils.findRequiredViewAsType(source, R.id.game_list, "field 'gameList'", RecyclerView.class);
    target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", Button.class);
    target.mainProgress = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'mainProgress'", ProgressBar.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    SincronizeGamesActivity target = this.target;
    // A second unbind throws, since the first one sets the target to null; the fields are cleared
    // only after that guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameList = null;
    target.btAdd = null;
    target.mainProgress = null;
    target.message = null;
  }
}
