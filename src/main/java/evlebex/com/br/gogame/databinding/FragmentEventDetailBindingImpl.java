/*
 * Builds the fragment_event_detail binding from one walk of its view tree. Thirty-two ids map to
 * slots 1 to 32 and the root fills slot 0. Each slot is then cast to its view type and handed to
 * the superclass constructor in that constructor's parameter order, which differs from slot order.
 * After construction the mapping tag on swipe is cleared, the binding is stored on the root, and a
 * rebind is scheduled. The layout declares no variables and observes no fields, so each rebind
 * only returns the dirty flag from 1 to 0, and hasPendingBindings reflects just that flag.
 */
package evlebex.com.br.gogame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import evlebex.com.br.gogame.R;

/**
 * Implementation for R.layout.fragment_event_detail, which declares no variables.
 */
public class FragmentEventDetailBindingImpl extends FragmentEventDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These numbers are indices into the array the constructor reads; changing one without
        // changing the matching cast passes a view to the wrong parameter or fails the cast.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.founder_icon, 2);
        sViewsWithIds.put(R.id.game_icon, 3);
        sViewsWithIds.put(R.id.platform_icon, 4);
        sViewsWithIds.put(R.id.privacy_icon, 5);
        sViewsWithIds.put(R.id.btn_remove, 6);
        sViewsWithIds.put(R.id.founder, 7);
        sViewsWithIds.put(R.id.game, 8);
        sViewsWithIds.put(R.id.platform, 9);
        sViewsWithIds.put(R.id.privacy, 10);
        sViewsWithIds.put(R.id.tvCancelEvent, 11);
        sViewsWithIds.put(R.id.btn_copy_link, 12);
        sViewsWithIds.put(R.id.btn_edit, 13);
        sViewsWithIds.put(R.id.btn_enter_event, 14);
        sViewsWithIds.put(R.id.btn_invite, 15);
        sViewsWithIds.put(R.id.btn_see_messages, 16);
        sViewsWithIds.put(R.id.banner_container, 17);
        sViewsWithIds.put(R.id.buttons_container, 18);
        sViewsWithIds.put(R.id.buttonSeparator, 19);
        sViewsWithIds.put(R.id.constraint_layout2, 20);
        sViewsWithIds.put(R.id.counter, 21);
        sViewsWithIds.put(R.id.divider, 22);
        sViewsWithIds.put(R.id.founder_container, 23);
        sViewsWithIds.put(R.id.game_container, 24);
        sViewsWithIds.put(R.id.info_container, 25);
        sViewsWithIds.put(R.id.invite_buttons_container, 26);
        sViewsWithIds.put(R.id.platform_container, 27);
        sViewsWithIds.put(R.id.players_container, 28);
        sViewsWithIds.put(R.id.players_count, 29);
        sViewsWithIds.put(R.id.privacy_container, 30);
        sViewsWithIds.put(R.id.toolbar_extension, 31);
        // The highest slot is 32, which is why mapBindings is asked for 33 entries below.
        sViewsWithIds.put(R.id.some_players, 32);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEventDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 33 entries: slot 0 for the root and one slot for each of the 32 mapped
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentEventDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: banner from slot 1,
        // banner_container from 17, the buttons from 12 to 15, btn_remove's TextView from 6, then
        // btn_see_messages from 16. Slot 0, the SwipeRefreshLayout root, goes third from last.
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (evlebex.com.br.gogame.util.custom.CounterEventView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.view.View) bindings[31]
            , (android.widget.TextView) bindings[11]
            );
        // This class keeps no separate root field, so the mapping tag is cleared through swipe.
        this.swipe.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones start value with 1 and schedules the first rebind.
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
            // Stays true from invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so any id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so no observed field exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound by expression, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
