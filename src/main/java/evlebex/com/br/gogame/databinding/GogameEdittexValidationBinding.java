/*
 * Binds the gogame_edittex_validation layout: a CardView root holding the forgotPassword TextView
 * and the mainView EditText. inflate builds the tree and hands it to bind. bind looks up
 * forgot_password first and main_view second, and builds the binding only when both are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class GogameEdittexValidationBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView forgotPassword;

    @NonNull
    public final EditText mainView;

    private GogameEdittexValidationBinding(@NonNull CardView rootView,
            @NonNull TextView forgotPassword, @NonNull EditText mainView) {
        this.rootView = rootView;
        this.forgotPassword = forgotPassword;
        this.mainView = mainView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static GogameEdittexValidationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GogameEdittexValidationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and false stops the inflater from attaching.
        // addView below attaches only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.gogame_edittex_validation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GogameEdittexValidationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each findViewById, so a null result breaks out with id still naming the
        // missing view. If forgot_password is missing, main_view is never searched and the message
        // names forgot_password.
        missingId: {
            id = R.id.forgot_password;
            TextView forgotPassword = rootView.findViewById(id);
            if (forgotPassword == null) {
                break missingId;
            }

            id = R.id.main_view;
            EditText mainView = rootView.findViewById(id);
            if (mainView == null) {
                break missingId;
            }

            // The CardView cast runs only after both lookups succeed; a root of another type
            // throws ClassCastException here.
            return new GogameEdittexValidationBinding((CardView) rootView, forgotPassword,
                    mainView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
