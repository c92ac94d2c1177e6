/*
 * Holds a root FrameLayout inflated from R.layout.fab_menu_layout and ten typed view references,
 * each in a final field. Both inflate overloads lead into bind, which looks up every child by id,
 * stops at the first absent one, and only then calls the private constructor. Because bind is the
 * only caller of that constructor, every instance holds non-null views from a single hierarchy.
 * The root also serves as fabOverlay, so those two fields point to the same object.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import evlebex.com.br.gogame.R;

public final class FabMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addGame;

  @NonNull
  public final LinearLayout addGameContainer;

  @NonNull
  public final TextView addNewGameLabel;

  @NonNull
  public final FloatingActionButton event;

  /**
   * Set from the root itself rather than from a lookup, so it is the same FrameLayout that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout fabOverlay;

  @NonNull
  public final LinearLayout groupContainer;

  @NonNull
  public final TextView groupGameLabel;

  @NonNull
  public final FloatingActionButton started;

  @NonNull
  public final LinearLayout startedContainer;

  @NonNull
  public final TextView startedGameLabel;

  /**
   * Private and called only from bind, so every argument has already been checked for null.
   */
  private FabMenuLayoutBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton addGame,
      @NonNull LinearLayout addGameContainer, @NonNull TextView addNewGameLabel,
      @NonNull FloatingActionButton event, @NonNull FrameLayout fabOverlay,
      @NonNull LinearLayout groupContainer, @NonNull TextView groupGameLabel,
      @NonNull FloatingActionButton started, @NonNull LinearLayout startedContainer,
      @NonNull TextView startedGameLabel) {
    this.rootView = rootView;
    this.addGame = addGame;
    this.addGameContainer = addGameContainer;
    this.addNewGameLabel = addNewGameLabel;
    this.event = event;
    this.fabOverlay = fabOverlay;
    this.groupContainer = groupContainer;
    this.groupGameLabel = groupGameLabel;
    this.started = started;
    this.startedContainer = startedContainer;
    this.startedGameLabel = startedGameLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams, so
    // they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become LayoutParams for that parent.
    // Attaching is always left to the explicit addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fab_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FabMenuLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If add_game is present but
      // add_game_container is not, id still holds R.id.add_game_container at the break, and that
      // name is reported.
      id = R.id.add_game;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type. A view with this id but of another class throws ClassCastException here instead of
      // yielding null.
      FloatingActionButton addGame = rootView.findViewById(id);
      if (addGame == null) {
        break missingId;
      }

      id = R.id.add_game_container;
      LinearLayout addGameContainer = rootView.findViewById(id);
      if (addGameContainer == null) {
        break missingId;
      }

      id = R.id.add_new_game_label;
      TextView addNewGameLabel = rootView.findViewById(id);
      if (addNewGameLabel == null) {
        break missingId;
      }

      id = R.id.event;
      FloatingActionButton event = rootView.findViewById(id);
      if (event == null) {
        break missingId;
      }

      // No lookup happens here: the root must itself be a FrameLayout, or this cast throws
      // ClassCastException before the remaining ids are checked.
      FrameLayout fabOverlay = (FrameLayout) rootView;

      id = R.id.group_container;
      LinearLayout groupContainer = rootView.findViewById(id);
      if (groupContainer == null) {
        break missingId;
      }

      id = R.id.group_game_label;
      TextView groupGameLabel = rootView.findViewById(id);
      if (groupGameLabel == null) {
        break missingId;
      }

      id = R.id.started;
      FloatingActionButton started = rootView.findViewById(id);
      if (started == null) {
        break missingId;
      }

      id = R.id.started_container;
      LinearLayout startedContainer = rootView.findViewById(id);
      if (startedContainer == null) {
        break missingId;
      }

      id = R.id.started_game_label;
      TextView startedGameLabel = rootView.findViewById(id);
      if (startedGameLabel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The same root is passed both as rootView
      // and, through fabOverlay, as a bound view.
      return new FabMenuLayoutBinding((FrameLayout) rootView, addGame, addGameContainer,
          addNewGameLabel, event, fabOverlay, groupContainer, groupGameLabel, started,
          startedContainer, startedGameLabel);
    }
    // Only reached through a break, so id is the id of the first missing view. getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception naming the id instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
