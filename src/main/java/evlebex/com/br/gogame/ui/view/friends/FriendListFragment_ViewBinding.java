/*
 * Binds FriendListFragment's list and empty-state views (layout, message, icon, action button) to
 * views under the given root, and nulls them again in unbind; each lookup fails if the id is
 * missing or the view has another type.
 */
package evlebex.com.br.gogame.ui.view.friends;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class FriendListFragment_ViewBinding implements Unbinder {
    private FriendListFragment target;

    public FriendListFragment_ViewBinding(FriendListFragment target, View source) {
        this.target = target;

        // Field names and ids differ: list comes from recycler, emp_action from empty_action.
        target.list = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'list'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
        target.emp_msg = Utils.findRequiredViewAsType(source, R.id.emp_msg, "field 'emp_msg'", TextView.class);
        target.emp_icon = Utils.findRequiredViewAsType(source, R.id.emp_icon, "field 'emp_icon'", ImageView.class);
        target.emp_action = Utils.findRequiredViewAsType(source, R.id.empty_action, "field 'emp_action'", Button.class);
    }

    @Override
    public void unbind() {
        FriendListFragment target = this.target;
        // A second unbind throws, as the first one drops target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
        target.empty = null;
        target.emp_msg = null;
        target.emp_icon = null;
        target.emp_action = null;
    }
}
