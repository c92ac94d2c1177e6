/*
 * Binds a full-screen image layout with a RelativeLayout root, a zoomable avatar image, an info
 * text and a loading progress bar. inflate inflates the layout and passes the new tree to bind.
 * bind finds the three children in order, then reuses the root as mRoot. Any missing child ends in
 * an exception naming its id, so a built binding has all four views.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.ZoomImageView;

public final class ImageviewFullscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's ZoomImageView. The layout must declare that class for the avatar id, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ZoomImageView avatar;

  @NonNull
  public final TextView info;

  @NonNull
  public final ProgressBar loading;

  /**
   * Same object as the private rootView, exposed publicly; no separate lookup is made for it.
   */
  @NonNull
  public final RelativeLayout mRoot;

  private ImageviewFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ZoomImageView avatar, @NonNull TextView info, @NonNull ProgressBar loading,
      @NonNull RelativeLayout mRoot) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.info = info;
    this.loading = loading;
    this.mRoot = mRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageviewFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageviewFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately with addView, so the returned binding wraps the inflated root,
    // not the parent.
    View root = inflater.inflate(R.layout.imageview_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageviewFullscreenBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      ZoomImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // Cast after the three lookups: a non-RelativeLayout root throws ClassCastException only
      // when all children exist.
      RelativeLayout mRoot = (RelativeLayout) rootView;

      return new ImageviewFullscreenBinding((RelativeLayout) rootView, avatar, info, loading,
          mRoot);
    }
    // Example: if info is absent, avatar is found, id is set to R.id.info, and the exception
    // message carries info's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
