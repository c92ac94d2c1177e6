/*
 * Holds references into the multi_summary layout: a RelativeLayout root with a count TextView, a
 * RecyclerView list and a title TextView. bind looks up games_count, new_games_list and title in
 * that order and builds the holder only when all three are found. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class MultiSummaryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView gamesCount;
    @NonNull
    public final RecyclerView newGamesList;
    /**
     * Not a child: bind stores the root RelativeLayout here as well, so it equals getRoot().
     */
    @NonNull
    public final RelativeLayout summaryItem;
    @NonNull
    public final TextView title;

    /**
     * gamesCount2 and title2 are both TextViews, so their positions must match the fields;
     * swapping them would still compile.
     */
    private MultiSummaryBinding(@NonNull RelativeLayout rootView2, @NonNull TextView gamesCount2, @NonNull RecyclerView newGamesList2, @NonNull RelativeLayout summaryItem2, @NonNull TextView title2) {
        this.rootView = rootView2;
        this.gamesCount = gamesCount2;
        this.newGamesList = newGamesList2;
        this.summaryItem = summaryItem2;
        this.title = title2;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MultiSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.multi_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiSummaryBinding bind(@NonNull View rootView2) {
        // id tracks the lookup in progress. For example, with games_count and new_games_list
        // present but title missing, id is R.id.title when the throw runs.
        int id = R.id.games_count;
        TextView gamesCount2 = rootView2.findViewById(R.id.games_count);
        if (gamesCount2 != null) {
            id = R.id.new_games_list;
            RecyclerView newGamesList2 = rootView2.findViewById(R.id.new_games_list);
            if (newGamesList2 != null) {
                // The cast runs only after both earlier lookups succeed; a root that is not a
                // RelativeLayout then gives ClassCastException.
                RelativeLayout summaryItem2 = (RelativeLayout) rootView2;
                id = R.id.title;
                TextView title2 = rootView2.findViewById(R.id.title);
                if (title2 != null) {
                    return new MultiSummaryBinding(summaryItem2, gamesCount2, newGamesList2, summaryItem2, title2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
