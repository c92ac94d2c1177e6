/*
 * Gives typed access to the friendsContainer FrameLayout of the activity_friends layout and static
 * ways to get a binding for it. The inflate overloads build a new tree through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a root that is already inflated. Each
 * overload uses DataBindingUtil's default component when the caller supplies none. The concrete
 * subclass created on these paths finds the container and passes it to the constructor.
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

/**
 * Data-binding base for R.layout.activity_friends,
 * the friends screen.
 */
public abstract class ActivityFriendsBinding extends ViewDataBinding {
  /**
   * Assigned once from the view found by id; final and not null after construction.
   */
  @NonNull
  public final FrameLayout friendsContainer;

  /**
   * Subclasses find the container in the inflated tree and pass it here.
   */
  protected ActivityFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout friendsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendsContainer = friendsContainer;
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false keeps it detached and only takes layout
    // parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendsBinding>inflateInternal(inflater, R.layout.activity_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no container layout
    // parameters.
    return ViewDataBinding.<ActivityFriendsBinding>inflateInternal(inflater, R.layout.activity_friends, null, false, component);
  }

  public static ActivityFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_friends; the cast fails for a binding of
    // another layout.
    return (ActivityFriendsBinding)bind(component, view, R.layout.activity_friends);
  }
}
