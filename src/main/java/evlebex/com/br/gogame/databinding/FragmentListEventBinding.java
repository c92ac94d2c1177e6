/*
 * Binds the event-list layout by finding seven required child views under a LinearLayout root and
 * exposing them as final fields. inflate always inflates without attaching, adds the root to the
 * parent itself when asked, and then hands the tree to bind. bind looks up each id in a fixed
 * order and stops at the first one not found, reporting its resource name in a
 * NullPointerException. Only when all seven are found does it construct the binding.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.mancj.materialsearchbar.MaterialSearchBar;

import evlebex.com.br.gogame.R;

public final class FragmentListEventBinding implements ViewBinding{
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCreateEvent;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final LinearLayout emptyStateEvent;

  @NonNull
  public final SwipeRefreshLayout progress;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final RelativeLayout searchBar;

  /**
   * A MaterialSearchBar found inside the layout, separate from the searchBar RelativeLayout.
   */
  @NonNull
  public final MaterialSearchBar searchBar23;

  private FragmentListEventBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCreateEvent, @NonNull NestedScrollView content,
      @NonNull LinearLayout emptyStateEvent, @NonNull SwipeRefreshLayout progress,
      @NonNull RecyclerView rvEvents, @NonNull RelativeLayout searchBar,
      @NonNull MaterialSearchBar searchBar23) {
    this.rootView = rootView;
    this.btnCreateEvent = btnCreateEvent;
    this.content = content;
    this.emptyStateEvent = emptyStateEvent;
    this.progress = progress;
    this.rvEvents = rvEvents;
    this.searchBar = searchBar;
    this.searchBar23 = searchBar23;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the tree gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout parameters without attaching, and
    // attachment is handled just below.
    View root = inflater.inflate(R.layout.fragment_list_event, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListEventBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the labeled block with id still holding the id that failed, skipping the
    // return and reaching the error path.
    missingId: {
      id = R.id.btnCreateEvent;
      MaterialButton btnCreateEvent = rootView.findViewById(id);
      if (btnCreateEvent == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_state_event;
      LinearLayout emptyStateEvent = rootView.findViewById(id);
      if (emptyStateEvent == null) {
        break missingId;
      }

      id = R.id.progress;
      SwipeRefreshLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvEvents;
      RecyclerView rvEvents = rootView.findViewById(id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.searchBar;
      RelativeLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchBar23;
      MaterialSearchBar searchBar23 = rootView.findViewById(id);
      if (searchBar23 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded.
      return new FragmentListEventBinding((LinearLayout) rootView, btnCreateEvent, content,
          emptyStateEvent, progress, rvEvents, searchBar, searchBar23);
    }
    // getResourceName converts the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
