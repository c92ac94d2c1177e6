/*
 * Binds the chat_card_layout_v2 layout, whose root is a ConstraintLayout, exposing eight child
 * views found by ID: TextViews, ImageViews, a RoundedImageView and one plain View. inflate
 * inflates the layout and passes the root to bind, and callers that already have the view call
 * bind directly. bind tries the IDs in a fixed order and throws on the first one missing, so a
 * returned binding never holds null fields.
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
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class ChatCardLayoutV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cast to the app's RoundedImageView, so a plain ImageView under R.id.cover fails the cast in
   * bind.
   */
  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView editNickname;

  @NonNull
  public final ImageView imageChatType;

  @NonNull
  public final TextView status;

  /**
   * Typed as View, so the layout may use any view class for it without breaking bind.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final TextView textLastMessage;

  @NonNull
  public final ImageView verified;

  private ChatCardLayoutV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView cover, @NonNull TextView date, @NonNull TextView editNickname,
      @NonNull ImageView imageChatType, @NonNull TextView status, @NonNull View statusView,
      @NonNull TextView textLastMessage, @NonNull ImageView verified) {
    this.rootView = rootView;
    this.cover = cover;
    this.date = date;
    this.editNickname = editNickname;
    this.imageChatType = imageChatType;
    this.status = status;
    this.statusView = statusView;
    this.textLastMessage = textLastMessage;
    this.verified = verified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCardLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCardLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done next so that bind receives
    // this card's root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.chat_card_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCardLayoutV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover;
      // A view with this ID but of a class other than RoundedImageView throws a ClassCastException
      // rather than reaching the missing-view error.
      RoundedImageView cover = (RoundedImageView) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      TextView editNickname = (TextView) rootView.findViewById(id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.image_chat_type;
      ImageView imageChatType = (ImageView) rootView.findViewById(id);
      if (imageChatType == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_view;
      // No cast is needed here, so only a missing view, not a wrong class, can fail this step.
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.text_last_message;
      TextView textLastMessage = (TextView) rootView.findViewById(id);
      if (textLastMessage == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = (ImageView) rootView.findViewById(id);
      if (verified == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all eight lookups have
      // succeeded.
      return new ChatCardLayoutV2Binding((ConstraintLayout) rootView, cover, date, editNickname,
          imageChatType, status, statusView, textLastMessage, verified);
    }
    // For example, if the first five lookups succeed and status_view is missing, id holds
    // R.id.status_view, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
