/*
 * Binds the custom_edittext layout, a ConstraintLayout root holding an EditText and a plain View
 * found under editTextValue and lineCustomEdittext. inflate creates the layout detached,
 * optionally adds it to a parent, and passes it to bind. bind returns a binding with both
 * references set or throws naming the first missing id.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class CustomEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextValue;

  /**
   * Typed only as View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View lineCustomEdittext;

  private CustomEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextValue, @NonNull View lineCustomEdittext) {
    this.rootView = rootView;
    this.editTextValue = editTextValue;
    this.lineCustomEdittext = lineCustomEdittext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind requires;
    // attaching afterwards keeps that root in hand.
    View root = inflater.inflate(R.layout.custom_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEdittextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.editTextValue;
      EditText editTextValue = rootView.findViewById(id);
      if (editTextValue == null) {
        break missingId;
      }

      id = R.id.lineCustomEdittext;
      View lineCustomEdittext = rootView.findViewById(id);
      if (lineCustomEdittext == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and this cast checks that only after both lookups
      // have succeeded.
      return new CustomEdittextBinding((ConstraintLayout) rootView, editTextValue,
          lineCustomEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
