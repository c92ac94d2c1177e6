/*
 * Binds friends_drop_down_view, whose content comes as an array of top-level views. mapBindings
 * searches all of them, putting the first tagged LinearLayout in slot 0 and the Spinner with
 * R.id.state in slot 1. The superclass receives root[0] as its root and slot 1 as state. Every
 * top-level view is then tagged with this binding, and a rebind is scheduled. That rebind only
 * resets the dirty flag, since the layout binds no variables.
 */
package evlebex.com.br.gogame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import evlebex.com.br.gogame.R;

/**
 * Implementation for R.layout.friends_drop_down_view, which declares no variables.
 * Built from the root views of a merge layout; the first one is the binding root.
 */
public class FriendsDropDownViewBindingImpl extends FriendsDropDownViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 matches the slot cast to Spinner in the constructor; with slot 0 this gives the
        // mapping size of 2.
        sViewsWithIds.put(R.id.state, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FriendsDropDownViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // All top-level views are searched, so the Spinner is found under whichever of them holds
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FriendsDropDownViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The first top-level view is the root the superclass reports; the others are reachable
        // only through the array.
        super(bindingComponent, root[0], 0
            , (android.widget.Spinner) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on each view in the array, so lookups succeed from any of them.
        setRootTag(root);
        // Sets the dirty flag to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Any variable id is reported as set, since there are none to store.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, as no expressions are bound.
            mDirtyFlags = 0;
        }
    }
}
