/*
 * Inflates or wraps a ConstraintLayout row that holds a single button, and exposes both. bind
 * looks the button up by ID and fails at once when it is absent.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class AdapterGameNotFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGameNotFound;

  private AdapterGameNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGameNotFound) {
    this.rootView = rootView;
    this.btnGameNotFound = btnGameNotFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGameNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGameNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; addView below does the attaching and throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.adapter_game_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGameNotFoundBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the throw below, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.btn_game_not_found;
      Button btnGameNotFound = rootView.findViewById(id);
      if (btnGameNotFound == null) {
        break missingId;
      }

      return new AdapterGameNotFoundBinding((ConstraintLayout) rootView, btnGameNotFound);
    }
    // Turns the missing ID into its resource name so the exception message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
