/*
 * Binds the game_card_layout_sticky tree, whose root must be a RelativeLayout, to four required
 * children: the anlke LinearLayout, the console_sticky and cover images, and the nickname text
 * view. Callers either inflate a new tree or bind an existing one. Both paths end in bind, which
 * checks the children one at a time and stops at the first absent one. Its resource name then goes
 * into a NullPointerException message.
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
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class GameCardLayoutStickyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * anlke is checked first, so when it is missing the error names anlke no matter which later
   * views are also absent.
   */
  @NonNull
  public final LinearLayout anlke;

  @NonNull
  public final ImageView consoleSticky;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView editNickname;

  /**
   * All four children and the root are stored as passed. The only caller is bind, after every
   * reference has passed its null check.
   */
  private GameCardLayoutStickyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout anlke, @NonNull ImageView consoleSticky, @NonNull ImageView cover,
      @NonNull TextView editNickname) {
    this.rootView = rootView;
    this.anlke = anlke;
    this.consoleSticky = consoleSticky;
    this.cover = cover;
    this.editNickname = editNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCardLayoutStickyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCardLayoutStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, because of the false argument. Attachment
    // happens once, below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.game_card_layout_sticky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCardLayoutStickyBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // The order anlke, console_sticky, cover, edit_nickname decides the reported ID. With both
    // console_sticky and cover missing, the error names console_sticky and cover is never looked
    // up.
    missingId: {
      id = R.id.anlke;
      LinearLayout anlke = rootView.findViewById(id);
      if (anlke == null) {
        break missingId;
      }

      id = R.id.console_sticky;
      ImageView consoleSticky = rootView.findViewById(id);
      if (consoleSticky == null) {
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

      // This cast is the only point where the root's type is checked. A root that is not a
      // RelativeLayout throws ClassCastException after all four lookups have succeeded.
      return new GameCardLayoutStickyBinding((RelativeLayout) rootView, anlke, consoleSticky, cover,
          editNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
