/*
 * Declares the typed binding for the user-profile layout: final fields hold the views of
 * activity_user_profile, two bindable variables (a follow click listener and a ProfileCounter)
 * feed the layout's expressions, and static inflate and bind methods create instances. The class
 * is abstract and its setters are abstract, so every instance is a subclass object, such as
 * ActivityUserProfileBindingImpl, returned through ViewDataBinding.inflateInternal or bind.
 * Callers inflate or bind first and then set the variables; in the implementation shown, the views
 * change on the next binding pass, not inside the setter.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import evlebex.com.br.gogame.ui.view.LoadingImage;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

/**
 * Fields are final and assigned once in the constructor, so a binding always points at the same
 * view objects for its whole life.
 */
public abstract class ActivityUserProfileBinding extends ViewDataBinding {
  /**
   * A nested binding for the included accounts list layout rather than a plain view; the
   * implementation invalidates it, executes it and gives it a lifecycle owner together with this
   * binding.
   */
  @NonNull
  public final AccountsListLayoutBinding accountListContainer;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView backgroundContainer;

  /**
   * The only view that receives the follow click listener; the listener is attached during a
   * binding pass, not when setFollowUserClick is called.
   */
  @NonNull
  public final FrameLayout btnFollow;

  @NonNull
  public final ImageView commentButton;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final View divisor;

  @NonNull
  public final TextView editNickname;

  /**
   * The five count TextViews (eventsCount, followersLCount, followersRCount, gamesCount,
   * groupsCount) get their text from the bound ProfileCounter; the other TextViews in this class
   * are referenced but not written by any binding pass.
   */
  @NonNull
  public final TextView eventsCount;

  @NonNull
  public final TextView followersLCount;

  @NonNull
  public final TextView followersRCount;

  @NonNull
  public final TextView followersUserLabelL;

  @NonNull
  public final TextView followersUserLabelR;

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

  @NonNull
  public final LoadingImage progress;

  /**
   * The root of the layout, passed in as _root and stored at index 0 of the mapped views array.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView settings;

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
  public final TextView userFollowSetOff;

  @NonNull
  public final TextView userFollowSetOn;

  @NonNull
  public final Button userFollowers;

  @NonNull
  public final Button userGames;

  @NonNull
  public final Button userGroups;

  /**
   * Last listener handed to setFollowUserClick; writing this field directly would skip the dirty
   * bit and the rebind, so the view would not see it.
   */
  @Bindable
  protected View.OnClickListener mFollowUserClick;

  /**
   * Counters read during a binding pass; when null, the pass writes null text to all five count
   * views.
   */
  @Bindable
  protected ProfileCounter mCounters;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks (the implementation
   * passes 1, for the included binding); each view argument arrives already cast and is stored
   * unchanged.
   */
  protected ActivityUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AccountsListLayoutBinding accountListContainer, RoundedImageView avatar,
      ImageView backgroundContainer, FrameLayout btnFollow, ImageView commentButton,
      ConstraintLayout contentContainer, View divisor, TextView editNickname, TextView eventsCount,
      TextView followersLCount, TextView followersRCount, TextView followersUserLabelL,
      TextView followersUserLabelR, TextView followsCountDiv, TextView gamesCount,
      TextView groupsCount, ImageView iconLinkAccount, ImageView iconMyEvents,
      ImageView iconMyFollowers, ImageView iconMyGames, ImageView iconMyGroups,
      TextView labelLinkedAccounts, TextView linkAccountLabel, TextView myEventsLabel,
      TextView myFollowersLabelCenter, TextView myGamesLabel, TextView myGroupsLabel,
      LoadingImage progress, SwipeRefreshLayout refreshLayout, ImageView settings, TextView status,
      View statusView, Toolbar toolbar, Button userAccounts, Button userEvents,
      TextView userFollowSetOff, TextView userFollowSetOn, Button userFollowers, Button userGames,
      Button userGroups) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountListContainer = accountListContainer;
    this.avatar = avatar;
    this.backgroundContainer = backgroundContainer;
    this.btnFollow = btnFollow;
    this.commentButton = commentButton;
    this.contentContainer = contentContainer;
    this.divisor = divisor;
    this.editNickname = editNickname;
    this.eventsCount = eventsCount;
    this.followersLCount = followersLCount;
    this.followersRCount = followersRCount;
    this.followersUserLabelL = followersUserLabelL;
    this.followersUserLabelR = followersUserLabelR;
    this.followsCountDiv = followsCountDiv;
    this.gamesCount = gamesCount;
    this.groupsCount = groupsCount;
    this.iconLinkAccount = iconLinkAccount;
    this.iconMyEvents = iconMyEvents;
    this.iconMyFollowers = iconMyFollowers;
    this.iconMyGames = iconMyGames;
    this.iconMyGroups = iconMyGroups;
    this.labelLinkedAccounts = labelLinkedAccounts;
    this.linkAccountLabel = linkAccountLabel;
    this.myEventsLabel = myEventsLabel;
    this.myFollowersLabelCenter = myFollowersLabelCenter;
    this.myGamesLabel = myGamesLabel;
    this.myGroupsLabel = myGroupsLabel;
    this.progress = progress;
    this.refreshLayout = refreshLayout;
    this.settings = settings;
    this.status = status;
    this.statusView = statusView;
    this.toolbar = toolbar;
    this.userAccounts = userAccounts;
    this.userEvents = userEvents;
    this.userFollowSetOff = userFollowSetOff;
    this.userFollowSetOn = userFollowSetOn;
    this.userFollowers = userFollowers;
    this.userGames = userGames;
    this.userGroups = userGroups;
  }

  /**
   * In the implementation the listener is stored, a dirty bit is set and a rebind is requested, so
   * btnFollow receives it only when the pass runs.
   */
  public abstract void setFollowUserClick(@Nullable android.view.View.OnClickListener followUserClick);

  @Nullable
  public android.view.View.OnClickListener getFollowUserClick() {
    return mFollowUserClick;
  }

  /**
   * Replacing the counters marks the five count texts for refresh; changes made inside an existing
   * ProfileCounter object are not observed by this binding.
   */
  public abstract void setCounters(@Nullable ProfileCounter counters);

  @Nullable
  public ProfileCounter getCounters() {
    return mCounters;
  }

  /**
   * Inflates activity_user_profile into root, adding it there when attachToRoot is true, using the
   * default binding component held by DataBindingUtil.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; every inflate path ends in
   * inflateInternal with the activity_user_profile layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from activity_user_profile instead of inflating a new
   * tree; the result is cast to this abstract type.
   */
  public static ActivityUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserProfileBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityUserProfileBinding)bind(bindingComponent, view, R.layout.activity_user_profile);
  }
}
