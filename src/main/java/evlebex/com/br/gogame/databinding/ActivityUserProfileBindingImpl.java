/*
 * Implements the user-profile binding: it maps the inflated view tree into an array of 41 slots,
 * fills the parent's fields from fixed indices, and pushes the follow listener and the counter
 * texts into the views during binding passes. The setters, invalidateAll and a change reported by
 * the included binding each set a bit in mDirtyFlags; executeBindings takes and clears those bits
 * under the lock and updates only the views whose bits are set. The included accounts-list binding
 * is invalidated, checked for pending work, given the lifecycle owner and executed together with
 * this one.
 */
package evlebex.com.br.gogame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import evlebex.com.br.gogame.R;

public class ActivityUserProfileBindingImpl extends ActivityUserProfileBinding  {

    /**
     * Describes 41 view slots in which the view at index 1 hosts the included
     * accounts_list_layout, whose binding lands at index 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(1, 
            new String[] {"accounts_list_layout"},
            new int[] {8},
            new int[] {R.layout.accounts_list_layout});
        // Views located by id take indices 9 to 40; the lower indices come from the layout's own
        // binding tags: 0 is the root, 1 mboundView1, 2 btnFollow, 3 to 7 the five count texts and
        // 8 the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.settings, 10);
        sViewsWithIds.put(R.id.background_container, 11);
        sViewsWithIds.put(R.id.avatar, 12);
        sViewsWithIds.put(R.id.comment_button, 13);
        sViewsWithIds.put(R.id.userFollowSetOff, 14);
        sViewsWithIds.put(R.id.userFollowSetOn, 15);
        sViewsWithIds.put(R.id.edit_nickname, 16);
        sViewsWithIds.put(R.id.status_view, 17);
        sViewsWithIds.put(R.id.status, 18);
        sViewsWithIds.put(R.id.divisor, 19);
        sViewsWithIds.put(R.id.label_linked_accounts, 20);
        sViewsWithIds.put(R.id.content_container, 21);
        sViewsWithIds.put(R.id.user_accounts, 22);
        sViewsWithIds.put(R.id.icon_link_account, 23);
        sViewsWithIds.put(R.id.link_account_label, 24);
        sViewsWithIds.put(R.id.user_games, 25);
        sViewsWithIds.put(R.id.icon_my_games, 26);
        sViewsWithIds.put(R.id.my_games_label, 27);
        sViewsWithIds.put(R.id.user_groups, 28);
        sViewsWithIds.put(R.id.icon_my_groups, 29);
        sViewsWithIds.put(R.id.my_groups_label, 30);
        sViewsWithIds.put(R.id.user_events, 31);
        sViewsWithIds.put(R.id.icon_my_events, 32);
        sViewsWithIds.put(R.id.my_events_label, 33);
        sViewsWithIds.put(R.id.user_followers, 34);
        sViewsWithIds.put(R.id.icon_my_followers, 35);
        sViewsWithIds.put(R.id.followersUserLabelL, 36);
        sViewsWithIds.put(R.id.my_followers_label_center, 37);
        sViewsWithIds.put(R.id.followersUserLabelR, 38);
        sViewsWithIds.put(R.id.follows_count_div, 39);
        sViewsWithIds.put(R.id.progress, 40);
    }
    /**
     * The container of the included layout; it is kept only so that its mapping tag can be cleared
     * in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Bits of pending work: 0x1 the included binding changed, 0x2 the follow listener, 0x4 the
     * counters, 0x8 everything. It starts with all bits set, but invalidateAll in the constructor
     * replaces that with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the 41 slots of root first, so the private constructor receives an array that is
     * already filled.
     */
    public ActivityUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 stands for the included binding, which onFieldChange sees as
     * local field 0; the indices in the casts below follow the table built in the static block.
     */
    private ActivityUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (evlebex.com.br.gogame.databinding.AccountsListLayoutBinding) bindings[8]
            , (evlebex.com.br.gogame.ui.widget.RoundedImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (evlebex.com.br.gogame.ui.view.LoadingImage) bindings[40]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[28]
            );
        // Registers the included binding as an observed child so that its changes come back
        // through onFieldChange.
        setContainedBinding(this.accountListContainer);
        // The tags on bound views served only to locate them during mapping; once the fields are
        // set they are reset to null.
        this.btnFollow.setTag(null);
        this.eventsCount.setTag(null);
        this.followersLCount.setTag(null);
        this.followersRCount.setTag(null);
        this.gamesCount.setTag(null);
        this.groupsCount.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Schedules the first pass with everything marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough, because executeBindings tests it together with each
                // specific bit through the masks 0xa and 0xc.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated on its own.
        accountListContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while either this binding or the included one has changes that have not
            // been executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (accountListContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps numeric variable ids to setters: 2 is the follow listener and 1 the counters; any
        // other id returns false, so the caller learns the variable is not part of this layout.
        if (2 == variableId) {
            setFollowUserClick((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setCounters((evlebex.com.br.gogame.data.models.user.ProfileCounter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, sets bit 0x2, notifies observers of property 2 and asks for a rebind;
     * btnFollow gets the listener only in the next executeBindings.
     */
    public void setFollowUserClick(@Nullable android.view.View.OnClickListener FollowUserClick) {
        this.mFollowUserClick = FollowUserClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * The same pattern with bit 0x4 and property 1; because only this call sets the bit, edits
     * inside an existing ProfileCounter show only after setCounters is called again.
     */
    public void setCounters(@Nullable evlebex.com.br.gogame.data.models.user.ProfileCounter Counters) {
        this.mCounters = Counters;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that observables in the included layout use the same lifecycle owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        accountListContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountListContainer((evlebex.com.br.gogame.databinding.AccountsListLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountListContainer(evlebex.com.br.gogame.databinding.AccountsListLayoutBinding AccountListContainer, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so that a rebind follows; any other field id is
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setter that runs during this pass
        // sets its bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once, so every view in this pass sees the same
        // values even if a setter runs at the same time.
        android.view.View.OnClickListener followUserClick = mFollowUserClick;
        java.lang.String groupsCountGroups = null;
        java.lang.String followersLCountFollowers = null;
        java.lang.String eventsCountEvents = null;
        java.lang.String followersRCountFollowing = null;
        java.lang.String gamesCountGames = null;
        evlebex.com.br.gogame.data.models.user.ProfileCounter counters = mCounters;

        // Example: after only setCounters, dirtyFlags is 0x4, so 0x4 & 0xc is nonzero and the
        // counts are read, while 0x4 & 0xa is zero and the listener is left as it was.
        if ((dirtyFlags & 0xcL) != 0) {



                // With null counters all five strings stay null and are written as null text
                // below.
                if (counters != null) {
                    // read counters.groups
                    groupsCountGroups = counters.getGroups();
                    // read counters.followers
                    followersLCountFollowers = counters.getFollowers();
                    // read counters.events
                    eventsCountEvents = counters.getEvents();
                    // read counters.following
                    followersRCountFollowing = counters.getFollowing();
                    // read counters.games
                    gamesCountGames = counters.getGames();
                }
        }
        // Runs when the listener changed or after a full invalidation; a null listener is passed
        // straight to setOnClickListener.
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnFollow.setOnClickListener(followUserClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // TextViewBindingAdapter.setText compares with the current text and skips the call
            // when the contents are unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventsCount, eventsCountEvents);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followersLCount, followersLCountFollowers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followersRCount, followersRCountFollowing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gamesCount, gamesCountGames);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupsCount, groupsCountGroups);
        }
        // Runs the included binding's pending work on every pass, after this binding's own views,
        // including when only bit 0x1 was set.
        executeBindingsOn(accountListContainer);
    }
}
