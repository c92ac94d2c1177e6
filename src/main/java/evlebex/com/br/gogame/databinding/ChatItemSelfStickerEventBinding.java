/*
 * Binds the chat_item_self_sticker_event layout, whose RelativeLayout root also serves as the
 * sticker holder. Only one child, the sticker image, is looked up by ID, so bind has a single
 * point of failure. inflate creates the tree and passes it to bind, and the result offers both the
 * root and the image as typed fields.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class ChatItemSelfStickerEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sticker;

  @NonNull
  public final RelativeLayout stickerHolder;

  private ChatItemSelfStickerEventBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sticker, @NonNull RelativeLayout stickerHolder) {
    this.rootView = rootView;
    this.sticker = sticker;
    this.stickerHolder = stickerHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSelfStickerEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSelfStickerEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the tree is attached below, and only when requested.
    View root = inflater.inflate(R.layout.chat_item_self_sticker_event, parent, false);
    // A true flag requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSelfStickerEventBinding bind(@NonNull View rootView) {
    // Looks up the required view; a missing one is reported by its ID.
    int id;
    // With one lookup inside, breaking out can only mean that sticker was absent.
    missingId: {
      id = R.id.sticker;
      ImageView sticker = rootView.findViewById(id);
      if (sticker == null) {
        break missingId;
      }

      // The holder is not searched for by ID; the root view is taken as the holder and cast, so a
      // non-RelativeLayout root fails here with ClassCastException.
      RelativeLayout stickerHolder = (RelativeLayout) rootView;

      // The root is passed twice, once as rootView and once as stickerHolder.
      return new ChatItemSelfStickerEventBinding((RelativeLayout) rootView, sticker, stickerHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
