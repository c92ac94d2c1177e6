/*
 * Binds a FrameLayout-rooted image item holding an avatar, a background image and a progress bar.
 * inflate inflates the layout and hands it to bind, which finds the three children by id. bind
 * throws with the first missing id's name, so a returned binding always holds all three views.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's RoundedImageView; a plain ImageView under this id fails the cast inside
   * bind.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ProgressBar progress;

  private ImageItemBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull ImageView bg, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item view itself is returned, while parent, when given,
    // supplies its LayoutParams.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      // Checked last. If both bg and progress are absent, the error names bg, since bg's break
      // leaves the block first.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after the three lookups. A wrong root type
      // therefore surfaces only when no child is missing.
      return new ImageItemBinding((FrameLayout) rootView, avatar, bg, progress);
    }
    // id still holds the value from the failed lookup. The name comes from the root's Resources,
    // so it resolves against the same resources the layout was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
