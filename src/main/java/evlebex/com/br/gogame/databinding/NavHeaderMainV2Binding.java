/*
 * Holds references to the nine views of the nav_header_main_v2 layout, whose root is a
 * ConstraintLayout, including a RoundedImageView avatar from this app's widget package. Inflation
 * creates the tree, and bind looks up avatar, email, icon_playing, imageViewDrawerArrowUpDown,
 * name, top_image, txt_platform_status, txt_playing_status and verified in that fixed order. The
 * holder is built only when all nine are found; otherwise a NullPointerException reports the first
 * missing ID. The private constructor and final fields mean each instance is fixed to one tree.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class NavHeaderMainV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as RoundedImageView, so the avatar view in the layout must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RoundedImageView avatar;
    @NonNull
    public final TextView email;
    @NonNull
    public final ImageView iconPlaying;
    @NonNull
    public final ImageView imageViewDrawerArrowUpDown;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView topImage;
    @NonNull
    public final TextView txtPlatformStatus;
    @NonNull
    public final TextView txtPlayingStatus;
    @NonNull
    public final ImageView verified;

    /**
     * Four TextViews and four ImageViews are passed by position. Same-typed arguments could be
     * swapped without a compile error, so the order must follow the field list.
     */
    private NavHeaderMainV2Binding(@NonNull ConstraintLayout rootView2, @NonNull RoundedImageView avatar2, @NonNull TextView email2, @NonNull ImageView iconPlaying2, @NonNull ImageView imageViewDrawerArrowUpDown2, @NonNull TextView name2, @NonNull ImageView topImage2, @NonNull TextView txtPlatformStatus2, @NonNull TextView txtPlayingStatus2, @NonNull ImageView verified2) {
        this.rootView = rootView2;
        this.avatar = avatar2;
        this.email = email2;
        this.iconPlaying = iconPlaying2;
        this.imageViewDrawerArrowUpDown = imageViewDrawerArrowUpDown2;
        this.name = name2;
        this.topImage = topImage2;
        this.txtPlatformStatus = txtPlatformStatus2;
        this.txtPlayingStatus = txtPlayingStatus2;
        this.verified = verified2;
    }

    /**
     * Returns the ConstraintLayout type, so callers need no cast to use it.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NavHeaderMainV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater uses the parent for LayoutParams only. When attachToParent is true, the root is
     * added afterwards, so bind never receives the parent.
     */
    @NonNull
    public static NavHeaderMainV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nav_header_main_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavHeaderMainV2Binding bind(@NonNull View rootView2) {
        // id is set before each lookup. For example, if avatar through name are present and
        // top_image is missing, id equals R.id.top_image at the throw, so the message names
        // top_image.
        int id = R.id.avatar;
        RoundedImageView avatar2 = rootView2.findViewById(R.id.avatar);
        if (avatar2 != null) {
            id = R.id.email;
            TextView email2 = rootView2.findViewById(R.id.email);
            if (email2 != null) {
                id = R.id.icon_playing;
                ImageView iconPlaying2 = rootView2.findViewById(R.id.icon_playing);
                if (iconPlaying2 != null) {
                    id = R.id.imageViewDrawerArrowUpDown;
                    ImageView imageViewDrawerArrowUpDown2 = rootView2.findViewById(R.id.imageViewDrawerArrowUpDown);
                    if (imageViewDrawerArrowUpDown2 != null) {
                        id = R.id.name;
                        TextView name2 = rootView2.findViewById(R.id.name);
                        if (name2 != null) {
                            id = R.id.top_image;
                            ImageView topImage2 = rootView2.findViewById(R.id.top_image);
                            if (topImage2 != null) {
                                id = R.id.txt_platform_status;
                                TextView txtPlatformStatus2 = rootView2.findViewById(R.id.txt_platform_status);
                                if (txtPlatformStatus2 != null) {
                                    id = R.id.txt_playing_status;
                                    TextView txtPlayingStatus2 = rootView2.findViewById(R.id.txt_playing_status);
                                    if (txtPlayingStatus2 != null) {
                                        id = R.id.verified;
                                        ImageView verified2 = rootView2.findViewById(R.id.verified);
                                        if (verified2 != null) {
                                            // The root is cast only here, after all nine children
                                            // are found; a root of another type throws
                                            // ClassCastException.
                                            return new NavHeaderMainV2Binding((ConstraintLayout) rootView2, avatar2, email2, iconPlaying2, imageViewDrawerArrowUpDown2, name2, topImage2, txtPlatformStatus2, txtPlayingStatus2, verified2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name of the failing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
