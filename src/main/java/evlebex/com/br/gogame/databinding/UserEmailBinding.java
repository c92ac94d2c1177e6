/*
 * Binds the user_email layout: a CoordinatorLayout root, exposed again as mRoot, with a
 * TextInputEditText for the email, a button and a ProgressBar. bind resolves button, email and
 * mainProgress by ID in that order, and throws NullPointerException with the first missing one's
 * resource name. inflate creates the tree and delegates to bind, so any returned instance has
 * every field set.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import evlebex.com.br.gogame.R;

public final class UserEmailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final CoordinatorLayout mRoot;

  @NonNull
  public final ProgressBar mainProgress;

  private UserEmailBinding(@NonNull CoordinatorLayout rootView, @NonNull Button button,
      @NonNull TextInputEditText email, @NonNull CoordinatorLayout mRoot,
      @NonNull ProgressBar mainProgress) {
    this.rootView = rootView;
    this.button = button;
    this.email = email;
    this.mRoot = mRoot;
    this.mainProgress = mainProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the addView below performs the attach and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its ID and breaks to the throw. Views are checked in field order,
    // skipping mRoot, which is taken from the root.
    missingId: {
      Button button = rootView.findViewById(R.id.button);
      if (button == null) {
        id = R.id.button;
        break missingId;
      }

      TextInputEditText email = rootView.findViewById(R.id.email);
      if (email == null) {
        id = R.id.email;
        break missingId;
      }

      // mRoot is the root view itself, so it is never reported missing. A non-CoordinatorLayout
      // root throws ClassCastException here.
      CoordinatorLayout mRoot = (CoordinatorLayout) rootView;

      ProgressBar mainProgress = rootView.findViewById(R.id.mainProgress);
      if (mainProgress == null) {
        id = R.id.mainProgress;
        break missingId;
      }

      return new UserEmailBinding((CoordinatorLayout) rootView, button, email, mRoot, mainProgress);
    }
    // For example, if button and email exist but mainProgress does not, id is R.id.mainProgress
    // and the message ends in id/mainProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
