/*
 * Binds the game_list_view_holder tree, whose ConstraintLayout root doubles as the container
 * field, to a cover image and a name text view. bind checks the root type first and then looks up
 * game_cover and game_name in that order. A missing child is reported by resource name in a
 * NullPointerException.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class GameListViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root view, so getRoot and container always refer to one layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final TextView gameName;

  private GameListViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView gameCover,
      @NonNull TextView gameName) {
    this.rootView = rootView;
    this.container = container;
    this.gameCover = gameCover;
    this.gameName = gameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameListViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. A supplied parent only affects layout
    // parameters, and addView attaches it only when asked.
    View root = inflater.inflate(R.layout.game_list_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameListViewHolderBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      // The cast happens before any lookup and before id is assigned. A root of the wrong type
      // therefore throws ClassCastException first, and every break below still runs after id has
      // been set.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.game_cover;
      ImageView gameCover = rootView.findViewById(id);
      if (gameCover == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      return new GameListViewHolderBinding((ConstraintLayout) rootView, container, gameCover,
          gameName);
    }
    // With game_cover present and game_name missing, id holds R.id.game_name when control reaches
    // this point, so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
