/*
 * Assigns WishListActivity's recyclerView and progress_1 fields by finding each id under a root
 * view and checking its type, and sets them to null on unbind. A view that is missing or of
 * another type throws an exception while binding.
 */
package evlebex.com.br.gogame.ui.view.wishlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class WishListActivity_ViewBinding implements Unbinder {

    private WishListActivity target;

    public WishListActivity_ViewBinding(WishListActivity target) {
        // Searches the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WishListActivity_ViewBinding(WishListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.progress_1 = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progress_1'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WishListActivity target = this.target;
        // A second unbind throws because the target reference was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.progress_1 = null;
    }
}
