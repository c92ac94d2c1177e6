/*
 * Binds the default_empty_layout layout, a LinearLayout root holding three message text views, an
 * action button, an image and a nested LinearLayout. inflate creates the layout detached,
 * optionally adds it to a parent, and passes the root to bind. bind finds six children by id in a
 * fixed order and takes the root itself as empty. It returns a complete binding or throws with the
 * first missing id.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class DefaultEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empMsg;

  @NonNull
  public final TextView empMsg2;

  @NonNull
  public final TextView empMsg3;

  /**
   * Refers to the same LinearLayout as getRoot, so changes made through either reference apply to
   * one view.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final Button emptyAction;

  @NonNull
  public final ImageView emptySrc;

  /**
   * Found by id under the root and typed as LinearLayout, so a view of a different class there
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout suggestion;

  private DefaultEmptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView empMsg,
      @NonNull TextView empMsg2, @NonNull TextView empMsg3, @NonNull LinearLayout empty,
      @NonNull Button emptyAction, @NonNull ImageView emptySrc,
      @NonNull LinearLayout suggestion) {
    this.rootView = rootView;
    this.empMsg = empMsg;
    this.empMsg2 = empMsg2;
    this.empMsg3 = empMsg3;
    this.empty = empty;
    this.emptyAction = emptyAction;
    this.emptySrc = emptySrc;
    this.suggestion = suggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultEmptyLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.emp_msg;
      TextView empMsg = rootView.findViewById(id);
      if (empMsg == null) {
        break missingId;
      }

      id = R.id.emp_msg_2;
      TextView empMsg2 = rootView.findViewById(id);
      if (empMsg2 == null) {
        break missingId;
      }

      id = R.id.emp_msg_3;
      TextView empMsg3 = rootView.findViewById(id);
      if (empMsg3 == null) {
        break missingId;
      }

      // Unlike the steps around it, this one searches nothing and cannot break. The cast runs
      // between the third and fourth lookups, so a root that is not a LinearLayout fails here with
      // ClassCastException only if the three message views were found.
      LinearLayout empty = (LinearLayout) rootView;

      id = R.id.empty_action;
      Button emptyAction = rootView.findViewById(id);
      if (emptyAction == null) {
        break missingId;
      }

      id = R.id.emptySrc;
      ImageView emptySrc = rootView.findViewById(id);
      if (emptySrc == null) {
        break missingId;
      }

      id = R.id.suggestion;
      LinearLayout suggestion = rootView.findViewById(id);
      if (suggestion == null) {
        break missingId;
      }

      return new DefaultEmptyLayoutBinding((LinearLayout) rootView, empMsg, empMsg2, empMsg3, empty,
          emptyAction, emptySrc, suggestion);
    }
    // Reached only through a break; id then holds the last id assigned, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
