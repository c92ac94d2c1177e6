/*
 * Binds the activity_phone_login layout: a ConstraintLayout root with twelve children. These
 * include a country picker from the hbb20 CountryCodePicker library, two EditTexts, two Buttons, a
 * LoadingImage and several TextViews. Both inflate overloads create the tree and pass it to bind.
 * bind resolves every child by ID before constructing anything. A successful result has all twelve
 * fields set, and a failed lookup throws NullPointerException with the missing ID's name.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.LoadingImage;

public final class ActivityPhoneLoginBinding implements ViewBinding {
    /**
     * Holds the root given to bind, cast to ConstraintLayout and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * buttonVerifyNumber and buttonVerifyToken are both Buttons, separated only by their IDs
     * button_verify_number and button_verify_token.
     */
    @NonNull
    public final Button buttonVerifyNumber;

    @NonNull
    public final Button buttonVerifyToken;

    /**
     * code and number are both EditTexts found by IDs code and number; which one receives which
     * input depends only on those IDs.
     */
    @NonNull
    public final EditText code;

    /**
     * CountryCodePicker is a third-party view type. bind requires the view with ID country_code to
     * be assignable to it.
     */
    @NonNull
    public final CountryCodePicker countryCode;

    @NonNull
    public final ImageView gogameLogo;

    @NonNull
    public final TextView info;

    /**
     * loading uses the custom LoadingImage view type from this app's ui.view package.
     */
    @NonNull
    public final LoadingImage loading;

    @NonNull
    public final EditText number;

    @NonNull
    public final TextView signUpLabel;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textTermsService;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The constructor is private and takes every view already checked, so no field of a
     * constructed binding is null.
     */
    private ActivityPhoneLoginBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final Button buttonVerifyNumber, @NonNull final Button buttonVerifyToken,
            @NonNull final EditText code, @NonNull final CountryCodePicker countryCode,
            @NonNull final ImageView gogameLogo, @NonNull final TextView info,
            @NonNull final LoadingImage loading, @NonNull final EditText number,
            @NonNull final TextView signUpLabel, @NonNull final TextView textDescription,
            @NonNull final TextView textTermsService, @NonNull final Toolbar toolbar) {
        this.rootView = rootView;
        this.buttonVerifyNumber = buttonVerifyNumber;
        this.buttonVerifyToken = buttonVerifyToken;
        this.code = code;
        this.countryCode = countryCode;
        this.gogameLogo = gogameLogo;
        this.info = info;
        this.loading = loading;
        this.number = number;
        this.signUpLabel = signUpLabel;
        this.textDescription = textDescription;
        this.textTermsService = textTermsService;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false keeps the inflater from adding the view. The parent only
        // supplies layout params, and addView attaches the view afterwards when asked.
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // The twelve lookups stop at the first failure. For example, with country_code missing, id
        // is left at R.id.country_code and gogame_logo through toolbar are never searched.
        missingId: {
            id = R.id.button_verify_number;
            Button buttonVerifyNumber = rootView.findViewById(id);
            if (buttonVerifyNumber == null) {
                break missingId;
            }

            id = R.id.button_verify_token;
            Button buttonVerifyToken = rootView.findViewById(id);
            if (buttonVerifyToken == null) {
                break missingId;
            }

            id = R.id.code;
            EditText code = rootView.findViewById(id);
            if (code == null) {
                break missingId;
            }

            id = R.id.country_code;
            // findViewById resolves the view by ID and assigns it to CountryCodePicker. Under
            // Java's generic inference the cast is made at this assignment, so a view of another
            // class with this ID throws ClassCastException here.
            CountryCodePicker countryCode = rootView.findViewById(id);
            if (countryCode == null) {
                break missingId;
            }

            id = R.id.gogame_logo;
            ImageView gogameLogo = rootView.findViewById(id);
            if (gogameLogo == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = rootView.findViewById(id);
            if (info == null) {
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

            id = R.id.sign_up_label;
            TextView signUpLabel = rootView.findViewById(id);
            if (signUpLabel == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = rootView.findViewById(id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.text_terms_service;
            TextView textTermsService = rootView.findViewById(id);
            if (textTermsService == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // This is reached only when all twelve views were found. The root itself must be a
            // ConstraintLayout or the cast throws.
            return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, buttonVerifyNumber,
                    buttonVerifyToken, code, countryCode, gogameLogo, info, loading, number,
                    signUpLabel, textDescription, textTermsService, toolbar);
        }
        // getResourceName turns the failing id into a package:type/entry name, so a missing info
        // view gives a message ending in id/info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
