/*
 * Binds the CardView root of R.layout.feed_ads_card to five typed child views held in final
 * fields. Either inflate overload inflates the layout and hands the root to bind. bind looks up
 * each child by id and throws on the first one missing, before the private constructor runs. Every
 * instance therefore holds non-null views from one hierarchy, and getRoot returns the root cast to
 * CardView.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class FeedAdsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final LinearLayout coloredHeaderType;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RoundedImageView playerPhoto;

  /**
   * Private and called only from bind, after every lookup has been checked.
   */
  private FeedAdsCardBinding(@NonNull CardView rootView, @NonNull TextView action,
      @NonNull LinearLayout coloredHeaderType, @NonNull RelativeLayout container,
      @NonNull LinearLayout layout, @NonNull RoundedImageView playerPhoto) {
    this.rootView = rootView;
    this.action = action;
    this.coloredHeaderType = coloredHeaderType;
    this.container = container;
    this.layout = layout;
    this.playerPhoto = playerPhoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedAdsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedAdsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies LayoutParams, and adding happens
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.feed_ads_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedAdsCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If action exists but colored_header_type does not, the break leaves id at
      // R.id.colored_header_type, and that name is reported.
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

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.player_photo;
      // The found view is cast to RoundedImageView, so a view of another type with this id throws
      // ClassCastException.
      RoundedImageView playerPhoto = rootView.findViewById(id);
      if (playerPhoto == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a CardView throws
      // ClassCastException even after all five children were found.
      return new FeedAdsCardBinding((CardView) rootView, action, coloredHeaderType, container,
          layout, playerPhoto);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
