/*
 * Holds typed references to the views of the create_event_v2 layout, whose root must be a
 * ScrollView, and builds them in one pass. Both inflate overloads inflate that layout detached,
 * optionally add it to a parent, and then hand the inflated root to bind. bind looks up each
 * required view by id in a fixed order. It either returns an instance with every field non-null or
 * throws naming the first id it could not find. The fields are final and set once by the private
 * constructor, so a binding keeps pointing at the view tree it was built from.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import evlebex.com.br.gogame.R;

public final class CreateEventV2Binding implements ViewBinding {
  /**
   * The inflated layout root; getRoot returns it, and every public field below is a view found by
   * bind under this root.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here, final and never null once construction succeeds, because bind
   * throws before calling the constructor if any lookup fails.
   */
  @NonNull
  public final AdView adview;

  @NonNull
  public final TextView backgroundPlaceholder;

  @NonNull
  public final ConstraintLayout backgroundSelect;

  @NonNull
  public final ImageView btFriends;

  @NonNull
  public final TextView consolePlaceholder;

  @NonNull
  public final RelativeLayout consoleSelect;

  @NonNull
  public final LinearLayout consolesContainer;

  @NonNull
  public final TextView countInvited;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView coverBackground;

  @NonNull
  public final LinearLayout createEvent;

  /**
   * Declared as a plain EditText, while title below is a TextInputEditText. bind assigns each
   * lookup to a variable of the field's type, so the view in the layout must be that class or a
   * subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final EditText dtSelect;

  @NonNull
  public final TextView eventButtonText;

  /**
   * Only the reference is kept; this class sets no adapter or layout manager on it.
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
  public final TextView headerFriends;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TabLayout modTab;

  @NonNull
  public final ProgressBar pgLoading;

  @NonNull
  public final TextView share;

  @NonNull
  public final Button shareFacebook;

  @NonNull
  public final LinearLayout sharePanel;

  @NonNull
  public final Button shareTwitter;

  @NonNull
  public final TextView spinnerModes;

  @NonNull
  public final ImageView sword;

  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final TextView title4;

  /**
   * Private so that instances come only from bind, which has already checked every argument; each
   * argument is stored unchanged in the field of the same name.
   */
  private CreateEventV2Binding(@NonNull ScrollView rootView, @NonNull AdView adview,
      @NonNull TextView backgroundPlaceholder, @NonNull ConstraintLayout backgroundSelect,
      @NonNull ImageView btFriends, @NonNull TextView consolePlaceholder,
      @NonNull RelativeLayout consoleSelect, @NonNull LinearLayout consolesContainer,
      @NonNull TextView countInvited, @NonNull ImageView cover, @NonNull ImageView coverBackground,
      @NonNull LinearLayout createEvent, @NonNull EditText dtSelect,
      @NonNull TextView eventButtonText, @NonNull RecyclerView friends,
      @NonNull LinearLayout friendsContainer, @NonNull ImageView gameCover,
      @NonNull TextView gamePlaceholder, @NonNull RelativeLayout gameSelect,
      @NonNull TextView header3, @NonNull TextView headerFriends,
      @NonNull LinearLayout mainContainer, @NonNull TabLayout modTab,
      @NonNull ProgressBar pgLoading, @NonNull TextView share, @NonNull Button shareFacebook,
      @NonNull LinearLayout sharePanel, @NonNull Button shareTwitter,
      @NonNull TextView spinnerModes, @NonNull ImageView sword,
      @NonNull TextInputEditText title, @NonNull TextView title4) {
    this.rootView = rootView;
    this.adview = adview;
    this.backgroundPlaceholder = backgroundPlaceholder;
    this.backgroundSelect = backgroundSelect;
    this.btFriends = btFriends;
    this.consolePlaceholder = consolePlaceholder;
    this.consoleSelect = consoleSelect;
    this.consolesContainer = consolesContainer;
    this.countInvited = countInvited;
    this.cover = cover;
    this.coverBackground = coverBackground;
    this.createEvent = createEvent;
    this.dtSelect = dtSelect;
    this.eventButtonText = eventButtonText;
    this.friends = friends;
    this.friendsContainer = friendsContainer;
    this.gameCover = gameCover;
    this.gamePlaceholder = gamePlaceholder;
    this.gameSelect = gameSelect;
    this.header3 = header3;
    this.headerFriends = headerFriends;
    this.mainContainer = mainContainer;
    this.modTab = modTab;
    this.pgLoading = pgLoading;
    this.share = share;
    this.shareFacebook = shareFacebook;
    this.sharePanel = sharePanel;
    this.shareTwitter = shareTwitter;
    this.spinnerModes = spinnerModes;
    this.sword = sword;
    this.title = title;
    this.title4 = title4;
  }

  /**
   * Returns the root view itself, the same object passed to bind, even when inflate has added it
   * to a parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any parent
   * and the view is left unattached for the caller to place.
   */
  @NonNull
  public static CreateEventV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent is used only to build the root's layout parameters.
   */
  @NonNull
  public static CreateEventV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes LayoutInflater return the layout root itself rather
    // than the parent, which is what bind must receive; attaching then happens by hand below.
    View root = inflater.inflate(R.layout.create_event_v2, parent, false);
    if (attachToParent) {
      // Added after inflation and before bind, so if a lookup in bind fails, the view has already
      // been attached to parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated root, so it can wrap a view inflated elsewhere. The root must be
   * a ScrollView, and the thirty-one required ids are searched with findViewById on the root and
   * its descendants.
   */
  @NonNull
  public static CreateEventV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if both adview and
    // title4 are absent, only adview is reported. A complete pass returns from inside this block,
    // so falling out of it is the only way to reach the throw.
    missingId: {
      id = R.id.adview;
      AdView adview = rootView.findViewById(id);
      if (adview == null) {
        break missingId;
      }

      id = R.id.background_placeholder;
      TextView backgroundPlaceholder = rootView.findViewById(id);
      if (backgroundPlaceholder == null) {
        break missingId;
      }

      id = R.id.background_select;
      ConstraintLayout backgroundSelect = rootView.findViewById(id);
      if (backgroundSelect == null) {
        break missingId;
      }

      id = R.id.bt_friends;
      ImageView btFriends = rootView.findViewById(id);
      if (btFriends == null) {
        break missingId;
      }

      id = R.id.console_placeholder;
      TextView consolePlaceholder = rootView.findViewById(id);
      if (consolePlaceholder == null) {
        break missingId;
      }

      id = R.id.console_select;
      RelativeLayout consoleSelect = rootView.findViewById(id);
      if (consoleSelect == null) {
        break missingId;
      }

      id = R.id.consoles_container;
      LinearLayout consolesContainer = rootView.findViewById(id);
      if (consolesContainer == null) {
        break missingId;
      }

      id = R.id.countInvited;
      TextView countInvited = rootView.findViewById(id);
      if (countInvited == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_background;
      ImageView coverBackground = rootView.findViewById(id);
      if (coverBackground == null) {
        break missingId;
      }

      id = R.id.create_event;
      LinearLayout createEvent = rootView.findViewById(id);
      if (createEvent == null) {
        break missingId;
      }

      id = R.id.dt_select;
      EditText dtSelect = rootView.findViewById(id);
      if (dtSelect == null) {
        break missingId;
      }

      id = R.id.event_button_text;
      TextView eventButtonText = rootView.findViewById(id);
      if (eventButtonText == null) {
        break missingId;
      }

      id = R.id.friends;
      RecyclerView friends = rootView.findViewById(id);
      if (friends == null) {
        break missingId;
      }

      id = R.id.friends_container;
      LinearLayout friendsContainer = rootView.findViewById(id);
      if (friendsContainer == null) {
        break missingId;
      }

      id = R.id.game_cover;
      ImageView gameCover = rootView.findViewById(id);
      if (gameCover == null) {
        break missingId;
      }

      id = R.id.game_placeholder;
      TextView gamePlaceholder = rootView.findViewById(id);
      if (gamePlaceholder == null) {
        break missingId;
      }

      id = R.id.game_select;
      RelativeLayout gameSelect = rootView.findViewById(id);
      if (gameSelect == null) {
        break missingId;
      }

      id = R.id.header_3;
      TextView header3 = rootView.findViewById(id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.header_friends;
      TextView headerFriends = rootView.findViewById(id);
      if (headerFriends == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.mod_tab;
      TabLayout modTab = rootView.findViewById(id);
      if (modTab == null) {
        break missingId;
      }

      id = R.id.pg_loading;
      ProgressBar pgLoading = rootView.findViewById(id);
      if (pgLoading == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_facebook;
      Button shareFacebook = rootView.findViewById(id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = R.id.share_panel;
      LinearLayout sharePanel = rootView.findViewById(id);
      if (sharePanel == null) {
        break missingId;
      }

      id = R.id.share_twitter;
      Button shareTwitter = rootView.findViewById(id);
      if (shareTwitter == null) {
        break missingId;
      }

      id = R.id.spinner_modes;
      TextView spinnerModes = rootView.findViewById(id);
      if (spinnerModes == null) {
        break missingId;
      }

      id = R.id.sword;
      ImageView sword = rootView.findViewById(id);
      if (sword == null) {
        break missingId;
      }

      id = R.id.title;
      TextInputEditText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_4;
      TextView title4 = rootView.findViewById(id);
      if (title4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, but only after all
      // thirty-one lookups succeed; a wrong root that also lacks a child reports the missing id
      // instead.
      return new CreateEventV2Binding((ScrollView) rootView, adview, backgroundPlaceholder,
          backgroundSelect, btFriends, consolePlaceholder, consoleSelect, consolesContainer,
          countInvited, cover, coverBackground, createEvent, dtSelect, eventButtonText, friends,
          friendsContainer, gameCover, gamePlaceholder, gameSelect, header3, headerFriends,
          mainContainer, modTab, pgLoading, share, shareFacebook, sharePanel, shareTwitter,
          spinnerModes, sword, title, title4);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the view rather than a raw number; it throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type matches the null that findViewById returned, so callers can tell this
    // failure apart from other NullPointerExceptions only by its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
