/*
 * Binds the cards_empty_layout layout, whose LinearLayout root is exposed both through getRoot and
 * as the field empty, together with one TextView found by ID. bind performs only one lookup and
 * throws if that view is missing.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class CardsEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empMsg;

  /**
   * This is the root view itself, not a separate child; getRoot returns the same object.
   */
  @NonNull
  public final LinearLayout empty;

  private CardsEmptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView empMsg,
      @NonNull LinearLayout empty) {
    this.rootView = rootView;
    this.empMsg = empMsg;
    this.empty = empty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below so that bind gets this
    // layout's root.
    View root = inflater.inflate(R.layout.cards_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup in this binding, so a failure here always reports emp_msg.
      id = R.id.emp_msg;
      TextView empMsg = (TextView) rootView.findViewById(id);
      if (empMsg == null) {
        break missingId;
      }

      // Taken from the root without a search, so it cannot be missing. A root of another class
      // fails this cast instead.
      LinearLayout empty = (LinearLayout) rootView;

      return new CardsEmptyLayoutBinding((LinearLayout) rootView, empMsg, empty);
    }
    // Reached only through the break above, so id here is always R.id.emp_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
