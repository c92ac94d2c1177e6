/*
 * Binds the lists_pg layout, whose whole tree is one ProgressBar. There are no child lookups: the
 * root serves as both getRoot and the progress field.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

import java.util.Objects;

public final class ListsPgBinding implements ViewBinding {
    @NonNull
    private final ProgressBar rootView;

    @NonNull
    public final ProgressBar progress;

    private ListsPgBinding(@NonNull ProgressBar rootView2, @NonNull ProgressBar progress2) {
        this.rootView = rootView2;
        this.progress = progress2;
    }

    @NonNull
    public ProgressBar getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListsPgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses the same inflate-then-addView order as the other bindings, so bind gets the ProgressBar
     * itself.
     */
    @NonNull
    public static ListsPgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lists_pg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListsPgBinding bind(@NonNull View rootView2) {
        // requireNonNull throws a NullPointerException with the message rootView for a null
        // argument. The cast then throws ClassCastException if the root is not a ProgressBar. Both
        // constructor arguments are the same object.
        return new ListsPgBinding((ProgressBar) Objects.requireNonNull(rootView2, "rootView"), (ProgressBar) rootView2);
    }
}
