/*
 * Connects the view fields of WelcomeConsolesActivity to the views of its layout and clears them
 * again. The constructor looks up each id in the source view and assigns the cast result straight
 * into the activity's package-visible fields. unbind nulls them all. Binding must happen after
 * setContentView, as WelcomeConsolesActivity.onCreate does, because the lookup reads the window's
 * decor view.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.LoadingImage;

public class WelcomeConsolesActivity_ViewBinding implements Unbinder {
    private WelcomeConsolesActivity target;

    @UiThread
    public WelcomeConsolesActivity_ViewBinding(WelcomeConsolesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeConsolesActivity_ViewBinding(WelcomeConsolesActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or the view has another type, and the
        // quoted text names the field in that error. Any view missing from the layout therefore
        // stops binding.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.games_recycler, "field 'recyclerView'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.emp_details, "field 'empty'", LinearLayout.class);
        target.emp_msg = Utils.findRequiredViewAsType(source, R.id.emp_msg, "field 'emp_msg'", TextView.class);
        target.emp_icon = Utils.findRequiredViewAsType(source, R.id.emp_icon, "field 'emp_icon'", ImageView.class);
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", ConstraintLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_alteration, "field 'confirmButton'", Button.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingImage.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so its views can still be
        // released after unbind is marked done; a second call throws.
        WelcomeConsolesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.empty = null;
        target.emp_msg = null;
        target.emp_icon = null;
        target.mainContainer = null;
        target.toolbar = null;
        target.confirmButton = null;
        target.loading = null;
    }
}
