/*
 * Holds typed references to the views of the chat_item_other_sticker_event layout, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind can also be called directly on a tree inflated elsewhere: it finds six
 * required children by ID, casts the root to RelativeLayout and hands everything to the private
 * constructor. All fields are final and set once, so each instance stays tied to the single tree
 * it was built from.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class ChatItemOtherStickerEventBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as RelativeLayout rather
   * than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView editNickname;

  @NonNull
  public final RoundedImageView profile;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView sticker;

  @NonNull
  public final LinearLayout userContainer;

  private ChatItemOtherStickerEventBinding(@NonNull RelativeLayout rootView, @NonNull TextView day,
      @NonNull TextView editNickname, @NonNull RoundedImageView profile, @NonNull TextView status,
      @NonNull ImageView sticker, @NonNull LinearLayout userContainer) {
    this.rootView = rootView;
    this.day = day;
    this.editNickname = editNickname;
    this.profile = profile;
    this.status = status;
    this.sticker = sticker;
    this.userContainer = userContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent; passing false keeps the null parent from ever reaching
   * addView.
   */
  @NonNull
  public static ChatItemOtherStickerEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemOtherStickerEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent even when not attaching so the inflater can build layout params from it.
    // Attaching is always false here and done by hand below, so the root is added at most once and
    // only on request.
    View root = inflater.inflate(R.layout.chat_item_other_sticker_event, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemOtherStickerEventBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID just tried, so
    // control skips the return and falls through to the throw.
    missingId: {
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

      id = R.id.sticker;
      ImageView sticker = rootView.findViewById(id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.user_container;
      LinearLayout userContainer = rootView.findViewById(id);
      if (userContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new ChatItemOtherStickerEventBinding((RelativeLayout) rootView, day, editNickname,
          profile, status, sticker, userContainer);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/day, so a missing
    // day view is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
