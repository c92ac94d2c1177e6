/*
 * Connects NotificationFragment's five annotated view fields to views found by id under a root
 * view, and disconnects them again. The constructor assigns each field. unbind sets them all back
 * to null and forgets the target, so it can be called once per binding.
 */
package evlebex.com.br.gogame.ui.view.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class NotificationFragment_ViewBinding implements Unbinder {
    private NotificationFragment target;

    public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception that uses the field text given here when
        // the id is missing or the view has another type.
        target.list = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'list'", RecyclerView.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
        target.empty_icon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'empty_icon'", ImageView.class);
        target.empMsg = Utils.findRequiredViewAsType(source, R.id.emp_msg, "field 'empMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        NotificationFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
        target.swipeContainer = null;
        target.empty = null;
        target.empty_icon = null;
        target.empMsg = null;
    }
}
