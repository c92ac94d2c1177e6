/*
 * Holds typed references into the game_card_layout_no_console tree: a check box, a cover image,
 * nickname text, and the ConstraintLayout root. The root is exposed both by getRoot and as
 * gamesCard. Every instance comes from bind, called either directly on an existing view or through
 * an inflate overload that builds the tree first. Children are checked in the order check, cover,
 * edit_nickname, and the first absent one is reported by resource name in a NullPointerException.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class GameCardLayoutNoConsoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView editNickname;

  /**
   * The same object as the root view, so it is never looked up and can never be the reported
   * missing ID.
   */
  @NonNull
  public final ConstraintLayout gamesCard;

  private GameCardLayoutNoConsoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox check, @NonNull ImageView cover, @NonNull TextView editNickname,
      @NonNull ConstraintLayout gamesCard) {
    this.rootView = rootView;
    this.check = check;
    this.cover = cover;
    this.editNickname = editNickname;
    this.gamesCard = gamesCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCardLayoutNoConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCardLayoutNoConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only shapes layout parameters here. The view is attached at most once, through
    // the addView call that follows when attachToParent is true.
    View root = inflater.inflate(R.layout.game_card_layout_no_console, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCardLayoutNoConsoleBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.check;
      CheckBox check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      TextView editNickname = rootView.findViewById(id);
      if (editNickname == null) {
        break missingId;
      }

      // There is no findViewById call and id is not updated, so this step cannot jump to the
      // missing-ID path. It fails only through the cast, if the root is not a ConstraintLayout.
      ConstraintLayout gamesCard = (ConstraintLayout) rootView;

      return new GameCardLayoutNoConsoleBinding((ConstraintLayout) rootView, check, cover,
          editNickname, gamesCard);
    }
    // For example, a tree without edit_nickname passes the first two checks and leaves id set to
    // R.id.edit_nickname, so the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
