/*
 * Wires HelpActivity's toolbar field and sends clicks on six views to the activity's single
 * onClick method, keeping each view so unbind can remove its listener. Each listener is a
 * DebouncingOnClickListener, which drops a click that comes right after another one. All views are
 * required: a missing id throws while the binding is built. unbind first clears the target, so a
 * second call throws IllegalStateException, and then removes the toolbar field and every listener.
 */
package evlebex.com.br.gogame.ui.view.feedback;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * Kept only so unbind can take the click listeners off these views.
   */
  private View licencesView;
  private View privacyView;
  private View sinergiaView;
  private View rateView;
  private View igdbView;
  private View shareView;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One local variable is reused for each lookup; every view gets the same kind of listener.
    View view;
    view = Utils.findRequiredView(source, R.id.licences, "method 'onClick'");
    licencesView = view;
    // The clicked view is passed on, so onClick tells the rows apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sinergia, "method 'onClick'");
    sinergiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate, "method 'onClick'");
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.igdb, "method 'onClick'");
    igdbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold through target.
    licencesView.setOnClickListener(null);
    licencesView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    sinergiaView.setOnClickListener(null);
    sinergiaView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    igdbView.setOnClickListener(null);
    igdbView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
