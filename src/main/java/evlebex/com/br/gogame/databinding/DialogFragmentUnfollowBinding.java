/*
 * Declares a data binding for the dialog_fragment_unfollow layout, exposing an avatar image, a
 * message text view and a bindable User variable. Every static inflate and bind overload reaches
 * ViewDataBinding with this layout id and returns the binding it creates. When no component is
 * given, the overloads use DataBindingUtil's default component. setUser is abstract, so assigning
 * a user is left to a concrete subclass.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public abstract class DialogFragmentUnfollowBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView message;

  @Bindable
  protected User mUser;

  protected DialogFragmentUnfollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatar, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.message = message;
  }

  public abstract void setUser(@Nullable User user);

  /**
   * Returns mUser as it currently stands, which is null until a user is assigned.
   */
  @Nullable
  public User getUser() {
    return mUser;
  }

  public static DialogFragmentUnfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentUnfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to the library, so when it is true, root receives the
    // inflated view without a separate addView call.
    return ViewDataBinding.<DialogFragmentUnfollowBinding>inflateInternal(inflater, R.layout.dialog_fragment_unfollow, root, attachToRoot, component);
  }

  public static DialogFragmentUnfollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentUnfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentUnfollowBinding>inflateInternal(inflater, R.layout.dialog_fragment_unfollow, null, false, component);
  }

  public static DialogFragmentUnfollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentUnfollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding class in ViewDataBinding's static
    // bind.
    return (DialogFragmentUnfollowBinding)bind(component, view, R.layout.dialog_fragment_unfollow);
  }
}
