/*
 * Connects ProfileCustomizationActivity's annotated fields to the views in its layout and
 * disconnects them again. The one-argument constructor searches the activity's decor view. The
 * two-argument one looks up each id under source and casts it to the field's type, failing with
 * the quoted field name if a view is missing or has another type. unbind clears every field and
 * the stored target, so a second call throws.
 */
package evlebex.com.br.gogame.ui.view.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

/**
 * Profile Customization Activity Binding class
 */
public class ProfileCustomizationActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private ProfileCustomizationActivity target;

    public ProfileCustomizationActivity_ViewBinding(ProfileCustomizationActivity target) {
        // The decor view is the window's root, so views set by setContentView are found under it;
        // the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ProfileCustomizationActivity_ViewBinding(ProfileCustomizationActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the exception thrown when the id is absent or the
        // view has another class.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextInputEditText.class);
        target.local = Utils.findRequiredViewAsType(source, R.id.local, "field 'local'", TextInputEditText.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
        target.mainBackground = Utils.findRequiredViewAsType(source, R.id.main_background, "field 'mainBackground'", ImageView.class);
        target.editEditP = Utils.findRequiredViewAsType(source, R.id.edit_edit_p, "field 'editEditP'", ImageView.class);
        target.mainPg = Utils.findRequiredViewAsType(source, R.id.main_pg, "field 'mainPg'", ProgressBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update_user, "field 'btnUpdate'", Button.class);
        target.rationale = Utils.findRequiredViewAsType(source, R.id.rationale, "field 'rationale'", TextView.class);
        target.spnAffinity = Utils.findRequiredViewAsType(source, R.id.spn_affinity, "field 'spnAffinity'", Spinner.class);
        target.mBirthDate = Utils.findRequiredViewAsType(source, R.id.date_birth, "field 'mBirthDate'", TextInputEditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextInputEditText.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextInputEditText.class);
        target.btnPassword = Utils.findRequiredViewAsType(source, R.id.btn_password, "field 'btnPassword'", Button.class);
        target.imageEditPhone = Utils.findRequiredViewAsType(source, R.id.btn_edit_phone, "field 'imageEditPhone'", ImageView.class);
        target.imageEditEmail = Utils.findRequiredViewAsType(source, R.id.btn_edit_email, "field 'imageEditEmail'", ImageView.class);

    }

    @Override
    public void unbind() {
        ProfileCustomizationActivity target = this.target;
        // Unbinding twice is treated as a programming error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views; any use of them after
        // unbind finds null.
        target.name = null;
        target.local = null;
        target.avatar = null;
        target.mainBackground = null;
        target.editEditP = null;
        target.mainPg = null;
        target.toolbar = null;
        target.btnUpdate = null;
        target.rationale = null;
        target.spnAffinity = null;
        target.mBirthDate = null;
        target.phone = null;
        target.email = null;
        target.btnPassword = null;
        target.imageEditPhone = null;
        target.imageEditEmail = null;


    }
}
