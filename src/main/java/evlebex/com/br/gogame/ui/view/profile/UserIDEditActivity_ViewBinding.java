/*
 * Connects the fields of a UserIDEditActivity to the views in its layout, and clears them again.
 * The constructor looks up each view by its resource id under a root view and stores it in the
 * matching field of the activity. unbind sets every one of those fields to null and drops its own
 * reference to the activity. Construction must come after the layout is in place, and unbind may
 * run only once.
 */
package evlebex.com.br.gogame.ui.view.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import evlebex.com.br.gogame.R;

public class UserIDEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private UserIDEditActivity target;

  public UserIDEditActivity_ViewBinding(UserIDEditActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserIDEditActivity_ViewBinding(UserIDEditActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type makes it fail, and the
    // description string names the field in that error.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.emp_msg = Utils.findRequiredViewAsType(source, R.id.emp_msg, "field 'emp_msg'", TextView.class);
    target.emp_icon = Utils.findRequiredViewAsType(source, R.id.emp_icon, "field 'emp_icon'", ImageView.class);
    target.steam = Utils.findRequiredViewAsType(source, R.id.steam, "field 'steam'", TextInputEditText.class);
    target.psn = Utils.findRequiredViewAsType(source, R.id.psn, "field 'psn'", TextInputEditText.class);
    target.live = Utils.findRequiredViewAsType(source, R.id.live, "field 'live'", TextInputEditText.class);
    target.nitendo = Utils.findRequiredViewAsType(source, R.id.nitendo, "field 'nitendo'", TextInputEditText.class);
    target.ios = Utils.findRequiredViewAsType(source, R.id.ios, "field 'ios'", TextInputEditText.class);
    // The field androidt is bound to the view whose id is android, so field name and id differ
    // here.
    target.androidt = Utils.findRequiredViewAsType(source, R.id.android, "field 'androidt'", TextInputEditText.class);
    target.battlenet = Utils.findRequiredViewAsType(source, R.id.battlenet, "field 'battlenet'", TextInputEditText.class);
    target.origin = Utils.findRequiredViewAsType(source, R.id.origin, "field 'origin'", TextInputEditText.class);
    target.youtube = Utils.findRequiredViewAsType(source, R.id.youtube, "field 'youtube'", TextInputEditText.class);
    target.twitch = Utils.findRequiredViewAsType(source, R.id.twitch, "field 'twitch'", TextInputEditText.class);
    target.uplay = Utils.findRequiredViewAsType(source, R.id.uplay, "field 'uplay'", TextInputEditText.class);
    target.mainCoordinator = Utils.findRequiredViewAsType(source, R.id.main_coordinator, "field 'mainCoordinator'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    UserIDEditActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from still holding its views after unbind.
    target.empty = null;
    target.emp_msg = null;
    target.emp_icon = null;
    target.steam = null;
    target.psn = null;
    target.live = null;
    target.nitendo = null;
    target.ios = null;
    target.androidt = null;
    target.battlenet = null;
    target.origin = null;
    target.youtube = null;
    target.twitch = null;
    target.uplay = null;
    target.mainCoordinator = null;
    target.container = null;
    target.toolbar = null;
  }
}
