/*
 * Binds each EventVO to a card with title, game name, user avatar, game cover and console icon; a
 * tap scrolls the card into place and then opens EventDetailsActivity with the cover as shared
 * element. summedUp picks one of two card layouts for the whole list. The list is kept as given,
 * so getList returns the very list the cards come from.
 */
package evlebex.com.br.gogame.ui.view.event.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.event.EventVO;
import evlebex.com.br.gogame.ui.event.activities.EventDetailsActivity;

import java.util.List;

/**
 * Shows search results (EventVO) as event cards, like EventsAdapter does for data.models.Event.
 */
public class EventsNewAdapter extends RecyclerView.Adapter<EventsViewHolder> {

    private final List<EventVO> list;
    private final Activity activity;
    private final boolean summedUp;
    private final RecyclerView rec;

    public EventsNewAdapter(List<EventVO> list, Activity activity, boolean summedUp, RecyclerView rec) {
        this.list = list;
        this.activity = activity;
        this.summedUp = summedUp;
        this.rec = rec;
    }

    public List<EventVO> getList() {
        return list;
    }

    @Override
    public EventsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends only on summedUp; viewType is not used.
        int layout = summedUp ? R.layout.event_card_layout_v3_summed : R.layout.event_card_layout_v5;
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new EventsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(EventsViewHolder holder, final int position) {
        final EventVO item = list.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rec.getLayoutManager().smoothScrollToPosition(rec, new RecyclerView.State(), position);

                // The details screen is started 100 ms after the scroll is requested, posted on
                // the RecyclerView.
                rec.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(activity, EventDetailsActivity.class);
                        i.putExtra("event_id", item.getId());
                        i.putExtra("event_status", item.getUserStatus());
                        // The details screen must give its view the transition name "cover" for
                        // the cover to animate between the two.
                        ActivityOptionsCompat options = ActivityOptionsCompat.
                                makeSceneTransitionAnimation(activity, holder.game_cover, "cover");
                        activity.startActivity(i, options.toBundle());
                    }
                }, 100);
            }
        });

        String name = item.getTitle();
        // Titles of two or more characters get an upper-case first letter: "fifa night" becomes
        // "Fifa night"; a one-letter or null title is shown as is.
        if (name != null && name.length() >= 2) {
            name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        }
        holder.event_title.setText(name);
        holder.game_title.setText(item.getGameVO() != null ? item.getGameVO().getName() : "");

        if (holder.player_profile != null && item.getUserVO() != null
                && item.getUserVO().getAvatar() != null && item.getUserVO().getAvatar().length() > 0) {
            // NO_CACHE and NO_STORE make Picasso neither read nor fill its memory cache, so each
            // bind loads the image again.
            Picasso.get()
                    .load(item.getUserVO().getAvatar())
                    .fit()
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(holder.player_profile);
        }

        // No game: any pending load into this recycled view is cancelled and the cover emptied, so
        // another row's cover does not show here.
        if (item.getGameVO() == null) {
            Picasso.get().cancelRequest(holder.game_cover);
            holder.game_cover.setImageDrawable(null);
        } else if (item.getGameVO().getCovers() != null) {
            // The big cover is used, or the thumb when big is null or empty; with neither, the
            // view is left as it was.
            String cover = item.getGameVO().getCovers().getBig();
            if (cover == null || cover.isEmpty()) {
                cover = item.getGameVO().getCovers().getThumb();
            }
            if (cover != null && !cover.isEmpty()) {
                Picasso.get()
                        .load(cover)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(holder.game_cover);
            }
        }

        if (holder.console != null && item.getConsoleVO() != null && item.getConsoleVO().getIcon() != null) {
            Picasso.get()
                    .load(item.getConsoleVO().getIcon())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(holder.console);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        if (this.list == null)
            return 0;
        return this.list.size();
    }
}
