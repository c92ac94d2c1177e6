/*
 * Wraps the chat_item_self layout, whose root is a ConstraintLayout, in an object with one final
 * field per required child view. inflate creates the tree, optionally adds it to a parent, and
 * always ends in bind. bind resolves five children by ID in a fixed order and fails fast on the
 * first absent one. Callers then read the public fields and use getRoot as the view to display.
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

public final class ChatItemSelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attach;

  @NonNull
  public final ConstraintLayout backgroundItem;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView message;

  private ChatItemSelfBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView attach,
      @NonNull ConstraintLayout backgroundItem, @NonNull ImageView checkImage,
      @NonNull TextView dateTime, @NonNull TextView message) {
    this.rootView = rootView;
    this.attach = attach;
    this.backgroundItem = backgroundItem;
    this.checkImage = checkImage;
    this.dateTime = dateTime;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so no layout params come from a container and
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are derived from parent when one is given, while the attach flag passed to the
    // inflater stays false; the root is added separately below.
    View root = inflater.inflate(R.layout.chat_item_self, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSelfBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in a fixed order. If both check_image and message are absent, for example, only
    // check_image is reported, because the first break ends the search.
    missingId: {
      id = R.id.attach;
      ImageView attach = rootView.findViewById(id);
      if (attach == null) {
        break missingId;
      }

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

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ChatItemSelfBinding((ConstraintLayout) rootView, attach, backgroundItem, checkImage,
          dateTime, message);
    }
    // id still holds the ID whose lookup returned null; it is converted to its resource name for
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
