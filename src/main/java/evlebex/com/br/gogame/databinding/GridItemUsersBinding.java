/*
 * Binds the grid_item_users layout: a LinearLayout root holding an avatar shown by the project's
 * RoundedImageView, plus the badgeView and name TextViews. inflate builds the tree and hands it to
 * bind. bind looks up avatar, badge_view and name in that order and builds the binding only when
 * all three are present. Otherwise it throws a NullPointerException naming the first missing id.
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
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class GridItemUsersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final TextView badgeView;

    @NonNull
    public final TextView name;

    private GridItemUsersBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView avatar, @NonNull TextView badgeView, @NonNull TextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.badgeView = badgeView;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridItemUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; false stops the inflater from attaching. addView
        // attaches below only when attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.grid_item_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemUsersBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, so after a break it still names the view that
        // returned null, and that id becomes the resource name in the exception message.
        missingId: {
            id = R.id.avatar;
            // The result is assigned as a RoundedImageView. A view with this id of another class
            // throws ClassCastException here instead of failing the null check.
            RoundedImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.badge_view;
            TextView badgeView = rootView.findViewById(id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout only fails once all
            // three children have been found.
            return new GridItemUsersBinding((LinearLayout) rootView, avatar, badgeView, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
