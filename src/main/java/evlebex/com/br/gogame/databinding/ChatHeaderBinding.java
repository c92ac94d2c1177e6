/*
 * Binds the chat_header layout, whose root is a ConstraintLayout, exposing one ImageView and three
 * TextViews found by ID. inflate inflates the layout and hands the root to bind. bind returns a
 * binding only when all four views exist and throws with the name of the first missing ID.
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

public final class ChatHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView console;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView created;

  @NonNull
  public final TextView title;

  private ChatHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView console,
      @NonNull TextView count, @NonNull TextView created, @NonNull TextView title) {
    this.rootView = rootView;
    this.console = console;
    this.count = count;
    this.created = created;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params with attach set to false, so the call returns this
    // layout's root; the add below does the attaching.
    View root = inflater.inflate(R.layout.chat_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, only the first one in
      // this order is reported.
      id = R.id.console;
      ImageView console = (ImageView) rootView.findViewById(id);
      if (console == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = (TextView) rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.created;
      TextView created = (TextView) rootView.findViewById(id);
      if (created == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws even though every child
      // was found.
      return new ChatHeaderBinding((ConstraintLayout) rootView, console, count, created, title);
    }
    // Only reached through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
