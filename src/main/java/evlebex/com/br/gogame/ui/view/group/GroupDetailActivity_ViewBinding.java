/*
 * Binds a GroupDetailActivity to its layout. The constructor looks up each view by id in the given
 * root and stores it in the matching field of the target. It wires the two share buttons, the copy
 * button and the ok button to the target's onClick through debounced listeners. References to
 * those four clickable views are kept here so unbind can detach their listeners later. Binding
 * runs on the UI thread after the activity's content exists, and unbind may be called only once
 * per binding.
 */
package evlebex.com.br.gogame.ui.view.group;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public class GroupDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, and that is how a second unbind
     * call is detected.
     */
    private GroupDetailActivity target;

    /**
     * This field and the three below hold the views that received click listeners, in the order
     * share_facebook, share_twitter, copy, bt_ok. They are kept only so unbind can remove those
     * listeners.
     */
    private View view7f09019c;

    private View view7f0901c4;

    private View view7f0900a8;

    private View view7f0900b3;

    @UiThread
    public GroupDetailActivity_ViewBinding(GroupDetailActivity target){
        // Uses the window's decor view as the search root, so every id below must be somewhere in
        // the activity's current window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source){
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field when the id is absent
        // from source, and the typed form also fails when the view has another class. So a layout
        // change that drops or retypes one of these views fails at bind time rather than later.
        target.gameCover = Utils.findRequiredViewAsType(source, R.id.game_cover, "field 'gameCover'", ImageView.class);
        target.gradient = Utils.findRequiredViewAsType(source, R.id.gradient, "field 'gradient'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.group_refresh = Utils.findRequiredViewAsType(source, R.id.group_refresh, "field 'group_refresh'", SwipeRefreshLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.created = Utils.findRequiredViewAsType(source, R.id.created, "field 'created'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.gameTitle = Utils.findRequiredViewAsType(source, R.id.game_title, "field 'gameTitle'", TextView.class);
        target.dateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dateTime'", TextView.class);
        target.console = Utils.findRequiredViewAsType(source, R.id.console, "field 'console'", ImageView.class);
        target.friendsCountTitle = Utils.findRequiredViewAsType(source, R.id.friends_count_title, "field 'friendsCountTitle'", TextView.class);
        target.friendsList = Utils.findRequiredViewAsType(source, R.id.friends_list, "field 'friendsList'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", RoundedImageView.class);
        target.fabAction = Utils.findRequiredViewAsType(source, R.id.fab_action, "field 'fabAction'", FloatingActionButton.class);

        // share dialog
        view = Utils.findRequiredView(source, R.id.share_facebook, "field 'shareFacebook' and method 'onClick'");
        // The view is fetched untyped first because it is needed twice: cast into the field, and
        // unchanged as the listener host stored for unbind.
        target.shareFacebook = Utils.castView(view, R.id.share_facebook, "field 'shareFacebook'", Button.class);
        view7f09019c = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a double tap reaches onClick once. The clicked view is passed through so
        // onClick can tell the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.share_twitter, "field 'shareTwitter' and method 'onClick'");
        target.shareTwitter = Utils.castView(view, R.id.share_twitter, "field 'shareTwitter'", Button.class);
        view7f0901c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onClick'");
        target.copy = Utils.castView(view, R.id.copy, "field 'copy'", Button.class);
        view7f0900a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onClick(p0);
            }
        });

        // end share dialog

        target.sharel = Utils.findRequiredViewAsType(source, R.id.share, "field 'sharel'", LinearLayout.class);
        target.shareSheet = Utils.findRequiredViewAsType(source, R.id.share_sheet, "field 'shareSheet'", FrameLayout.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.mRoot, "field 'mRoot'", CoordinatorLayout.class);
        target.share_title = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'share_title'", TextView.class);
        // The ok button has no field in the activity; it is looked up only to attach the shared
        // onClick handler.
        view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onClick'");
        view7f0900b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind(){
        GroupDetailActivity target = this.target;
        // Reading and clearing target first makes a second unbind fail fast instead of repeating
        // the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameCover = null;
        target.gradient = null;
        target.toolbar = null;
        target.group_refresh = null;
        target.appBarLayout = null;
        target.created = null;
        target.title = null;
        target.gameTitle = null;
        target.dateTime = null;
        target.console = null;
        target.friendsCountTitle = null;
        target.friendsList = null;
        target.nestedScrollView = null;
        target.profile = null;
        target.fabAction = null;
        target.shareFacebook = null;
        target.shareTwitter = null;
        target.copy = null;
        target.sharel = null;
        target.shareSheet = null;
        target.mRoot = null;
        target.share_title = null;

        // The anonymous listeners capture the activity, so detaching them drops that hold from
        // views that may outlive this binding.
        view7f09019c.setOnClickListener(null);
        view7f09019c = null;
        view7f0901c4.setOnClickListener(null);
        view7f0901c4 = null;
        view7f0900a8.setOnClickListener(null);
        view7f0900a8 = null;
        view7f0900b3.setOnClickListener(null);
        view7f0900b3 = null;
    }
}
