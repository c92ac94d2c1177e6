/*
 * Binds plataform_item_event_holder, a ConstraintLayout row with a CardView game_cover, a platform
 * image, a platformName text and a SwitchCompat named selected. inflate hands the inflated root to
 * bind. bind reuses that root as container and finds the other four views by id, throwing on the
 * first that is missing.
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

public final class PlataformItemEventHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking up an id.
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

  private PlataformItemEventHolderBinding(@NonNull ConstraintLayout rootView,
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
  public static PlataformItemEventHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlataformItemEventHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plataform_item_event_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlataformItemEventHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup or break for container, so id is first set by the findViewById below before any
      // break can read it. This cast fails with ClassCastException for a root that is not a
      // ConstraintLayout.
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

      // R.id.platformName is camelCase, unlike the snake_case ids around it, and must exist in the
      // layout resources for this line to compile.
      id = R.id.platformName;
      TextView platformName = rootView.findViewById(id);
      if (platformName == null) {
        break missingId;
      }

      id = R.id.selected;
      SwitchCompat selected = rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      return new PlataformItemEventHolderBinding((ConstraintLayout) rootView, container, gameCover,
          platformCover, platformName, selected);
    }
    // Reached only through a break. For example, with the switch absent, id is R.id.selected and
    // the message carries its package:id/selected name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
