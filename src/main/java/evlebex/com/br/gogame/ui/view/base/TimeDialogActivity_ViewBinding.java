/*
 * Binds and releases TimeDialogActivity's icon and msg views. The constructor looks both up by id
 * under a root view and stores them in the activity's fields, and unbind() sets them back to null.
 */
package evlebex.com.br.gogame.ui.view.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class TimeDialogActivity_ViewBinding implements Unbinder {
    private TimeDialogActivity target;

    public TimeDialogActivity_ViewBinding(TimeDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TimeDialogActivity_ViewBinding(TimeDialogActivity target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    }

    @Override
    public void unbind() {
        TimeDialogActivity target = this.target;
        // A second unbind() fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.msg = null;
    }
}
