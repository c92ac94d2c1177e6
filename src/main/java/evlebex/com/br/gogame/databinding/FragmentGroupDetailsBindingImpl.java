/*
 * Concrete binding for fragment_group_details that maps the inflated view tree onto the parent's
 * fields and recomputes view state from status and group. Construction collects 31 views into an
 * array, hands them to the parent, clears the views' tags and marks everything dirty through
 * invalidateAll. Each setter stores its value, sets one bit in mDirtyFlags under the object lock,
 * notifies listeners and requests a rebind. executeBindings later takes and clears the flags in
 * one locked step and refreshes only the views whose input changed: status controls button and
 * section visibility, group controls the banner and texts.
 */
package evlebex.com.br.gogame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evlebex.com.br.gogame.R;

public class FragmentGroupDetailsBindingImpl extends FragmentGroupDetailsBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 11 to 30 for views that have an id but no bound expression;
     * slots 0 to 10 belong to views with bound expressions, which are located through their
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_extension, 11);
        sViewsWithIds.put(R.id.banner_container, 12);
        sViewsWithIds.put(R.id.info_container, 13);
        sViewsWithIds.put(R.id.game_container, 14);
        sViewsWithIds.put(R.id.game_icon, 15);
        sViewsWithIds.put(R.id.platform_container, 16);
        sViewsWithIds.put(R.id.platform_icon, 17);
        sViewsWithIds.put(R.id.founder_container, 18);
        sViewsWithIds.put(R.id.founder_icon, 19);
        sViewsWithIds.put(R.id.privacy_container, 20);
        sViewsWithIds.put(R.id.privacy_icon, 21);
        sViewsWithIds.put(R.id.privacy, 22);
        sViewsWithIds.put(R.id.divider, 23);
        sViewsWithIds.put(R.id.players_container, 24);
        sViewsWithIds.put(R.id.some_players, 25);
        sViewsWithIds.put(R.id.buttons_container, 26);
        sViewsWithIds.put(R.id.btn_edit, 27);
        sViewsWithIds.put(R.id.button_separator, 28);
        sViewsWithIds.put(R.id.btn_invite, 29);
        sViewsWithIds.put(R.id.btn_copy_link, 30);
    }
    /**
     * The ConstraintLayout in slot 1 is kept private because only its visibility is bound, driven
     * by whether status is null.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentGroupDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size needed for slots 0 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentGroupDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; each cast depends on the slot numbering, for example slot
        // 0 is the SwipeRefreshLayout root and slot 1 is the private container.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.view.View) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.view.View) bindings[11]
            );
        // Clears the binding tags now that mapping is done, so the views' tags are free for other
        // use.
        this.banner.setTag(null);
        this.btnEnterGroup.setTag(null);
        this.btnRemove.setTag(null);
        this.btnSeeMessages.setTag(null);
        this.founder.setTag(null);
        this.game.setTag(null);
        this.inviteButtonsContainer.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.platform.setTag(null);
        this.playersCount.setTag(null);
        this.swipe.setTag(null);
        // Stores this binding on the root so a later lookup from the same root returns this
        // instance.
        setRootTag(root);
        // Forces the first full bind; without it nothing would be shown until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 means rebind everything: both masks 0x5 and 0x6 include it, so 0x4 & 0x5 =
                // 0x4 and 0x4 & 0x6 = 0x4 and both blocks run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 and 3 are the ids for status and group; any other id returns false so the caller
        // learns this layout has no such variable.
        if (7 == variableId) {
            // A value of the wrong type throws ClassCastException here rather than being ignored.
            setStatus((evlebex.com.br.gogame.ui.groups.enums.UserStatus) variable);
        }
        else if (3 == variableId) {
            setGroup((evlebex.com.br.gogame.data.models.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable evlebex.com.br.gogame.ui.groups.enums.UserStatus Status) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0 selects the status block through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property id 7 that status changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setGroup(@Nullable evlebex.com.br.gogame.data.models.Group Group) {
        this.mGroup = Group;
        synchronized(this) {
            // Bit 1 selects the group block through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because neither variable is observed for internal changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a setter called during this pass sets
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // status == NOT_ASSIGNED ? View.VISIBLE : View.GONE
        int statusNotAssignedViewVISIBLEViewGONE = 0;
        // status == null ? View.GONE : View.VISIBLE
        int statusNullViewGONEViewVISIBLE = 0;
        // status != BANNED && status != NOT_ASSIGNED ? View.VISIBLE : View.GONE
        int statusMemberViewVISIBLEViewGONE = 0;
        // status == FOUNDER || status == ADMIN ? View.VISIBLE : View.GONE
        int statusFounderOrAdminViewVISIBLEViewGONE = 0;
        String photoUrl = null;
        String platformName = null;
        String founderText = null;
        String gameName = null;
        String playersCountText = null;
        // variable.GetStatus()
        evlebex.com.br.gogame.ui.groups.enums.UserStatus status = mStatus;
        // variable.GetGroup()
        evlebex.com.br.gogame.data.models.Group group = mGroup;

        // Runs when bit 0 or bit 2 is set.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null status differs from both BANNED and NOT_ASSIGNED, so statusNotBanned and
            // statusAssigned are both true for null.
            boolean statusNotBanned = (status) != (evlebex.com.br.gogame.ui.groups.enums.UserStatus.BANNED);
            boolean statusAssigned = (status) != (evlebex.com.br.gogame.ui.groups.enums.UserStatus.NOT_ASSIGNED);
            boolean statusFounderOrAdmin = (status) == (evlebex.com.br.gogame.ui.groups.enums.UserStatus.FOUNDER)
                    || (status) == (evlebex.com.br.gogame.ui.groups.enums.UserStatus.ADMIN);

            // The enter button shows only for NOT_ASSIGNED.
            statusNotAssignedViewVISIBLEViewGONE = ((!statusAssigned) ? (View.VISIBLE) : (View.GONE));
            statusNullViewGONEViewVISIBLE = (((status) == null) ? (View.GONE) : (View.VISIBLE));
            statusMemberViewVISIBLEViewGONE = ((statusNotBanned && statusAssigned) ? (View.VISIBLE) : (View.GONE));
            // Only FOUNDER and ADMIN get the remove control.
            statusFounderOrAdminViewVISIBLEViewGONE = ((statusFounderOrAdmin) ? (View.VISIBLE) : (View.GONE));
        }
        // Runs when bit 1 or bit 2 is set; playersCount is read for resources, and it is already
        // assigned by the constructor.
        if (((dirtyFlags & 0x6L) != 0)) {
                evlebex.com.br.gogame.ui.view.search.models.Platform groupGetPlatform = null;
                evlebex.com.br.gogame.ui.view.search.models.Game groupGetGame = null;
                String groupGetFounderName = null;
                String totalUsers = null;

                // With a null group every local stays null and each text and the banner URL are
                // bound as null.
                if (group != null) {
                    // read variable.GetGroup().getPlatform()
                    groupGetPlatform = group.getPlatform();
                    // read variable.GetGroup().getFounderName()
                    groupGetFounderName = group.getFounderName();
                    // read variable.GetGroup().getPhoto()
                    photoUrl = group.getPhoto();
                    // read variable.GetGroup().getTotalUsers()
                    totalUsers = group.getTotalUsers();
                    // read variable.GetGroup().getGame()
                    groupGetGame = group.getGame();
                }

                if (groupGetPlatform != null) {
                    platformName = groupGetPlatform.getName();
                }
                // The founder name is prefixed with "@", e.g. "player1" becomes "@player1".
                founderText = ("@") + (groupGetFounderName);
                if (groupGetGame != null) {
                    gameName = groupGetGame.getName();
                }
                // A total of "12" yields "12 " followed by the players_label string resource.
                playersCountText = ((totalUsers) + (" ")) + (playersCount.getResources().getString(R.string.players_label));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the values computed in the first block; both checks use the same flags
            // snapshot, so computing and applying stay consistent.
            this.btnEnterGroup.setVisibility(statusNotAssignedViewVISIBLEViewGONE);
            this.btnRemove.setVisibility(statusFounderOrAdminViewVISIBLEViewGONE);
            this.btnSeeMessages.setVisibility(statusMemberViewVISIBLEViewGONE);
            // The invite buttons share the members-only visibility of the messages button.
            this.inviteButtonsContainer.setVisibility(statusMemberViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(statusNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passes photoUrl, possibly null, to the app's downloadSrc adapter for the banner
            // image.
            evlebex.com.br.gogame.ui.friends.bindings.ImageViewBindingAdaptersKt.downloadSrc(this.banner, photoUrl, 0x8);
            // Sets text through the data binding TextView adapter instead of calling setText
            // directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.founder, founderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.game, gameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.platform, platformName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playersCount, playersCountText);
        }
    }
    // bit 0: status, bit 1: group, bit 2: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
