/*
 * Binds the my_games_search_selection layout: a ConstraintLayout root containing a RecyclerView
 * list, a RelativeLayout loading container and a ProgressBar main_progress. bind finds these three
 * in order and returns the holder only if every lookup succeeds. The first failure ends in a
 * NullPointerException that names its ID.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class MyGamesSearchSelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView list;
    /**
     * A RelativeLayout container rather than the progress bar itself; this class does not change
     * its visibility.
     */
    @NonNull
    public final RelativeLayout loading;
    @NonNull
    public final ProgressBar mainProgress;

    private MyGamesSearchSelectionBinding(@NonNull ConstraintLayout rootView2, @NonNull RecyclerView list2, @NonNull RelativeLayout loading2, @NonNull ProgressBar mainProgress2) {
        this.rootView = rootView2;
        this.list = list2;
        this.loading = loading2;
        this.mainProgress = mainProgress2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MyGamesSearchSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is honoured by addView after inflation, so the value returned by bind is
     * always this layout's root.
     */
    @NonNull
    public static MyGamesSearchSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_games_search_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyGamesSearchSelectionBinding bind(@NonNull View rootView2) {
        // Example: if list is found but loading is missing, id stays at R.id.loading, and the
        // exception reports that ID's full resource name.
        int id = R.id.list;
        RecyclerView list2 = rootView2.findViewById(R.id.list);
        if (list2 != null) {
            id = R.id.loading;
            RelativeLayout loading2 = rootView2.findViewById(R.id.loading);
            if (loading2 != null) {
                id = R.id.main_progress;
                ProgressBar mainProgress2 = rootView2.findViewById(R.id.main_progress);
                if (mainProgress2 != null) {
                    // The root is cast last, after every child is found.
                    return new MyGamesSearchSelectionBinding((ConstraintLayout) rootView2, list2, loading2, mainProgress2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
