/*
 * Binds the user_password layout, a ConstraintLayout root holding a Button, a ProgressBar and
 * three TextInputEditText fields, to typed references. The inflate methods load the layout and
 * then defer to bind. bind resolves each view by id in a fixed order. It builds the instance only
 * when all of them are present, and otherwise throws with the name of the first missing id.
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

import evlebex.com.br.gogame.R;

public final class UserPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Same object as rootView, so getRoot() and mRoot are interchangeable.
   */
  @NonNull
  public final ConstraintLayout mRoot;

  @NonNull
  public final ProgressBar mainProgress;

  @NonNull
  public final TextInputEditText newpassword;

  @NonNull
  public final TextInputEditText oldpassword;

  @NonNull
  public final TextInputEditText passwordconfirm;

  private UserPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout mRoot, @NonNull ProgressBar mainProgress,
      @NonNull TextInputEditText newpassword, @NonNull TextInputEditText oldpassword,
      @NonNull TextInputEditText passwordconfirm) {
    this.rootView = rootView;
    this.button = button;
    this.mRoot = mRoot;
    this.mainProgress = mainProgress;
    this.newpassword = newpassword;
    this.oldpassword = oldpassword;
    this.passwordconfirm = passwordconfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. bind receives the
    // inflated root whether or not it is then added to the parent.
    View root = inflater.inflate(R.layout.user_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.button;
      Button button = rootView.findViewById(R.id.button);
      if (button == null) {
        break missingId;
      }

      // Cast rather than looked up, so it can never be null. A root of another type throws
      // ClassCastException at this point.
      ConstraintLayout mRoot = (ConstraintLayout) rootView;

      id = R.id.mainProgress;
      ProgressBar mainProgress = rootView.findViewById(R.id.mainProgress);
      if (mainProgress == null) {
        break missingId;
      }

      id = R.id.newpassword;
      TextInputEditText newpassword = rootView.findViewById(R.id.newpassword);
      if (newpassword == null) {
        break missingId;
      }

      id = R.id.oldpassword;
      TextInputEditText oldpassword = rootView.findViewById(R.id.oldpassword);
      if (oldpassword == null) {
        break missingId;
      }

      id = R.id.passwordconfirm;
      TextInputEditText passwordconfirm = rootView.findViewById(R.id.passwordconfirm);
      if (passwordconfirm == null) {
        break missingId;
      }

      return new UserPasswordBinding((ConstraintLayout) rootView, button, mRoot, mainProgress,
          newpassword, oldpassword, passwordconfirm);
    }
    // Reached only through a break, when id holds the last id tried. For example, a layout without
    // oldpassword stops after button, mainProgress and newpassword, and the message names
    // oldpassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
