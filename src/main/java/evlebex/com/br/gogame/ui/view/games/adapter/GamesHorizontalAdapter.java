/*
 * Shows a horizontal strip of game cover tiles, optionally ending in a "more" tile. The Game array
 * is copied into a list. A non-null element with a null id is drawn as the more tile, a
 * FeedMoreViewHolder showing the count more or a "see" label, and every other element is a cover
 * loaded by Picasso. Every tile, cover or more, gets the same onClickListener. isBig and color are
 * read when view holders are created, so they must be set before the list is laid out to apply to
 * every tile.
 */
package evlebex.com.br.gogame.ui.view.games.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Console;
import evlebex.com.br.gogame.data.models.Game;
import evlebex.com.br.gogame.ui.view.feed.adapter.FeedMoreViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GamesHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int VIEW_TYPE_LAST = 1;
    private final static int VIEW_TYPE_ITEM = 0;
    /**
     * Count shown on the more tile; 0 shows the "see" string instead of a number.
     */
    private final int more;
    private final View.OnClickListener onClickListener;
    private boolean isBig;
    private String name;
    private Context context;
    private List<Game> list;
    private Console console;
    /**
     * Passed to FeedMoreViewHolder when it is created, so setColor affects only holders created
     * afterwards.
     */
    private int color;

    public GamesHorizontalAdapter(String name, Game[] list, Context context, int more, View.OnClickListener onClickListener, Console console, int color) {
        // Arrays.asList is backed by the array; copying into an ArrayList detaches the list from
        // later array writes.
        this.list = new ArrayList<>(Arrays.asList(list));
        this.more = more;
        this.name = name;
        this.context = context;
        this.console = console;
        this.onClickListener = onClickListener;
        this.color = color;
    }

    /**
     * Same as the first constructor, except that name stays null.
     */
    public GamesHorizontalAdapter(Game[] list, Context context, int more, View.OnClickListener onClickListener, Console console, int color) {
        this.list = new ArrayList<>(Arrays.asList(list));
        this.more = more;
        this.context = context;
        this.console = console;
        this.onClickListener = onClickListener;
        this.color = color;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Game game = list.get(position);

        if (holder.getItemViewType() == VIEW_TYPE_ITEM) {
            GamesHorizontalViewHolder gamesHorizontalViewHolder = (GamesHorizontalViewHolder) holder;

            // Every tile shares one listener, so a handler that tells tiles apart has to work from
            // the view it receives.
            gamesHorizontalViewHolder.itemView.setOnClickListener(onClickListener);

            // A game without a thumb URL loads no image, and the tile's image is cleared.
            if (game.getCovers() != null && game.getCovers().getThumb() != null) {

                Picasso
                        .get()
                        .load(game.getCovers().getThumb())
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(gamesHorizontalViewHolder.avatar);
            } else {
                // Cancels any load still pending from an earlier bind of this recycled holder, so
                // it cannot replace the default avatar.
                Picasso.get().cancelRequest(gamesHorizontalViewHolder.avatar);
                gamesHorizontalViewHolder.avatar.setImageResource(R.drawable.default_avatar);
            }

        } else {
            FeedMoreViewHolder feedMoreViewHolder = (FeedMoreViewHolder) holder;

            // With more = 12 the tile reads "12"; with 0 it shows the "see" text.
            if (more == 0) {
                feedMoreViewHolder.count.setText(R.string.see);
            } else {
                feedMoreViewHolder.count.setText(more + "");
            }

            feedMoreViewHolder.itemView.setOnClickListener(onClickListener);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // A Game with a null id marks the more tile. A null element falls through to
        // VIEW_TYPE_ITEM.
        if (list.get(position) != null && list.get(position).getId() == null) {
            return VIEW_TYPE_LAST;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {


        if (viewType == VIEW_TYPE_ITEM) {
            View view;
            // isBig picks the larger item layout; it is checked only when a holder is created.
            if (isBig)
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.games_horizontal_item_size, viewGroup, false);
            else
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.games_horizontal_item, viewGroup, false);
            return new GamesHorizontalViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.games_horizontal_item_more, viewGroup, false);
            return new FeedMoreViewHolder(view, color, context);
        }
    }

    public void setIsBig(boolean isBig) {
        this.isBig = isBig;
    }

    class GamesHorizontalViewHolder extends RecyclerView.ViewHolder {

        protected ImageView avatar;
        protected ImageView console;

        public GamesHorizontalViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            console = itemView.findViewById(R.id.console);
        }

    }
}
