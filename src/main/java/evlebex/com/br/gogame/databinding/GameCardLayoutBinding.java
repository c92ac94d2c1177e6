/*
 * Gives callers direct, typed references to the check box, cover image and nickname text view
 * inside the game_card_layout tree. Both inflate overloads build the tree and pass it to bind,
 * which looks up each child by ID in a fixed order. If a child is absent, bind throws a
 * NullPointerException naming the first missing ID, so no half-filled binding is ever returned.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class GameCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView editNickname;

  /**
   * Private, so bind is the only path that builds an instance, and every field is already checked
   * for null by then.
   */
  private GameCardLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check,
      @NonNull ImageView cover, @NonNull TextView editNickname) {
    this.rootView = rootView;
    this.check = check;
    this.cover = cover;
    this.editNickname = editNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so a given parent only supplies
    // layout parameters. The addView below is then the only place the view joins it. A true
    // attachToParent with a null parent reaches parent.addView and throws.
    View root = inflater.inflate(R.layout.game_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCardLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // The labeled block lets any failed lookup jump to the error path below with id still set, so
    // the throw is written once rather than after each check.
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

      // The cast requires the bound tree's root to be a LinearLayout. Any other root type throws
      // ClassCastException, even when all three children were found.
      return new GameCardLayoutBinding((LinearLayout) rootView, check, cover, editNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
