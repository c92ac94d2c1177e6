/*
 * Connects the header views of a BaseActivity layout to its fields and releases them again; unbind
 * may run once, and a second call throws.
 */
package evlebex.com.br.gogame.ui.view.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // The search for each id starts at the decor view, so the content must be set before binding;
    // a missing id or a wrong view type throws at once.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", TextView.class);
    target.txtHeadertext = Utils.findRequiredViewAsType(source, R.id.txt_headertext, "field 'txtHeadertext'", TextView.class);
    target.img_ico = Utils.findRequiredViewAsType(source, R.id.img_ico, "field 'img_ico'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
    target.txtHeadertext = null;
    target.img_ico = null;
  }
}
