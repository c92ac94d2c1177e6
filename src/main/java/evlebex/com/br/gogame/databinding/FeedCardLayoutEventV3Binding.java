/*
 * Binds the CardView root of R.layout.feed_card_layout_event_v3 to typed references for its
 * children, with the included social bar wrapped in its own SocialBarBinding. Each inflate
 * overload inflates the layout and passes the root to bind. bind resolves the ids one by one,
 * throws naming the first that is missing, and otherwise calls the private constructor. Every
 * instance thus holds ten non-null bound children from a single hierarchy, and getRoot returns the
 * CardView root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class FeedCardLayoutEventV3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final LinearLayout coloredHeaderType;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final FrameLayout imagesContainer;

  @NonNull
  public final TextView player;

  @NonNull
  public final RoundedImageView playerPhoto;

  /**
   * Holds the nested binding built from the view under social_bar_include, not that View itself.
   */
  @NonNull
  public final SocialBarBinding socialBarInclude;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Private; reached only from bind once all lookups are known to be non-null.
   */
  private FeedCardLayoutEventV3Binding(@NonNull CardView rootView, @NonNull TextView action,
      @NonNull LinearLayout coloredHeaderType, @NonNull TextView date,
      @NonNull ImageView gameCover, @NonNull TextView gameName,
      @NonNull FrameLayout imagesContainer, @NonNull TextView player,
      @NonNull RoundedImageView playerPhoto, @NonNull SocialBarBinding socialBarInclude,
      @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.action = action;
    this.coloredHeaderType = coloredHeaderType;
    this.date = date;
    this.gameCover = gameCover;
    this.gameName = gameName;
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

  @NonNull
  public static FeedCardLayoutEventV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedCardLayoutEventV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent, if any, only shapes LayoutParams. The addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.feed_card_layout_event_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attach, so a missing child throws after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FeedCardLayoutEventV3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null. With action present but colored_header_type absent, id is
      // R.id.colored_header_type when the exception is built.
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
      // The found view is cast to RoundedImageView; another view type under this id throws
      // ClassCastException before the null check.
      RoundedImageView playerPhoto = rootView.findViewById(id);
      if (playerPhoto == null) {
        break missingId;
      }

      id = R.id.social_bar_include;
      // Fetched as a plain View because only its presence matters before it is passed to
      // SocialBarBinding.bind.
      View socialBarInclude = rootView.findViewById(id);
      if (socialBarInclude == null) {
        break missingId;
      }
      // Runs before type_icon is looked up, so if binding the social bar throws, type_icon is
      // never checked.
      SocialBarBinding binding_socialBarInclude = SocialBarBinding.bind(socialBarInclude);

      id = R.id.type_icon;
      ImageView typeIcon = rootView.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The root cast throws ClassCastException if
      // the root is not a CardView.
      return new FeedCardLayoutEventV3Binding((CardView) rootView, action, coloredHeaderType, date,
          gameCover, gameName, imagesContainer, player, playerPhoto, binding_socialBarInclude,
          typeIcon);
    }
    // Only reached by a break, so id names the first missing view in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
