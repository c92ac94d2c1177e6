/*
 * Wraps the list_section layout, whose root is a LinearLayout holding a single TextView with ID
 * section. inflate creates the tree and passes its root to bind, which throws a
 * NullPointerException if that TextView is absent.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class ListSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView section;

    private ListSectionBinding(@NonNull LinearLayout rootView2, @NonNull TextView section2) {
        this.rootView = rootView2;
        this.section = section2;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only for LayoutParams; addView does the attaching, so
     * the returned root is the section layout, not the parent.
     */
    @NonNull
    public static ListSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListSectionBinding bind(@NonNull View rootView2) {
        // There is a single lookup, so no running id variable is needed; the thrown message always
        // names R.id.section.
        TextView section2 = rootView2.findViewById(R.id.section);
        if (section2 != null) {
            return new ListSectionBinding((LinearLayout) rootView2, section2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.section)));
    }
}
