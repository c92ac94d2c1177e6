/*
 * Uses the same binding scheme for TimeDialog. The required lookups throw if the layout lacks
 * R.id.icon or R.id.msg, and unbind() can run only once.
 */
package evlebex.com.br.gogame.ui.view.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class TimeDialog_ViewBinding implements Unbinder {
    private TimeDialog target;

    /**
     * Without an explicit root, views are searched from the activity window's decor view, so
     * setContentView must have run first.
     */
    public TimeDialog_ViewBinding(TimeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public TimeDialog_ViewBinding(TimeDialog target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    }

    @Override
    public void unbind() {
        TimeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.msg = null;
    }
}
