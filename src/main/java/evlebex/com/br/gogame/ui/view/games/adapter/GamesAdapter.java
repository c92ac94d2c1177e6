/*
 * Displays a mixed list of games, section headers and ad slots, with an optional "game not found"
 * footer row after the last element. getItemViewType classifies each element: Search_Ads, or a
 * Game with a null id or name, becomes an ad; a Game named as the favorites or others string
 * becomes a header; anything else is a game. onCreateViewHolder then inflates the matching layout,
 * and onBindViewHolder fills it. Tapping a game either opens GameDetailActivity or posts the Game
 * on the EventBus, depending on openDetail, and hasClicks can block both. A SparseBooleanArray of
 * positions tracks selection, which is shown as each row's activated state.
 */
package evlebex.com.br.gogame.ui.view.games.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Console;
import evlebex.com.br.gogame.data.models.Game;
import evlebex.com.br.gogame.data.models.Search_Ads;
import evlebex.com.br.gogame.ui.view.games.GameDetailActivity;
import evlebex.com.br.gogame.util.AppPreference;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Four distinct view-type codes. onCreateViewHolder treats any code it does not test for,
     * which is TYPE_SECTION, as a section header.
     */
    private final static int TYPE_GAME = 10;
    private final static int TYPE_SECTION = 11;
    private final static int TYPE_ADS = 12;
    private final static int TYPE_GAME_NOT_FOUND = 13;

    /**
     * Static, so every constructor call with a non-null context overwrites these for all
     * instances. Header detection compares game names against them.
     */
    private static String FAVORITES;
    private static String OTHERS;

    private final List<Object> list;
    private final boolean showConsole;
    private final Activity activity;
    /**
     * Keys are adapter positions, and only selected positions are stored, each with the value
     * true.
     */
    private final SparseBooleanArray selectedItems;
    private String consoleId = "";
    /**
     * hasGameButton adds one extra row after the list. isGameButtonVisible only shows or hides the
     * button inside that row.
     */
    private boolean hasGameButton = false;
    private boolean isGameButtonVisible = false;
    private boolean openDetail;
    private SelectGameListener selectGameListener;
    private boolean hasClicks = true;
    /**
     * Both hold the ad view and layout from the most recent ad bind.
     */
    private NativeExpressAdView mNativeExpressAdView;
    private LinearLayout layout;
    private AdRequest.Builder adRequestBuilder;
    private Context context;
    private View.OnClickListener gameNotFoundClick;

    public GamesAdapter(List<Object> list, Context context, Activity activity, SelectGameListener selectGameListener, boolean openDetail) {
        this.list = list;
        this.context = context;
        this.selectGameListener = selectGameListener;
        this.selectedItems = new SparseBooleanArray();
        this.showConsole = true;
        this.activity = activity;
        this.openDetail = openDetail;
        // With a null context the header strings keep whatever value an earlier instance set.
        if (context != null) {
            FAVORITES = context.getString(R.string.favorites_upper);
            OTHERS = context.getString(R.string.others_upper);
        }
    }

    public List<Object> getList() {
        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GAME_NOT_FOUND) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_game_not_found, parent, false);
            return new GameNotFoundViewHolder(itemView);

        } else if (viewType == TYPE_GAME) {
            if (showConsole) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_card_layout_6, parent, false);
                return new ViewHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_card_layout_no_console, parent, false);
                return new ViewHolder(v);
            }
        } else if (viewType == TYPE_ADS) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_card_layout_ads, parent, false);
            return new ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_section, parent, false);
            return new SectionHeaderViewHolder(v);
        }
    }

    public void disableClicks() {
        hasClicks = false;
    }

    public void enableClicks() {
        hasClicks = true;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is tested first because position == list.size() is past the end of list. With
        // 5 elements and the button on, getItemCount is 6, and position 5 is the footer.
        if (hasGameButton && position == list.size()) {
            return TYPE_GAME_NOT_FOUND;
        } else if (list.get(position) instanceof Search_Ads) {
            return TYPE_ADS;
        } else if (list.get(position) instanceof Game) {
            Game game = (Game) list.get(position);

            // A Game missing its id or name is treated as an ad slot, not drawn as a game.
            if (game.getId() == null) {
                return TYPE_ADS;
            } else if (game.getName() == null) {
                return TYPE_ADS;
            } else if ((game.getName() != null && game.getName().equals(FAVORITES)) || game.getName().equals(OTHERS)) {
                return TYPE_SECTION;
            } else {
                return TYPE_GAME;
            }
        } else {
            return TYPE_GAME;
        }
    }

    @Override
    public long getItemId(int position) {

        // The id comes from the element's hashCode, so equal elements share an id.
        return list.get(position).hashCode();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The footer only applies button visibility. The early return skips the activated-state
        // update at the end.
        if (holder.getItemViewType() == TYPE_GAME_NOT_FOUND) {
            GameNotFoundViewHolder gameNotFoundViewHolder = (GameNotFoundViewHolder) holder;
            gameNotFoundViewHolder.toggleVisibility();
            return;
        } else if (holder.getItemViewType() == TYPE_GAME) {
            final Intent i = new Intent(context, GameDetailActivity.class);
            ViewHolder gameHolder = (ViewHolder) holder;
            Game game = (Game) list.get(position);
            // Platform labels are joined with " - ", so labels "PS4" and "PC" give "PS4 - PC". A
            // game with no platforms hides the console text.
            if (game.getPlatforms() != null && game.getPlatforms().size() > 0) {
                gameHolder.console.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                for (int c = 0; c < game.getPlatforms().size(); c++) {
                    if (c > 0)
                        builder.append(" - ");
                    Console console = game.getPlatforms().get(c);
                    builder.append(console.getLabel());
                }
                gameHolder.console.setText(builder.toString());
            } else {
                gameHolder.console.setVisibility(View.GONE);
            }

            // NO_CACHE and NO_STORE make Picasso skip its memory cache for both reading and
            // writing on every bind.
            Picasso
                    .get()
                    .load(game.getCovers().getNonNullCover())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(gameHolder.simpleDraweeView);

            gameHolder.title.setText(game.getName());

            // The game's own console id is preferred; otherwise the adapter's consoleId field is
            // sent. The Intent is built on every bind and captured by the click lambda below.
            if (game.getConsole() != null && game.getConsole().getId() != null) {

                i.putExtra(AppPreference.REF_CONSOLE_ID, game.getConsole().getId());
                i.putExtra(AppPreference.GAME_ID, game.getId());
                i.putExtra("game_bundle", game);
            } else {
                i.putExtra(AppPreference.REF_CONSOLE_ID, consoleId);
                i.putExtra(AppPreference.GAME_ID, game.getId());
                i.putExtra("game_bundle", game);
            }

            // A listener is attached on every bind, and the lambda checks hasClicks at click
            // time, so a recycled row always acts on the game it currently shows.
            gameHolder.itemView.setOnClickListener(view -> {
                if (!hasClicks) return;
                // openDetail is fixed at construction. true starts the detail screen with the
                // extras above; false posts the Game for EventBus subscribers.
                if (openDetail)
                    activity.startActivity(i);
                else
                    EventBus.getDefault().post(game);
            });

            // Ownership is a string flag, and only "1" shows the owned check mark.
            if (game.getOwned().equals("1")) {
                gameHolder.checkBox.setVisibility(View.VISIBLE);
                gameHolder.checkBox.setButtonDrawable(R.drawable.gocheck_owned);
            } else {
                gameHolder.checkBox.setVisibility(View.GONE);
            }

        } else if (holder.getItemViewType() == TYPE_SECTION) {
            SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) holder;
            Game game = (Game) list.get(position);
            sectionHeaderViewHolder.section.setText(game.getName());
        } else {
            //Ads.

            ViewHolder adHolder = (ViewHolder) holder;

            layout = adHolder.itemView.findViewById(R.id.layout);
            layout.setOrientation(LinearLayout.VERTICAL);

            // Old NativeExpressAdView children are destroyed before removal, so a recycled ad row
            // does not keep a live ad view it no longer shows.
            for (int c = 0; c < layout.getChildCount(); c++) {
                View child = layout.getChildAt(c);
                if (child instanceof NativeExpressAdView)
                    ((NativeExpressAdView) child).destroy();
            }
            layout.removeAllViewsInLayout();
            // Every ad bind creates a new ad view and request. The builder is created once and
            // reused, so all requests share its settings.
            mNativeExpressAdView = new NativeExpressAdView(context);
            mNativeExpressAdView.setAdSize(new AdSize(350, 100));
            mNativeExpressAdView.setAdUnitId(context.getString(R.string.new_feed_banner));

            if (adRequestBuilder == null)
                adRequestBuilder = new AdRequest.Builder()
                        .addTestDevice("E692CDD6809D3E02EB3E90D2B09EC330");
            mNativeExpressAdView.loadAd(adRequestBuilder.build());

            layout.addView(mNativeExpressAdView);
            // contentview is emptied and the layout is attached again. Any exception here is
            // printed, and the bind carries on.
            adHolder.contentview.removeAllViews();

            try {
                adHolder.contentview.removeView(layout);
                adHolder.contentview.addView(layout);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The activated state follows selectedItems by position and defaults to false for
        // unselected rows.
        holder.itemView.setActivated(selectedItems.get(position, false));


    }

    @Override
    public int getItemCount() {
        int count = list.size();
        if (hasGameButton) {
            // One extra row for the footer.
            count++;
        }
        return count;
    }


    /**
     * Removes from the backing list without notifying the RecyclerView, so the caller's notify
     * call decides when the row disappears. Exceptions such as a bad index are printed instead of
     * thrown.
     */
    public void remove(int position) {
        try {
            list.remove(position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearSelections() {
        selectedItems.clear();
        notifyDataSetChanged();
    }


    /**
     * SparseBooleanArray keeps its keys sorted, so positions come back in ascending order.
     */
    public List<Integer> getSelectedItems() {
        List<Integer> items =
                new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    /**
     * Toggles a position: 3 unselected becomes put(3, true), and a second toggle deletes key 3.
     * Only that row is rebound.
     */
    public void toggleSelection(int pos) {

        if (selectedItems.get(pos, false)) {
            selectedItems.delete(pos);

        } else {
            selectedItems.put(pos, true);

        }
        try {
            notifyItemChanged(pos);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    /**
     * An out-of-range position yields null instead of an exception.
     */
    public Game getGameAt(int position) {
        try {
            return (Game) list.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * One-way switch with no notify. getItemCount counts the footer from the next layout pass.
     */
    public void setHasGameButton() {
        this.hasGameButton = true;
    }

    /**
     * The listener is read in GameNotFoundViewHolder's constructor, so it must be set before the
     * footer row is created. Later calls do not reach an existing footer.
     */
    public void setGameNotFoundClick(View.OnClickListener gameNotFoundClick) {
        this.gameNotFoundClick = gameNotFoundClick;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    /**
     * Redraws every row. The footer row stays counted, and only its button is hidden or shown.
     */
    public void setGameButtonVisible(boolean gameButtonVisible) {
        this.isGameButtonVisible = gameButtonVisible;
        notifyDataSetChanged();
    }

    private class GameNotFoundViewHolder extends RecyclerView.ViewHolder {
        private final Button btnGameNotFound;

        public GameNotFoundViewHolder(View itemView) {
            super(itemView);
            btnGameNotFound = itemView.findViewById(R.id.btn_game_not_found);
            btnGameNotFound.setOnClickListener(gameNotFoundClick);
        }

        public void toggleVisibility() {
            btnGameNotFound.setVisibility(isGameButtonVisible ? View.VISIBLE : View.GONE);
        }
    }

    public interface SelectGameListener {
        void setOnClick(Game game);
    }


}
