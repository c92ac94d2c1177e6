/*
 * Binds the games_horizontal_item_more layout: a LinearLayout root, also exposed as layout, that
 * holds the gamesCount and title TextViews. inflate builds the tree and passes it to bind. bind
 * looks up each child by id in a fixed order and stops at the first one that is absent. The
 * binding is built only when every view was found.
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

public final class GamesHorizontalItemMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView gamesCount;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView title;

    private GamesHorizontalItemMoreBinding(@NonNull LinearLayout rootView,
            @NonNull TextView gamesCount, @NonNull LinearLayout layout, @NonNull TextView title) {
        this.rootView = rootView;
        this.gamesCount = gamesCount;
        this.layout = layout;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GamesHorizontalItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GamesHorizontalItemMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and false stops the inflater from
        // attaching. The addView below attaches only when attachToParent is true, so parent must
        // not be null in that case.
        View root = inflater.inflate(R.layout.games_horizontal_item_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GamesHorizontalItemMoreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup. When a lookup returns null and breaks out of the
        // block, id still holds the missing view's id, and the code after the block turns it into
        // the full resource name for the exception. If games_count is absent, title is never
        // searched.
        missingId: {
            id = R.id.games_count;
            TextView gamesCount = rootView.findViewById(id);
            if (gamesCount == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because layout is the root itself; a root
            // that is not a LinearLayout throws ClassCastException.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new GamesHorizontalItemMoreBinding((LinearLayout) rootView, gamesCount, layout,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
