/*
 * Binds the fragment's four view fields to views in its layout and sets them back to null on
 * unbind.
 */
package evlebex.com.br.gogame.ui.view.search.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class SearchEventsFragment_ViewBinding implements Unbinder {
  private SearchEventsFragment target;

  /**
   * findRequiredViewAsType throws when an id is missing or its view has another type; the quoted
   * string names the field in that message.
   */
  public SearchEventsFragment_ViewBinding(SearchEventsFragment target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty'", LinearLayout.class);
    target.empty_src = Utils.findRequiredViewAsType(source, R.id.emp_src, "field 'empty_src'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchEventsFragment target = this.target;
    // Unbinding works once; target is nulled first, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.list = null;
    target.empty = null;
    target.empty_src = null;
  }
}
