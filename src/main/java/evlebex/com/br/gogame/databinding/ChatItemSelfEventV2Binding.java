/*
 * Exposes the views of the chat_item_self_event_v2 layout as typed fields on one object built
 * around a ConstraintLayout root. Control always flows from inflate into bind, which checks eight
 * children by ID. bind either returns a fully populated binding or throws, so no instance ever
 * holds a null field. The public fields stay valid only as long as the tree from that one
 * inflation or bind call is in use.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class ChatItemSelfEventV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attach;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView editNickname;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final RoundedImageView profile;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timestamp;

  private ChatItemSelfEventV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView attach,
      @NonNull TextView day, @NonNull TextView editNickname, @NonNull LinearLayout linearLayout,
      @NonNull TextView message, @NonNull RoundedImageView profile, @NonNull TextView status,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.attach = attach;
    this.day = day;
    this.editNickname = editNickname;
    this.linearLayout = linearLayout;
    this.message = message;
    this.profile = profile;
    this.status = status;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSelfEventV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached and without container layout params; the caller adds it
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSelfEventV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here, since the inflater is told not to attach.
    // The attach step follows under the caller's control.
    View root = inflater.inflate(R.layout.chat_item_self_event_v2, parent, false);
    // Calling with attachToParent true and a null parent reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSelfEventV2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each of the eight lookups either assigns its local and continues or breaks to the throw. If,
    // for example, both message and status are missing, the error names message, since it is
    // checked first.
    missingId: {
      id = R.id.attach;
      ImageView attach = rootView.findViewById(id);
      if (attach == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      TextView editNickname = rootView.findViewById(id);
      if (editNickname == null) {
        break missingId;
      }

      // This ID keeps its camel-case spelling, unlike the underscore IDs around it; the field is
      // still named linearLayout.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.profile;
      RoundedImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      // Reached only after all eight views were found, so every constructor argument is non-null.
      // The cast requires a ConstraintLayout root.
      return new ChatItemSelfEventV2Binding((ConstraintLayout) rootView, attach, day, editNickname,
          linearLayout, message, profile, status, timestamp);
    }
    // Uses the last value assigned to id, which is the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
