/*
 * Gives typed access to the views of a feed card with a title, content text, player, game name,
 * date, console image, an ImageButton named isfav and a FrameLayout named view2. inflate builds
 * the card from its layout and calls bind. bind requires each of the eight child IDs and returns a
 * binding only when all of them are found. On the first missing ID it throws a
 * NullPointerException that names that ID.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class FeedEmptyViewBinding implements ViewBinding {
  /**
   * Private CardView root, returned by getRoot; bind casts the supplied root to this type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView consoleAvatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final ImageButton isfav;

  @NonNull
  public final TextView player;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final FrameLayout view2;

  /**
   * Private constructor that only receives views bind has already checked for null.
   */
  private FeedEmptyViewBinding(@NonNull CardView rootView, @NonNull ImageView consoleAvatar,
      @NonNull TextView date, @NonNull TextView gameName, @NonNull ImageButton isfav,
      @NonNull TextView player, @NonNull TextView title, @NonNull TextView txtContent,
      @NonNull FrameLayout view2) {
    this.rootView = rootView;
    this.consoleAvatar = consoleAvatar;
    this.date = date;
    this.gameName = gameName;
    this.isfav = isfav;
    this.player = player;
    this.title = title;
    this.txtContent = txtContent;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card stays detached until the caller adds it.
   */
  @NonNull
  public static FeedEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false. When attachToParent is true it then adds the root
   * itself, which needs parent to be non-null.
   */
  @NonNull
  public static FeedEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast in the return requires rootView to be a CardView; a different root type throws
   * ClassCastException.
   */
  @NonNull
  public static FeedEmptyViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the return, and the failing ID held in id is reported
    // below.
    missingId: {
      id = R.id.console_avatar;
      ImageView consoleAvatar = rootView.findViewById(id);
      if (consoleAvatar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.isfav;
      ImageButton isfav = rootView.findViewById(id);
      if (isfav == null) {
        break missingId;
      }

      id = R.id.player;
      TextView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.view2;
      FrameLayout view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new FeedEmptyViewBinding((CardView) rootView, consoleAvatar, date, gameName, isfav,
          player, title, txtContent, view2);
    }
    // Looks up the resource name of the failing ID so the exception names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
