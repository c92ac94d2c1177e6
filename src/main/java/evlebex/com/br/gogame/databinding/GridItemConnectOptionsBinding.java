/*
 * Binds the grid_item_connect_options layout: a LinearLayout root, also exposed as layout, that
 * holds the icon ImageView and the title TextView. inflate builds the view tree and hands it to
 * bind. bind finds icon, casts the root, then finds title. It returns the binding only when both
 * lookups succeed, and otherwise throws a NullPointerException naming the missing id.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class GridItemConnectOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView title;

    private GridItemConnectOptionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull LinearLayout layout, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.layout = layout;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridItemConnectOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemConnectOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; false stops the inflater from attaching. The
        // addView below attaches only when attachToParent is true, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.grid_item_connect_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemConnectOptionsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the id of the lookup in progress. On a null result the break leaves id
        // pointing at the missing view, and the code after the block reports that view by its
        // resource name.
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // layout is the root itself, not a child, so it is cast instead of searched. A root
            // that is not a LinearLayout throws ClassCastException before title is looked up.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new GridItemConnectOptionsBinding((LinearLayout) rootView, icon, layout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
