/*
 * Binds the navbar_badge_count layout, which is a single TextView with no children, so the root is
 * also the bottomBarBadgeId field.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

import java.util.Objects;

public final class NavbarBadgeCountBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final TextView bottomBarBadgeId;

    private NavbarBadgeCountBinding(@NonNull TextView rootView2, @NonNull TextView bottomBarBadgeId2) {
        this.rootView = rootView2;
        this.bottomBarBadgeId = bottomBarBadgeId2;
    }

    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NavbarBadgeCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the root to parent on request, so bind is given the TextView
     * itself.
     */
    @NonNull
    public static NavbarBadgeCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.navbar_badge_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavbarBadgeCountBinding bind(@NonNull View rootView2) {
        // requireNonNull throws a NullPointerException labelled rootView for a null argument, and
        // the cast throws ClassCastException if the root is not a TextView.
        return new NavbarBadgeCountBinding((TextView) Objects.requireNonNull(rootView2, "rootView"), (TextView) rootView2);
    }
}
