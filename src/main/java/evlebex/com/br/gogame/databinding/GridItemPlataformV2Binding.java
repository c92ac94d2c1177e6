/*
 * Binds the grid_item_plataform_v2 layout: a RelativeLayout root holding the plat ImageView and
 * the platformLogin, platformName and what TextViews. inflate builds the tree and passes it to
 * bind. bind checks the four ids in the order plat, platform_login, platform_name, what, and stops
 * at the first one not found. It builds the binding only when all four exist.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class GridItemPlataformV2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView plat;

    @NonNull
    public final TextView platformLogin;

    @NonNull
    public final TextView platformName;

    @NonNull
    public final TextView what;

    private GridItemPlataformV2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView plat,
            @NonNull TextView platformLogin, @NonNull TextView platformName,
            @NonNull TextView what) {
        this.rootView = rootView;
        this.plat = plat;
        this.platformLogin = platformLogin;
        this.platformName = platformName;
        this.what = what;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridItemPlataformV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemPlataformV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and false stops the inflater from attaching. The
        // view is added by addView only when attachToParent is true, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.grid_item_plataform_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemPlataformV2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before the lookup and breaks out on null, so id names the first
        // missing view. For example, if plat and platform_login are found but platform_name is
        // not, the exception names platform_name and what is never searched.
        missingId: {
            id = R.id.plat;
            ImageView plat = rootView.findViewById(id);
            if (plat == null) {
                break missingId;
            }

            id = R.id.platform_login;
            TextView platformLogin = rootView.findViewById(id);
            if (platformLogin == null) {
                break missingId;
            }

            id = R.id.platform_name;
            TextView platformName = rootView.findViewById(id);
            if (platformName == null) {
                break missingId;
            }

            id = R.id.what;
            TextView what = rootView.findViewById(id);
            if (what == null) {
                break missingId;
            }

            // The RelativeLayout cast happens only after every child is found, so a root of
            // another type throws ClassCastException rather than the missing-id exception.
            return new GridItemPlataformV2Binding((RelativeLayout) rootView, plat, platformLogin,
                    platformName, what);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
