/*
 * Connects the create-event screen layout to typed view references. inflate loads
 * R.layout.fragment_create_event and passes its root to bind, which looks up 32 child views by id
 * and stores them in final fields. bind is the only caller of the private constructor, and it
 * calls it only after every lookup has succeeded, so each public field is non-null for the life of
 * the binding. If any id is absent from the tree, bind throws a NullPointerException that names
 * the first missing id. Callers that already hold an inflated view can call bind directly; other
 * callers use either inflate overload.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.util.custom.CustomEditTextView;
import evlebex.com.br.gogame.util.custom.CustomSpinnerView;

/**
 * Has no logic of its own. It carries the references found once in bind, so later code can read
 * the fields instead of calling findViewById again.
 */
public final class FragmentCreateEventBinding implements ViewBinding {
  /**
   * Private and returned through getRoot. bind fills it with the same view it searched, so every
   * field below is a descendant of this root, or the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.bora_criar. The create-group binding uses R.id.bora_criar_ for its field of
   * the same name, so renaming the id in one layout affects only that layout's binding.
   */
  @NonNull
  public final TextView boraCriar;

  @NonNull
  public final MaterialButton btnCreateEvent;

  @NonNull
  public final MaterialButton btnEnterGroup2;

  @NonNull
  public final MaterialButton btnImageEvent;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ConstraintLayout createGroup;

  /**
   * customNameEvent, dateEvent and typeEvent use the app's own view classes. If the layout
   * declares a different class under these ids, the assignment in bind fails with a
   * ClassCastException instead of taking the null branch.
   */
  @NonNull
  public final CustomEditTextView customNameEvent;

  @NonNull
  public final CustomSpinnerView dateEvent;

  @NonNull
  public final TextInputEditText eventName;

  @NonNull
  public final AutoCompleteTextView filledExposedDropdown;

  @NonNull
  public final LinearLayout gameEmpty;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final CardView gamesLayout;

  @NonNull
  public final ConstraintLayout image;

  @NonNull
  public final ImageView imgEvent;

  @NonNull
  public final TextView imgLabel;

  @NonNull
  public final TextView imgRemove;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final ConstraintLayout layoutRemovePlayer;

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
   * Looked up by R.id.progress_event, while the create-group binding reads its RelativeLayout from
   * R.id.progress. Code shared between the two screens must pick the right field for each binding.
   */
  @NonNull
  public final RelativeLayout progressEvent;

  @NonNull
  public final ConstraintLayout removeLayout;

  /**
   * The binding sets neither an adapter nor a layout manager on this list; it only hands over the
   * reference.
   */
  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final LinearLayout selectors;

  @NonNull
  public final TextInputLayout textField;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final CustomSpinnerView typeEvent;

