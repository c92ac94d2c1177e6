/*
 * Binds EmailValidationStep2Activity's views by id to its package-visible fields and wires the
 * proceed button to the activity's onClick. unbind nulls those fields and detaches the listener,
 * and it can run only once.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.GoGameEditText;
import evlebex.com.br.gogame.ui.view.LoadingImage;

public class EmailValidationStep2Activity_ViewBinding implements Unbinder {
    private EmailValidationStep2Activity target;

    /**
     * Keeps the proceed view so unbind can remove its click listener after the target's fields are
     * nulled.
     */
    private View view2131362722;

    public EmailValidationStep2Activity_ViewBinding(EmailValidationStep2Activity target) {
        // Binding against the window's decor view looks up every id across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public EmailValidationStep2Activity_ViewBinding(final EmailValidationStep2Activity target, View view) {
        this.target = target;

        View view2;
        // The findRequired helpers throw when an id is missing or has the wrong type, so the
        // activity can rely on these fields being non-null after bind.
        target.mCode = Utils.findRequiredViewAsType(view, R.id.code, "field 'mCode'", GoGameEditText.class);
        view2 = Utils.findRequiredView(view, R.id.proceed, "field 'mProceed' and method 'onClick'");
        target.mProceed = Utils.castView(view2, R.id.proceed, "field 'mProceed'", Button.class);
        view2131362722 = view2;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so fast repeated
        // taps on proceed do not each start a token request.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mChange_email = Utils.findRequiredViewAsType(view, R.id.change_email, "field 'mChange_email'", Button.class);
        target.mResend_email = Utils.findRequiredViewAsType(view, R.id.resend_email, "field 'mResend_email'", Button.class);
        target.mEmailValidationText = Utils.findRequiredViewAsType(view, R.id.email_validation_step2_text, "field 'mEmailValidationText'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(view, R.id.login_progress, "field 'loading'", LoadingImage.class);
    }

    @Override
    public void unbind() {
        EmailValidationStep2Activity target = this.target;
        // A second unbind throws because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCode = null;
        target.mProceed = null;
        target.mChange_email = null;
        target.mResend_email = null;
        target.mEmailValidationText = null;
        target.loading = null;

        view2131362722.setOnClickListener(null);
        view2131362722 = null;
    }
}
