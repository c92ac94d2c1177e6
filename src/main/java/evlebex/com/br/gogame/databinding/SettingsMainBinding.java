/*
 * Holds typed references to the three LinearLayout rows of the settings_main layout, whose root
 * must itself be a LinearLayout. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each row by ID in a fixed order and fails on the first one that is absent,
 * so any instance it returns has every field set.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class SettingsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout prefEmail;

  @NonNull
  public final LinearLayout prefPass;

  @NonNull
  public final LinearLayout prefTel;

  private SettingsMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout prefEmail,
      @NonNull LinearLayout prefPass, @NonNull LinearLayout prefTel) {
    this.rootView = rootView;
    this.prefEmail = prefEmail;
    this.prefPass = prefPass;
    this.prefTel = prefTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that the inflater can generate the root's
    // layout params from parent, while the actual add is done by hand on the next lines. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMainBinding bind(@NonNull View rootView) {
    int id;
    // Inside this labeled block, each failed lookup records its ID and breaks out to the throw
    // below. Control leaves the block normally only by returning a finished binding.
    missingId: {
      LinearLayout prefEmail = rootView.findViewById(R.id.pref_email);
      if (prefEmail == null) {
        id = R.id.pref_email;
        break missingId;
      }

      LinearLayout prefPass = rootView.findViewById(R.id.pref_pass);
      if (prefPass == null) {
        id = R.id.pref_pass;
        break missingId;
      }

      LinearLayout prefTel = rootView.findViewById(R.id.pref_tel);
      if (prefTel == null) {
        id = R.id.pref_tel;
        break missingId;
      }

      return new SettingsMainBinding((LinearLayout) rootView, prefEmail, prefPass, prefTel);
    }
    // Converts the numeric ID into its full resource name, ending in id/pref_pass for example, so
    // that the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
