/*
 * Describes the profile screen laid out by fragment_current_user_profile. It keeps one final field
 * per view with an id, a nested binding for the included accounts list, and a bindable
 * ProfileCounter that feeds the counter texts. A concrete subclass supplies every view to the
 * constructor and implements setCounters, which marks counters dirty and schedules a rebind
 * instead of writing the views at once. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, and the library
 * picks the concrete binding from that id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.user.ProfileCounter;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public abstract class FragmentCurrentUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final AccountsListLayoutBinding accountListContainer;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView backgroundContainer;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final View divisor;

  @NonNull
  public final TextView editLinkedAccounts;

  @NonNull
  public final TextView editNickname;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final ImageView emptyBackgroundVector;

  @NonNull
  public final TextView eventsCount;

  /**
   * Filled from ProfileCounter.getFollowers() when counters are rebound; the right-hand count,
   * followersRCount, takes getFollowing() instead.
   */
  @NonNull
  public final TextView followersLCount;

  @NonNull
  public final TextView followersLabelL;

  @NonNull
  public final TextView followersLabelR;

  @NonNull
  public final TextView followersRCount;

  @NonNull
  public final TextView followsCountDiv;

  @NonNull
  public final TextView gamesCount;

  @NonNull
  public final TextView groupsCount;

  @NonNull
  public final ImageView iconLinkAccount;

  @NonNull
  public final ImageView iconMyEvents;

  @NonNull
  public final ImageView iconMyFollowers;

  @NonNull
  public final ImageView iconMyGames;

  @NonNull
  public final ImageView iconMyGroups;

  @NonNull
  public final TextView labelChooseBackground;

  @NonNull
  public final TextView labelLinkedAccounts;

  @NonNull
  public final TextView linkAccountLabel;

  @NonNull
  public final TextView myEventsLabel;

  @NonNull
  public final TextView myFollowersLabelCenter;

  @NonNull
  public final TextView myGamesLabel;

  @NonNull
  public final TextView myGroupsLabel;

  /**
   * The layout's root view; the subclass takes it from slot 0 of its mapped view array.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final View statusView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button userAccounts;

  @NonNull
  public final Button userEvents;

  @NonNull
  public final Button userFollowers;

  @NonNull
  public final Button userGames;

  @NonNull
  public final Button userGroups;

  /**
   * Backing field for the counters variable: setCounters writes it and executeBindings reads it.
   * It may be null, in which case all five counter texts are set to null.
   */
  @Bindable
  protected ProfileCounter mCounters;

  /**
   * Arguments arrive in the same order as the fields, so the subclass can pass its mapped view
   * array positionally. _localFieldCount is the number of observed child slots, which the subclass
   * sets to 1 for the included accounts binding.
   */
  protected FragmentCurrentUserProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AccountsListLayoutBinding accountListContainer,
      RoundedImageView avatar, ImageView backgroundContainer, ConstraintLayout buttonsContainer,
      View divisor, TextView editLinkedAccounts, TextView editNickname, ImageView editProfile,
      ImageView emptyBackgroundVector, TextView eventsCount, TextView followersLCount,
      TextView followersLabelL, TextView followersLabelR, TextView followersRCount,
      TextView followsCountDiv, TextView gamesCount, TextView groupsCount,
      ImageView iconLinkAccount, ImageView iconMyEvents, ImageView iconMyFollowers,
      ImageView iconMyGames, ImageView iconMyGroups, TextView labelChooseBackground,
      TextView labelLinkedAccounts, TextView linkAccountLabel, TextView myEventsLabel,
      TextView myFollowersLabelCenter, TextView myGamesLabel, TextView myGroupsLabel,
      SwipeRefreshLayout refreshLayout, TextView status, View statusView, Toolbar toolbar,
      Button userAccounts, Button userEvents, Button userFollowers, Button userGames,
      Button userGroups) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountListContainer = accountListContainer;
    this.avatar = avatar;
    this.backgroundContainer = backgroundContainer;
    this.buttonsContainer = buttonsContainer;
    this.divisor = divisor;
    this.editLinkedAccounts = editLinkedAccounts;
    this.editNickname = editNickname;
    this.editProfile = editProfile;
    this.emptyBackgroundVector = emptyBackgroundVector;
    this.eventsCount = eventsCount;
    this.followersLCount = followersLCount;
    this.followersLabelL = followersLabelL;
    this.followersLabelR = followersLabelR;
    this.followersRCount = followersRCount;
    this.followsCountDiv = followsCountDiv;
    this.gamesCount = gamesCount;
    this.groupsCount = groupsCount;
    this.iconLinkAccount = iconLinkAccount;
    this.iconMyEvents = iconMyEvents;
    this.iconMyFollowers = iconMyFollowers;
    this.iconMyGames = iconMyGames;
    this.iconMyGroups = iconMyGroups;
    this.labelChooseBackground = labelChooseBackground;
    this.labelLinkedAccounts = labelLinkedAccounts;
    this.linkAccountLabel = linkAccountLabel;
    this.myEventsLabel = myEventsLabel;
    this.myFollowersLabelCenter = myFollowersLabelCenter;
    this.myGamesLabel = myGamesLabel;
    this.myGroupsLabel = myGroupsLabel;
    this.refreshLayout = refreshLayout;
    this.status = status;
    this.statusView = statusView;
    this.toolbar = toolbar;
    this.userAccounts = userAccounts;
    this.userEvents = userEvents;
    this.userFollowers = userFollowers;
    this.userGames = userGames;
    this.userGroups = userGroups;
  }

  /**
   * The implementation stores the value, sets the counters dirty bit, notifies property 1 and
   * requests a rebind. The text views change only when the pending bindings later execute.
   */
  public abstract void setCounters(@Nullable ProfileCounter counters);

  /**
   * Returns whatever setCounters last stored, or null if it was never called or was called with
   * null.
   */
  @Nullable
  public ProfileCounter getCounters() {
    return mCounters;
  }

  @NonNull
  public static FragmentCurrentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers avoid the deprecated overload that takes
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurrentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true, and returns the
    // binding the library builds for this layout id, typed by the generic argument.
    return ViewDataBinding.<FragmentCurrentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_current_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCurrentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. As with LayoutInflater, a null parent means the
    // root's XML layout parameters are not applied, and the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurrentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same parentless inflation as above, with a caller-supplied component.
    return ViewDataBinding.<FragmentCurrentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_current_user_profile, null, false, component);
  }

  @NonNull
  public static FragmentCurrentUserProfileBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_current_user_profile; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurrentUserProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id, hence the cast to this abstract
    // type.
    return (FragmentCurrentUserProfileBinding)bind(component, view, R.layout.fragment_current_user_profile);
  }
}
