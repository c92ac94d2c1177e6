/*
 * Fills a group row from a group and a click listener: the banner image comes from the group's
 * photo, the title and game name go in as text, and the listener goes on the root layout. Setters
 * store a value, set its dirty bit under the instance lock and request a rebind. executeBindings
 * takes the bits, clears them and updates only the views whose inputs changed. The banner
 * container is located through an ID map and is never written to.
 */
package evlebex.com.br.gogame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import evlebex.com.br.gogame.R;

public class AdapterGroupBindingImpl extends AdapterGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the banner container's view ID to slot 4 of the bindings array, so mapBindings
        // finds that view by ID; the other views are located without this map.
        sViewsWithIds.put(R.id.banner_container, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 the banner, 2 and 3 the text views and 4
        // the banner container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags of the views placed in slots during mapping; the banner container, found
        // by ID, is left untouched.
        this.banner.setTag(null);
        this.game.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4 and requests the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x5 and 0x6 masks, so the next pass updates every view.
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
        // ID 3 goes to setGroup and 4 to setOnClick. Other IDs return false, and a value of the
        // wrong type throws ClassCastException.
        if (3 == variableId) {
            setGroup((evlebex.com.br.gogame.data.models.Group) variable);
        }
        else if (4 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable evlebex.com.br.gogame.data.models.Group Group) {
        this.mGroup = Group;
        synchronized(this) {
            // Example: a group-only change leaves dirtyFlags at 0x1. Then 0x1 & 0x5 = 1 rebinds
            // the banner and texts, while 0x1 & 0x6 = 0 leaves the listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // 0x2 & 0x5 = 0, so a listener change never reloads the banner image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so bits set by a concurrent setter survive for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupPhoto = null;
        evlebex.com.br.gogame.ui.view.search.models.Game groupGame = null;
        java.lang.String groupGameName = null;
        java.lang.String groupName = null;
        evlebex.com.br.gogame.data.models.Group group = mGroup;
        android.view.View.OnClickListener onClick = mOnClick;

        if ((dirtyFlags & 0x5L) != 0) {



                if (group != null) {
                    // read group.name
                    groupName = group.getName();
                    // read group.game
                    groupGame = group.getGame();
                    // read group.photo
                    groupPhoto = group.getPhoto();
                }


                // Guards the nested read: a null group, or a group with no game, leaves the game
                // name null.
                if (groupGame != null) {
                    // read group.game.name
                    groupGameName = groupGame.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null group, downloadSrc and both setText calls receive null.
            evlebex.com.br.gogame.ui.friends.bindings.ImageViewBindingAdaptersKt.downloadSrc(this.banner, groupPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.game, groupGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, groupName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
