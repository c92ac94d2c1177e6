/*
 * Concrete binding for activity_group. The static tables describe the included toolbar layout and
 * the FrameLayout with an id; mapBindings uses them to fill an array of found views, and the
 * constructor passes those into the parent fields. Bits in mDirtyFlags, guarded by
 * synchronized(this), record pending work. invalidateAll, onChangeIncluded and executeBindings set
 * and clear these bits, and invalidateAll and executeBindings also forward to the included toolbar
 * binding so the two stay in step. No variables are bound, so executeBindings only rebinds the
 * toolbar.
 */
package evlebex.com.br.gogame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import evlebex.com.br.gogame.BR;
import evlebex.com.br.gogame.R;

public class ActivityGroupBindingImpl extends ActivityGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for three binding slots; slot 0 (the root) holds the include of R.layout.toolbar,
        // which mapBindings places in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Views that have an id but no expression get fixed slots; group_details_fragment is slot
        // 2, matching the bindings[2] cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_details_fragment, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    // OnDirty Flags
    private long mDirtyFlags = -1L;

    public ActivityGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 3-element array: [0] root ConstraintLayout, [1]
        // toolbar binding, [2] FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included binding, which
        // onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (evlebex.com.br.gogame.databinding.ToolbarBinding) bindings[1]
            );
        // Links the toolbar binding so that its changes report back to this binding through
        // onFieldChange.
        setContainedBinding(this.included);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        // Tags the root with this binding, so a later bind(view) finds it instead of creating a
        // new one.
        setRootTag(root);
        // Marks everything dirty, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set only here, and bit 0x1 only by onChangeIncluded; either bit makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own bits
        // are clear.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No value is stored; any id and value are reported as set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the toolbar observes data with the same lifecycle.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((evlebex.com.br.gogame.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(evlebex.com.br.gogame.databinding.ToolbarBinding Included, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the toolbar dirty; any other field id returns false, so no rebind
            // is scheduled.
            case BR._all: {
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
        synchronized(this) {
            // The flags are cleared before the rebind, so changes that arrive during it set new
            // bits rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(included);
    }
}
