/*
 * Binds the fragment_user_fragment_feed layout, keeping its RelativeLayout root, a RecyclerView, a
 * ProgressBar, a SwipeRefreshLayout and a nested ToolbarBinding for an included layout. The
 * inflate overloads inflate the layout unattached, optionally add it to the parent, and call bind.
 * bind finds each view by ID in order and throws naming the first absent one; the included view is
 * found first and wrapped by ToolbarBinding.bind before the remaining lookups run.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class FragmentUserFragmentFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the included view, not a view itself.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar pgLoading;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentUserFragmentFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding include, @NonNull RecyclerView list, @NonNull ProgressBar pgLoading,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.include = include;
    this.list = list;
    this.pgLoading = pgLoading;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, inflate returns the layout's own root, which bind needs; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_user_fragment_feed, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFragmentFeedBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being searched, so the exception after a break names the right
    // view.
    missingId: {
      id = R.id.include;
      // The include is located through its include-tag ID and typed only as View, because its
      // contents are bound separately.
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything ToolbarBinding.bind throws propagates out
      // of this method ahead of any missing-view error for list, pg_loading or swipeContainer.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.list;
      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.pg_loading;
      ProgressBar pgLoading = rootView.findViewById(R.id.pg_loading);
      if (pgLoading == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(R.id.swipeContainer);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentUserFragmentFeedBinding((RelativeLayout) rootView, binding_include, list,
          pgLoading, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
