/*
 * Wraps the inflated platforms layout, whose root is a CardView, and keeps direct references to
 * its info container and its RecyclerView. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up each child by id in a fixed order and creates the instance only when
 * every child is found. If one is missing, it throws with that view's name.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class ActivityPlatformsBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout infoContainer;

  @NonNull
  public final RecyclerView list;

  private ActivityPlatformsBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout infoContainer, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.list = list;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is done separately below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_platforms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.info_container;
      RelativeLayout infoContainer = rootView.findViewById(id);

      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view being bound is not a CardView.
      return new ActivityPlatformsBinding((CardView) rootView, infoContainer, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
