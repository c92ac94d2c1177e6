/*
 * Gives typed access to the chat_item_sticker_self layout: a ConstraintLayout root with four
 * required children. inflate builds the tree and passes it to bind. bind verifies each child in
 * turn before constructing the binding, so a returned instance never holds a null field. Callers
 * use getRoot for the displayed view and the public fields to fill it in.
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

public final class ChatItemStickerSelfBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; the four child fields point into this tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundItem;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final ImageView sticker;

  private ChatItemStickerSelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundItem, @NonNull ImageView checkImage,
      @NonNull TextView dateTime, @NonNull ImageView sticker) {
    this.rootView = rootView;
    this.backgroundItem = backgroundItem;
    this.checkImage = checkImage;
    this.dateTime = dateTime;
    this.sticker = sticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemStickerSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent is never attached to, because false is passed along with it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemStickerSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent is used only to build layout params; the attach step is left to the check
    // below.
    View root = inflater.inflate(R.layout.chat_item_sticker_self, parent, false);
    // parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemStickerSelfBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups stop at the first null. If both date_time and sticker are missing, only date_time is
    // reported.
    missingId: {
      id = R.id.background_item;
      ConstraintLayout backgroundItem = rootView.findViewById(id);
      if (backgroundItem == null) {
        break missingId;
      }

      id = R.id.check_image;
      ImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = rootView.findViewById(id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.sticker;
      ImageView sticker = rootView.findViewById(id);
      if (sticker == null) {
        break missingId;
      }

      // Every argument is non-null at this point; a root of any type other than ConstraintLayout
      // triggers ClassCastException in the cast.
      return new ChatItemStickerSelfBinding((ConstraintLayout) rootView, backgroundItem, checkImage,
          dateTime, sticker);
    }
    // Converts the failing numeric ID into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
