/*
 * Binds the fragment_search_platform layout, keeping its ConstraintLayout root and its single
 * RecyclerView, rvPlatforms. The inflate overloads inflate the layout and delegate to bind. bind
 * looks up the RecyclerView and throws with that ID's resource name if it is absent.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class FragmentSearchPlatformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPlatforms;

  private FragmentSearchPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPlatforms) {
    this.rootView = rootView;
    this.rvPlatforms = rvPlatforms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root. Attaching happens
    // explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPlatformBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, a break here always reports rvPlatforms.
    missingId: {
      id = R.id.rvPlatforms;
      RecyclerView rvPlatforms = rootView.findViewById(R.id.rvPlatforms);
      if (rvPlatforms == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentSearchPlatformBinding((ConstraintLayout) rootView, rvPlatforms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
