/*
 * Maps the chat_item_sticker_other layout onto an object with five typed child views and a
 * ConstraintLayout root. Both inflate variants end in bind, which can also wrap a tree inflated
 * elsewhere. bind searches the root's tree for each ID in a fixed order, stops at the first gap,
 * and otherwise builds the binding in one constructor call. Because every field is final,
 * rebinding means creating a new instance.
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

public final class ChatItemStickerOtherBinding implements ViewBinding {
  /**
   * Not exposed as a field; callers reach it through getRoot.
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
  public final TextView nickNameEvent;

  @NonNull
  public final ImageView sticker;

  private ChatItemStickerOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundItem, @NonNull ImageView checkImage,
      @NonNull TextView dateTime, @NonNull TextView nickNameEvent, @NonNull ImageView sticker) {
    this.rootView = rootView;
    this.backgroundItem = backgroundItem;
    this.checkImage = checkImage;
    this.dateTime = dateTime;
    this.nickNameEvent = nickNameEvent;
    this.sticker = sticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemStickerOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemStickerOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, shapes the root's layout params; the inflater itself never
    // attaches, so the view is added to its parent at most once.
    View root = inflater.inflate(R.layout.chat_item_sticker_other, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemStickerOtherBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break carries the current id to the throw below. For example, if only nick_name_event
    // is absent, the first three lookups succeed and the error names nick_name_event.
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

      id = R.id.nick_name_event;
      TextView nickNameEvent = rootView.findViewById(id);
      if (nickNameEvent == null) {
        break missingId;
      }

      id = R.id.sticker;
      ImageView sticker = rootView.findViewById(id);
      if (sticker == null) {
        break missingId;
      }

      // Reached only when all five children exist; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new ChatItemStickerOtherBinding((ConstraintLayout) rootView, backgroundItem, checkImage,
          dateTime, nickNameEvent, sticker);
    }
    // The resource name is looked up only on the failure path, using the ID left by the last
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
