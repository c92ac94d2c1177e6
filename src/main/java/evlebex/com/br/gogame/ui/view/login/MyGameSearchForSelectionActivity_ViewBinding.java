/*
 * Binds the activity's list and loading-overlay fields to their layout views by id, and unbind
 * clears both again.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class MyGameSearchForSelectionActivity_ViewBinding implements Unbinder {
    private MyGameSearchForSelectionActivity target;

    public MyGameSearchForSelectionActivity_ViewBinding(MyGameSearchForSelectionActivity target) {
        // With no source view given, the views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyGameSearchForSelectionActivity_ViewBinding(MyGameSearchForSelectionActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyGameSearchForSelectionActivity target = this.target;
        // A second unbind fails, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loading = null;
    }
}
