/*
 * Binds the intro activity's four view fields by id and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the root, so the whole window is
 * searched for the ids.
 */
package evlebex.com.br.gogame.ui.view.base;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class GoGameIntroActivity_ViewBinding implements Unbinder {
  private GoGameIntroActivity target;

  @UiThread
  public GoGameIntroActivity_ViewBinding(GoGameIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoGameIntroActivity_ViewBinding(GoGameIntroActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type; the
    // quoted field name is used in that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoGameIntroActivity target = this.target;
    // unbind can run only once: the target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.desc = null;
    target.start = null;
  }
}
