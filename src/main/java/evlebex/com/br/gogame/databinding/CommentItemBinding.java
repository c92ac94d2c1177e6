/*
 * Wraps the comment_item layout, a RelativeLayout root with seven required children, in one object
 * of typed final fields. inflate inflates the layout and delegates to bind. bind performs seven ID
 * lookups in a fixed sequence, throws on the first one missing, and otherwise passes all of them
 * with the cast root to the private constructor. Callers fill the returned fields and show
 * getRoot.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class CommentItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is distinct from the child field named container, which is
   * found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView editNickname;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView message;

  @NonNull
  public final RoundedImageView playerProfile;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final ImageView verified;

  private CommentItemBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout container,
      @NonNull TextView editNickname, @NonNull LinearLayout layout, @NonNull TextView message,
      @NonNull RoundedImageView playerProfile, @NonNull TextView timestamp,
      @NonNull ImageView verified) {
    this.rootView = rootView;
    this.container = container;
    this.editNickname = editNickname;
    this.layout = layout;
    this.message = message;
    this.playerProfile = playerProfile;
    this.timestamp = timestamp;
    this.verified = verified;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs the root's layout params only; attaching is decided by the flag check below.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    // With this flag true, a null parent leads to addView being called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Seven lookups run in a fixed order. If both player_profile and verified are missing, for
    // example, the error names player_profile, since the break at the first failure skips the
    // rest.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      TextView editNickname = rootView.findViewById(id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.player_profile;
      RoundedImageView playerProfile = rootView.findViewById(id);
      if (playerProfile == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = rootView.findViewById(id);
      if (verified == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed; a root that is not a RelativeLayout causes
      // ClassCastException here.
      return new CommentItemBinding((RelativeLayout) rootView, container, editNickname, layout,
          message, playerProfile, timestamp, verified);
    }
    // Converts the ID of the failed lookup into a resource name of the form package:id/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
