/*
 * Binds the activity_phone_validation_step2 layout. The ConstraintLayout root holds three Buttons,
 * a custom GoGameEditText, two TextViews used for text, a LoadingImage, a title TextView and a
 * Toolbar. The inflate overloads build the tree and delegate to bind. bind looks up all nine
 * children in a fixed order and builds the binding only when none is missing. When one is missing,
 * bind throws a NullPointerException that names the first absent ID.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.GoGameEditText;
import evlebex.com.br.gogame.ui.view.LoadingImage;

public final class ActivityPhoneValidationStep2Binding implements ViewBinding {
    /**
     * Holds the root received by bind after its cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * changePhone, proceed and resendCode are all Buttons. Only their IDs change_phone, proceed
     * and resend_code distinguish them.
     */
    @NonNull
    public final Button changePhone;

    /**
     * code is typed as GoGameEditText, so the view with ID code must be that class or a subclass
     * for bind to succeed.
     */
    @NonNull
    public final GoGameEditText code;

    /**
     * emailError is found by ID email_error and is a plain TextView like textYourAccount and
     * title.
     */
    @NonNull
    public final TextView emailError;

    /**
     * loadingProgress uses ID loading_progress, which differs from the loading ID used by the
     * other phone layouts, so code shared between those screens cannot reach this view under that
     * name.
     */
    @NonNull
    public final LoadingImage loadingProgress;

    @NonNull
    public final Button proceed;

    @NonNull
    public final Button resendCode;

    @NonNull
    public final TextView textYourAccount;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The constructor is private, so every instance comes from bind with all nine views present.
     */
    private ActivityPhoneValidationStep2Binding(@NonNull final ConstraintLayout rootView,
            @NonNull final Button changePhone, @NonNull final GoGameEditText code,
            @NonNull final TextView emailError, @NonNull final LoadingImage loadingProgress,
            @NonNull final Button proceed, @NonNull final Button resendCode,
            @NonNull final TextView textYourAccount, @NonNull final TextView title,
            @NonNull final Toolbar toolbar) {
        this.rootView = rootView;
        this.changePhone = changePhone;
        this.code = code;
        this.emailError = emailError;
        this.loadingProgress = loadingProgress;
        this.proceed = proceed;
        this.resendCode = resendCode;
        this.textYourAccount = textYourAccount;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneValidationStep2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the root detached and without layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneValidationStep2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. The view is added by addView when
        // attachToParent is true, which then requires a non-null parent to avoid
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_phone_validation_step2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneValidationStep2Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Checks proceed in the order change_phone, code, email_error, loading_progress, proceed,
        // resend_code, text_your_account, title, toolbar. For example, if email_error is absent,
        // id stays at R.id.email_error and the six later views are not searched.
        missingId: {
            id = R.id.change_phone;
            Button changePhone = rootView.findViewById(id);
            if (changePhone == null) {
                break missingId;
            }

            id = R.id.code;
            // The implicit cast to GoGameEditText throws ClassCastException if the view with this
            // ID has another type.
            GoGameEditText code = rootView.findViewById(id);
            if (code == null) {
                break missingId;
            }

            id = R.id.email_error;
            TextView emailError = rootView.findViewById(id);
            if (emailError == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            LoadingImage loadingProgress = rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.proceed;
            Button proceed = rootView.findViewById(id);
            if (proceed == null) {
                break missingId;
            }

            id = R.id.resend_code;
            Button resendCode = rootView.findViewById(id);
            if (resendCode == null) {
                break missingId;
            }

            id = R.id.text_your_account;
            TextView textYourAccount = rootView.findViewById(id);
            if (textYourAccount == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // This is reached only when all nine views were found. The root must be a
            // ConstraintLayout or this cast throws.
            return new ActivityPhoneValidationStep2Binding((ConstraintLayout) rootView, changePhone,
                    code, emailError, loadingProgress, proceed, resendCode, textYourAccount, title,
                    toolbar);
        }
        // getResourceName turns the failing id back into its package:type/entry form, so a missing
        // resend_code gives a message ending in id/resend_code.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
