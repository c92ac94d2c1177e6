/*
 * Binds the share_layout view tree to typed fields: a title, a copy button, two share buttons, an
 * OK text view, and the root itself, exposed again as share. inflate creates the tree and passes
 * it to bind. bind checks the five child IDs in order and throws NullPointerException naming the
 * first one that is missing, so callers get either a fully populated binding or an exception.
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
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class ShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btOk;

  @NonNull
  public final Button copy;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final Button shareFacebook;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final Button shareTwitter;

  private ShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btOk,
      @NonNull Button copy, @NonNull LinearLayout share, @NonNull Button shareFacebook,
      @NonNull TextView shareTitle, @NonNull Button shareTwitter) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.copy = copy;
    this.share = share;
    this.shareFacebook = shareFacebook;
    this.shareTitle = shareTitle;
    this.shareTwitter = shareTwitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater size the root from
    // parent's layout params, and leaves the attach to the explicit addView. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup stores its ID in id and jumps past the return, so the code after the
    // block runs only when a view is missing.
    missingId: {
      TextView btOk = rootView.findViewById(R.id.bt_ok);
      if (btOk == null) {
        id = R.id.bt_ok;
        break missingId;
      }

      Button copy = rootView.findViewById(R.id.copy);
      if (copy == null) {
        id = R.id.copy;
        break missingId;
      }

      // No lookup happens here, because share is the root view itself and cannot be missing. The
      // cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout share = (LinearLayout) rootView;

      Button shareFacebook = rootView.findViewById(R.id.share_facebook);
      if (shareFacebook == null) {
        id = R.id.share_facebook;
        break missingId;
      }

      TextView shareTitle = rootView.findViewById(R.id.share_title);
      if (shareTitle == null) {
        id = R.id.share_title;
        break missingId;
      }

      Button shareTwitter = rootView.findViewById(R.id.share_twitter);
      if (shareTwitter == null) {
        id = R.id.share_twitter;
        break missingId;
      }

      return new ShareLayoutBinding((LinearLayout) rootView, btOk, copy, share, shareFacebook,
          shareTitle, shareTwitter);
    }
    // getResourceName yields the full package:type/entry name, so a missing copy button is
    // reported with a name ending in id/copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
