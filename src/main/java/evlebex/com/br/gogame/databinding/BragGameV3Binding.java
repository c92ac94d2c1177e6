/*
 * Holds typed references to the views of the brag_game_v3 layout, whose root is a ScrollView, so
 * callers can reach them without repeated lookups. An instance comes either from inflate, which
 * inflates the layout and hands its root to bind, or from bind called on a view that is already
 * inflated. bind looks up each of the 23 public child views by ID in a fixed order, stops at the
 * first one that is not found, and throws with that ID's resource name. As a result, every field
 * of a returned instance is non-null. All fields are final and set once in the private
 * constructor.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import evlebex.com.br.gogame.R;

public final class BragGameV3Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ScrollView; bind casts
   * the inflated root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A Google Mobile Ads banner view; bind casts the view found under R.id.adview to AdView, so a
   * view of any other class there causes a ClassCastException.
   */
  @NonNull
  public final AdView adview;

  @NonNull
  public final ImageView btFriends;

  @NonNull
  public final TextView consolePlaceholder;

  @NonNull
  public final RelativeLayout consoleSelect;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView countInvited;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout createEvent;

  @NonNull
  public final Button detectSteam;

  @NonNull
  public final TextView eventButtonText;

  /**
   * The binding only holds this RecyclerView; the caller must set an adapter and a layout manager
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView friends;

  @NonNull
  public final LinearLayout friendsContainer;

  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final TextView gamePlaceholder;

  @NonNull
  public final RelativeLayout gameSelect;

  @NonNull
  public final TextView header3;

  @NonNull
  public final TextView header5;

  @NonNull
  public final TextView headerFriends;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ProgressBar pgLoading;

  @NonNull
  public final Button shareFacebook;

  @NonNull
  public final Button shareTwitter;

  @NonNull
  public final LinearLayout steamContainer;

  /**
   * Only bind calls this, after every lookup has succeeded. To add a view, add a field, a
   * parameter here and a matching lookup in bind, keeping the argument order in bind's return the
   * same as the parameter order.
   */
  private BragGameV3Binding(@NonNull ScrollView rootView, @NonNull AdView adview,
      @NonNull ImageView btFriends, @NonNull TextView consolePlaceholder,
      @NonNull RelativeLayout consoleSelect, @NonNull RelativeLayout container,
      @NonNull TextView countInvited, @NonNull ImageView cover,
      @NonNull LinearLayout createEvent, @NonNull Button detectSteam,
      @NonNull TextView eventButtonText, @NonNull RecyclerView friends,
      @NonNull LinearLayout friendsContainer, @NonNull ImageView gameCover,
      @NonNull TextView gamePlaceholder, @NonNull RelativeLayout gameSelect,
      @NonNull TextView header3, @NonNull TextView header5, @NonNull TextView headerFriends,
      @NonNull LinearLayout mainContainer, @NonNull ProgressBar pgLoading,
      @NonNull Button shareFacebook, @NonNull Button shareTwitter,
      @NonNull LinearLayout steamContainer) {
    this.rootView = rootView;
    this.adview = adview;
    this.btFriends = btFriends;
    this.consolePlaceholder = consolePlaceholder;
    this.consoleSelect = consoleSelect;
    this.container = container;
    this.countInvited = countInvited;
    this.cover = cover;
    this.createEvent = createEvent;
    this.detectSteam = detectSteam;
    this.eventButtonText = eventButtonText;
    this.friends = friends;
    this.friendsContainer = friendsContainer;
    this.gameCover = gameCover;
    this.gamePlaceholder = gamePlaceholder;
    this.gameSelect = gameSelect;
    this.header3 = header3;
    this.header5 = header5;
    this.headerFriends = headerFriends;
    this.mainContainer = mainContainer;
    this.pgLoading = pgLoading;
    this.shareFacebook = shareFacebook;
    this.shareTwitter = shareTwitter;
    this.steamContainer = steamContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BragGameV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container; this
    // suits setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BragGameV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params of the
    // parent's type. With attach set to true, LayoutInflater returns the parent instead, and bind
    // would then receive the wrong root. Attaching is therefore done separately below.
    View root = inflater.inflate(R.layout.brag_game_v3, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because this call is made on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BragGameV3Binding bind(@NonNull View rootView) {
    // Holds the ID currently being tried. When the block below exits early, it is the ID whose
    // lookup returned null, and the code after the block reads it to build the error message.
    int id;
    // Each break skips the return and goes straight to the throw after the block, so the throw
    // runs only when a required view is missing.
    missingId: {
      id = R.id.adview;
      // findViewById searches rootView and its descendants. A view that has this ID but a
      // different class fails the cast with a ClassCastException, not with the missing-view error.
      AdView adview = (AdView) rootView.findViewById(id);
      if (adview == null) {
        break missingId;
      }

      id = R.id.bt_friends;
      ImageView btFriends = (ImageView) rootView.findViewById(id);
      if (btFriends == null) {
        break missingId;
      }

      id = R.id.console_placeholder;
      TextView consolePlaceholder = (TextView) rootView.findViewById(id);
      if (consolePlaceholder == null) {
        break missingId;
      }

      id = R.id.console_select;
      RelativeLayout consoleSelect = (RelativeLayout) rootView.findViewById(id);
      if (consoleSelect == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = (RelativeLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.countInvited;
      TextView countInvited = (TextView) rootView.findViewById(id);
      if (countInvited == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = (ImageView) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.create_event;
      LinearLayout createEvent = (LinearLayout) rootView.findViewById(id);
      if (createEvent == null) {
        break missingId;
      }

      id = R.id.detect_steam;
      Button detectSteam = (Button) rootView.findViewById(id);
      if (detectSteam == null) {
        break missingId;
      }

      id = R.id.event_button_text;
      TextView eventButtonText = (TextView) rootView.findViewById(id);
      if (eventButtonText == null) {
        break missingId;
      }

      id = R.id.friends;
      RecyclerView friends = (RecyclerView) rootView.findViewById(id);
      if (friends == null) {
        break missingId;
      }

      id = R.id.friends_container;
      LinearLayout friendsContainer = (LinearLayout) rootView.findViewById(id);
      if (friendsContainer == null) {
        break missingId;
      }

      id = R.id.game_cover;
      ImageView gameCover = (ImageView) rootView.findViewById(id);
      if (gameCover == null) {
        break missingId;
      }

      id = R.id.game_placeholder;
      TextView gamePlaceholder = (TextView) rootView.findViewById(id);
      if (gamePlaceholder == null) {
        break missingId;
      }

      id = R.id.game_select;
      RelativeLayout gameSelect = (RelativeLayout) rootView.findViewById(id);
      if (gameSelect == null) {
        break missingId;
      }

      id = R.id.header_3;
      TextView header3 = (TextView) rootView.findViewById(id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.header_5;
      TextView header5 = (TextView) rootView.findViewById(id);
      if (header5 == null) {
        break missingId;
      }

      id = R.id.header_friends;
      TextView headerFriends = (TextView) rootView.findViewById(id);
      if (headerFriends == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = (LinearLayout) rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.pg_loading;
      ProgressBar pgLoading = (ProgressBar) rootView.findViewById(id);
      if (pgLoading == null) {
        break missingId;
      }

      id = R.id.share_facebook;
      Button shareFacebook = (Button) rootView.findViewById(id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = R.id.share_twitter;
      Button shareTwitter = (Button) rootView.findViewById(id);
      if (shareTwitter == null) {
        break missingId;
      }

      id = R.id.steam_container;
      LinearLayout steamContainer = (LinearLayout) rootView.findViewById(id);
      if (steamContainer == null) {
        break missingId;
      }

      // The root itself must be a ScrollView; any other root class fails this cast even when every
      // child was found.
      return new BragGameV3Binding((ScrollView) rootView, adview, btFriends, consolePlaceholder,
          consoleSelect, container, countInvited, cover, createEvent, detectSteam,
          eventButtonText, friends, friendsContainer, gameCover, gamePlaceholder, gameSelect,
          header3, header5, headerFriends, mainContainer, pgLoading, shareFacebook, shareTwitter,
          steamContainer);
    }
    // For example, if adview and bt_friends are found but console_placeholder is not, id still
    // holds R.id.console_placeholder, and the resource name comes back in the form
    // package:id/console_placeholder.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers are not forced to handle it; the message appends
    // the full resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
