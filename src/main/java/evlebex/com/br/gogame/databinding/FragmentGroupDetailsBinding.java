/*
 * Holds the group-details screen's views and its two bindable inputs, a UserStatus and a Group,
 * for the data binding library. The constructor receives every view already located by a subclass
 * and keeps each in a public final field, so callers reach views directly without lookups. All
 * inflate and bind factories use the fragment_group_details layout and go through ViewDataBinding,
 * which supplies the concrete subclass instance. setStatus and setGroup are abstract so the
 * subclass can record dirty state and schedule a rebind; the getters only read the protected
 * fields. Callers obtain an instance from a factory, then set status and group to fill the screen.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Group;
import evlebex.com.br.gogame.ui.groups.enums.UserStatus;

public abstract class FragmentGroupDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final MaterialButton btnCopyLink;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnEnterGroup;

  @NonNull
  public final MaterialButton btnInvite;

  /**
   * Declared as a TextView rather than a MaterialButton, so button-specific methods are not
   * reachable through this field.
   */
  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final MaterialButton btnSeeMessages;

  @NonNull
  public final View buttonSeparator;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView founder;

  @NonNull
  public final LinearLayout founderContainer;

  @NonNull
  public final ImageView founderIcon;

  @NonNull
  public final TextView game;

  @NonNull
  public final LinearLayout gameContainer;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final ConstraintLayout inviteButtonsContainer;

  @NonNull
  public final TextView platform;

  @NonNull
  public final LinearLayout platformContainer;

  @NonNull
  public final ImageView platformIcon;

  @NonNull
  public final ConstraintLayout playersContainer;

  @NonNull
  public final TextView playersCount;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final LinearLayout privacyContainer;

  @NonNull
  public final ImageView privacyIcon;

  @NonNull
  public final RecyclerView somePlayers;

  /**
   * The implementation fills this from array slot 0, the root of the inflated layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final View toolbarExtension;

  /**
   * Written by the subclass's setStatus before it requests a rebind; null is a valid value and
   * hides part of the screen in the implementation.
   */
  @Bindable
  protected UserStatus mStatus;

  /**
   * Written by setGroup; when null, every group-derived text and the banner URL are bound as null.
   */
  @Bindable
  protected Group mGroup;

  /**
   * The views arrive already cast from the subclass's mapping array; _localFieldCount is how many
   * observable fields the binding tracks, and the implementation passes 0.
   */
  protected FragmentGroupDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, FrameLayout bannerContainer, MaterialButton btnCopyLink,
      MaterialButton btnEdit, MaterialButton btnEnterGroup, MaterialButton btnInvite,
      TextView btnRemove, MaterialButton btnSeeMessages, View buttonSeparator,
      ConstraintLayout buttonsContainer, View divider, TextView founder,
      LinearLayout founderContainer, ImageView founderIcon, TextView game,
      LinearLayout gameContainer, ImageView gameIcon, ConstraintLayout infoContainer,
      ConstraintLayout inviteButtonsContainer, TextView platform, LinearLayout platformContainer,
      ImageView platformIcon, ConstraintLayout playersContainer, TextView playersCount,
      TextView privacy, LinearLayout privacyContainer, ImageView privacyIcon,
      RecyclerView somePlayers, SwipeRefreshLayout swipe, View toolbarExtension) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.btnCopyLink = btnCopyLink;
    this.btnEdit = btnEdit;
    this.btnEnterGroup = btnEnterGroup;
    this.btnInvite = btnInvite;
    this.btnRemove = btnRemove;
    this.btnSeeMessages = btnSeeMessages;
    this.buttonSeparator = buttonSeparator;
    this.buttonsContainer = buttonsContainer;
    this.divider = divider;
    this.founder = founder;
    this.founderContainer = founderContainer;
    this.founderIcon = founderIcon;
    this.game = game;
    this.gameContainer = gameContainer;
    this.gameIcon = gameIcon;
    this.infoContainer = infoContainer;
    this.inviteButtonsContainer = inviteButtonsContainer;
    this.platform = platform;
    this.platformContainer = platformContainer;
    this.platformIcon = platformIcon;
    this.playersContainer = playersContainer;
    this.playersCount = playersCount;
    this.privacy = privacy;
    this.privacyContainer = privacyContainer;
    this.privacyIcon = privacyIcon;
    this.somePlayers = somePlayers;
    this.swipe = swipe;
    this.toolbarExtension = toolbarExtension;
  }

  /**
   * Abstract so the implementation can set its dirty bit and notify listeners along with storing
   * the value.
   */
  public abstract void setStatus(@Nullable UserStatus status);

  /**
   * Returns whatever was last stored, without waiting for a pending rebind to run.
   */
  @Nullable
  public UserStatus getStatus() {
    return mStatus;
  }

  public abstract void setGroup(@Nullable Group group);

  @Nullable
  public Group getGroup() {
    return mGroup;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil; with attachToRoot true the
   * inflated tree is added to root, and with false root is only used for layout parameters.
   */
  @NonNull
  public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to fragment_group_details; the result is cast to this type
    // through the generic argument.
    return ViewDataBinding.<FragmentGroupDetailsBinding>inflateInternal(inflater, R.layout.fragment_group_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is never attached and parent layout parameters are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with root fixed to null and attachToRoot fixed to
    // false.
    return ViewDataBinding.<FragmentGroupDetailsBinding>inflateInternal(inflater, R.layout.fragment_group_details, null, false, component);
  }

  @NonNull
  public static FragmentGroupDetailsBinding bind(@NonNull View view) {
    // Expects a view that is the root of an already inflated fragment_group_details tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the binding returned for this layout to be a FragmentGroupDetailsBinding.
    return (FragmentGroupDetailsBinding)bind(component, view, R.layout.fragment_group_details);
  }
}
