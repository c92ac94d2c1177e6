/*
 * Binds the tabitem layout: a FrameLayout root, also exposed as background, that holds a badge
 * text view and a RoundedImageView icon. inflate creates the tree and feeds it to bind. bind
 * checks badge and then icon, and throws with the resource name of the first missing ID.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class TabitemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final TextView badge;

  @NonNull
  public final RoundedImageView icon;

  private TabitemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout background,
      @NonNull TextView badge, @NonNull RoundedImageView icon) {
    this.rootView = rootView;
    this.background = background;
    this.badge = badge;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; addView performs the attach and needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tabitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // background is the root view cast, not looked up, so it is never the missing view. A root
      // that is not a FrameLayout fails this cast with ClassCastException before any lookup runs.
      FrameLayout background = (FrameLayout) rootView;

      TextView badge = rootView.findViewById(R.id.badge);
      if (badge == null) {
        id = R.id.badge;
        break missingId;
      }

      // findViewById is generic, so if the icon ID names a view that is not a RoundedImageView,
      // this assignment throws ClassCastException instead of reporting a missing view.
      RoundedImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      return new TabitemBinding((FrameLayout) rootView, background, badge, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
