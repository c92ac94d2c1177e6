/*
 * Gives typed access to the activity_login layout. inflate loads the layout and calls bind, which
 * finds twelve child views by id: two GoGameEditText inputs, error and description TextViews, a
 * Facebook LoginButton, two Buttons, a LoadingImage and an appcompat Toolbar. It passes them with
 * the ConstraintLayout root to the private constructor. Lookups run in a fixed order and stop at
 * the first null, so the NullPointerException names only the first missing id, even when several
 * are gone. Each cast assumes the layout declares the matching view class.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.login.widget.LoginButton;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.GoGameEditText;
import evlebex.com.br.gogame.ui.view.LoadingImage;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoGameEditText email;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final LoginButton facebookLg;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final Button phoneLg;

  @NonNull
  public final LoadingImage progress;

  @NonNull
  public final GoGameEditText signPass;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textYourAccount;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so each field is non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull GoGameEditText email,
      @NonNull TextView emailError, @NonNull LoginButton facebookLg,
      @NonNull TextView forgotPassword, @NonNull Button login, @NonNull TextView passwordError,
      @NonNull Button phoneLg, @NonNull LoadingImage progress, @NonNull GoGameEditText signPass,
      @NonNull TextView textDescription, @NonNull TextView textYourAccount,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.email = email;
    this.emailError = emailError;
    this.facebookLg = facebookLg;
    this.forgotPassword = forgotPassword;
    this.login = login;
    this.passwordError = passwordError;
    this.phoneLg = phoneLg;
    this.progress = progress;
    this.signPass = signPass;
    this.textDescription = textDescription;
    this.textYourAccount = textYourAccount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout params without
    // adding it yet.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Callers that pass true must also pass a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The lookup order matches the field order; the first null stops the block, and later ids are
    // not checked.
    missingId: {
      id = R.id.email;
      // The cast succeeds only if the layout declares a GoGameEditText at this id; any other class
      // throws ClassCastException.
      GoGameEditText email = (GoGameEditText) rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_error;
      TextView emailError = (TextView) rootView.findViewById(id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.facebook_lg;
      // The layout must place the Facebook SDK LoginButton class at this id for the cast to hold.
      LoginButton facebookLg = (LoginButton) rootView.findViewById(id);
      if (facebookLg == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = (TextView) rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = (Button) rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password_error;
      TextView passwordError = (TextView) rootView.findViewById(id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.phone_lg;
      Button phoneLg = (Button) rootView.findViewById(id);
      if (phoneLg == null) {
        break missingId;
      }

      id = R.id.progress;
      // LoadingImage is the app's own view from ui.view, so the layout must name that exact class.
      LoadingImage progress = (LoadingImage) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sign_pass;
      // signPass uses the same GoGameEditText class as email.
      GoGameEditText signPass = (GoGameEditText) rootView.findViewById(id);
      if (signPass == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = (TextView) rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_your_account;
      TextView textYourAccount = (TextView) rootView.findViewById(id);
      if (textYourAccount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Cast to the androidx appcompat Toolbar, so the layout must use that class rather than
      // android.widget.Toolbar.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws before a binding is
      // returned.
      return new ActivityLoginBinding((ConstraintLayout) rootView, email, emailError, facebookLg,
          forgotPassword, login, passwordError, phoneLg, progress, signPass, textDescription,
          textYourAccount, toolbar);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
