/*
 * Binds the fragment_search_event_platform layout, a ConstraintLayout root holding an ImageView, a
 * plain View, a RecyclerView and an AppCompatTextView, to typed fields. The inflate overloads
 * create the tree from that layout and call bind. bind looks the four ids up in declared order and
 * either builds the binding or throws a NullPointerException naming the first missing id.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class FragmentSearchEventPlatformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEye;

  /**
   * Typed as plain View, so any class under id lineEvent satisfies the lookup.
   */
  @NonNull
  public final View lineEvent;

  @NonNull
  public final RecyclerView rvPlatforms;

  @NonNull
  public final AppCompatTextView tvInfoGame;

  private FragmentSearchEventPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEye, @NonNull View lineEvent, @NonNull RecyclerView rvPlatforms,
      @NonNull AppCompatTextView tvInfoGame) {
    this.rootView = rootView;
    this.imgEye = imgEye;
    this.lineEvent = lineEvent;
    this.rvPlatforms = rvPlatforms;
    this.tvInfoGame = tvInfoGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchEventPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchEventPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root, which bind casts to
    // ConstraintLayout. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_search_event_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEventPlatformBinding bind(@NonNull View rootView) {
    int id;
    // If imgEye and lineEvent exist but rvPlatforms does not, id is R.id.rvPlatforms at the break.
    // tvInfoGame is then never searched, and the message ends with id/rvPlatforms.
    missingId: {
      id = R.id.imgEye;
      ImageView imgEye = rootView.findViewById(id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.lineEvent;
      View lineEvent = rootView.findViewById(id);
      if (lineEvent == null) {
        break missingId;
      }

      id = R.id.rvPlatforms;
      RecyclerView rvPlatforms = rootView.findViewById(id);
      if (rvPlatforms == null) {
        break missingId;
      }

      id = R.id.tvInfoGame;
      // The view under tvInfoGame must be an AppCompatTextView or subclass; a plain TextView fails
      // the cast with ClassCastException.
      AppCompatTextView tvInfoGame = rootView.findViewById(id);
      if (tvInfoGame == null) {
        break missingId;
      }

      return new FragmentSearchEventPlatformBinding((ConstraintLayout) rootView, imgEye, lineEvent,
          rvPlatforms, tvInfoGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
