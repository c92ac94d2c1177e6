/*
 * Holds the login and sign-up buttons of a screen whose root is a ConstraintLayout. inflate builds
 * the view tree and forwards it to bind. bind finds bt_login and then bt_signup, and throws with
 * the resource name of the first one that is absent.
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

public final class ActivityStartLoginSignupBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final Button btSignup;

  private ActivityStartLoginSignupBinding(@NonNull ConstraintLayout rootView, @NonNull Button btLogin,
      @NonNull Button btSignup) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btSignup = btSignup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartLoginSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params; addView below
    // attaches the root when requested.
    View root = inflater.inflate(R.layout.activity_start_login_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartLoginSignupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_login;
      Button btLogin = rootView.findViewById(id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_signup;
      Button btSignup = rootView.findViewById(id);
      if (btSignup == null) {
        break missingId;
      }

      return new ActivityStartLoginSignupBinding((ConstraintLayout) rootView, btLogin, btSignup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with bt_login present and bt_signup absent, id still holds R.id.bt_signup. The
    // message then ends with that view's resource name in package:id/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
