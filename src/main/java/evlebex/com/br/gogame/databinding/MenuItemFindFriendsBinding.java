/*
 * Binds menu_item_find_friends, a RelativeLayout root with a TextView txt_title. bind treats the
 * root itself as the layout field and looks up only the title, throwing a NullPointerException
 * naming txt_title when it is absent.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class MenuItemFindFriendsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same instance as rootView, exposed under this name.
     */
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final TextView txtTitle;

    private MenuItemFindFriendsBinding(@NonNull RelativeLayout rootView2, @NonNull RelativeLayout layout2, @NonNull TextView txtTitle2) {
        this.rootView = rootView2;
        this.layout = layout2;
        this.txtTitle = txtTitle2;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MenuItemFindFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent when asked, so bind gets the
     * RelativeLayout rather than the parent.
     */
    @NonNull
    public static MenuItemFindFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_item_find_friends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemFindFriendsBinding bind(@NonNull View rootView2) {
        // The cast precedes the lookup, so a root that is not a RelativeLayout throws
        // ClassCastException even when txt_title exists.
        RelativeLayout layout2 = (RelativeLayout) rootView2;
        TextView txtTitle2 = rootView2.findViewById(R.id.txt_title);
        if (txtTitle2 != null) {
            // layout2 fills both rootView and layout.
            return new MenuItemFindFriendsBinding(layout2, layout2, txtTitle2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.txt_title)));
    }
}
