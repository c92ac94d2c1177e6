/*
 * Concrete binding for fragment_search_groups. It maps the inflated hierarchy into a five-slot
 * array, fills the parent class's fields from that array and keeps the included
 * search_empty_layout binding as a child. Its binding work is forwarding: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding's own state
 * and then pass the same request to the child, so the nested layout refreshes together with this
 * one.
 */
package evlebex.com.br.gogame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import evlebex.com.br.gogame.R;

public class FragmentSearchGroupsBindingImpl extends FragmentSearchGroupsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot indices used throughout are 0 for the root FrameLayout, 1 for emptyState, 2 for the
        // included layout's binding, 3 for swipe and 4 for groups. The size 5 here and in
        // mapBindings must match that count.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Marks the view in slot 1 as holding one include of search_empty_layout, with the
        // include's binding stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"search_empty_layout"},
            new int[] {2},
            new int[] {R.layout.search_empty_layout});
        // Views found by ID rather than by binding tag, each mapped to its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.groups, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final evlebex.com.br.gogame.databinding.SearchEmptyLayoutBinding mboundView1;

    public FragmentSearchGroupsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy once and returns the filled slot array that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSearchGroupsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable local fields, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Clears the tags that mapBindings used to locate the bound views, here and on the root
        // container below.
        this.emptyState.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (evlebex.com.br.gogame.databinding.SearchEmptyLayoutBinding) bindings[2];
        // Registers the included binding as contained by this one, so the child's rebind requests
        // go through this binding.
        setContainedBinding(this.mboundView1);
        // Tags the root with this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // Runs after the field initializer for mDirtyFlags, so the flags end at 1 and a first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // mboundView1 is used here and in the next two overrides without a null check, so the
        // layout must contain the include for these calls to work.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here even when this binding's own
        // flags are clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable ID is reported as accepted and the value is not stored, since this
            // binding declares no variable fields.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the child's bindings run, so an
            // invalidate that arrives during the child pass sets them again rather than being
            // lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
