/*
 * Holds the views of the fragment_event_detail layout as final fields: the banner and info rows,
 * the action buttons, the player list and a SwipeRefreshLayout. A concrete subclass sets each
 * field once through the protected constructor. No bindable variable or setter is declared, so
 * screen code fills these views directly through the fields. The inflate and bind factories
 * resolve the layout through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_event_detail, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.util.custom.CounterEventView;

/**
 * Abstract: the instance the factories return is a subclass that the library creates for this
 * layout.
 */
public abstract class FragmentEventDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final MaterialButton btnCopyLink;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnEnterEvent;

  @NonNull
  public final MaterialButton btnInvite;

  /**
   * Typed as a TextView, unlike the MaterialButton btn fields, so only TextView methods are
   * available through it.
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
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CounterEventView counter;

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

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final View toolbarExtension;

  @NonNull
  public final TextView tvCancelEvent;

  /**
   * Views arrive in the same order as the fields, so a subclass can pass them positionally.
   * _localFieldCount tells ViewDataBinding how many observed child slots the subclass tracks.
   */
  protected FragmentEventDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView banner, FrameLayout bannerContainer,
      MaterialButton btnCopyLink, MaterialButton btnEdit, MaterialButton btnEnterEvent,
      MaterialButton btnInvite, TextView btnRemove, MaterialButton btnSeeMessages,
      View buttonSeparator, ConstraintLayout buttonsContainer, ConstraintLayout constraintLayout2,
      CounterEventView counter, View divider, TextView founder, LinearLayout founderContainer,
      ImageView founderIcon, TextView game, LinearLayout gameContainer, ImageView gameIcon,
      ConstraintLayout infoContainer, ConstraintLayout inviteButtonsContainer, TextView platform,
      LinearLayout platformContainer, ImageView platformIcon, ConstraintLayout playersContainer,
      TextView playersCount, TextView privacy, LinearLayout privacyContainer, ImageView privacyIcon,
      RecyclerView somePlayers, SwipeRefreshLayout swipe, View toolbarExtension,
      TextView tvCancelEvent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.btnCopyLink = btnCopyLink;
    this.btnEdit = btnEdit;
    this.btnEnterEvent = btnEnterEvent;
    this.btnInvite = btnInvite;
    this.btnRemove = btnRemove;
    this.btnSeeMessages = btnSeeMessages;
    this.buttonSeparator = buttonSeparator;
    this.buttonsContainer = buttonsContainer;
    this.constraintLayout2 = constraintLayout2;
    this.counter = counter;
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
    this.tvCancelEvent = tvCancelEvent;
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers avoid the deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding the
    // library builds for this layout id, typed by the generic argument.
    return ViewDataBinding.<FragmentEventDetailBinding>inflateInternal(inflater, R.layout.fragment_event_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. As with LayoutInflater, the root's XML layout
    // parameters are not applied, and the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same parentless inflation, with a caller-supplied component.
    return ViewDataBinding.<FragmentEventDetailBinding>inflateInternal(inflater, R.layout.fragment_event_detail, null, false, component);
  }

  @NonNull
  public static FragmentEventDetailBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_event_detail, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id, hence the cast to this type.
    return (FragmentEventDetailBinding)bind(component, view, R.layout.fragment_event_detail);
  }
}
