/*
 * Draws a player's avatar: the player's status sets the avatar's border and its avatar string
 * drives the image download. With only one variable there are two dirty bits, one for the player
 * and one for full invalidation. executeBindings uses the same 0x3 mask both to read the player
 * and to apply the values.
 */
package evlebex.com.br.gogame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterPlayerAvatarBindingImpl extends AdapterPlayerAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AdapterPlayerAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root FrameLayout and 1 the avatar view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterPlayerAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (evlebex.com.br.gogame.ui.widget.RoundedImageView) bindings[1]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 is nonzero, so a full invalidation reapplies the border and image even
                // when the player is unchanged.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ID 6 is accepted and routed to setPlayer; any other ID returns false.
        if (6 == variableId) {
            setPlayer((evlebex.com.br.gogame.ui.view.search.models.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayer(@Nullable evlebex.com.br.gogame.ui.view.search.models.User Player) {
        this.mPlayer = Player;
        synchronized(this) {
            // Bit 0x1 also satisfies the 0x3 mask, so any player change redoes both the border and
            // the download.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits under the lock, so a setPlayer racing with this pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playerStatus = null;
        evlebex.com.br.gogame.ui.view.search.models.User player = mPlayer;
        java.lang.String playerAvatar = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null player leaves status and avatar null, and both adapters are still called
                // with those nulls.
                if (player != null) {
                    // read player.status
                    playerStatus = player.getStatus();
                    // read player.avatar
                    playerAvatar = player.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The border is applied before the download starts, both on the same view.
            evlebex.com.br.gogame.ui.friends.bindings.ImageViewBindingAdaptersKt.borderStatus(this.avatar, playerStatus);
            evlebex.com.br.gogame.ui.friends.bindings.ImageViewBindingAdaptersKt.downloadAvatar(this.avatar, playerAvatar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): player
        flag 1 (0x2L): null
    flag mapping end*/
}
