/*
 * Gives typed access to the activity_group layout through the data-binding runtime. The static
 * inflate and bind methods pass R.layout.activity_group to ViewDataBinding, which builds the
 * concrete subclass and hands the found views to the protected constructor. Callers then read the
 * groupDetailsFragment FrameLayout and the binding of an included toolbar layout. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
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

import evlebex.com.br.gogame.R;

public abstract class ActivityGroupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout groupDetailsFragment;

  @NonNull
  public final ToolbarBinding included;

  protected ActivityGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout groupDetailsFragment, ToolbarBinding included) {
    // _localFieldCount tells the base class how many observable local fields to track; the
    // subclass passes 1, for the included toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupDetailsFragment = groupDetailsFragment;
    this.included = included;
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns it typed to this class; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ActivityGroupBinding>inflateInternal(inflater, R.layout.activity_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false returns a detached view hierarchy.
    return ViewDataBinding.<ActivityGroupBinding>inflateInternal(inflater, R.layout.activity_group, null, false, component);
  }

  public static ActivityGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class for the layout id and wraps an existing view; the
    // cast narrows it to this type.
    return (ActivityGroupBinding)bind(component, view, R.layout.activity_group);
  }
}
