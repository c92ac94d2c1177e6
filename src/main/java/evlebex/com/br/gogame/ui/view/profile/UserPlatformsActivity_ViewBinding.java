/*
 * Binds UserPlatformsActivity's list, info container and toolbar fields to their layout views by
 * id through ButterKnife, and nulls them again on unbind.
 */
package evlebex.com.br.gogame.ui.view.profile;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class UserPlatformsActivity_ViewBinding implements Unbinder {
  private UserPlatformsActivity target;

  public UserPlatformsActivity_ViewBinding(UserPlatformsActivity target) {
    // Searches under the window's decor view, so the activity must have called setContentView
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UserPlatformsActivity_ViewBinding(UserPlatformsActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view type makes findRequiredViewAsType throw, with the field
    // name in the message.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.infoContainer = Utils.findRequiredViewAsType(source, R.id.info_container, "field 'infoContainer'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    UserPlatformsActivity target = this.target;
    // Unbind is one-shot; calling it again throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.infoContainer = null;
    target.toolbar = null;
  }
}
