/*
 * Binds the chat_item_sticker_date_separator layout, which needs just two children beneath its
 * ConstraintLayout root. inflate produces the tree and delegates to bind. bind resolves the two
 * views in order and either returns a complete binding or throws with the resource name of the
 * first one missing.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class ChatItemStickerDateSeparatorBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout. It is a different object from backgroundItem
   * unless the layout gives the root that same ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundItem;

  @NonNull
  public final TextView dateTime;

  private ChatItemStickerDateSeparatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundItem, @NonNull TextView dateTime) {
    this.rootView = rootView;
    this.backgroundItem = backgroundItem;
    this.dateTime = dateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemStickerDateSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the null parent is never added to, because the flag passed on is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemStickerDateSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent for layout params but never lets it attach; attaching is
    // handled by the check that follows.
    View root = inflater.inflate(R.layout.chat_item_sticker_date_separator, parent, false);
    // When true, parent cannot be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemStickerDateSeparatorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // background_item is checked before date_time, so when both are absent the error names
    // background_item.
    missingId: {
      id = R.id.background_item;
      ConstraintLayout backgroundItem = rootView.findViewById(id);
      if (backgroundItem == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = rootView.findViewById(id);
      if (dateTime == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // instead of returning.
      return new ChatItemStickerDateSeparatorBinding((ConstraintLayout) rootView, backgroundItem,
          dateTime);
    }
    // The numeric id left by the failed lookup is resolved to a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
