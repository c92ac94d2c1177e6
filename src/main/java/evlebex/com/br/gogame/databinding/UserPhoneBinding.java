/*
 * Binds the user_phone layout, a ConstraintLayout root with a Button, a ProgressBar, a
 * TextInputLayout and a TextInputEditText, to typed fields. inflate loads the layout and hands its
 * root to bind. bind checks each id in turn and either returns a fully populated instance or
 * throws naming the first id it could not find.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import evlebex.com.br.gogame.R;

public final class UserPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout mRoot;

  @NonNull
  public final ProgressBar mainProgress;

  @NonNull
  public final TextInputEditText tel;

  @NonNull
  public final TextInputLayout textInputLayout;

  private UserPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout mRoot, @NonNull ProgressBar mainProgress,
      @NonNull TextInputEditText tel, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.button = button;
    this.mRoot = mRoot;
    this.mainProgress = mainProgress;
    this.tel = tel;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build the root's layout params from, and
    // the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_phone, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.button;
      Button button = rootView.findViewById(R.id.button);
      if (button == null) {
        break missingId;
      }

      // mRoot is the root itself, so it needs no id and can never be reported missing.
      ConstraintLayout mRoot = (ConstraintLayout) rootView;

      id = R.id.mainProgress;
      ProgressBar mainProgress = rootView.findViewById(R.id.mainProgress);
      if (mainProgress == null) {
        break missingId;
      }

      id = R.id.tel;
      TextInputEditText tel = rootView.findViewById(R.id.tel);
      if (tel == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(R.id.textInputLayout);
      if (textInputLayout == null) {
        break missingId;
      }

      return new UserPhoneBinding((ConstraintLayout) rootView, button, mRoot, mainProgress, tel,
          textInputLayout);
    }
    // id still holds the value set just before the failed lookup. If only textInputLayout is
    // absent, the first three lookups pass and the message names textInputLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
