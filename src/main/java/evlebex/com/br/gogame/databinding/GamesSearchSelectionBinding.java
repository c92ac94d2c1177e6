/*
 * Binds the games_search_selection layout: a RelativeLayout root holding a RecyclerView named list
 * and a ProgressBar named mainProgress. inflate builds the tree and hands it to bind. bind
 * resolves list, then main_progress, and returns a binding only when both exist. Otherwise it
 * throws a NullPointerException naming the first missing id. For example, if list is found but
 * main_progress is not, the message ends with the full package:id/main_progress resource name.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class GamesSearchSelectionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressBar mainProgress;

    private GamesSearchSelectionBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView list, @NonNull ProgressBar mainProgress) {
        this.rootView = rootView;
        this.list = list;
        this.mainProgress = mainProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GamesSearchSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GamesSearchSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, while the parent still supplies layout params.
        // Attachment happens only through addView when attachToParent is true, so parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.games_search_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GamesSearchSelectionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup first stores its id and breaks out of the labeled block on null, so the id
        // left after the block is always the one that failed.
        missingId: {
            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.main_progress;
            ProgressBar mainProgress = rootView.findViewById(id);
            if (mainProgress == null) {
                break missingId;
            }

            // The root is cast only after both children are found. A root that is not a
            // RelativeLayout therefore throws ClassCastException instead of the missing-id
            // exception.
            return new GamesSearchSelectionBinding((RelativeLayout) rootView, list, mainProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