  /**
   * Private, so bind is the only way to build an instance. Arguments are stored without checks
   * because bind has already rejected every null. The parameter order must match the argument list
   * in bind.
   */
  private FragmentCreateEventBinding(@NonNull ConstraintLayout rootView, @NonNull TextView boraCriar,
      @NonNull MaterialButton btnCreateEvent, @NonNull MaterialButton btnEnterGroup2,
      @NonNull MaterialButton btnImageEvent, @NonNull LinearLayout buttons,
      @NonNull ConstraintLayout createGroup, @NonNull CustomEditTextView customNameEvent,
      @NonNull CustomSpinnerView dateEvent, @NonNull TextInputEditText eventName,
      @NonNull AutoCompleteTextView filledExposedDropdown, @NonNull LinearLayout gameEmpty,
      @NonNull ImageView gameImage, @NonNull CardView gamesLayout, @NonNull ConstraintLayout image,
      @NonNull ImageView imgEvent, @NonNull TextView imgLabel, @NonNull TextView imgRemove,
      @NonNull LinearLayout info, @NonNull ConstraintLayout layoutRemovePlayer,
      @NonNull LinearLayout platformEmpty, @NonNull ImageView platformImage,
      @NonNull CardView platformLayout, @NonNull TextView playerLabel, @NonNull TextView playerRemove,
      @NonNull ConstraintLayout players, @NonNull RelativeLayout progressEvent,
      @NonNull ConstraintLayout removeLayout, @NonNull RecyclerView rvEvents,
      @NonNull LinearLayout selectors, @NonNull TextInputLayout textField,
      @NonNull TextView textSubTitle, @NonNull CustomSpinnerView typeEvent) {
    this.rootView = rootView;
    this.boraCriar = boraCriar;
    this.btnCreateEvent = btnCreateEvent;
    this.btnEnterGroup2 = btnEnterGroup2;
    this.btnImageEvent = btnImageEvent;
    this.buttons = buttons;
    this.createGroup = createGroup;
    this.customNameEvent = customNameEvent;
    this.dateEvent = dateEvent;
    this.eventName = eventName;
    this.filledExposedDropdown = filledExposedDropdown;
    this.gameEmpty = gameEmpty;
    this.gameImage = gameImage;
    this.gamesLayout = gamesLayout;
    this.image = image;
    this.imgEvent = imgEvent;
    this.imgLabel = imgLabel;
    this.imgRemove = imgRemove;
    this.info = info;
    this.layoutRemovePlayer = layoutRemovePlayer;
    this.platformEmpty = platformEmpty;
    this.platformImage = platformImage;
    this.platformLayout = platformLayout;
    this.playerLabel = playerLabel;
    this.playerRemove = playerRemove;
    this.players = players;
    this.progressEvent = progressEvent;
    this.removeLayout = removeLayout;
    this.rvEvents = rvEvents;
    this.selectors = selectors;
    this.textField = textField;
    this.textSubTitle = textSubTitle;
    this.typeEvent = typeEvent;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast. It
   * returns exactly the view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater builds no
   * LayoutParams from the root's layout_ attributes, so the caller decides how the root is sized
   * and placed.
   */
  @NonNull
  public static FragmentCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates first and attaches second. Passing parent with attachToParent false lets
   * LayoutInflater turn the root's layout_ attributes into LayoutParams for that parent. The
   * inflated view is then always the root, never the parent.
   */
  @NonNull
  public static FragmentCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_event, parent, false);
    // parent.addView is reached only when attachToParent is true, so that case needs a non-null
    // parent. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a required view is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id, in field order. rootView itself must be a
   * ConstraintLayout, because the cast in the return statement throws ClassCastException for any
   * other type.
   */
  @NonNull
  public static FragmentCreateEventBinding bind(@NonNull View rootView) {
    // The first missing view leaves its id in "id" for the error below.
    int id;
    // Each null check breaks past the return, so the error code after the block runs only with id
    // still holding the id that failed. The return inside the block is reached only when all 32
    // lookups found a view.
    missingId: {
      // The order of lookups matters only for the error message. For example, if both bora_criar
      // and typeEvent were absent, the message names bora_criar, because its check runs first and
      // stops the search.
      id = R.id.bora_criar;
      TextView boraCriar = rootView.findViewById(id);
      if (boraCriar == null) {
        break missingId;
      }

      id = R.id.btnCreateEvent;
      MaterialButton btnCreateEvent = rootView.findViewById(id);
      if (btnCreateEvent == null) {
        break missingId;
      }

      id = R.id.btnEnterGroup2;
      MaterialButton btnEnterGroup2 = rootView.findViewById(id);
      if (btnEnterGroup2 == null) {
        break missingId;
      }

      id = R.id.btnImageEvent;
      MaterialButton btnImageEvent = rootView.findViewById(id);
      if (btnImageEvent == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.create_group;
      ConstraintLayout createGroup = rootView.findViewById(id);
      if (createGroup == null) {
        break missingId;
      }

      id = R.id.customNameEvent;
      CustomEditTextView customNameEvent = rootView.findViewById(id);
      if (customNameEvent == null) {
        break missingId;
      }

      id = R.id.dateEvent;
      CustomSpinnerView dateEvent = rootView.findViewById(id);
      if (dateEvent == null) {
        break missingId;
      }

      id = R.id.eventName;
      TextInputEditText eventName = rootView.findViewById(id);
      if (eventName == null) {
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

      id = R.id.imgEvent;
      ImageView imgEvent = rootView.findViewById(id);
      if (imgEvent == null) {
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

      id = R.id.layoutRemovePlayer;
      ConstraintLayout layoutRemovePlayer = rootView.findViewById(id);
      if (layoutRemovePlayer == null) {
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

      id = R.id.progress_event;
      RelativeLayout progressEvent = rootView.findViewById(id);
      if (progressEvent == null) {
        break missingId;
      }

      id = R.id.removeLayout;
      ConstraintLayout removeLayout = rootView.findViewById(id);
      if (removeLayout == null) {
        break missingId;
      }

      id = R.id.rvEvents;
      RecyclerView rvEvents = rootView.findViewById(id);
      if (rvEvents == null) {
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

      id = R.id.textSubTitle;
      TextView textSubTitle = rootView.findViewById(id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.typeEvent;
      CustomSpinnerView typeEvent = rootView.findViewById(id);
      if (typeEvent == null) {
        break missingId;
      }

      // The cast is the last step, after all lookups. A root of the wrong type therefore fails
      // here even when every child view was found.
      return new FragmentCreateEventBinding((ConstraintLayout) rootView, boraCriar, btnCreateEvent,
          btnEnterGroup2, btnImageEvent, buttons, createGroup, customNameEvent, dateEvent,
          eventName, filledExposedDropdown, gameEmpty, gameImage, gamesLayout, image, imgEvent,
          imgLabel, imgRemove, info, layoutRemovePlayer, platformEmpty, platformImage,
          platformLayout, playerLabel, playerRemove, players, progressEvent, removeLayout, rvEvents,
          selectors, textField, textSubTitle, typeEvent);
    }
    // Runs only on the failure path. getResourceName turns the int id into its full
    // package:type/entry name, so for a missing rvEvents the message ends with a name containing
    // id/rvEvents rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, so callers get either every view or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
