/*
 * Binds a layout whose root is a single TextView, exposing it both as the root and as header1.
 * bind does no child lookups, so it can fail only on a null or non-TextView root.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class IncludeHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView header1;

  private IncludeHeaderBinding(@NonNull TextView rootView, @NonNull TextView header1) {
    this.rootView = rootView;
    this.header1 = header1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderBinding bind(@NonNull View rootView) {
    // There is no id to look up, so a null root is reported here by name instead of through a
    // missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the header itself; header1 and rootView end up as the same TextView object.
    TextView header1 = (TextView) rootView;

    return new IncludeHeaderBinding((TextView) rootView, header1);
  }
}
