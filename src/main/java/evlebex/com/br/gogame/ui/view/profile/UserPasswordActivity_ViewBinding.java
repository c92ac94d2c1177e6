/*
 * Fills the view fields of a UserPasswordActivity from its layout and clears them on unbind. It
 * works like the ID edit binding: each view is looked up by resource id under a root view, and
 * unbind later nulls each field and the stored activity.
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

public class UserPasswordActivity_ViewBinding implements Unbinder {
  private UserPasswordActivity target;

  public UserPasswordActivity_ViewBinding(UserPasswordActivity target) {
    // Uses the decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public UserPasswordActivity_ViewBinding(UserPasswordActivity target, View source) {
    this.target = target;

    // The field password is bound to the view whose id is oldpassword, the current password that
    // is sent as old_password.
    target.password = Utils.findRequiredViewAsType(source, R.id.oldpassword, "field 'password'", TextInputEditText.class);
    target.newpassword = Utils.findRequiredViewAsType(source, R.id.newpassword, "field 'newpassword'", TextInputEditText.class);
    target.passwordconfirm = Utils.findRequiredViewAsType(source, R.id.passwordconfirm, "field 'passwordconfirm'", TextInputEditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.mainProgress = Utils.findRequiredViewAsType(source, R.id.mainProgress, "field 'mainProgress'", ProgressBar.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.mRoot, "field 'mRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    UserPasswordActivity target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.newpassword = null;
    target.passwordconfirm = null;
    target.button = null;
    target.mainProgress = null;
    target.mRoot = null;
  }
}
