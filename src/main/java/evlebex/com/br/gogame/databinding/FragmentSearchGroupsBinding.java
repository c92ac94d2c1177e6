/*
 * Declares the data-binding view class for the fragment_search_groups layout. It exposes the
 * empty-state container, the group list and the swipe-refresh view as public final fields, which a
 * subclass supplies through the protected constructor. Overloads without a component argument
 * fetch DataBindingUtil's default component and forward it. The overloads that take a component
 * call ViewDataBinding's inflate or bind helpers with this layout's resource ID and return the
 * result as this type.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import evlebex.com.br.gogame.R;

public abstract class FragmentSearchGroupsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyState;

  @NonNull
  public final RecyclerView groups;

  @NonNull
  public final SwipeRefreshLayout swipe;

  protected FragmentSearchGroupsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout emptyState, RecyclerView groups,
      SwipeRefreshLayout swipe) {
    // _localFieldCount tells ViewDataBinding how many observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.groups = groups;
    this.swipe = swipe;
  }

  @NonNull
  public static FragmentSearchGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component held by DataBindingUtil may be null when none has been set; it is
    // forwarded as is.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentSearchGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to parent only when attachToParent is
    // true, and binds the result, typed by the explicit type argument.
    return ViewDataBinding.<FragmentSearchGroupsBinding>inflateInternal(inflater, R.layout.fragment_search_groups, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSearchGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentSearchGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the parent-taking overload called with no parent and no attachment.
    return ViewDataBinding.<FragmentSearchGroupsBinding>inflateInternal(inflater, R.layout.fragment_search_groups, null, false, component);
  }

  @NonNull
  public static FragmentSearchGroupsBinding bind(@NonNull View view) {
    // Delegates with the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentSearchGroupsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout ID, and the cast narrows its
    // result to this type.
    return (FragmentSearchGroupsBinding)bind(component, view, R.layout.fragment_search_groups);
  }
}
