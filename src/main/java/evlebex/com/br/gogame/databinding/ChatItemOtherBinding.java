/*
 * Binds the chat_item_other layout, whose root is a ConstraintLayout, to six child views found by
 * ID, including a second, nested ConstraintLayout. inflate inflates the layout and calls bind.
 * bind checks every ID in a fixed order and throws with the resource name of the first one
 * missing, so each field of a returned binding is set.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class ChatItemOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attach;

  /**
   * A ConstraintLayout found under R.id.background_item, distinct from rootView unless the layout
   * gives its root that ID; findViewById also matches the root itself.
   */
  @NonNull
  public final ConstraintLayout backgroundItem;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView nickNameEvent;

  private ChatItemOtherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView attach,
      @NonNull ConstraintLayout backgroundItem, @NonNull ImageView checkImage,
      @NonNull TextView dateTime, @NonNull TextView message, @NonNull TextView nickNameEvent) {
    this.rootView = rootView;
    this.attach = attach;
    this.backgroundItem = backgroundItem;
    this.checkImage = checkImage;
    this.dateTime = dateTime;
    this.message = message;
    this.nickNameEvent = nickNameEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent decides below whether the root is
    // added to it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.chat_item_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attach;
      // Each lookup searches the whole tree under rootView, so these IDs only need to be unique
      // within this layout, not across the app's layouts.
      ImageView attach = (ImageView) rootView.findViewById(id);
      if (attach == null) {
        break missingId;
      }

      id = R.id.background_item;
      // If the root itself carried this ID, findViewById would return the root, and backgroundItem
      // would be the same object as rootView.
      ConstraintLayout backgroundItem = (ConstraintLayout) rootView.findViewById(id);
      if (backgroundItem == null) {
        break missingId;
      }

      id = R.id.check_image;
      ImageView checkImage = (ImageView) rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = (TextView) rootView.findViewById(id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.nick_name_event;
      TextView nickNameEvent = (TextView) rootView.findViewById(id);
      if (nickNameEvent == null) {
        break missingId;
      }

      // The cast of the root runs last, after all six children have been found.
      return new ChatItemOtherBinding((ConstraintLayout) rootView, attach, backgroundItem,
          checkImage, dateTime, message, nickNameEvent);
    }
    // For example, if attach and background_item are found but check_image is not, the error names
    // check_image, and the remaining IDs are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
