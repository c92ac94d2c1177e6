/*
 * Gives typed access to the activity_image_crop layout. inflate loads the layout and passes it to
 * bind, which finds a CropImageView and an ImageView by id and wraps them with the RelativeLayout
 * root. If either lookup returns null, bind throws a NullPointerException naming that id's
 * resource, so a layout edit that drops or renames one of these views fails at bind time.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.isseiaoki.simplecropview.CropImageView;

import evlebex.com.br.gogame.R;

public final class ActivityImageCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView imageview;

  /**
   * Private, so instances come only from bind, after both children have been found.
   */
  private ActivityImageCropBinding(@NonNull RelativeLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull ImageView imageview) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params without attaching. addView
    // then attaches only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Ids are checked in order; the first missing one is reported.
    missingId: {
      id = R.id.cropImageView;
      CropImageView cropImageView = (CropImageView) rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = (ImageView) rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise it throws ClassCastException.
      return new ActivityImageCropBinding((RelativeLayout) rootView, cropImageView, imageview);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
