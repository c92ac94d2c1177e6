/*
 * Gives typed access to the single RoundedImageView inside the FrameLayout root of the
 * adapter_avatar_event layout. inflate builds the view tree and hands its root to bind, which
 * looks up the avatar by id and returns a binding that holds both views.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class AdapterAvatarEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  private AdapterAvatarEventBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAvatarEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAvatarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the returned root as the
    // inflated FrameLayout itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_avatar_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAvatarEventBinding bind(@NonNull View rootView) {
    int id;
    // When findViewById returns null the block is left, and a NullPointerException carrying the
    // resource name of R.id.avatar is thrown instead of returning a binding with a null field.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = (RoundedImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's FrameLayout root.
      return new AdapterAvatarEventBinding((FrameLayout) rootView, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
