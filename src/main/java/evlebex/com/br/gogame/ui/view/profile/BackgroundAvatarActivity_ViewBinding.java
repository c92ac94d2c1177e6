/*
 * Connects the activity's tab layout, image list and toolbar to views found by id in a source
 * view, failing at once if any is missing or has the wrong type. unbind clears those fields and
 * the stored target.
 */
package evlebex.com.br.gogame.ui.view.profile;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import evlebex.com.br.gogame.R;

public class BackgroundAvatarActivity_ViewBinding implements Unbinder {
  private BackgroundAvatarActivity target;

  public BackgroundAvatarActivity_ViewBinding(BackgroundAvatarActivity target) {
    // With no source given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BackgroundAvatarActivity_ViewBinding(BackgroundAvatarActivity target, View source) {
    this.target = target;

    target.tabImageType = Utils.findRequiredViewAsType(source, R.id.tab_image_type, "field 'tabImageType'", TabLayout.class);
    target.imagesList = Utils.findRequiredViewAsType(source, R.id.images_list, "field 'imagesList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BackgroundAvatarActivity target = this.target;
    // A second unbind throws because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabImageType = null;
    target.imagesList = null;
    target.toolbar = null;
  }
}
