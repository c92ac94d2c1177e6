/*
 * Gives typed access to one filter list entry, whose root layout holds a console name text.
 * inflate builds the entry and calls bind, which looks up only the name view. The root itself is
 * exposed both through getRoot and as consoleHolder.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class FilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root view, not a separate child; bind assigns the cast root to this
   * field.
   */
  @NonNull
  public final RelativeLayout consoleHolder;

  @NonNull
  public final TextView consoleName;

  /**
   * Private; bind passes the root twice, once as the root and once as consoleHolder.
   */
  private FilterItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout consoleHolder,
      @NonNull TextView consoleName) {
    this.rootView = rootView;
    this.consoleHolder = consoleHolder;
    this.consoleName = consoleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root when asked, which requires a non-null
   * parent.
   */
  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. The cast on the first line of the block throws
   * ClassCastException otherwise, before any lookup runs.
   */
  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    // The root view doubles as the console holder; only the name view is looked up.
    int id;
    // console_name is the only lookup that can fail, so the error path below can only report that
    // ID.
    missingId: {
      RelativeLayout consoleHolder = (RelativeLayout) rootView;

      id = R.id.console_name;
      TextView consoleName = rootView.findViewById(id);
      if (consoleName == null) {
        break missingId;
      }

      return new FilterItemBinding((RelativeLayout) rootView, consoleHolder, consoleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
