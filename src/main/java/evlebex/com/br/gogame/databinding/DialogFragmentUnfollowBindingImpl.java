/*
 * Binds a user's avatar into the unfollow dialog layout through Android data binding. The
 * constructor maps the layout's views. setUser, or setVariable with id 8, stores a user and sets a
 * dirty bit. executeBindings later reads the avatar value and passes it, with the avatar view, to
 * downloadAvatar. mDirtyFlags is the state shared between the setters and the rebind pass, and it
 * is only read or written inside synchronized(this).
 */
package evlebex.com.br.gogame.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import evlebex.com.br.gogame.R;

public class DialogFragmentUnfollowBindingImpl extends DialogFragmentUnfollowBinding  {

    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    // Views with IDs
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The message view is found by id and stored at index 2 of the bindings array. The root at
        // index 0 and the avatar at index 1 are found through layout tags instead, which is why
        // mapBindings is asked for three slots.
        sViewsWithIds.put(R.id.message, 2);
    }
    // Views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogFragmentUnfollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogFragmentUnfollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (evlebex.com.br.gogame.ui.widget.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the avatar is set even if no user is ever supplied; in that
        // case downloadAvatar receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, and assigning it also replaces the initial
                // all-ones value.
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
        // Only variable id 8 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (8 == variableId) {
            setUser((evlebex.com.br.gogame.data.models.user.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable evlebex.com.br.gogame.data.models.user.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 records that the user changed, and OR keeps any pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock. A setUser that arrives during this
            // pass therefore sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String userAvatar = null;
        evlebex.com.br.gogame.data.models.user.User user = mUser;

        // Mask 0x3 covers both the user bit and the full-rebind bit. Flags of 0x1 after setUser,
        // or 0x2 after invalidateAll, both reload the avatar.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.avatar
                    userAvatar = user.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            evlebex.com.br.gogame.ui.friends.bindings.ImageViewBindingAdaptersKt.downloadAvatar(this.avatar, userAvatar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
