/*
 * Lists a user's per-console game summaries as cards. Each card holds a horizontal
 * GamesHorizontalAdapter of featured games, a shortened game total and a console title in a set
 * typeface. A tap on the card, or one passed through the inner adapter's listener, starts a
 * GamesFragment intent carrying the user id, the console id and name, and the total.
 * getItemViewType reports VIEW_TYPE_ITEM for every position, so onCreateViewHolder takes the
 * FeedAddViewMultiHolder case and onBindViewHolder takes the item branch. When animate is set,
 * each bound card pulses in scale after a delay that grows with each bind.
 */
package evlebex.com.br.gogame.ui.view.profile.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.ConsoleSummary;
import evlebex.com.br.gogame.data.models.Game;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.feed.adapter.FeedAddViewMultiHolder;
import evlebex.com.br.gogame.ui.view.games.GamesFragment;
import evlebex.com.br.gogame.ui.view.games.adapter.GamesHorizontalAdapter;
import evlebex.com.br.gogame.ui.view.login.WelcomeConsolesActivity;
import evlebex.com.br.gogame.util.AppPreference;

import java.util.Collections;
import java.util.List;

public class UserGamesToSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ConsoleSummary> list = Collections.emptyList();
    private boolean wishlist;
    private boolean animate;
    /**
     * Static, so all instances share one delay; each animated bind adds 200 ms and nothing in this
     * class resets it.
     */
    public static int START_DELAY = 700;
    private String user_Id;
    private Context context;
    /**
     * ITEM maps to a FeedAddViewMultiHolder on multi_summary, and LAST maps to an
     * AddMoreViewHolder on game_summary_card.
     */
    private static final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LAST = 1;


    public UserGamesToSummaryAdapter(List<ConsoleSummary> list, final Context context, String user_Id) {
        this.list = list;
        this.context = context;
        this.user_Id = user_Id;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {

            case VIEW_TYPE_ITEM:
                // inflate your layout and pass it to view holder
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.multi_summary,
                        parent, false);
                return new FeedAddViewMultiHolder(view);

            case VIEW_TYPE_LAST:
                // inflate your layout and pass it to view holder
                View last = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_summary_card,
                        parent, false);
                return new AddMoreViewHolder(last);

        }

        // Any other view type gets a SummaryViewHolder on the game_summary_card layout.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_summary_card,
                parent, false);
        return new SummaryViewHolder(itemView);
    }


    /**
     * Stores the flag only; within this class it is read back only by isWishlist.
     */
    public void setWishlist(boolean wishlist) {

        this.wishlist = wishlist;


    }

    public boolean isWishlist() {
        return wishlist;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The summary is fetched before the type check, so the add-more branch also needs an entry
        // at this position.
        final ConsoleSummary summary = list.get(position);
        if (holder.getItemViewType() != VIEW_TYPE_ITEM) {

            // Every non-item holder is cast to AddMoreViewHolder, and a tap on it opens
            // WelcomeConsolesActivity.
            final AddMoreViewHolder addMoreViewHolder = (AddMoreViewHolder) holder;
            addMoreViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(GoGameApp.getInstance().getmContext(), WelcomeConsolesActivity.class));
                }
            });

        } else {
            final FeedAddViewMultiHolder feedAddViewHolder = (FeedAddViewMultiHolder) holder;

            // One listener serves both the card and the inner adapter, so a tap on either opens
            // the same console's games.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent i = new Intent(context, GamesFragment.class);
                    i.putExtra(AppPreference.USER_ID, user_Id);
                    i.putExtra(AppPreference.REF_CONSOLE_ID, summary.getConsole().getId());
                    i.putExtra(AppPreference.TOTAL, summary.getTotal_games());
                    i.putExtra(AppPreference.SELECTED_CONSOLE, summary.getConsole().getName());


                    // The clip reveal starts at point (1, 1) of the tapped view with a quarter of
                    // its width and height, so a 400x200 view starts at 100x50.
                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeClipRevealAnimation(v, 1, 1, v.getWidth() / 4, v.getHeight() / 4);

                    context.startActivity(i, options.toBundle());
                }
            };
            Game arr[] = new Game[summary.getFeatured_games().size()];
            arr = summary.getFeatured_games().toArray(arr);
            // Totals must be decimal strings: Integer.valueOf throws NumberFormatException on
            // anything else, and so does the parseInt passed to GamesHorizontalAdapter. The first
            // threshold reached wins, so 7200 shows "10K" and 999 shows "999".
            String totalLabel = summary.getTotal_games();
            // Totals of 1000 or more show the "K" label of the highest threshold they reach; e.g.
            // 4500 shows "4K". Smaller totals show as given.
            if (Integer.valueOf(totalLabel) >= 6000) {
                totalLabel = "10K";
            } else if (Integer.valueOf(totalLabel) >= 5000) {
                totalLabel = "5K";
            } else if (Integer.valueOf(totalLabel) >= 4000) {
                totalLabel = "4K";
            } else if (Integer.valueOf(totalLabel) >= 3000) {
                totalLabel = "3K";
            } else if (Integer.valueOf(totalLabel) >= 2000) {
                totalLabel = "2K";
            } else if (Integer.valueOf(totalLabel) >= 1000) {
                totalLabel = "1K";
            } else
                totalLabel = summary.getTotal_games();

            feedAddViewHolder.gamesCount.setText(totalLabel);

            // create layout manager
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            // create an Object for Adapter
            final GamesHorizontalAdapter cardAdaptor = new GamesHorizontalAdapter(summary.getConsole().getName(), arr, context, Integer
                    .parseInt(summary.getTotal_games()), listener, summary.getConsole(), R.color.black);

            feedAddViewHolder.itemView.setOnClickListener(listener);

            // The typeface is loaded from assets again on every bind.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto_Regular.ttf");
            feedAddViewHolder.title.setTypeface(tf);
            feedAddViewHolder.title.setText(summary.getConsole().getName().trim());
            // set layout manager
            feedAddViewHolder.list.setLayoutManager(layoutManager);
            //  set adapter
            feedAddViewHolder.list.setAdapter(cardAdaptor);
            feedAddViewHolder.list.setEnabled(false);
            if (animate) {
                feedAddViewHolder.itemView.setEnabled(false);
                // Grows to 1.11 scale, then returns to 1 over 350 ms. The later setDuration(200)
                // replaces the 600, so the grow takes 200 ms.
                feedAddViewHolder.itemView.animate()
                        .scaleY(1.11f)
                        .scaleX(1.11f)
                        .setStartDelay(START_DELAY)
                        .setDuration(600)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                feedAddViewHolder.itemView.animate()
                                        .scaleY(1f)
                                        .scaleX(1f)
                                        .setStartDelay(0)
                                        .setDuration(350)
                                        .start();
                            }
                        })
                        .setDuration(200)
                        .start();

                // With the default of 700, the first animated card starts after 700 ms, the next
                // after 900 and the third after 1100.
                START_DELAY += 200;

            }
        }
    }

    /**
     * clear and addAll change the constructor's list in place, so the caller's list changes too
     * and must be mutable.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<ConsoleSummary> summaries) {
        list.addAll(summaries);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);


    }

    /**
     * Takes effect on the next bind; cards that are already bound are not animated.
     */
    public void animate(boolean animate) {
        this.animate = animate;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    private void runAnimation(FeedAddViewMultiHolder holder) {


    }

}
