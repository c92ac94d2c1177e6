/*
 * Binds UserAccountDetailsActivity's three settings rows and toolbar, and sends each row click to
 * the activity's onViewClicked. Each row is looked up once, cast into its field, kept in a private
 * view field and given a DebouncingOnClickListener. unbind clears the activity's fields and
 * removes those listeners, so the views no longer reference the activity. The layout must contain
 * all four ids or construction throws.
 */
package evlebex.com.br.gogame.ui.view.profile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class UserAccountDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind throws.
     */
    private UserAccountDetailsActivity target;

    /**
     * Keeps the row view itself so unbind can remove its listener even though the activity's field
     * is cleared first.
     */
    private View view7f0a039b;
    private View view7f0a039d;
    private View view7f0a039c;

    public UserAccountDetailsActivity_ViewBinding(UserAccountDetailsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public UserAccountDetailsActivity_ViewBinding(UserAccountDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, since a missing view breaks both
        // bindings.
        view = Utils.findRequiredView(source, R.id.pref_email, "field 'prefEmail' and method 'onViewClicked'");
        target.prefEmail = Utils.castView(view, R.id.pref_email, "field 'prefEmail'", LinearLayout.class);
        view7f0a039b = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pref_tel, "field 'prefTel' and method 'onViewClicked'");
        target.prefTel = Utils.castView(view, R.id.pref_tel, "field 'prefTel'", LinearLayout.class);
        view7f0a039d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pref_pass, "field 'prefPass' and method 'onViewClicked'");
        target.prefPass = Utils.castView(view, R.id.pref_pass, "field 'prefPass'", LinearLayout.class);
        view7f0a039c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    }

    @Override
    public void unbind() {
        UserAccountDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.prefEmail = null;
        target.prefTel = null;
        target.prefPass = null;
        target.toolbar = null;

        // Removing the listeners drops the views' references to the listeners, which hold target.
        view7f0a039b.setOnClickListener(null);
        view7f0a039b = null;
        view7f0a039d.setOnClickListener(null);
        view7f0a039d = null;
        view7f0a039c.setOnClickListener(null);
        view7f0a039c = null;
    }
}
