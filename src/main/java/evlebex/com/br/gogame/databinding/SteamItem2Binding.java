/*
 * Binds the steam_item_2 layout, whose root is a CardView, to its icon, two text views and an
 * action button. inflate builds the tree, optionally attaches it, and delegates to bind. bind
 * resolves each child by ID in a fixed order and throws NullPointerException naming the first
 * missing one, so only a complete set of views produces an instance.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class SteamItem2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Button doAction;

  @NonNull
  public final ImageView icon;

  private SteamItem2Binding(@NonNull CardView rootView, @NonNull TextView action,
      @NonNull TextView desc, @NonNull Button doAction, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.action = action;
    this.desc = desc;
    this.doAction = doAction;
    this.icon = icon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SteamItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SteamItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the tree is returned unattached. The explicit addView below does
    // the attach, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.steam_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SteamItem2Binding bind(@NonNull View rootView) {
    int id;
    // Each null lookup records its ID and breaks to the throw after the block. Views are checked
    // in the order action, desc, doAction, icon.
    missingId: {
      TextView action = rootView.findViewById(R.id.action);
      if (action == null) {
        id = R.id.action;
        break missingId;
      }

      TextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        id = R.id.desc;
        break missingId;
      }

      Button doAction = rootView.findViewById(R.id.doAction);
      if (doAction == null) {
        id = R.id.doAction;
        break missingId;
      }

      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      // The cast requires the layout root to be a CardView. Any other root type throws
      // ClassCastException even when all the children were found.
      return new SteamItem2Binding((CardView) rootView, action, desc, doAction, icon);
    }
    // Turns the recorded ID into its resource name for the message. For example, if only doAction
    // is absent, the message ends in id/doAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
