/*
 * Declares the binding for the adapter_friend layout: references to its avatar, two name text
 * views and a FollowStateCheckBox, plus two bindable variables, a User and an item click listener.
 * The class and its setters are abstract, so instances are subclass objects returned by
 * inflateInternal or bind, and the getters return whatever has been stored in the protected
 * fields. Callers inflate or bind the layout first and then set the user and the listener.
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
import evlebex.com.br.gogame.ui.friends.views.FollowStateCheckBox;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public abstract class AdapterFriendBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView editName;

  @NonNull
  public final TextView editNickname;

  @NonNull
  public final FollowStateCheckBox followState;

  /**
   * Read by the layout's binding expressions; it stays null until a value is stored through
   * setUser.
   */
  @Bindable
  protected User mUser;

  /**
   * Stored click listener for the list item; it is null until setOnFriendItemClick stores one.
   */
  @Bindable
  protected View.OnClickListener mOnFriendItemClick;

  /**
   * The views arrive already found and cast and are stored unchanged; _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected AdapterFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatar, TextView editName, TextView editNickname,
      FollowStateCheckBox followState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.editName = editName;
    this.editNickname = editNickname;
    this.followState = followState;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setOnFriendItemClick(@Nullable android.view.View.OnClickListener onFriendItemClick);

  @Nullable
  public android.view.View.OnClickListener getOnFriendItemClick() {
    return mOnFriendItemClick;
  }

  /**
   * Inflates adapter_friend using the default binding component from DataBindingUtil; the
   * deprecated overload below takes an explicit component.
   */
  @NonNull
  public static AdapterFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<AdapterFriendBinding>inflateInternal(inflater, R.layout.adapter_friend, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static AdapterFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AdapterFriendBinding>inflateInternal(inflater, R.layout.adapter_friend, null, false, bindingComponent);
  }

  /**
   * Attaches a binding to a view already inflated from adapter_friend instead of inflating it
   * again.
   */
  public static AdapterFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFriendBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast is to the abstract type; since it cannot be instantiated, the returned object is
    // always a concrete subclass.
    return (AdapterFriendBinding)bind(bindingComponent, view, R.layout.adapter_friend);
  }
}
