/*
 * Binds the five view fields of MainFeedFragment from the inflated layout by id, and clears them
 * again on unbind. The constructor fails when a required view is missing or has another type.
 */
package evlebex.com.br.gogame.ui.view.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class MainFeedFragment_ViewBinding implements Unbinder {
  private MainFeedFragment target;

  public MainFeedFragment_ViewBinding(MainFeedFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.emp_msg = Utils.findRequiredViewAsType(source, R.id.emp_msg, "field 'emp_msg'", TextView.class);
    target.emp_icon = Utils.findRequiredViewAsType(source, R.id.emp_icon, "field 'emp_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainFeedFragment target = this.target;
    // The first unbind nulls target, so any later call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.swipeContainer = null;
    target.empty = null;
    target.emp_msg = null;
    target.emp_icon = null;
  }
}
