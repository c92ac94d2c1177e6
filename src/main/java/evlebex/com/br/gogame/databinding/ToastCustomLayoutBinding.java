/*
 * Binds the toast_custom_layout view: its ConstraintLayout root, also exposed as container, plus
 * an icon, a title and a description text. The inflate overloads build the tree and call bind.
 * bind takes container straight from the root and resolves the other three views by ID in order,
 * throwing on the first absent one, so a returned binding has all four fields non-null.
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

public final class ToastCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView title;

  private ToastCustomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageIcon,
      @NonNull TextView textDescription, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.imageIcon = imageIcon;
    this.textDescription = textDescription;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root receives that parent's layout params without being attached. The
    // attach is done only by the addView below, which fails if parent is null.
    View root = inflater.inflate(R.layout.toast_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container and rootView are the same object, so container needs no null check. A root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      ImageView imageIcon = rootView.findViewById(R.id.image_icon);
      if (imageIcon == null) {
        id = R.id.image_icon;
        break missingId;
      }

      TextView textDescription = rootView.findViewById(R.id.text_description);
      if (textDescription == null) {
        id = R.id.text_description;
        break missingId;
      }

      // title is checked last, so a layout missing both image_icon and title reports only
      // image_icon.
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new ToastCustomLayoutBinding((ConstraintLayout) rootView, container, imageIcon,
          textDescription, title);
    }
    // Converts the stored ID to a resource name ending in id/<entry> so the exception identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
