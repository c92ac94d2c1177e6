/*
 * Connects the console screen's list, empty-state views, container and confirm button to their
 * layout views by id, and unbind clears them. The activity's code reads these fields, so unbind
 * must come after it is finished with them.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class MyWelcomeConsolesActivity_ViewBinding implements Unbinder {
    private MyWelcomeConsolesActivity target;

    public MyWelcomeConsolesActivity_ViewBinding(MyWelcomeConsolesActivity target) {
        // Without an explicit source, views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of another type makes the lookup fail at
     * bind time rather than leaving a null field.
     */
    public MyWelcomeConsolesActivity_ViewBinding(MyWelcomeConsolesActivity target, View source) {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
        target.emp_msg = Utils.findRequiredViewAsType(source, R.id.emp_msg, "field 'emp_msg'", TextView.class);
        target.emp_icon = Utils.findRequiredViewAsType(source, R.id.emp_icon, "field 'emp_icon'", ImageView.class);
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", ConstraintLayout.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_alteration, "field 'confirmButton'", Button.class);
    }

    @Override
    public void unbind() {
        MyWelcomeConsolesActivity target = this.target;
        // Unbinding twice throws, since the first call nulls target before clearing the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
        target.empty = null;
        target.emp_msg = null;
        target.emp_icon = null;
        target.mainContainer = null;
        target.confirmButton = null;
    }
}
