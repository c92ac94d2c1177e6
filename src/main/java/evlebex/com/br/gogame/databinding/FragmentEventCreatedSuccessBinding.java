/*
 * Binds the fragment_event_created_success layout, a LinearLayout root holding two
 * MaterialButtons, with plain findViewById lookups. inflate creates the views, and bind throws a
 * NullPointerException naming the first id it cannot find.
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

public final class FragmentEventCreatedSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEventLink;

  @NonNull
  public final MaterialButton btnEventList;

  private FragmentEventCreatedSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEventLink, @NonNull MaterialButton btnEventList) {
    this.rootView = rootView;
    this.btnEventLink = btnEventLink;
    this.btnEventList = btnEventList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventCreatedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventCreatedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's own root rather than the parent.
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_event_created_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventCreatedSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id.
    missingId: {
      id = R.id.btnEventLink;
      MaterialButton btnEventLink = rootView.findViewById(id);
      if (btnEventLink == null) {
        break missingId;
      }

      id = R.id.btnEventList;
      MaterialButton btnEventList = rootView.findViewById(id);
      if (btnEventList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout.
      return new FragmentEventCreatedSuccessBinding((LinearLayout) rootView, btnEventLink,
          btnEventList);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
