/*
 * Declares the data-bound holder for a group row. It exposes four child views as final fields and
 * holds a group and a click listener as bindable fields. The abstract setters are implemented by
 * the concrete subclass, which schedules the UI updates. Every static inflate and bind overload
 * targets the adapter_group layout. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated Object-typed versions.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Group;

public abstract class AdapterGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView game;

  @NonNull
  public final TextView name;

  /**
   * Written by the subclass setters and returned as stored by the getters, so a read before any
   * set yields null.
   */
  @Bindable
  protected Group mGroup;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The view references
   * come from the subclass after it has mapped the inflated layout.
   */
  protected AdapterGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, FrameLayout bannerContainer, TextView game, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.game = game;
    this.name = name;
  }

  public abstract void setGroup(@Nullable Group group);

  @Nullable
  public Group getGroup() {
    return mGroup;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static AdapterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static AdapterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates adapter_group and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<AdapterGroupBinding>inflateInternal(inflater, R.layout.adapter_group, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static AdapterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterGroupBinding>inflateInternal(inflater, R.layout.adapter_group, null, false, component);
  }

  public static AdapterGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static AdapterGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_group.
    return (AdapterGroupBinding)bind(component, view, R.layout.adapter_group);
  }
}
