/*
 * Binds a user and a click listener onto a friend row: the avatar, name, "@"-prefixed nickname and
 * follow checkbox come from the user, and the root layout gets the listener. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes those
 * bits, clears them and pushes only the affected values to the views. Setters and executeBindings
 * touch mDirtyFlags only under the instance lock, so a change made during a pass sets a fresh bit
 * and requests another pass.
 */
package evlebex.com.br.gogame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterFriendBindingImpl extends AdapterFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: slot 0 is the root ConstraintLayout and slots 1 to
        // 4 are the child views cast and passed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (evlebex.com.br.gogame.ui.widget.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (evlebex.com.br.gogame.ui.friends.views.FollowStateCheckBox) bindings[4]
            );
        // Clears each bound view's tag once mapBindings has used it to place the view in its slot.
        this.avatar.setTag(null);
        this.editName.setTag(null);
        this.editNickname.setTag(null);
        this.followState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit and replaces them with 0x4, so
        // the first pass rebinds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches both masks in executeBindings (0x4 & 0x5 and 0x4 & 0x6 are both
                // nonzero), so one pass refreshes the user views and the click listener even if
                // neither variable changed.
                mDirtyFlags = 0x4L;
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
        if (8 == variableId) {
            setUser((evlebex.com.br.gogame.data.models.user.User) variable);
        }
        else if (5 == variableId) {
            setOnFriendItemClick((android.view.View.OnClickListener) variable);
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
            // Example: a rebind caused only by this bit has dirtyFlags 0x1, so 0x1 & 0x5 = 1
            // rewrites the avatar and texts, while 0x1 & 0x6 = 0 leaves the click listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setOnFriendItemClick(@Nullable android.view.View.OnClickListener OnFriendItemClick) {
        this.mOnFriendItemClick = OnFriendItemClick;
        synchronized(this) {
            // 0x2 & 0x5 is 0, so a new listener alone never reloads the avatar or rewrites the
            // text views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and no change notification
        // marks bits here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the pending bits in one locked step, so a setter running during this
        // pass sets a new bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNickname = null;
        evlebex.com.br.gogame.data.models.Status userStatus = null;
        java.lang.String userNicknameJavaLangStringAt = null;
        java.lang.String userName = null;
        evlebex.com.br.gogame.data.models.user.User user = mUser;
        android.view.View.OnClickListener onFriendItemClick = mOnFriendItemClick;
        java.lang.String userIs_following = null;
        java.lang.String userAvatar = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null user every read stays null, and those nulls are passed on to the
                // adapters below.
                if (user != null) {
                    // read user.nickname
                    userNickname = user.getNickname();
                    // read user.name
                    userName = user.getName();
                    // read user.avatar
                    userAvatar = user.getAvatar();
                    // read user.status
                    userStatus = user.getStatus();
                    // read user.is_following
                    userIs_following = user.getIs_following();
                }


                // read @ + user.nickname
                userNicknameJavaLangStringAt = ("@") + (userNickname);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setOnClickListener(onFriendItemClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // borderStatus and downloadAvatar both act on the same avatar view, with the status
            // border applied first.
            evlebex.com.br.gogame.ui.friends.bindings.ImageViewBindingAdaptersKt.borderStatus(this.avatar, userStatus);
            evlebex.com.br.gogame.ui.friends.bindings.ImageViewBindingAdaptersKt.downloadAvatar(this.avatar, userAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNickname, userNicknameJavaLangStringAt);
            evlebex.com.br.gogame.ui.friends.bindings.FollowStateCheckBoxBindingAdaptersKt.checked(this.followState, userIs_following);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): onFriendItemClick
        flag 2 (0x4L): null
    flag mapping end*/
}
