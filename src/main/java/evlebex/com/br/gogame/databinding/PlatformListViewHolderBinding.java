/*
 * Binds platform_list_view_holder, a ConstraintLayout row exposing the same five views as the
 * event holder binding: the root as container, plus a CardView game_cover, a platform image, a
 * platformName text and a SwitchCompat. Both inflate paths pass the root to bind. bind finds the
 * four children in order and throws naming the first absent id.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class PlatformListViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id; bind stores the root here, so container and getRoot() return the same
   * view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView gameCover;

  @NonNull
  public final ImageView platformCover;

  @NonNull
  public final TextView platformName;

  @NonNull
  public final SwitchCompat selected;

  private PlatformListViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CardView gameCover,
      @NonNull ImageView platformCover, @NonNull TextView platformName,
      @NonNull SwitchCompat selected) {
    this.rootView = rootView;
    this.container = container;
    this.gameCover = gameCover;
    this.platformCover = platformCover;
    this.platformName = platformName;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformListViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this row's own root rather than parent;
    // attachment, when asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.platform_list_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformListViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This line has no break, and the first findViewById assigns id before any later break. So
      // the error path always reads an id set by a real lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.game_cover;
      CardView gameCover = rootView.findViewById(id);
      if (gameCover == null) {
        break missingId;
      }

      id = R.id.platform_cover;
      ImageView platformCover = rootView.findViewById(id);
      if (platformCover == null) {
        break missingId;
      }

      id = R.id.platformName;
      TextView platformName = rootView.findViewById(id);
      if (platformName == null) {
        break missingId;
      }

      // If the first three views resolve but selected does not, id stays R.id.selected and the
      // thrown message reports that name.
      id = R.id.selected;
      SwitchCompat selected = rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      // The explicit cast repeats the one used for container and needs the same ConstraintLayout
      // root.
      return new PlatformListViewHolderBinding((ConstraintLayout) rootView, container, gameCover,
          platformCover, platformName, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
