/*
 * Fills SettingsActivity's bound view fields by finding each id under a root view and checking its
 * type, and clears them again on unbind. Utils.findRequiredViewAsType throws if a view is missing
 * or has another type. A layout that lacks one of these ids therefore fails while binding, not
 * later through a null field.
 */
package evlebex.com.br.gogame.ui.view.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class SettingsActivity_ViewBinding implements Unbinder {

    private SettingsActivity target;

    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // The one-argument form searches the whole window, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        target.checkboxGeneral = Utils.findRequiredViewAsType(source, R.id.checkbox_general, "field 'checkboxGeneral'", SwitchCompat.class);
        target.checkboxChat = Utils.findRequiredViewAsType(source, R.id.checkbox_chat, "field 'checkboxChat'", SwitchCompat.class);
        target.checkboxGroups = Utils.findRequiredViewAsType(source, R.id.checkbox_groups, "field 'checkboxGroups'", SwitchCompat.class);

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.mRoot, "field 'mRoot'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // unbind works once; a second call finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkboxGeneral = null;
        target.checkboxChat = null;
        target.checkboxGroups = null;

        target.toolbar = null;
        target.mRoot = null;

    }
}
