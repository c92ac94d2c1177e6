/*
 * Declares the data-bound holder for a player avatar item. It exposes one RoundedImageView as a
 * final field and holds a bindable player of the search-model User type. That player is set
 * through an abstract setter the subclass implements. Every inflate and bind overload targets
 * adapter_player_avatar. The overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated Object-typed versions.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.search.models.User;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public abstract class AdapterPlayerAvatarBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  /**
   * Holds the last value passed to setPlayer and stays null until one is set.
   */
  @Bindable
  protected User mPlayer;

  protected AdapterPlayerAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  public abstract void setPlayer(@Nullable User player);

  @Nullable
  public User getPlayer() {
    return mPlayer;
  }

  @NonNull
  public static AdapterPlayerAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static AdapterPlayerAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding, attaching to root only if
    // attachToRoot is true.
    return ViewDataBinding.<AdapterPlayerAvatarBinding>inflateInternal(inflater, R.layout.adapter_player_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPlayerAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static AdapterPlayerAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterPlayerAvatarBinding>inflateInternal(inflater, R.layout.adapter_player_avatar, null, false, component);
  }

  public static AdapterPlayerAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static AdapterPlayerAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_player_avatar.
    return (AdapterPlayerAvatarBinding)bind(component, view, R.layout.adapter_player_avatar);
  }
}
