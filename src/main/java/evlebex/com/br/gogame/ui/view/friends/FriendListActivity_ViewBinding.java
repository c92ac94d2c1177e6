/*
 * Binds FriendListActivity's toolbar, swipe container and list to views by id, and nulls them in
 * unbind. Each lookup fails if the id is missing or the view has another type.
 */
package evlebex.com.br.gogame.ui.view.friends;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class FriendListActivity_ViewBinding implements Unbinder {
    private FriendListActivity target;

    public FriendListActivity_ViewBinding(FriendListActivity target) {
        // Without a view given, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public FriendListActivity_ViewBinding(FriendListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FriendListActivity target = this.target;
        // unbind works once: the first call drops target, so a second one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.swipeContainer = null;
        target.recyclerView = null;
    }
}
