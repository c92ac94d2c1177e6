/*
 * Binds the game_list tree, which has four parts: a ConstraintLayout root that is also exposed as
 * mainContainer, an included toolbar wrapped in its own ToolbarBinding, a RecyclerView named list,
 * and a SwipeRefreshLayout stored as progress1. bind checks include5, list and progress_1 in that
 * order and wraps the included view as soon as it is found. The first missing ID becomes a
 * NullPointerException message.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class GameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the toolbar's own views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarBinding include5;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final SwipeRefreshLayout progress1;

  /**
   * Private, so instances only come out of bind with the nested binding and all views already
   * resolved.
   */
  private GameListBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding include5,
      @NonNull RecyclerView list, @NonNull ConstraintLayout mainContainer,
      @NonNull SwipeRefreshLayout progress1) {
    this.rootView = rootView;
    this.include5 = include5;
    this.list = list;
    this.mainContainer = mainContainer;
    this.progress1 = progress1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false means a given parent affects only layout parameters. Attaching happens once,
    // through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameListBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.include5;
      // Fetched as a plain View because the next step hands it to ToolbarBinding.bind instead of
      // using it directly.
      View include5 = rootView.findViewById(id);
      if (include5 == null) {
        break missingId;
      }
      // The wrapping runs before list and progress_1 are looked up. Any exception thrown by
      // ToolbarBinding.bind therefore comes out ahead of a missing-ID error for those two views.
      ToolbarBinding binding_include5 = ToolbarBinding.bind(include5);

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root is reused as mainContainer without a lookup, so this step cannot reach the
      // missing-ID path.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      // The field progress1 corresponds to the resource ID progress_1, which is the name that
      // appears in the error message if the view is absent.
      id = R.id.progress_1;
      SwipeRefreshLayout progress1 = rootView.findViewById(id);
      if (progress1 == null) {
        break missingId;
      }

      return new GameListBinding((ConstraintLayout) rootView, binding_include5, list, mainContainer,
          progress1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
