/*
 * Binds the create-group screen layout to typed view references. inflate loads
 * R.layout.fragment_create_group and passes its root to bind, which resolves 26 child views by id
 * and returns them together as final fields. Only bind calls the private constructor, and only
 * after every lookup has succeeded, so every public field is non-null. A single missing id stops
 * the bind with a NullPointerException that names that id, and the root must be a ConstraintLayout
 * for the final cast to succeed.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import evlebex.com.br.gogame.R;

/**
 * Shares many field names with the create-event binding but is a separate type. Code written for
 * one cannot take the other, even where the views match.
 */
public final class FragmentCreateGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.bora_criar_, with the trailing underscore, not from the R.id.bora_criar
   * used by the create-event binding.
   */
  @NonNull
  public final TextView boraCriar;

  @NonNull
  public final MaterialButton btnCreateGroup;

  @NonNull
  public final MaterialButton btnEnterGroup2;

  @NonNull
  public final MaterialButton btnImageGroup;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ConstraintLayout createGroup;

  @NonNull
  public final AutoCompleteTextView filledExposedDropdown;

  @NonNull
  public final LinearLayout gameEmpty;

  @NonNull
  public final ImageView gameImage;

  /**
   * The text input here is gameName. This layout has no eventName, customNameEvent, dateEvent,
   * typeEvent, rvEvents or textSubTitle, so none of those can be read through this binding.
   */
  @NonNull
  public final TextInputEditText gameName;

  @NonNull
  public final CardView gamesLayout;

  @NonNull
  public final ConstraintLayout image;

  @NonNull
  public final ImageView imgGroup;

  @NonNull
  public final TextView imgLabel;

  @NonNull
  public final TextView imgRemove;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final LinearLayout platformEmpty;

  @NonNull
  public final ImageView platformImage;

  @NonNull
  public final CardView platformLayout;

  @NonNull
  public final TextView playerLabel;

  @NonNull
  public final TextView playerRemove;

  @NonNull
  public final ConstraintLayout players;

  /**
   * Resolved from R.id.progress, unlike progressEvent in the create-event binding.
   */
  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final ConstraintLayout removeLayout;

  @NonNull
  public final LinearLayout selectors;

  @NonNull
  public final TextInputLayout textField;

  /**
   * Private; bind is its only caller and passes the views in field order. Adding a view means
   * changing the field list, this signature, the assignments and the lookup in bind together.
   */
  private FragmentCreateGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView boraCriar,
      @NonNull MaterialButton btnCreateGroup, @NonNull MaterialButton btnEnterGroup2,
      @NonNull MaterialButton btnImageGroup, @NonNull LinearLayout buttons,
      @NonNull ConstraintLayout createGroup, @NonNull AutoCompleteTextView filledExposedDropdown,
      @NonNull LinearLayout gameEmpty, @NonNull ImageView gameImage,
      @NonNull TextInputEditText gameName, @NonNull CardView gamesLayout,
      @NonNull ConstraintLayout image, @NonNull ImageView imgGroup, @NonNull TextView imgLabel,
      @NonNull TextView imgRemove, @NonNull LinearLayout info, @NonNull LinearLayout platformEmpty,
      @NonNull ImageView platformImage, @NonNull CardView platformLayout,
      @NonNull TextView playerLabel, @NonNull TextView playerRemove,
      @NonNull ConstraintLayout players, @NonNull RelativeLayout progress,
      @NonNull ConstraintLayout removeLayout, @NonNull LinearLayout selectors,
      @NonNull TextInputLayout textField) {
    this.rootView = rootView;
    this.boraCriar = boraCriar;
    this.btnCreateGroup = btnCreateGroup;
    this.btnEnterGroup2 = btnEnterGroup2;
    this.btnImageGroup = btnImageGroup;
    this.buttons = buttons;
    this.createGroup = createGroup;
    this.filledExposedDropdown = filledExposedDropdown;
    this.gameEmpty = gameEmpty;
    this.gameImage = gameImage;
    this.gameName = gameName;
    this.gamesLayout = gamesLayout;
    this.image = image;
    this.imgGroup = imgGroup;
    this.imgLabel = imgLabel;
    this.imgRemove = imgRemove;
    this.info = info;
    this.platformEmpty = platformEmpty;
    this.platformImage = platformImage;
    this.platformLayout = platformLayout;
    this.playerLabel = playerLabel;
    this.playerRemove = playerRemove;
    this.players = players;
    this.progress = progress;
    this.removeLayout = removeLayout;
    this.selectors = selectors;
    this.textField = textField;
  }

  /**
   * Returns the same ConstraintLayout that bind searched, typed so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no LayoutParams from its layout_ attributes, and nothing
   * is attached.
   */
  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams during inflation even when attachToParent is false. Attaching is
   * done afterwards with addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a missing view throws after the root may already be inside
    // parent.
    return bind(root);
  }

  /**
   * Looks each id up in rootView and its descendants, in field order. A found view of the wrong
   * class throws ClassCastException at its assignment instead of taking the null branch.
   */
  @NonNull
  public static FragmentCreateGroupBinding bind(@NonNull View rootView) {
    // The first missing view leaves its id in "id" for the error below.
    int id;
    // Each failed check breaks past the return with id still set, so the error code runs only on a
    // miss. With several views missing, only the first in this order is reported.
    missingId: {
      id = R.id.bora_criar_;
      TextView boraCriar = rootView.findViewById(id);
      if (boraCriar == null) {
        break missingId;
      }

      id = R.id.btnCreateGroup;
      MaterialButton btnCreateGroup = rootView.findViewById(id);
      if (btnCreateGroup == null) {
        break missingId;
      }

      id = R.id.btnEnterGroup2;
      MaterialButton btnEnterGroup2 = rootView.findViewById(id);
      if (btnEnterGroup2 == null) {
        break missingId;
      }

      id = R.id.btnImageGroup;
      MaterialButton btnImageGroup = rootView.findViewById(id);
      if (btnImageGroup == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      // create_group is an id name used by both create layouts. Each binding searches only its own
      // root, so the shared name does not clash.
      id = R.id.create_group;
      ConstraintLayout createGroup = rootView.findViewById(id);
      if (createGroup == null) {
        break missingId;
      }

      id = R.id.filled_exposed_dropdown;
      AutoCompleteTextView filledExposedDropdown = rootView.findViewById(id);
      if (filledExposedDropdown == null) {
        break missingId;
      }

      id = R.id.gameEmpty;
      LinearLayout gameEmpty = rootView.findViewById(id);
      if (gameEmpty == null) {
        break missingId;
      }

      id = R.id.gameImage;
      ImageView gameImage = rootView.findViewById(id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextInputEditText gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gamesLayout;
      CardView gamesLayout = rootView.findViewById(id);
      if (gamesLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ConstraintLayout image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgGroup;
      ImageView imgGroup = rootView.findViewById(id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.imgLabel;
      TextView imgLabel = rootView.findViewById(id);
      if (imgLabel == null) {
        break missingId;
      }

      id = R.id.imgRemove;
      TextView imgRemove = rootView.findViewById(id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.platformEmpty;
      LinearLayout platformEmpty = rootView.findViewById(id);
      if (platformEmpty == null) {
        break missingId;
      }

      id = R.id.platformImage;
      ImageView platformImage = rootView.findViewById(id);
      if (platformImage == null) {
        break missingId;
      }

      id = R.id.platformLayout;
      CardView platformLayout = rootView.findViewById(id);
      if (platformLayout == null) {
        break missingId;
      }

      id = R.id.playerLabel;
      TextView playerLabel = rootView.findViewById(id);
      if (playerLabel == null) {
        break missingId;
      }

      id = R.id.playerRemove;
      TextView playerRemove = rootView.findViewById(id);
      if (playerRemove == null) {
        break missingId;
      }

      id = R.id.players;
      ConstraintLayout players = rootView.findViewById(id);
      if (players == null) {
        break missingId;
      }

      id = R.id.progress;
      RelativeLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.removeLayout;
      ConstraintLayout removeLayout = rootView.findViewById(id);
      if (removeLayout == null) {
        break missingId;
      }

      id = R.id.selectors;
      LinearLayout selectors = rootView.findViewById(id);
      if (selectors == null) {
        break missingId;
      }

      id = R.id.textField;
      TextInputLayout textField = rootView.findViewById(id);
      if (textField == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed. The cast requires a ConstraintLayout root, even
      // when every child was found.
      return new FragmentCreateGroupBinding((ConstraintLayout) rootView, boraCriar, btnCreateGroup,
          btnEnterGroup2, btnImageGroup, buttons, createGroup, filledExposedDropdown, gameEmpty,
          gameImage, gameName, gamesLayout, image, imgGroup, imgLabel, imgRemove, info,
          platformEmpty, platformImage, platformLayout, playerLabel, playerRemove, players,
          progress, removeLayout, selectors, textField);
    }
    // getResourceName gives the full package:type/entry name for id, so a missing textField is
    // reported by a name containing id/textField rather than by its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
