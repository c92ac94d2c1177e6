/*
 * Feeds a RecyclerView with a paged list of games. The list may also hold null progress
 * placeholders and two synthetic section headers, which are recognised by their localized name for
 * display and by ids "-12" and "-11" for bookkeeping. A scroll listener fires onLoadMore when the
 * end of the list nears and sets a loading flag; setLoaded clears it once the caller has appended
 * data, and addProgressBar and remProgressBar manage the trailing null. Selection mode, set
 * through setSelectionMode, either hands a tapped game back to a host activity over EventBus or
 * lets checkboxes build the selectedGames and selectedGamesReports lists. Outside selection mode,
 * a tap opens the game detail screen.
 */
package evlebex.com.br.gogame.ui.view.games.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * T is treated as Game throughout: the constructor, binding, view-type and header code cast every
 * non-null element to Game.
 */
public class GamesLoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Static, so every instance shares the header labels loaded by the last constructor that had a
   * non-null context; getItemViewType compares game names against them.
   */
  private static String FAVORITES;
  private static String OTHERS;
  private final String consoleId;
  private List<T> list = new ArrayList<>();
  private OnLoadMoreListener onLoadMoreListener;
  private int mode = -1;
  private boolean selectionMode = false;
  /**
   * True from the moment load-more fires until setLoaded runs; it stops repeated load requests
   * while the user keeps scrolling.
   */
  private boolean loading;
  private int totalItemCount;
  private int lastVisibleItem;
  /**
   * Load-more fires once the last visible position is within this many rows of the end.
   */
  private int visibleThreshold = 5;
  /**
   * Guards against appending a second null progress row.
   */
  private boolean hasProgress = false;
  private String event_id;
  /**
   * Keyed by adapter position and not shifted when rows are inserted or removed.
   */
  private SparseBooleanArray selectedItems;
  private boolean hasClicks = true;
  private float x = 0f;
  private float y = 0f;
  /**
   * When non-null in selection mode, a tap hands the game back to this activity and finishes it.
   */
  private Activity host;
  private Context context;
  /**
   * selectedGames holds every checked game, including those preselected at construction;
   * selectedGamesReports holds only games checked through a checkbox in this adapter.
   */
  private ArrayList<Game> selectedGames;
  private ArrayList<Game> selectedGamesReports;

  public GamesLoadMoreAdapter(RecyclerView recyclerView, String consoleId, List<T> list,
                              Context context) {
    this.list = list;
    this.context = context;
    selectedItems = new SparseBooleanArray();
    this.consoleId = consoleId;
    selectedGames = new ArrayList<>();
    selectedGamesReports = new ArrayList<>();
    // Games flagged "1" are moved into selectedGames and their flag is reset to "0", so from here
    // on the adapter holds the selection.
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

    if (mode == FRIENDS_SELECTION_MODE) {
      selectionMode = true;
    }
    // Load-more works only with a LinearLayoutManager or a subclass of it; any other manager gets
    // no scroll listener.
    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

      final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          super.onScrolled(recyclerView, dx, dy);

          totalItemCount = linearLayoutManager.getItemCount();

          lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

          // Example: with 40 rows and the last visible row at 35, 40 <= 35 + 5 triggers one
          // onLoadMore. loading then stays true, even when no listener is set, until setLoaded.
          if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
            if (onLoadMoreListener != null) {
              onLoadMoreListener.onLoadMore();
            }
            loading = true;
          }
        }
      });
    }

  }

  /**
   * Out-of-range positions yield null instead of throwing, and a progress row also yields null.
   */
  public Game getGameAt(int position) {
    try {
      return (Game) list.get(position);
    } catch (IndexOutOfBoundsException e) {
      return null;
    }
  }

  /**
   * Positions come back in ascending order because SparseBooleanArray keeps its keys sorted.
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
   * Drops each row that getItemViewType reports as VIEW_PROG and notifies its removal; an empty
   * list is left as is, and any exception is only logged.
   */
  public void remProgressBar() {

    try {
      if (list != null && list.size() == 0) {

      } else {
        for (int i = 0; i < list.size(); i++) {
          if (getItemViewType(i) == VIEW_PROG) {
            list.remove(i);
            notifyItemRemoved(i);
            hasProgress = false;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Appends a null element, which getItemViewType maps to VIEW_PROG. This happens at most once
   * until remProgressBar clears hasProgress.
   */
  public void addProgressBar() {
    try {
      if (hasProgress) {
        return;
      } else {
        list.add(null);
        notifyItemInserted(list.size() - 1);
        hasProgress = true;
      }
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
  }

  public int getSelectedItemCount() {
    return selectedItems.size();
  }

  /**
   * The row is removed only when the position is in range, and removal at that position is
   * notified afterwards.
   */
  public void remove(int position) {
    try {
      if (list.size() > position) {
        list.remove(position);
      }
    } catch (Exception e) {
      try {
        list.remove(position);
      } catch (Exception e1) {
        e1.printStackTrace();
      }
      e.printStackTrace();
    }
    notifyItemRemoved(position);
  }

  public void clearSelections() {
    selectedItems.clear();
    notifyDataSetChanged();
  }


  /**
   * Flips one position's selected state and rebinds that row so onBindViewHolder applies
   * setActivated.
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

  /**
   * Selection mode without a host uses the card layout with a checkbox, while picker mode (host
   * set) and normal mode use the layout without a console. Any type other than item or progress is
   * inflated as a section header.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder vh = null;
    if (viewType == VIEW_ITEM) {
      if (host != null && isSelectionMode()) {
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.game_card_layout_no_console, parent, false);
        vh = new ViewHolder(v);
      } else {
        if (isSelectionMode()) {
          View v = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.game_card_layout, parent, false);
          vh = new ViewHolder(v);
        } else {

          View v = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.game_card_layout_no_console, parent, false);
          vh = new ViewHolder(v);
        }
      }

    } else if (viewType == VIEW_PROG) {
      View v = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.lists_pg, parent, false);
      vh = new ProgressViewHolder(v);
    } else {
      View v =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.list_section, parent, false);
      vh = new SectionHeaderViewHolder(v);
    }
    return vh;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ViewHolder) {
      final ViewHolder hold = (ViewHolder) holder;
      final Game item = (Game) list.get(position);

      // Covers load through Picasso with its memory cache bypassed for both reading and storing.
      Picasso.get().load(item.getCovers().getNonNullCover())
          .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(hold.simpleDraweeView);

      hold.title.setText(item.getName());

      if (host != null && isSelectionMode()) {
        hold.checkBox.setVisibility(View.GONE);
        hold.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            GameSender gameSender = new GameSender(item);
            EventBus.getDefault().post(gameSender);
            host.finish();
          }
        });
      } else {
        if (isSelectionMode()) {
          // A row starts checked if the game is owned ("1") or is already in selectedGames.
          if (item.getOwned().equals("1") || selectedGames.contains(item)) {
            // The old listener is cleared before setChecked, so restoring a recycled checkbox does
            // not fire the previous row's listener and change the selection lists.
            hold.checkBox.setOnCheckedChangeListener(null);
            hold.checkBox.setChecked(true);
          } else {
            hold.checkBox.setOnCheckedChangeListener(null);
            hold.checkBox.setChecked(false);
          }
          hold.checkBox.setVisibility(View.VISIBLE);
          hold.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              if (host == null) {
                // Checking adds the game to both lists; unchecking removes it from both.
                if (isChecked) {
                  selectedGames.add(item);
                  selectedGamesReports.add(item);
                } else {
                  selectedGames.remove(item);
                  removeItemNews(item);
                }
              } else {
                GameSender gameSender = new GameSender(item);
                EventBus.getDefault().post(gameSender);
                host.finish();
              }
            }
          });
        } else {
          hold.checkBox.setVisibility(View.GONE);
        }
      }
      // Records the last touch point in x and y. Returning false leaves the tap to the click
      // listener.
      hold.itemView.setOnTouchListener(new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          x = event.getX();
          y = event.getY();
          return false;
        }
      });
      // In normal mode a tap opens the detail screen through GameDetailActivity.newIntent with the
      // adapter's console id and the game, unless disableClicks was called.
      if (host == null && !isSelectionMode()) {
        hold.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (hasClicks) {
              Intent intent = new Intent(context, GameDetailActivity.class);
              intent.putExtra(AppPreference.REF_CONSOLE_ID, consoleId);
              intent.putExtra(AppPreference.GAME_ID, item.getId());
              intent.putExtra("game_bundle", item);
              context.startActivity(GameDetailActivity.newIntent(context, consoleId, item));
            }
          }
        });
      }
    } else if (holder.getItemViewType() == TYPE_SECTION) {
      final SectionHeaderViewHolder vh = (SectionHeaderViewHolder) holder;
      // The header text is the header game's name, drawn in the bundled Roboto Black font, which
      // is loaded from assets on every bind.
      Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto_Black.ttf");
      vh.section.setTypeface(font);
      vh.section.setText(((Game) list.get(position)).getName());
    } else {
      ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
    }
    // Applies the toggled selection state to every row type.
    holder.itemView.setActivated(selectedItems.get(position, false));
  }

  /**
   * Removes at most one entry: the last one in selectedGamesReports whose id matches the item in
   * the scan.
   */
  private void removeItemNews(Game item) {
    if (selectedGamesReports != null && selectedGamesReports.size() != 0) {
      int posToRemove = -1;
      for (int i = 0; i < selectedGamesReports.size(); i++) {
        if (selectedGamesReports.get(i).getId() == item.getId()) {
          posToRemove = i;
        }
      }
      if (posToRemove > -1) {
        selectedGamesReports.remove(posToRemove);
      }
    }
  }

  public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
    this.onLoadMoreListener = onLoadMoreListener;
  }

  /**
   * Meant for after new data is in the list: drops the progress row, re-arms load-more and redraws
   * every row.
   */
  public void setLoaded() {
    remProgressBar();
    loading = false;
    notifyDataSetChanged();
  }

  /**
   * Null elements are progress rows, games whose name equals the FAVORITES or OTHERS label are
   * section headers, and all other games are cards. Example: the header that hasFavorites inserts,
   * named with the favorites label, maps to TYPE_SECTION.
   */
  @Override
  public int getItemViewType(int position) {
    return list.get(position) == null ? VIEW_PROG
        : !getGameAt(position).getName().equals(FAVORITES) && !getGameAt(position).getName()
            .equals(OTHERS) ? VIEW_ITEM : TYPE_SECTION;
  }

  @Override
  public int getItemCount() {
    return list == null ? 0 : list.size();
  }

  /**
   * onCreateViewHolder tests only VIEW_PROG and VIEW_ITEM, so TYPE_SECTION falls to its header
   * branch.
   */
  private static final int VIEW_PROG = 0;
  private static final int VIEW_ITEM = 1;
  private static final int TYPE_SECTION = 11;
  public static final int FRIENDS_SELECTION_MODE = 1;
  public static final int NORMAL_MODE = 2;
  public static final int PENDING_GAMES_MODE = 3;
  public static final int PHONE_MODE = 4;


  // Counts the leading favorite items, skipping section headers and stopping at the first other item
  @SuppressWarnings("all")
  public int countFavorites(boolean isFavorites) {
    // Returns -1 rather than 0 when no leading favorite is found. Example: [header -12, fav, fav,
    // header -11, non-fav] gives 2, because headers are skipped and the non-favorite ends the
    // loop.
    int idx = -1;
    int count = 0;
    // true checks getFavorite; false checks getIs_friend_favorite.
    if (isFavorites) {
      for (Game item : (List<Game>) list) {
        if (item == null) {
          break;
        } else if (item.getFavorite() != null && item.getFavorite().equals("1")) {
          count++;
        } else if ((item.getId() == null || !item.getId().equals("-11"))
            && (item.getId() == null || !item.getId().equals("-12"))) {
          break;
        }
      }
      return count == 0 ? idx : count;
    } else {
      for (Game item : (List<Game>) list) {
        if (item == null) {
          break;
        } else if (item.getIs_friend_favorite() != null && item.getIs_friend_favorite().equals("1")) {
          count++;
        } else if ((item.getId() == null || !item.getId().equals("-11"))
            && (item.getId() == null || !item.getId().equals("-12"))) {
          break;
        }
      }
      return count == 0 ? idx : count;
    }
  }

  public void disableClicks() {
    hasClicks = false;
  }

  public void enableClicks() {
    hasClicks = true;
  }

  /**
   * Adds the headers only if neither is already present. FAVORITES goes in first at index 0, so
   * position refers to the shifted list: three favorites at 0-2 move to 1-3, and position 4 puts
   * OTHERS right after them.
   */
  public void hasFavorites(int position) {
    if (!hasAndRemoveFavoriteSections(false)) {
      Game header = new Game();
      header.setName(FAVORITES);
      header.setId("-12");

      Game others = new Game();
      others.setName(OTHERS);
      others.setId("-11");

      list.add(0, (T) header);
      list.add(position, (T) others);

      notifyDataSetChanged();
    }
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
  }

  /**
   * Returns true if any header with id "-11" or "-12" appears before the first null element.
   */
  public boolean hasAndRemoveFavoriteSections(boolean toRemove) {
    List<Game> mList = new ArrayList<>();
    // Without removal, returns on the first header found; scanning stops at a null element, and
    // with removal every header found before it is removed.
    for (T items : list) {
      if (items == null) {
        break;
      }
      Game item = (Game) items;
      if (item.getId().equals("-11") || item.getId().equals("-12")) {
        mList.add(item);
        if (!toRemove) {
          return true;
        }
      }
    }
    // Removal happens after the loop because removing from list during the for-each would throw
    // ConcurrentModificationException.
    if (toRemove) {
      for (Game game : mList) {
        list.remove(game);
      }
      notifyDataSetChanged();
    }
    return mList.size() <= 0 ? false : true;
  }


  public boolean hasProgress() {
    return hasProgress;
  }

  /**
   * Set this before views are created, because onCreateViewHolder chooses the layout from host and
   * selection mode.
   */
  public void setSelectionMode(boolean selectionMode, Activity host) {
    this.host = host;
    this.selectionMode = selectionMode;
  }

  private boolean isSelectionMode() {
    return selectionMode;
  }

  /**
   * Replaces the list that binding checks and that checkbox changes edit.
   */
  public void setSelectedGames(ArrayList<Game> selectedGames) {
    this.selectedGames = selectedGames;
  }

  /**
   * Returns the adapter's own list, not a copy; the cast requires it to be an ArrayList.
   */
  public ArrayList<T> getGames() {
    return (ArrayList<T>) list;
  }

  /**
   * Returns the live list that checkbox changes edit.
   */
  public ArrayList<Game> getSelectedGames() {
    return selectedGames;
  }

  public ArrayList<Game> getSelectedGamesReports() {
    return selectedGamesReports;
  }

}
