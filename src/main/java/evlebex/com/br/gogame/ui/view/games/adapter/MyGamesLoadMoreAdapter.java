/*
 * Adapter for a RecyclerView that shows a list of Game items as three kinds of row. A null entry
 * becomes a progress row, a game whose name matches the favorites or others header text becomes a
 * section header, and every other entry becomes a game card. A scroll listener set up in the
 * constructor calls the load-more listener once the end of the list is near, then blocks further
 * calls until setLoaded runs. In selection mode with a host activity, a tap sends the game through
 * EventBus and closes the host; without a host, checkboxes collect games in selectedGames. Outside
 * selection mode, a tap opens the game detail screen.
 */
package evlebex.com.br.gogame.ui.view.games.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Game;
import evlebex.com.br.gogame.ui.view.games.GameDetailActivity;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.OnLoadMoreListener;
import evlebex.com.br.gogame.util.ProgressViewHolder;
import evlebex.com.br.gogame.util.bus.GameSender;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * T is used as Game throughout: the list is cast to List<Game> and items to Game, so any other
 * element type fails at those casts.
 */
public class MyGamesLoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_PROG = 0;
    private static final int VIEW_ITEM = 1;
    private static final int TYPE_SECTION = 11;
    public static final int NORMAL_MODE = 2;
    public static final int PENDING_GAMES_MODE = 3;
    public static final int PHONE_MODE = 4;
    /**
     * Holds games, header rows (ids "-12" and "-11") and at most one null progress sentinel at the
     * end.
     */
    private List<T> list = new ArrayList<>();
    private OnLoadMoreListener onLoadMoreListener;
    private int mode = -1;
    private boolean selectionMode = false;
    /**
     * The next page is requested when the last visible row is within this many positions of the
     * end.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    /**
     * Set when a load is requested and cleared only by setLoaded, so each page triggers one
     * request.
     */
    private boolean loading;
    private Activity host;
    public static final int FRIENDS_SELECTION_MODE = 1;
    /**
     * Header texts are static, so every instance shares the last values read from a non-null
     * context; if none was ever given they stay null and no row counts as a section.
     */
    private static String FAVORITES;
    private static String OTHERS;
    /**
     * Guards addProgressBar so the list holds at most one null sentinel.
     */
    private boolean hasProgress = false;
    private String event_id;
    private boolean hasClicks = true;
    /**
     * Last touch coordinates within a card, written by the touch listener set in onBindViewHolder.
     */
    private float x= 0, y= 0;
    private Context context;
    /**
     * Maps adapter positions to an activated flag; onBindViewHolder applies it to each row.
     */
    private SparseBooleanArray selectedItems;
    /**
     * Games the user has checked; compared with contains and remove, so it relies on Game
     * equality.
     */
    private ArrayList<Game> selectedGames;

    public MyGamesLoadMoreAdapter(RecyclerView recyclerView, List<T> list, Context context) {
        this.list = list;
        this.context = context;

        selectedItems = new SparseBooleanArray();
        selectedGames = new ArrayList<>();

        // Games arriving with selected "1" are reset to "0" and copied into selectedGames, so the
        // checked state is kept here rather than on the model.
        for (Game game : (List<Game>) list) {
            if (game.getSelected().equals("1")) {
                game.setSelected("0");
                selectedGames.add(game);
            }
        }


        if (context != null) {
            FAVORITES = context.getString(R.string.favorites_upper);
            OTHERS = context.getString(R.string.others_upper);
        }

        if (mode == FRIENDS_SELECTION_MODE)
            selectionMode = true;

        // The load-more trigger is attached only for LinearLayoutManager, because it needs
        // findLastVisibleItemPosition.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: 20 items with the last visible at position 15 gives 20 <= 15 + 5,
                    // so a load starts; at position 14 it does not.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, which suppresses triggers until
                        // setLoaded.
                        loading = true;
                    }
                }
            });
        }
    }

    public Game getGameAt(int position) {
        try {
            // Returns null for an out-of-range position instead of throwing.
            return (Game) list.get(position);
        } catch (IndexOutOfBoundsException exception) {
            return null;
        }
    }

    /**
     * Returns the positions stored in selectedItems in ascending key order.
     */
    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<Integer>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }


    /**
     * Finds the null sentinel through getItemViewType, removes it and tells the RecyclerView which
     * row went away.
     */
    public void remProgressBar() {
        try {
            if (list.size() == 0) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                if(getItemViewType(i) == VIEW_PROG) {
                    list.remove(i);
                    notifyItemRemoved(i);
                    hasProgress = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addProgressBar() {
        try {
            if (hasProgress)
                return;
            // The null entry is what getItemViewType turns into a progress row.
            list.add(null);
            notifyItemInserted(list.size() - 1);
            hasProgress = true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public int getSelectedItemCount() {
        return selectedItems.size();
    }


    public void remove(int position) {
        try {
            // Positions past the end are skipped, but notifyItemRemoved below still runs for the
            // given position.
            if (list.size() > position) {
                list.remove(position);
            }
        } catch (Exception e) {
            try {
                list.remove(position);
            } catch (Exception f) {
                f.printStackTrace();
            }

            e.printStackTrace();
        }
        notifyItemRemoved(position);
    }


    public void clearSelections() {
        selectedItems.clear();
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder type: progress spinner, section title or
        // game card.
        if (viewType == VIEW_PROG) {
            return new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lists_pg, parent, false));
        } else if (viewType == TYPE_SECTION) {
            return new SectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_section, parent, false));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_game_card_layout_with_console, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            final Game item = (Game) list.get(position);

            if (item != null) {
                Log.i("intro", "item: " + item);
                if(item.getCovers() != null) {
                    // NO_CACHE and NO_STORE make Picasso skip its memory cache, so the cover is
                    // loaded again on each bind.
                    Picasso.get().load(item.getCovers().getNonNullCover())
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .into(viewHolder.simpleDraweeView);

                } else {
                    // Cancelling matters for recycled holders: a load still running for an earlier
                    // item would otherwise replace the placeholder.
                    Picasso.get().cancelRequest(viewHolder.simpleDraweeView);
                    viewHolder.simpleDraweeView.setImageResource(R.drawable.bg_default_user);
                }
                viewHolder.title.setText(item.getName());


                if(item.getPlatforms() != null && item.getPlatforms().size() > 0) {
                    viewHolder.console.setVisibility(View.VISIBLE);
                    StringBuilder platform = new StringBuilder();
                    // Labels are joined with " - ", so platforms labelled A and B show "A - B".
                    for (int i = 0; i < item.getPlatforms().size(); ++i) {
                        if(i>0) platform.append(" - ");
                        platform.append(item.getPlatforms().get(i).getLabel());
                    }
                    viewHolder.console.setText(platform.toString());
                } else {
                    viewHolder.console.setVisibility(View.GONE);
                }

                // With a host activity, a tap hands the game back over EventBus and closes the
                // host instead of toggling a checkbox.
                if (host != null && isSelectionMode()) {
                    viewHolder.checkBox.setVisibility(View.GONE);
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GameSender gameSender = new GameSender(item);
                            EventBus.getDefault().post(gameSender);
                            host.finish();
                        }
                    });
                } else if (isSelectionMode()) {

                    // The listener is cleared before setChecked so the previous item's listener on
                    // this recycled checkbox does not fire and change selectedGames.
                    if(item.getOwned().equals("1") || selectedGames.contains(item)) {
                        // owned or already selected games start checked
                        viewHolder.checkBox.setOnCheckedChangeListener(null);
                        viewHolder.checkBox.setChecked(true);
                    } else {
                        viewHolder.checkBox.setOnCheckedChangeListener(null);
                        viewHolder.checkBox.setChecked(false);
                    }

                    viewHolder.checkBox.setVisibility(View.VISIBLE);
                    viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            // Without a host, checking adds the game to selectedGames and
                            // unchecking removes it.
                            if (host == null) {
                                if (b) {
                                    selectedGames.add(item);
                                } else {
                                    selectedGames.remove(item);
                                }
                            } else {
                                GameSender gameSender = new GameSender(item);
                                EventBus.getDefault().post(gameSender);
                                host.finish();
                            }
                        }
                    });
                } else {
                    viewHolder.checkBox.setVisibility(View.GONE);

                }

                viewHolder.itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        x = motionEvent.getX();
                        y = motionEvent.getY();
                        // Returning false leaves the touch unconsumed, so the click listener still
                        // receives the tap.
                        return false;
                    }
                });

                if (host == null && !isSelectionMode()) {
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // disableClicks turns this off without detaching the listener.
                            if(hasClicks){
                                Intent intent = new Intent(context, GameDetailActivity.class);
                                intent.putExtra(AppPreference.REF_CONSOLE_ID, item.getConsole().getId());
                                intent.putExtra(AppPreference.GAME_ID, item.getId());
                                intent.putExtra("game_bundle", item);
                                context.startActivity(GameDetailActivity.newIntent(context, item.getConsole().getId(), item));
                            }
                        }
                    });
                }
            }
        } else if (holder.getItemViewType() == TYPE_SECTION) {
            final SectionHeaderViewHolder viewHolder = (SectionHeaderViewHolder) holder;
            // The font is read from assets on every header bind.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto_Black.ttf");
            viewHolder.section.setTypeface(tf);
            viewHolder.section.setText(((Game) list.get(position)).getName());
        } else {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            progressViewHolder.progressBar.setIndeterminate(true);
        }
        // Runs for all three row types, so header and progress rows also reflect selectedItems.
        holder.itemView.setActivated(selectedItems.get(position, false));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * The progress row is removed first and loading is cleared next, so the following scroll can
     * request another page.
     */
    public void setLoaded() {
        remProgressBar();
        loading = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Null means progress row; a name equal to either header text means section; anything else
        // is a card.
        return list.get(position) == null ? VIEW_PROG : getGameAt(position).getName().equals(FAVORITES) ||getGameAt(position).getName().equals(OTHERS) ? TYPE_SECTION : VIEW_ITEM;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Counts the run of favorites at the start of the list, passing over header rows (ids "-11"
     * and "-12") and stopping at the first other non-favorite; own picks the user's flag,
     * otherwise the friend flag. Example: [header, fav, fav, header, plain] gives 2. Returns -1
     * instead of 0.
     */
    public int countFavorites(boolean own) {
        int count = 0;
        if (own) {
            for (Game game: (List<Game>) list) {
                if (game.getFavorite() != null && game.getFavorite().equals("1")) {
                    ++count;
                } else if (game.getId() == null || !(game.getId().equals("-11") || game.getId().equals("-12"))) {
                    // section headers are skipped; any other non-favorite ends the count
                    break;
                }
            }
        } else {
            for (Game game: (List<Game>) list) {
                if (game.getIs_friend_favorite() != null && game.getIs_friend_favorite().equals("1")) {
                    ++count;
                } else if (game.getId() == null || !(game.getId().equals("-11") || game.getId().equals("-12"))) {
                    break;
                }
            }
        }
        return count == 0 ? -1 : count;
    }

    public void disableClicks() {
        hasClicks = false;
    }

    public void enableClicks() {
        hasClicks = true;
    }

    /**
     * index is applied after the favorites header is inserted at 0, so with three favorites index
     * 4 puts the others header right after them.
     */
    public void hasFavorites(int index) {
        if(!hasAndRemoveFavoriteSections(false)) {
            Game favoritesHeader = new Game();
            favoritesHeader.setName(FAVORITES);
            favoritesHeader.setId("-12");

            Game othersHeader = new Game();
            othersHeader.setName(OTHERS);
            othersHeader.setId("-11");

            list.add(0, (T)favoritesHeader);
            list.add(index, (T)othersHeader);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Scans in list order: a null entry returns false immediately and the first entry with a
     * header id returns true immediately.
     */
    public boolean hasAndRemoveFavoriteSections(boolean doRemove) {
        List<Game> sections = new ArrayList<>();
        for(T item : this.list) {
            if (item == null)
                return false;
            if(((Game)item).getId().equals("-11") || ((Game)item).getId().equals("-12")) {
                sections.add((Game)item);
                return true;
            }
        }
        if (doRemove) {
            for (Game game : sections) {
                list.remove(game);
            }
            notifyDataSetChanged();
        }
        return sections.size() > 0;
    }

    public boolean hasProgress() {
        return hasProgress;
    }

    /**
     * host decides the selection behaviour: non-null means tap-to-return and finish, null means
     * checkbox collection. Call it before rows are bound.
     */
    public void setSelectionMode(boolean selectionMode, Activity host) {
        this.host = host;
        this.selectionMode = selectionMode;
    }

    private boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Replaces the list reference; later checkbox changes go into the list passed here.
     */
    public void setSelectedGames(ArrayList<Game> selectedGames) {
        this.selectedGames = selectedGames;
    }

    /**
     * Requires the list given to the constructor to be an ArrayList, otherwise this cast throws
     * ClassCastException.
     */
    public ArrayList<T> getGames() {
        return (ArrayList<T>) this.list;
    }

    public ArrayList<Game> getSelectedGames() {
        return this.selectedGames;
    }
}
