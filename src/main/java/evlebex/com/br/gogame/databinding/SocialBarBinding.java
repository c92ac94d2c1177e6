/*
 * Binds the social_bar layout: like and comment icons with their count labels, plus the root
 * LinearLayout, exposed a second time as linearLayout6. Both inflate overloads funnel into bind.
 * bind resolves the four child views by ID in a fixed order, stops at the first absent one and
 * throws with its resource name, so a constructed instance never holds a null view.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class SocialBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentButton;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final LinearLayout linearLayout6;

  private SocialBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView commentButton,
      @NonNull TextView commentCount, @NonNull ImageView likeButton, @NonNull TextView likeCount,
      @NonNull LinearLayout linearLayout6) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.commentCount = commentCount;
    this.likeButton = likeButton;
    this.likeCount = likeCount;
    this.linearLayout6 = linearLayout6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for layout params; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.social_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialBarBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null sets id and breaks out of this block to the exception. The return
    // at the end is the only normal exit.
    missingId: {
      ImageView commentButton = rootView.findViewById(R.id.comment_button);
      if (commentButton == null) {
        id = R.id.comment_button;
        break missingId;
      }

      TextView commentCount = rootView.findViewById(R.id.comment_count);
      if (commentCount == null) {
        id = R.id.comment_count;
        break missingId;
      }

      ImageView likeButton = rootView.findViewById(R.id.like_button);
      if (likeButton == null) {
        id = R.id.like_button;
        break missingId;
      }

      TextView likeCount = rootView.findViewById(R.id.like_count);
      if (likeCount == null) {
        id = R.id.like_count;
        break missingId;
      }

      // linearLayout6 and rootView are the same object. The root needs no lookup, so it can never
      // trigger the missing-ID path.
      LinearLayout linearLayout6 = (LinearLayout) rootView;

      return new SocialBarBinding((LinearLayout) rootView, commentButton, commentCount, likeButton,
          likeCount, linearLayout6);
    }
    // Reached only through a break. id holds the first ID that findViewById could not resolve, for
    // example like_count when the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
