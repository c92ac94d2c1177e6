/*
 * Holds the view references of accounts_list_layout and offers static ways to get a binding for
 * it, either by inflating the layout or by attaching to a root that is already inflated. Each
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id.
 * Where no component is passed, DataBindingUtil's default component is used. The concrete subclass
 * created on that path looks up the RecyclerView and passes it to the constructor, which stores it
 * in accountList.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;

/**
 * Data-binding base for R.layout.accounts_list_layout,
 * the linked-accounts list included in the profile screens.
 */
public abstract class AccountsListLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and final afterwards, so callers can use it right after
   * inflate or bind returns.
   */
  @NonNull
  public final RecyclerView accountList;

  /**
   * Only subclasses call this, passing views they have already found; _localFieldCount tells the
   * superclass how many observed fields to track.
   */
  protected AccountsListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView accountList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountList = accountList;
  }

  @NonNull
  public static AccountsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountsListLayoutBinding>inflateInternal(inflater, R.layout.accounts_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AccountsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root view gets no layout parameters from
    // a container.
    return ViewDataBinding.<AccountsListLayoutBinding>inflateInternal(inflater, R.layout.accounts_list_layout, null, false, component);
  }

  public static AccountsListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountsListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated accounts_list_layout; the cast fails if the binding
    // found for it is of another type.
    return (AccountsListLayoutBinding)bind(component, view, R.layout.accounts_list_layout);
  }
}
