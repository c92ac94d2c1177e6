/*
 * Binds notification_v3, a LinearLayout-rooted row. It holds a CheckBox, a RelativeLayout
 * container, a RoundedImageView cover, ImageViews game_cover and verified, and who and what text
 * views. Both inflate overloads hand their root to bind. bind checks each child id in the order
 * listed and throws on the first absent one, so a binding exists only when all seven views were
 * found.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class NotificationV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check;

  /**
   * A descendant of the root found by its own id, not the root itself.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final ImageView verified;

  @NonNull
  public final TextView what;

  @NonNull
  public final TextView who;

  private NotificationV3Binding(@NonNull LinearLayout rootView, @NonNull CheckBox check,
      @NonNull RelativeLayout container, @NonNull RoundedImageView cover,
      @NonNull ImageView gameCover, @NonNull ImageView verified, @NonNull TextView what,
      @NonNull TextView who) {
    this.rootView = rootView;
    this.check = check;
    this.container = container;
    this.cover = cover;
    this.gameCover = gameCover;
    this.verified = verified;
    this.what = what;
    this.who = who;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view comes back detached, and the root's XML layout_ attributes have no
    // parent to turn them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row's own root; attachToParent is honoured by the
    // addView below instead.
    View root = inflater.inflate(R.layout.notification_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationV3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if check, container and cover resolve but game_cover does not, the break leaves
    // id at R.id.game_cover. getResourceName then turns it into a package:id/game_cover name for
    // the message.
    missingId: {
      id = R.id.check;
      CheckBox check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover;
      RoundedImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.game_cover;
      ImageView gameCover = rootView.findViewById(id);
      if (gameCover == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = rootView.findViewById(id);
      if (verified == null) {
        break missingId;
      }

      id = R.id.what;
      TextView what = rootView.findViewById(id);
      if (what == null) {
        break missingId;
      }

      id = R.id.who;
      TextView who = rootView.findViewById(id);
      if (who == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other type raises ClassCastException
      // before a binding is built.
      return new NotificationV3Binding((LinearLayout) rootView, check, container, cover, gameCover,
          verified, what, who);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
