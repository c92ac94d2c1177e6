/*
 * Binds the activity_phone_validation_step1 layout. The ConstraintLayout root holds a
 * CountryCodePicker, a LoadingImage, an EditText, a Button, two TextViews and a Toolbar. Each
 * inflate overload creates that tree and calls bind. bind finds all seven children by ID and
 * constructs the binding only if every one exists. Otherwise it throws NullPointerException naming
 * the first missing ID.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.LoadingImage;

public final class ActivityPhoneValidationStep1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is set once in the constructor and is final, so it always refers to the
     * view found during bind.
     */
    @NonNull
    public final CountryCodePicker countryCode;

    @NonNull
    public final LoadingImage loading;

    @NonNull
    public final EditText number;

    /**
     * proceed is the only Button in this layout binding.
     */
    @NonNull
    public final Button proceed;

    /**
     * textYourAccount and title are both TextViews and are told apart only by IDs
     * text_your_account and title.
     */
    @NonNull
    public final TextView textYourAccount;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The constructor is private. bind is the only caller and passes views already checked for
     * null.
     */
    private ActivityPhoneValidationStep1Binding(@NonNull final ConstraintLayout rootView,
            @NonNull final CountryCodePicker countryCode, @NonNull final LoadingImage loading,
            @NonNull final EditText number, @NonNull final Button proceed,
            @NonNull final TextView textYourAccount, @NonNull final TextView title,
            @NonNull final Toolbar toolbar) {
        this.rootView = rootView;
        this.countryCode = countryCode;
        this.loading = loading;
        this.number = number;
        this.proceed = proceed;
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
    public static ActivityPhoneValidationStep1Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated without parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneValidationStep1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching yields correct layout params. addView
        // then attaches the view only when attachToParent is true, and a null parent in that case
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_phone_validation_step1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneValidationStep1Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // The lookup order is country_code, loading, number, proceed, text_your_account, title,
        // toolbar. If number is missing, for example, the block exits with id at R.id.number.
        missingId: {
            id = R.id.country_code;
            // The declared type is CountryCodePicker, so the view with this ID must be that class
            // or a subclass, or the implicit cast throws ClassCastException.
            CountryCodePicker countryCode = rootView.findViewById(id);
            if (countryCode == null) {
                break missingId;
            }

            id = R.id.loading;
            LoadingImage loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.number;
            EditText number = rootView.findViewById(id);
            if (number == null) {
                break missingId;
            }

            id = R.id.proceed;
            Button proceed = rootView.findViewById(id);
            if (proceed == null) {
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

            // This runs only after all seven lookups return non-null. A root that is not a
            // ConstraintLayout throws ClassCastException at the cast.
            return new ActivityPhoneValidationStep1Binding((ConstraintLayout) rootView, countryCode,
                    loading, number, proceed, textYourAccount, title, toolbar);
        }
        // Converts the failing numeric id into its resource name, so the message shows something
        // like id/proceed rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
