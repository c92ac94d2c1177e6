/*
 * Binds profile_custom, a ConstraintLayout-rooted layout. It holds TextInputEditText fields and
 * TextInputLayout containers, edit icons, password and update buttons, an affinity spinner with
 * its label, an avatar, a background image, a ProgressBar, a rationale text and an included
 * toolbar. Both inflate overloads end in bind, which resolves every child in a fixed order. bind
 * converts the included view into its own ToolbarBinding. It then either returns a fully populated
 * binding or throws, naming the first id it could not find.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class ProfileCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields follow the alphabetical order of their ids, the same order bind checks them in. So this
   * order decides which missing id is reported when several are absent.
   */
  @NonNull
  public final TextView affinityLabel;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView btnEditEmail;

  @NonNull
  public final ImageView btnEditPhone;

  @NonNull
  public final Button btnPassword;

  @NonNull
  public final Button btnUpdateUser;

  @NonNull
  public final TextInputEditText dateBirth;

  @NonNull
  public final TextInputLayout dateBirthContainer;

  @NonNull
  public final ConstraintLayout editContainer;

  @NonNull
  public final ImageView editEditP;

  @NonNull
  public final TextInputEditText editNickname;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailContainer;

  /**
   * Unlike the other fields, this is a nested binding, not a view. bind finds the included root by
   * R.id.include2 and wraps it with ToolbarBinding.bind, so its children are reached through this
   * object.
   */
  @NonNull
  public final ToolbarBinding include2;

  @NonNull
  public final TextInputEditText local;

  @NonNull
  public final TextInputLayout localContainer;

  @NonNull
  public final ImageView mainBackground;

  @NonNull
  public final ProgressBar mainPg;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameContainer;

  @NonNull
  public final TextInputLayout nicknameContainer;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextInputLayout phoneContainer;

  @NonNull
  public final TextView rationale;

  @NonNull
  public final AppCompatSpinner spnAffinity;

  /**
   * Takes every resolved view plus the nested toolbar binding by position, so argument order must
   * match bind's call below. Several arguments share a type (TextInputEditText, TextInputLayout,
   * ImageView), so a swapped pair would still compile.
   */
  private ProfileCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView affinityLabel, @NonNull RoundedImageView avatar,
      @NonNull ImageView btnEditEmail, @NonNull ImageView btnEditPhone, @NonNull Button btnPassword,
      @NonNull Button btnUpdateUser, @NonNull TextInputEditText dateBirth,
      @NonNull TextInputLayout dateBirthContainer, @NonNull ConstraintLayout editContainer,
      @NonNull ImageView editEditP, @NonNull TextInputEditText editNickname,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailContainer,
      @NonNull ToolbarBinding include2, @NonNull TextInputEditText local,
      @NonNull TextInputLayout localContainer, @NonNull ImageView mainBackground,
      @NonNull ProgressBar mainPg, @NonNull TextInputEditText name,
      @NonNull TextInputLayout nameContainer, @NonNull TextInputLayout nicknameContainer,
      @NonNull TextInputEditText phone, @NonNull TextInputLayout phoneContainer,
      @NonNull TextView rationale, @NonNull AppCompatSpinner spnAffinity) {
    this.rootView = rootView;
    this.affinityLabel = affinityLabel;
    this.avatar = avatar;
    this.btnEditEmail = btnEditEmail;
    this.btnEditPhone = btnEditPhone;
    this.btnPassword = btnPassword;
    this.btnUpdateUser = btnUpdateUser;
    this.dateBirth = dateBirth;
    this.dateBirthContainer = dateBirthContainer;
    this.editContainer = editContainer;
    this.editEditP = editEditP;
    this.editNickname = editNickname;
    this.email = email;
    this.emailContainer = emailContainer;
    this.include2 = include2;
    this.local = local;
    this.localContainer = localContainer;
    this.mainBackground = mainBackground;
    this.mainPg = mainPg;
    this.name = name;
    this.nameContainer = nameContainer;
    this.nicknameContainer = nicknameContainer;
    this.phone = phone;
    this.phoneContainer = phoneContainer;
    this.rationale = rationale;
    this.spnAffinity = spnAffinity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns the form detached, and the root's XML layout_ attributes are dropped
    // because no parent exists to build LayoutParams from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the form's own ConstraintLayout, which bind casts. The optional
    // attachment happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if the first twelve lookups succeed but email_container is missing, the break
    // leaves id at R.id.email_container and the exception names it. Later views such as phone or
    // spn_affinity are then never checked.
    missingId: {
      id = R.id.affinity_label;
      TextView affinityLabel = rootView.findViewById(id);
      if (affinityLabel == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_edit_email;
      ImageView btnEditEmail = rootView.findViewById(id);
      if (btnEditEmail == null) {
        break missingId;
      }

      id = R.id.btn_edit_phone;
      ImageView btnEditPhone = rootView.findViewById(id);
      if (btnEditPhone == null) {
        break missingId;
      }

      id = R.id.btn_password;
      Button btnPassword = rootView.findViewById(id);
      if (btnPassword == null) {
        break missingId;
      }

      id = R.id.btn_update_user;
      Button btnUpdateUser = rootView.findViewById(id);
      if (btnUpdateUser == null) {
        break missingId;
      }

      id = R.id.date_birth;
      TextInputEditText dateBirth = rootView.findViewById(id);
      if (dateBirth == null) {
        break missingId;
      }

      id = R.id.date_birth_container;
      TextInputLayout dateBirthContainer = rootView.findViewById(id);
      if (dateBirthContainer == null) {
        break missingId;
      }

      id = R.id.edit_container;
      ConstraintLayout editContainer = rootView.findViewById(id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.edit_edit_p;
      ImageView editEditP = rootView.findViewById(id);
      if (editEditP == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      TextInputEditText editNickname = rootView.findViewById(id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_container;
      TextInputLayout emailContainer = rootView.findViewById(id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.include2;
      // Looked up as a plain View because only the included root is needed here; its own children
      // are resolved by ToolbarBinding.bind.
      View include2 = rootView.findViewById(id);
      if (include2 == null) {
        break missingId;
      }
      // Runs before local and every later lookup, so whatever it throws surfaces ahead of a
      // missing-id error for those views.
      ToolbarBinding binding_include2 = ToolbarBinding.bind(include2);

      id = R.id.local;
      TextInputEditText local = rootView.findViewById(id);
      if (local == null) {
        break missingId;
      }

      id = R.id.local_container;
      TextInputLayout localContainer = rootView.findViewById(id);
      if (localContainer == null) {
        break missingId;
      }

      id = R.id.main_background;
      ImageView mainBackground = rootView.findViewById(id);
      if (mainBackground == null) {
        break missingId;
      }

      id = R.id.main_pg;
      ProgressBar mainPg = rootView.findViewById(id);
      if (mainPg == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_container;
      TextInputLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.nickname_container;
      TextInputLayout nicknameContainer = rootView.findViewById(id);
      if (nicknameContainer == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_container;
      TextInputLayout phoneContainer = rootView.findViewById(id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.rationale;
      TextView rationale = rootView.findViewById(id);
      if (rationale == null) {
        break missingId;
      }

      id = R.id.spn_affinity;
      AppCompatSpinner spnAffinity = rootView.findViewById(id);
      if (spnAffinity == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and binding_include2 fills the include2 slot in
      // place of the raw included view.
      return new ProfileCustomBinding((ConstraintLayout) rootView, affinityLabel, avatar,
          btnEditEmail, btnEditPhone, btnPassword, btnUpdateUser, dateBirth, dateBirthContainer,
          editContainer, editEditP, editNickname, email, emailContainer, binding_include2, local,
          localContainer, mainBackground, mainPg, name, nameContainer, nicknameContainer, phone,
          phoneContainer, rationale, spnAffinity);
    }
    // getResourceName maps the int id left by the failed lookup back to its package:id/entry name,
    // so the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
