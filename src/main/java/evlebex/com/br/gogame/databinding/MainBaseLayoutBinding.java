/*
 * Gives typed access to the main_base_layout tree: a DrawerLayout root that holds a FrameLayout
 * with ID content and a NavigationView with ID nav_view. bind checks content first, then nav_view,
 * and throws a NullPointerException naming whichever is missing first.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

import evlebex.com.br.gogame.R;

public final class MainBaseLayoutBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Container found by ID content; this class places nothing in it.
     */
    @NonNull
    public final FrameLayout content;
    /**
     * Same object as rootView, taken from the root by cast, not by lookup.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationView navView;

    private MainBaseLayoutBinding(@NonNull DrawerLayout rootView2, @NonNull FrameLayout content2, @NonNull DrawerLayout drawerLayout2, @NonNull NavigationView navView2) {
        this.rootView = rootView2;
        this.content = content2;
        this.drawerLayout = drawerLayout2;
        this.navView = navView2;
    }

    @NonNull
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MainBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_base_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBaseLayoutBinding bind(@NonNull View rootView2) {
        // id starts at content and is switched to nav_view only after that lookup fails, so the
        // message names content when both are absent. Example: with content present and nav_view
        // missing, id is R.id.nav_view at the throw.
        int id = R.id.content;
        FrameLayout content2 = rootView2.findViewById(R.id.content);
        if (content2 != null) {
            // The cast happens once content is found, so a root of another type throws
            // ClassCastException before nav_view is checked.
            DrawerLayout drawerLayout2 = (DrawerLayout) rootView2;
            NavigationView navView2 = rootView2.findViewById(R.id.nav_view);
            if (navView2 != null) {
                return new MainBaseLayoutBinding(drawerLayout2, content2, drawerLayout2, navView2);
            }
            id = R.id.nav_view;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
