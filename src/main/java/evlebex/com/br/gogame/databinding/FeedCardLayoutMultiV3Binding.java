/*
 * Gives typed access to the views of the multi-game feed card, including a RecyclerView for its
 * list of games and an included social bar. inflate creates the tree from the layout resource and
 * then calls bind. bind checks that each required child exists, builds a SocialBarBinding from the
 * included layout, and only then calls the private constructor. A card that lacks any required ID
 * fails at once with a NullPointerException naming that ID, rather than failing later when a field
 * is used.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class FeedCardLayoutMultiV3Binding implements ViewBinding {
  /**
   * Private root; callers reach it through getRoot, and bind casts it to CardView.
   */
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

  /**
   * The card's inner list. Its adapter and layout manager are not set here, so the caller must
   * supply them before the list shows any items.
   */
  @NonNull
  public final RecyclerView newGamesList;

  @NonNull
  public final TextView player;

  @NonNull
  public final RoundedImageView playerPhoto;

  @NonNull
  public final SocialBarBinding socialBarInclude;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FeedCardLayoutMultiV3Binding(@NonNull CardView rootView, @NonNull TextView action,
      @NonNull LinearLayout coloredHeaderType, @NonNull TextView date,
      @NonNull ImageView gameCover, @NonNull TextView gameName,
      @NonNull FrameLayout imagesContainer, @NonNull RecyclerView newGamesList,
      @NonNull TextView player, @NonNull RoundedImageView playerPhoto,
      @NonNull SocialBarBinding socialBarInclude, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.action = action;
    this.coloredHeaderType = coloredHeaderType;
    this.date = date;
    this.gameCover = gameCover;
    this.gameName = gameName;
    this.imagesContainer = imagesContainer;
    this.newGamesList = newGamesList;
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
   * Inflates with no parent and no attachment; the root has no parent layout params until the
   * caller adds it.
   */
  @NonNull
  public static FeedCardLayoutMultiV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. Attaching by hand afterwards lets bind receive
   * the inflated card root and not the parent.
   */
  @NonNull
  public static FeedCardLayoutMultiV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_card_layout_multi_v3, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CardView at the top of this layout, because the constructor call casts
   * it. findViewById searches rootView together with its descendants.
   */
  @NonNull
  public static FeedCardLayoutMultiV3Binding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Each null check breaks out of this block. Control then skips the return and reaches the
    // error path with id set to the ID that failed.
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

      id = R.id.new_games_list;
      RecyclerView newGamesList = rootView.findViewById(id);
      if (newGamesList == null) {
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
      // Binds the included social bar layout so its children are reachable through
      // socialBarInclude. It runs before type_icon is checked.
      SocialBarBinding binding_socialBarInclude = SocialBarBinding.bind(socialBarInclude);

      id = R.id.type_icon;
      ImageView typeIcon = rootView.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }

      return new FeedCardLayoutMultiV3Binding((CardView) rootView, action, coloredHeaderType, date,
          gameCover, gameName, imagesContainer, newGamesList, player, playerPhoto,
          binding_socialBarInclude, typeIcon);
    }
    // getResourceName maps the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view by throwing, which keeps the @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
