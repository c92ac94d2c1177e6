/*
 * Puts the seven views of FeedNotificationDetailActivity into its fields and clears them again.
 * Each lookup uses Utils.findRequiredViewAsType, which fails if the id is missing or the view has
 * another type. The one-argument constructor searches the activity's decor view. unbind nulls
 * every field and may run only once; a later call throws IllegalStateException.
 */
package evlebex.com.br.gogame.ui.view.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class FeedNotificationDetailActivity_ViewBinding implements Unbinder {
    private FeedNotificationDetailActivity target;

    public FeedNotificationDetailActivity_ViewBinding(FeedNotificationDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedNotificationDetailActivity_ViewBinding(FeedNotificationDetailActivity target, View source) {
        this.target = target;

        target.feedContainer = Utils.findRequiredViewAsType(source, R.id.feedContainer, "field 'feedContainer'", RecyclerView.class);
        target.playerProfile = Utils.findRequiredViewAsType(source, R.id.player_profile, "field 'playerProfile'", ImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'nickname'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.timestamp = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'timestamp'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read and cleared first, so a repeated unbind throws instead of nulling
        // fields a second time.
        FeedNotificationDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedContainer = null;
        target.playerProfile = null;
        target.nickname = null;
        target.message = null;
        target.layout = null;
        target.timestamp = null;
        target.header = null;
    }
}
