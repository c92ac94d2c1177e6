/*
 * Gives typed access to the views of the feed detail screen, which is rooted in a LinearLayout.
 * The screen holds a toolbar, a header, the poster's photo, nickname, message and timestamp, and a
 * RecyclerView for the feed. inflate creates the tree and hands it to bind. bind resolves every
 * required ID in turn and builds the binding only when all of them are found. getRoot returns the
 * LinearLayout that an activity or fragment uses as its content.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class FeedDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editNickname;

  /**
   * A RecyclerView that this class only exposes; the caller still has to set its adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView feedContainer;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView message;

  @NonNull
  public final RoundedImageView playerProfile;

  @NonNull
  public final TextView timestamp;

  /**
   * An androidx Toolbar. Whether it serves as the action bar is left to the caller.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way in is bind, which rejects any missing view before calling this.
   */
  private FeedDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView editNickname,
      @NonNull RecyclerView feedContainer, @NonNull TextView header, @NonNull LinearLayout layout,
      @NonNull TextView message, @NonNull RoundedImageView playerProfile,
      @NonNull TextView timestamp, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.editNickname = editNickname;
    this.feedContainer = feedContainer;
    this.header = header;
    this.layout = layout;
    this.message = message;
    this.playerProfile = playerProfile;
    this.timestamp = timestamp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent and leaves the root detached.
   */
  @NonNull
  public static FeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attach set to false and then added by hand, so bind always gets the
   * layout's root rather than the parent.
   */
  @NonNull
  public static FeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and a null parent this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout or the final cast throws ClassCastException. The IDs are
   * searched in rootView and all of its children.
   */
  @NonNull
  public static FeedDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // A null result breaks out of this labeled block, skipping the constructor and leaving id set
    // to the ID that failed.
    missingId: {
      id = R.id.edit_nickname;
      TextView editNickname = rootView.findViewById(id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.feedContainer;
      RecyclerView feedContainer = rootView.findViewById(id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FeedDetailBinding((LinearLayout) rootView, editNickname, feedContainer, header,
          layout, message, playerProfile, timestamp, toolbar);
    }
    // Converts the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
