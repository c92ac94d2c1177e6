/*
 * Holds typed references to the views of the item_group_layout resource, so callers can reach them
 * without repeated lookups. Either inflate path builds the view tree and hands its root to bind.
 * bind looks up each of nine child views by ID and builds the holder only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing ID. All fields are
 * final and set once in the private constructor, so a binding always reflects the tree it was
 * built from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class ItemGroupLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind stores the same ConstraintLayout here and in mainLayout, so
     * both fields refer to one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout gameInfo;
    @NonNull
    public final LinearLayout gameLayout;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final ImageView groupCover;
    @NonNull
    public final CardView image;
    /**
     * Not looked up by ID: bind casts the root view itself, so this is the same instance getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final LinearLayout platformLayout;
    @NonNull
    public final TextView platformName;
    /**
     * Only exposed here; this class attaches no adapter or layout manager to it.
     */
    @NonNull
    public final RecyclerView rvPlayers;
    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind. Several parameters share a type (three TextViews,
     * two LinearLayouts), so a swapped argument would still compile; the order must match the
     * field list.
     */
    private ItemGroupLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout gameInfo2, @NonNull LinearLayout gameLayout2, @NonNull TextView gameName2, @NonNull ImageView groupCover2, @NonNull CardView image2, @NonNull ConstraintLayout mainLayout2, @NonNull LinearLayout platformLayout2, @NonNull TextView platformName2, @NonNull RecyclerView rvPlayers2, @NonNull TextView title2) {
        this.rootView = rootView;
        this.gameInfo = gameInfo2;
        this.gameLayout = gameLayout2;
        this.gameName = gameName2;
        this.groupCover = groupCover2;
        this.image = image2;
        this.mainLayout = mainLayout2;
        this.platformLayout = platformLayout2;
        this.platformName = platformName2;
        this.rvPlayers = rvPlayers2;
        this.title = title2;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root's layout parameters are not
     * resolved against any container.
     */
    @NonNull
    public static ItemGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true. Passing the parent still
     * lets the inflater build matching LayoutParams for the root, and the explicit addView does
     * the attaching, so bind always receives the layout's own root rather than the parent.
     */
    @NonNull
    public static ItemGroupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_group_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupLayoutBinding bind(@NonNull View rootView2) {
        // The checks run in a fixed order, and id is updated just before each lookup, so when a
        // lookup returns null, id holds that view's ID. For example, if gameInfo, game_layout and
        // game_name exist but groupCover does not, id is R.id.groupCover when control falls
        // through to the throw.
        int id = R.id.gameInfo;
        ConstraintLayout gameInfo2 = rootView2.findViewById(R.id.gameInfo);
        if (gameInfo2 != null) {
            id = R.id.game_layout;
            LinearLayout gameLayout2 = rootView2.findViewById(R.id.game_layout);
            if (gameLayout2 != null) {
                id = R.id.game_name;
                TextView gameName2 = rootView2.findViewById(R.id.game_name);
                if (gameName2 != null) {
                    id = R.id.groupCover;
                    ImageView groupCover2 = rootView2.findViewById(R.id.groupCover);
                    if (groupCover2 != null) {
                        id = R.id.image;
                        CardView image2 = rootView2.findViewById(R.id.image);
                        if (image2 != null) {
                            // The cast runs only after the first five lookups succeed. A root that
                            // is not a ConstraintLayout then fails with ClassCastException rather
                            // than the missing-view exception.
                            ConstraintLayout mainLayout2 = (ConstraintLayout) rootView2;
                            id = R.id.platform_layout;
                            LinearLayout platformLayout2 = rootView2.findViewById(R.id.platform_layout);
                            if (platformLayout2 != null) {
                                id = R.id.platform_name;
                                TextView platformName2 = rootView2.findViewById(R.id.platform_name);
                                if (platformName2 != null) {
                                    id = R.id.rvPlayers;
                                    RecyclerView rvPlayers2 = rootView2.findViewById(R.id.rvPlayers);
                                    if (rvPlayers2 != null) {
                                        id = R.id.title;
                                        TextView title2 = rootView2.findViewById(R.id.title);
                                        if (title2 != null) {
                                            // mainLayout2 is passed twice, filling both rootView
                                            // and mainLayout.
                                            return new ItemGroupLayoutBinding(mainLayout2, gameInfo2, gameLayout2, gameName2, groupCover2, image2, mainLayout2, platformLayout2, platformName2, rvPlayers2, title2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry name of the ID, so the message points
        // at the exact view that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
