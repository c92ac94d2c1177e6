/*
 * Exposes the state TextView of follow_state_button_view and static ways to get a binding for it.
 * The inflate overloads create a tree through ViewDataBinding.inflateInternal. The bind overloads
 * attach to views that already exist. Both use DataBindingUtil's default component when none is
 * supplied. The subclass created on these paths finds the TextView by id and passes it to the
 * constructor.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evlebex.com.br.gogame.R;

/**
 * Data-binding base for R.layout.follow_state_button_view,
 * the follow button of FollowStateCheckBox.
 */
public abstract class FollowStateButtonViewBinding extends ViewDataBinding {
  /**
   * Found by the state id and assigned once; not null after construction.
   */
  @NonNull
  public final TextView state;

  /**
   * Subclasses pass the TextView they mapped; the superclass receives the binding root and field
   * count.
   */
  protected FollowStateButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.state = state;
  }

  @NonNull
  public static FollowStateButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the views to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowStateButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowStateButtonViewBinding>inflateInternal(inflater, R.layout.follow_state_button_view, root, attachToRoot, component);
  }

  @NonNull
  public static FollowStateButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowStateButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the inflated views stand alone without container layout
    // parameters.
    return ViewDataBinding.<FollowStateButtonViewBinding>inflateInternal(inflater, R.layout.follow_state_button_view, null, false, component);
  }

  public static FollowStateButtonViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowStateButtonViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from an inflated follow_state_button_view; the cast fails if the binding
    // found there is for another layout.
    return (FollowStateButtonViewBinding)bind(component, view, R.layout.follow_state_button_view);
  }
}
