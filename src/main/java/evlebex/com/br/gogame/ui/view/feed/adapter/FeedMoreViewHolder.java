/*
 * Holds a count label bound to games_count and a title for one list item. Unlike the other feed
 * holders, it extends RecyclerView.ViewHolder directly.
 */
package evlebex.com.br.gogame.ui.view.feed.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;

public class FeedMoreViewHolder extends RecyclerView.ViewHolder {
    public TextView count;
    TextView title;

    public FeedMoreViewHolder(View itemView, int width, Context context) {
        super(itemView);

        count = itemView.findViewById(R.id.games_count);
        title = itemView.findViewById(R.id.title);
    }
}
