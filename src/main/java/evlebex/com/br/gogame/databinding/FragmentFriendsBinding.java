/*
 * Gives typed access to four views of fragment_friends: the follow-state drop-down, the friends
 * RecyclerView, the players-count TextView and the SwipeRefreshLayout. It also offers static ways
 * to get a binding for the layout. The inflate overloads create a new tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a root that already exists. Both
 * fall back to DataBindingUtil's default component. The subclass created on these paths maps the
 * four views and passes them to the constructor in parameter order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.friends.views.FriendsDropDownView;

/**
 * Data-binding base for R.layout.fragment_friends,
 * the followers/following list.
 */
public abstract class FragmentFriendsBinding extends ViewDataBinding {
  /**
   * A FriendsDropDownView from the layout, assigned once and final.
   */
  @NonNull
  public final FriendsDropDownView followState;

  /**
   * The RecyclerView found in the layout; final after construction.
   */
  @NonNull
  public final RecyclerView friends;

  @NonNull
  public final TextView playersCount;

  /**
   * Final reference to the layout's SwipeRefreshLayout, set in the constructor.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Views arrive in the order followState, friends, playersCount, swipe; subclasses must pass them
   * in that order whatever their mapping slots are.
   */
  protected FragmentFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FriendsDropDownView followState, RecyclerView friends, TextView playersCount,
      SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followState = followState;
    this.friends = friends;
    this.playersCount = playersCount;
    this.swipe = swipe;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only takes layout parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFriendsBinding>inflateInternal(inflater, R.layout.fragment_friends, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the inflated root stays detached and has no container layout
    // parameters.
    return ViewDataBinding.<FragmentFriendsBinding>inflateInternal(inflater, R.layout.fragment_friends, null, false, component);
  }

  public static FragmentFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_friends; the cast fails if the binding
    // found there is another type.
    return (FragmentFriendsBinding)bind(component, view, R.layout.fragment_friends);
  }
}
