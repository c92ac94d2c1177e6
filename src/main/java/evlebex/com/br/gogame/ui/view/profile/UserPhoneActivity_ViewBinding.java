/*
 * Binds the four views of UserPhoneActivity's layout into its fields by resource id through
 * ButterKnife, and clears those fields again when unbind is called.
 */
package evlebex.com.br.gogame.ui.view.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import evlebex.com.br.gogame.R;

public class UserPhoneActivity_ViewBinding implements Unbinder {
  private UserPhoneActivity target;

  public UserPhoneActivity_ViewBinding(UserPhoneActivity target) {
    // Looks the views up under the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserPhoneActivity_ViewBinding(UserPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and names the field in the message.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextInputEditText.class);
    target.mainProgress = Utils.findRequiredViewAsType(source, R.id.mainProgress, "field 'mainProgress'", ProgressBar.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.mRoot, "field 'mRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    UserPhoneActivity target = this.target;
    // Unbinding works once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.tel = null;
    target.mainProgress = null;
    target.mRoot = null;
  }
}
