/*
 * Connects the four view fields of UserEmailActivity to views in a layout and clears them again.
 * The one-argument constructor searches the window's decor view. The two-argument one looks up
 * each id in the given source and fails if a view is missing or has the wrong type.
 */
package evlebex.com.br.gogame.ui.view.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import evlebex.com.br.gogame.R;

public class UserEmailActivity_ViewBinding implements Unbinder {
    private UserEmailActivity target;

    public UserEmailActivity_ViewBinding(UserEmailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserEmailActivity_ViewBinding(UserEmailActivity target, View source) {
        this.target = target;

        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextInputEditText.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
        target.mainProgress = Utils.findRequiredViewAsType(source, R.id.mainProgress, "field 'mainProgress'", ProgressBar.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.mRoot, "field 'mRoot'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        UserEmailActivity target = this.target;
        // A second call finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.email = null;
        target.button = null;
        target.mainProgress = null;
        target.mRoot = null;
    }
}
