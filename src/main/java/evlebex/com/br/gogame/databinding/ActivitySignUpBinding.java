/*
 * Declares typed view fields for the sign-up layout on top of the data binding base class; the
 * concrete instance comes from the data binding library. The inflate and bind overloads that take
 * no component fetch the default component from DataBindingUtil. They then forward to the
 * deprecated overloads, which pass R.layout.activity_sign_up to ViewDataBinding so the library can
 * map that layout to its concrete binding. Every field is final and set once in the constructor,
 * so a binding keeps referring to the view tree it was created from.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.GoGameEditText;
import evlebex.com.br.gogame.ui.view.LoadingImage;

public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final Button btSignup;

  @NonNull
  public final LoginButton facebookLg;

  @NonNull
  public final Button phoneLg;

  @NonNull
  public final LoadingImage progressBar;

  @NonNull
  public final TextView redirectLogin;

  @NonNull
  public final GoGameEditText signEmail;

  @NonNull
  public final GoGameEditText signPass;

  @NonNull
  public final GoGameEditText signPassConfirm;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textYourAccount;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The first three arguments go straight to ViewDataBinding. The rest are the views already
   * located in the layout, assigned in the order of the parameter list.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSignup, LoginButton facebookLg, Button phoneLg, LoadingImage progressBar,
      TextView redirectLogin, GoGameEditText signEmail, GoGameEditText signPass,
      GoGameEditText signPassConfirm, TextView textDescription, TextView textYourAccount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSignup = btSignup;
    this.facebookLg = facebookLg;
    this.phoneLg = phoneLg;
    this.progressBar = progressBar;
    this.redirectLogin = redirectLogin;
    this.signEmail = signEmail;
    this.signPass = signPass;
    this.signPassConfirm = signPassConfirm;
    this.textDescription = textDescription;
    this.textYourAccount = textYourAccount;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one. A null root with attachToRoot
    // false gives a detached tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id.
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
