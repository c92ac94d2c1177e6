/*
 * Gives typed access to a feed card with two messages, their container and an action button. Its
 * child IDs and view types match the empty-state card exactly, but it is inflated from its own
 * layout resource. inflate builds the tree and hands it to bind, which requires all four IDs
 * before building the binding.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class FeedSteamCardBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot; bind casts the root to this type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView empMsg;

  @NonNull
  public final TextView empMsgLong;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final Button emptyClick;

  /**
   * Reached only through bind, after all four views have been found.
   */
  private FeedSteamCardBinding(@NonNull CardView rootView, @NonNull TextView empMsg,
      @NonNull TextView empMsgLong, @NonNull LinearLayout empty, @NonNull Button emptyClick) {
    this.rootView = rootView;
    this.empMsg = empMsg;
    this.empMsgLong = empMsgLong;
    this.empty = empty;
    this.emptyClick = emptyClick;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent and no parent layout params.
   */
  @NonNull
  public static FeedSteamCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and the root is added by hand so bind sees the card root.
   * A null parent with attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static FeedSteamCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_steam_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView for the final cast to succeed.
   */
  @NonNull
  public static FeedSteamCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of the block with id still holding the ID that failed.
    missingId: {
      id = R.id.emp_msg;
      TextView empMsg = rootView.findViewById(id);
      if (empMsg == null) {
        break missingId;
      }

      id = R.id.emp_msg_long;
      TextView empMsgLong = rootView.findViewById(id);
      if (empMsgLong == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_click;
      Button emptyClick = rootView.findViewById(id);
      if (emptyClick == null) {
        break missingId;
      }

      return new FeedSteamCardBinding((CardView) rootView, empMsg, empMsgLong, empty, emptyClick);
    }
    // Maps the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
