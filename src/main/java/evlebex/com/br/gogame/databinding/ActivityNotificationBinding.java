/*
 * Binds the activity_notification layout: a ConstraintLayout root holding an AppBarLayout, a
 * FrameLayout and a Toolbar. Each inflate overload creates the view tree and hands it to bind,
 * which finds each of the three children by ID. bind either returns a fully populated instance or
 * throws a NullPointerException that names the first ID not found.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import evlebex.com.br.gogame.R;

public final class ActivityNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * flNotification is a FrameLayout with no children known here; whatever fills it must be added
     * at runtime.
     */
    @NonNull
    public final FrameLayout flNotification;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The constructor is only called from bind, so every field is non-null.
     */
    private ActivityNotificationBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppBarLayout appBarLayout, @NonNull final FrameLayout flNotification,
            @NonNull final Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.flNotification = flNotification;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the parent only for layout params. The root is attached afterwards, and only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Lookups run in the order app_bar_layout, flNotification, toolbar. If the app bar is
        // missing, the later two are never searched.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.flNotification;
            FrameLayout flNotification = rootView.findViewById(id);
            if (flNotification == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if bind is given a root that is not a
            // ConstraintLayout.
            return new ActivityNotificationBinding((ConstraintLayout) rootView, appBarLayout,
                    flNotification, toolbar);
        }
        // id still holds the value that failed, so the message names exactly one view, for example
        // ending in id/toolbar when only the toolbar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
