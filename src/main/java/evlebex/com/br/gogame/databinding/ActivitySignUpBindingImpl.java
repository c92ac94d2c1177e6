/*
 * Concrete binding for the sign-up layout: it places views into array slots and tracks whether a
 * rebind is pending. The public constructor asks ViewDataBinding.mapBindings to fill a 12-slot
 * array from the id table. It passes each slot to the base constructor, then marks the binding
 * dirty and requests a rebind. The layout binds no expressions and observes no fields, so
 * executeBindings only clears the dirty flags.
 */
package evlebex.com.br.gogame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evlebex.com.br.gogame.R;

public class ActivitySignUpBindingImpl extends ActivitySignUpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is left for the root layout, hence
   * 11 ids and an array length of 12.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.text_your_account, 2);
    sViewsWithIds.put(R.id.text_description, 3);
    sViewsWithIds.put(R.id.sign_email, 4);
    sViewsWithIds.put(R.id.sign_pass, 5);
    sViewsWithIds.put(R.id.sign_pass_confirm, 6);
    sViewsWithIds.put(R.id.progress_bar, 7);
    sViewsWithIds.put(R.id.bt_signup, 8);
    sViewsWithIds.put(R.id.facebook_lg, 9);
    sViewsWithIds.put(R.id.phone_lg, 10);
    sViewsWithIds.put(R.id.redirect_login, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivitySignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 12 must equal the highest slot plus one, or the indexed casts in the next constructor
    // would read past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[8]
        , (com.facebook.login.widget.LoginButton) bindings[9]
        , (android.widget.Button) bindings[10]
        , (evlebex.com.br.gogame.ui.view.LoadingImage) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (evlebex.com.br.gogame.ui.view.GoGameEditText) bindings[4]
        , (evlebex.com.br.gogame.ui.view.GoGameEditText) bindings[5]
        , (evlebex.com.br.gogame.ui.view.GoGameEditText) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the single dirty bit this binding uses, standing for a full rebind.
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
      // This layout has no variables, so the id and value are ignored and the call reports
      // success.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
