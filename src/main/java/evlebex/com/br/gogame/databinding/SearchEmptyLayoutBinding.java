/*
 * Holds the two views of the search empty layout, the message text and the icon, as final fields
 * that the constructor sets once from the matched views. Instances come only from the static
 * inflate and bind methods. The shorter overloads pass DataBindingUtil's default component to the
 * deprecated ones, which hand the layout id to ViewDataBinding.inflateInternal or bind.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evlebex.com.br.gogame.R;

/**
 * Data-binding base for R.layout.search_empty_layout,
 * the empty state of the group search.
 */
public abstract class SearchEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView empMsg;

  @NonNull
  public final ImageView emptyIcon;

  protected SearchEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empMsg, ImageView emptyIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empMsg = empMsg;
    this.emptyIcon = emptyIcon;
  }

  @NonNull
  public static SearchEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component. When attachToRoot is
    // false, root only supplies layout params to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchEmptyLayoutBinding>inflateInternal(inflater, R.layout.search_empty_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned binding's root is a detached view that the
    // caller must add itself.
    return ViewDataBinding.<SearchEmptyLayoutBinding>inflateInternal(inflater, R.layout.search_empty_layout, null, false, component);
  }

  public static SearchEmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of search_empty_layout, because the binding found for that layout
    // id is cast to this type.
    return (SearchEmptyLayoutBinding)bind(component, view, R.layout.search_empty_layout);
  }
}
