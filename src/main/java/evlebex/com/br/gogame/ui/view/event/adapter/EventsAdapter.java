/*
 * Fills a RecyclerView with event cards and opens the details screen when a card is tapped. The
 * constructor's summedUp flag picks a compact or a full card layout. Each bind sets the title,
 * game name, avatar, cover image and console icon. A tap first scrolls the list smoothly to that
 * card, then starts EventDetailsActivity 100 ms later with a shared-element transition on the
 * cover. While onboarding is set, taps do nothing. The adapter keeps the caller's list, and
 * addItem appends to that same list and reports the insertion.
 */
package evlebex.com.br.gogame.ui.view.event.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Event;
import evlebex.com.br.gogame.ui.event.activities.EventDetailsActivity;

import java.util.Collections;
import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<EventsViewHolder>  {
/**
 * Replaced by the constructor's argument. addItem needs that argument to be a mutable list.
 */
List<Event> list = Collections.emptyList();
private boolean onboarding;
private boolean test = false;
private int lastAnimatedPosition = -1;
   Context context;
private RecyclerView rec;




    public List<Event> getList() {
        return list;
    }

    public void setOnboarding(boolean onboarding){
    this.onboarding = onboarding;
}
    private boolean summedUp;

    /**
     * The context must be an Activity, since the click handler casts it for the transition. rec is
     * the list that gets scrolled before navigation.
     */
    public EventsAdapter(List<Event> list, Context context, boolean summedUp, RecyclerView rec) {
        this.list = list;
        this.summedUp = summedUp;
        this.context = context;
        this.rec = rec;
    }

    @Override
    public EventsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Both layouts feed the same holder type. Views missing from the compact layout come back
        // null, which is why the avatar and console views are null-checked below.
        if (summedUp) {
            v = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.event_card_layout_v3_summed, parent, false);

            return new EventsViewHolder(v);
        }
        v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.event_card_layout_v5, parent, false);

        return new EventsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(EventsViewHolder holder, final int position) {
        // The click handler uses the item and the position captured at bind time.
        final Event item = list.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onboarding == true){
                    return;
                }
                // The layout manager is handed a fresh RecyclerView.State object just to satisfy
                // the method signature.
                rec.getLayoutManager().smoothScrollToPosition(rec, new RecyclerView.State(), position);

                // The 100 ms delay lets the scroll start before the details screen opens.
                rec.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(context, EventDetailsActivity.class);

                        // The details screen receives the event's id and the user's status under
                        // these two keys.
                        i.putExtra("event_id", item.getId());
                        i.putExtra("event_status", item.getUser_status());
                        // The cover view becomes the shared element under the name "cover". The
                        // details screen needs a view with the same transition name for the
                        // animation to match.
                        ActivityOptionsCompat options = ActivityOptionsCompat.
                                makeSceneTransitionAnimation((Activity) context, holder.game_cover , "cover");


                        context.startActivity(i, options.toBundle());
                    }
                }, 100);

            }
        });

        // Cards whose event has no game are not filled in here.
        if (item.getGame() != null) {
            String name = item.getTitle();
            // Only the first letter is upper-cased, so "fifa night" becomes "Fifa night". A
            // one-letter title is shown as it is.
            if (name.length() >= 2) {
                name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                holder.event_title.setText(name);
            } else
                holder.event_title.setText(item.getTitle());

            holder.game_title.setText(item.getGame().getName());

            if (item.getUser() != null && item.getUser().getAvatar() != null && item.getUser().getAvatar().length() > 0)

                if (holder.player_profile != null) {
                    // NO_CACHE and NO_STORE skip Picasso's memory cache, so every bind loads the
                    // image again.
                    Picasso.get()
                            .load(item.getUser().getAvatar())
                            .fit()
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .into(holder.player_profile);
                }
            String cover;


            String photo = item.getPhoto();

            // The event's own photo wins over the game's cover
            if(photo != null && !photo.isEmpty()){
                cover = item.getPhoto();
            } else {
                cover = item.getGame().getCovers().getNonNullCover();
            }



            Picasso.get()
                    .load(cover)

                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(holder.game_cover);
            if (item.getConsole() != null && item.getConsole().getIcon() != null) {
                if (holder.console != null) {
                    Picasso.get()
                            .load(item.getConsole().getIcon())

                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .into(holder.console);
                }

            }


        }
        runEnterAnimation(holder, position);

    }

    /**
     * A null list counts as zero items.
     */
    @Override
    public int getItemCount() {


        if (this.list == null)
            return 0;

        return this.list.size();

    }

    private void runEnterAnimation(EventsViewHolder holder, int position) {

    }
/**
 * After the append the new item is the last one, so with 3 items the insertion is reported at
 * position 2.
 */
public void addItem(Event e){
        list.add(e);
    notifyItemInserted(list.size() - 1);
}


}
