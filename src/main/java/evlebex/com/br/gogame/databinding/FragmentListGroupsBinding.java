/*
 * Binds the group-list layout to six required child views held as final fields under a
 * LinearLayout root. inflate inflates with the parent only for layout parameters, optionally adds
 * the root to the parent, and passes the tree to bind. bind checks the ids in a fixed order and
 * throws a NullPointerException naming the first id not found; only a complete set produces an
 * instance.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.mancj.materialsearchbar.MaterialSearchBar;

import evlebex.com.br.gogame.R;

public final class FragmentListGroupsBinding implements ViewBinding{
  /**
   * Exposed through getRoot; the cast in bind throws ClassCastException if the layout root is not
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCreateGroup;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final LinearLayout emptyStateGroup;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final RelativeLayout searchBar;

  /**
   * A MaterialSearchBar found separately from the searchBar RelativeLayout.
   */
  @NonNull
  public final MaterialSearchBar searchBar22;

  private FragmentListGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCreateGroup, @NonNull NestedScrollView content,
      @NonNull LinearLayout emptyStateGroup, @NonNull RecyclerView rvGroups,
      @NonNull RelativeLayout searchBar, @NonNull MaterialSearchBar searchBar22) {
    this.rootView = rootView;
    this.btnCreateGroup = btnCreateGroup;
    this.content = content;
    this.emptyStateGroup = emptyStateGroup;
    this.rvGroups = rvGroups;
    this.searchBar = searchBar;
    this.searchBar22 = searchBar22;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the addView below controls attachment.
    View root = inflater.inflate(R.layout.fragment_list_groups, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListGroupsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block, leaving id set to the id that was not
    // found.
    missingId: {
      id = R.id.btnCreateGroup;
      MaterialButton btnCreateGroup = rootView.findViewById(id);
      if (btnCreateGroup == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_state_group;
      LinearLayout emptyStateGroup = rootView.findViewById(id);
      if (emptyStateGroup == null) {
        break missingId;
      }

      id = R.id.rvGroups;
      RecyclerView rvGroups = rootView.findViewById(id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.searchBar;
      RelativeLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchBar22;
      MaterialSearchBar searchBar22 = rootView.findViewById(id);
      if (searchBar22 == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new FragmentListGroupsBinding((LinearLayout) rootView, btnCreateGroup, content,
          emptyStateGroup, rvGroups, searchBar, searchBar22);
    }
    // The numeric id is turned into its full resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
