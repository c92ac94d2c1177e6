/*
 * Binds the feed screen's list, swipe-to-refresh container, loading spinner, empty-state layout
 * and toolbar into fields of UserFeedFragment, and clears them again. The constructors look each
 * view up by id under a source view and store it on the target. unbind may run only once, and
 * afterwards the fragment's view fields are null.
 */
package evlebex.com.br.gogame.ui.view.feed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class UserFeedFragment_ViewBinding implements Unbinder {
    private UserFeedFragment target;

    public UserFeedFragment_ViewBinding(UserFeedFragment target) {
        // Searches under the decor view of the target's window.
        this(target, target.getWindow().getDecorView());
    }

    public UserFeedFragment_ViewBinding(UserFeedFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name appears in that error.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.pgLoading = Utils.findRequiredViewAsType(source, R.id.pg_loading, "field 'pgLoading'", ProgressBar.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        UserFeedFragment target = this.target;
        // The first unbind sets this.target to null, so a second call fails here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
        target.swipeContainer = null;
        target.pgLoading = null;
        target.empty = null;
        target.toolbar = null;
    }
}
