/*
 * Binds R.layout.fragment_created_group, whose root must be a LinearLayout, to its one required
 * view, btnGroupList, and inflate loads the layout before bind checks that the button exists.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import evlebex.com.br.gogame.R;

public final class FragmentCreatedGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGroupList;

  /**
   * Private; bind calls it only after finding btnGroupList, so that field is never null.
   */
  private FragmentCreatedGroupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGroupList) {
    this.rootView = rootView;
    this.btnGroupList = btnGroupList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens next with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_created_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatedGroupBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in "id" for the error below.
    int id;
    // With a single lookup, the block either returns the binding or falls through to report
    // R.id.btnGroupList.
    missingId: {
      id = R.id.btnGroupList;
      MaterialButton btnGroupList = rootView.findViewById(id);
      if (btnGroupList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when the button
      // exists.
      return new FragmentCreatedGroupBinding((LinearLayout) rootView, btnGroupList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
