/*
 * Gives typed access to the views of the group-created feed card so callers skip repeated lookups.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind finds
 * each required child by ID, wraps the included social bar in its own SocialBarBinding, and builds
 * the binding only once every lookup has succeeded. All fields are final and set once in the
 * private constructor, so a binding always matches the tree it was built from. getRoot returns the
 * CardView root that the caller places in a list or parent.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class FeedCardLayoutGroupCreatedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as CardView because bind casts the
   * root it receives to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final LinearLayout coloredHeaderType;

  @NonNull
  public final ImageView consoleAvatar;

  @NonNull
  public final RelativeLayout containerClick;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameNameReal;

  @NonNull
  public final LinearLayout groupInfo;

  @NonNull
  public final FrameLayout imagesContainer;

  @NonNull
  public final TextView player;

  @NonNull
  public final RoundedImageView playerPhoto;

  /**
   * Holds a nested binding rather than a plain View, so the children of the included social bar
   * are reached through its own fields.
   */
  @NonNull
  public final SocialBarBinding socialBarInclude;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Private, so instances come only from bind, directly or through inflate, which passes only
   * views it has already checked for null.
   */
  private FeedCardLayoutGroupCreatedBinding(@NonNull CardView rootView, @NonNull TextView action,
      @NonNull LinearLayout coloredHeaderType, @NonNull ImageView consoleAvatar,
      @NonNull RelativeLayout containerClick, @NonNull TextView date, @NonNull ImageView gameCover,
      @NonNull TextView gameName, @NonNull TextView gameNameReal, @NonNull LinearLayout groupInfo,
      @NonNull FrameLayout imagesContainer, @NonNull TextView player,
      @NonNull RoundedImageView playerPhoto, @NonNull SocialBarBinding socialBarInclude,
      @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.action = action;
    this.coloredHeaderType = coloredHeaderType;
    this.consoleAvatar = consoleAvatar;
    this.containerClick = containerClick;
    this.date = date;
    this.gameCover = gameCover;
    this.gameName = gameName;
    this.gameNameReal = gameNameReal;
    this.groupInfo = groupInfo;
    this.imagesContainer = imagesContainer;
    this.player = player;
    this.playerPhoto = playerPhoto;
    this.socialBarInclude = socialBarInclude;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is built without parent layout params and stays detached; the caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static FeedCardLayoutGroupCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches the root by hand. The reason is that
   * inflating with attach set to true returns the parent, and bind needs the layout's own root.
   */
  @NonNull
  public static FeedCardLayoutGroupCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_card_layout_group_created, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's CardView root. Otherwise the cast in the return throws
   * ClassCastException, even when every child is found.
   */
  @NonNull
  public static FeedCardLayoutGroupCreatedBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block past the return. At that point id still
    // holds the resource ID being searched, and the error path reads it.
    missingId: {
      id = R.id.action;
      TextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.colored_header_type;
      LinearLayout coloredHeaderType = rootView.findViewById(id);
      if (coloredHeaderType == null) {
        break missingId;
      }

      id = R.id.console_avatar;
      ImageView consoleAvatar = rootView.findViewById(id);
      if (consoleAvatar == null) {
        break missingId;
      }

      id = R.id.containerClick;
      RelativeLayout containerClick = rootView.findViewById(id);
      if (containerClick == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.game_cover;
      ImageView gameCover = rootView.findViewById(id);
      if (gameCover == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_name_real;
      TextView gameNameReal = rootView.findViewById(id);
      if (gameNameReal == null) {
        break missingId;
      }

      id = R.id.group_info;
      LinearLayout groupInfo = rootView.findViewById(id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.images_container;
      FrameLayout imagesContainer = rootView.findViewById(id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.player;
      TextView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_photo;
      RoundedImageView playerPhoto = rootView.findViewById(id);
      if (playerPhoto == null) {
        break missingId;
      }

      id = R.id.social_bar_include;
      View socialBarInclude = rootView.findViewById(id);
      if (socialBarInclude == null) {
        break missingId;
      }
      // The included layout's root is handed to SocialBarBinding.bind so its children get typed
      // fields. This runs before type_icon is looked up, so anything it throws leaves the method
      // first.
      SocialBarBinding binding_socialBarInclude = SocialBarBinding.bind(socialBarInclude);

      id = R.id.type_icon;
      ImageView typeIcon = rootView.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }

      return new FeedCardLayoutGroupCreatedBinding((CardView) rootView, action, coloredHeaderType,
          consoleAvatar, containerClick, date, gameCover, gameName, gameNameReal, groupInfo,
          imagesContainer, player, playerPhoto, binding_socialBarInclude, typeIcon);
    }
    // Turns the int ID into its readable resource name, so the message names the missing view,
    // such as type_icon, rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
