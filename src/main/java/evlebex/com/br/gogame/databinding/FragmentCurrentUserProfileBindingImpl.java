/*
 * Concrete binding for the profile layout. Two static tables tell mapBindings which of 39 array
 * slots each id'd view and the included accounts list occupy, and the constructor casts those
 * slots into the parent's fields. Changes are tracked in the bitmask mDirtyFlags under
 * synchronized(this): 0x1 for the included binding, 0x2 for counters and 0x4 for a full
 * invalidate. setCounters and invalidateAll set bits and request a rebind. executeBindings later
 * takes and clears the mask, copies five strings from ProfileCounter into five TextViews when 0x2
 * or 0x4 is set, then runs the included binding's pending work.
 */
package evlebex.com.br.gogame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evlebex.com.br.gogame.BR;

public class FragmentCurrentUserProfileBindingImpl extends FragmentCurrentUserProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 39 is the total number of slots and matches the count passed to mapBindings; the slots
        // run from 0 to 38.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        // Inside the view in slot 1 sits one include of accounts_list_layout. mapBindings stores
        // its binding in slot 7, which the constructor reads as accountListContainer.
        sIncludes.setIncludes(1, 
            new String[] {"accounts_list_layout"},
            new int[] {7},
            new int[] {evlebex.com.br.gogame.R.layout.accounts_list_layout});
        // Views that have an id but no bound expression, mapped to slots 8 to 38. Slots 0 to 6
        // hold the root, the inner ConstraintLayout and the five counter text views; these are
        // located through their tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.toolbar, 8);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.background_container, 9);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.empty_background_vector, 10);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.label_choose_background, 11);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.avatar, 12);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.edit_profile, 13);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.edit_nickname, 14);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.status_view, 15);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.status, 16);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.divisor, 17);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.label_linked_accounts, 18);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.edit_linked_accounts, 19);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.buttons_container, 20);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.user_accounts, 21);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.icon_link_account, 22);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.link_account_label, 23);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.user_games, 24);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.icon_my_games, 25);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.my_games_label, 26);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.user_groups, 27);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.icon_my_groups, 28);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.my_groups_label, 29);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.user_events, 30);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.icon_my_events, 31);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.my_events_label, 32);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.user_followers, 33);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.icon_my_followers, 34);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.followersLabelL, 35);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.my_followers_label_center, 36);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.followersLabelR, 37);
        sViewsWithIds.put(evlebex.com.br.gogame.R.id.follows_count_div, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentCurrentUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree under root and fills a 39-slot array using the two
        // static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentCurrentUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; local field 0 is the included accounts
        // binding, handled in onFieldChange. The casts follow the parent constructor's argument
        // order: for example, the SwipeRefreshLayout root comes from slot 0 and gamesCount from
        // slot 2.
        super(bindingComponent, root, 1
            , (evlebex.com.br.gogame.databinding.AccountsListLayoutBinding) bindings[7]
            , (evlebex.com.br.gogame.ui.widget.RoundedImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[27]
            );
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.accountListContainer);
        // Clears the binding tags that were used to locate these views, which leaves the views'
        // tags free for other use.
        this.eventsCount.setTag(null);
        this.followersLCount.setTag(null);
        this.followersRCount.setTag(null);
        this.gamesCount.setTag(null);
        this.groupsCount.setTag(null);
        // The inner ConstraintLayout that holds the include has no public field, so it is kept
        // privately here in order to clear its tag.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Queues the first full bind; nothing is written to the views until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so earlier bits are dropped. This does no harm,
                // because 0x4 alone passes the 0x6 test in executeBindings and rebinds all the
                // counter texts.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes the executeBindingsOn call at the end of
        // executeBindings redo the accounts list too.
        accountListContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own mask is zero.
        if (accountListContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the counters property, the same id setCounters notifies. Any other id leaves
        // state untouched and returns false. A value that is not a ProfileCounter makes the cast
        // throw ClassCastException.
        if (1 == variableId) {
            setCounters((evlebex.com.br.gogame.data.models.user.ProfileCounter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCounters(@Nullable evlebex.com.br.gogame.data.models.user.ProfileCounter Counters) {
        // The field is written outside the lock; only the dirty bit is set under
        // synchronized(this).
        this.mCounters = Counters;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        accountListContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included accounts binding, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountListContainer((evlebex.com.br.gogame.databinding.AccountsListLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountListContainer(evlebex.com.br.gogame.databinding.AccountsListLayoutBinding AccountListContainer, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a change to a single property returns
        // false and marks nothing. Bit 0x1 lies outside the 0x6 mask, so it never rewrites the
        // counter texts.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass, instead of having them cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so all five texts come from the same object even if setCounters
        // runs meanwhile.
        evlebex.com.br.gogame.data.models.user.ProfileCounter counters = mCounters;
        java.lang.String counterseventsJavaLangString = null;
        java.lang.String countersgroupsJavaLangString = null;
        java.lang.String countersfollowersJavaLangString = null;
        java.lang.String countersgamesJavaLangString = null;
        java.lang.String countersfollowingJavaLangString = null;

        // 0x6 combines counters (0x2) and full invalidate (0x4). For example, flags of 0x1 give
        // 0x1 & 0x6 = 0, so the counter texts are left alone.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null counters, the five strings stay null and each count TextView is given
                // null text.
                if (counters != null) {
                    // read counters.events
                    counterseventsJavaLangString = counters.getEvents();
                    // read counters.groups
                    countersgroupsJavaLangString = counters.getGroups();
                    // read counters.followers
                    countersfollowersJavaLangString = counters.getFollowers();
                    // read counters.games
                    countersgamesJavaLangString = counters.getGames();
                    // read counters.following
                    countersfollowingJavaLangString = counters.getFollowing();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventsCount, counterseventsJavaLangString);
            // The left follower count shows getFollowers() and the right one shows getFollowing().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followersLCount, countersfollowersJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followersRCount, countersfollowingJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gamesCount, countersgamesJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupsCount, countersgroupsJavaLangString);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(accountListContainer);
    }
    /* flag mapping
        flag 0 (0x1L): accountListContainer
        flag 1 (0x2L): counters
        flag 2 (0x4L): null
    flag mapping end*/
}
