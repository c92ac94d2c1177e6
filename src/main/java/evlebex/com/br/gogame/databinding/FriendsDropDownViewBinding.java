/*
 * Exposes the state Spinner of friends_drop_down_view and static ways to get a binding for it. The
 * inflate overloads produce a new tree through ViewDataBinding.inflateInternal. The bind overloads
 * attach to views already in place. When no component is given, both use DataBindingUtil's default
 * component. The concrete subclass created on these paths finds the Spinner by id and passes it to
 * the constructor.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evlebex.com.br.gogame.R;

/**
 * Data-binding base for R.layout.friends_drop_down_view,
 * the followers/following selector of FriendsDropDownView.
 */
public abstract class FriendsDropDownViewBinding extends ViewDataBinding {
  /**
   * The Spinner found by the state id; assigned once and final.
   */
  @NonNull
  public final Spinner state;

  /**
   * Subclasses pass the Spinner they mapped, after the superclass has received the root and field
   * count.
   */
  protected FriendsDropDownViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.state = state;
  }

  @NonNull
  public static FriendsDropDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the views to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendsDropDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FriendsDropDownViewBinding>inflateInternal(inflater, R.layout.friends_drop_down_view, root, attachToRoot, component);
  }

  @NonNull
  public static FriendsDropDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendsDropDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and no container layout parameters are
    // applied.
    return ViewDataBinding.<FriendsDropDownViewBinding>inflateInternal(inflater, R.layout.friends_drop_down_view, null, false, component);
  }

  public static FriendsDropDownViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FriendsDropDownViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from an inflated friends_drop_down_view; the cast fails if the binding found
    // there is for another layout.
    return (FriendsDropDownViewBinding)bind(component, view, R.layout.friends_drop_down_view);
  }
}
