/*
 * Binds GameSearchForSelectionActivity's list field to a RecyclerView found by a numeric resource
 * id and clears it on unbind, which fails if called twice.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GameSearchForSelectionActivity_ViewBinding implements Unbinder {
  private GameSearchForSelectionActivity target;

  public GameSearchForSelectionActivity_ViewBinding(GameSearchForSelectionActivity target) {
    // The window's decor view is used as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public GameSearchForSelectionActivity_ViewBinding(GameSearchForSelectionActivity target,
      View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, 2131362544, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameSearchForSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.list = null;
  }
}
