/*
 * Shows a flat list of games in one card layout and groups consecutive games of the same console
 * by showing the console icon only on the first card of each run. A tap, unless clicks are
 * disabled, opens GameDetailActivity with a thumbnail scale-up animation that starts from the
 * cover bitmap at the last touch point the touch listener recorded. Positions can be toggled as
 * selected, which the card shows through its activated state.
 */
package evlebex.com.br.gogame.ui.view.games.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Game;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.games.GameDetailActivity;
import evlebex.com.br.gogame.util.AppPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GamesStickyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int TYPE_GAME = 10;
  private List<Game> list = Collections.emptyList();
  private String consoleId = "";
  private boolean hasClicks = true;
  /**
   * Last touch coordinates inside a card, used as the origin of the scale-up animation.
   */
  private float x, y;
  private Context context;
  /**
   * Selected adapter positions; these keys are not shifted by remove.
   */
  private SparseBooleanArray selectedItems;

  public GamesStickyAdapter(List<Game> list, Context ctx, String id) {
    this.list = list;
    consoleId = id;
    this.context = ctx;
    selectedItems = new SparseBooleanArray();
  }

  public List<Game> getList() {
    return list;
  }

  /**
   * Only swaps the reference; the caller must notify the adapter of the change.
   */
  public void setList(List<Game> list) {
    this.list = list;
  }

  public void disableClicks() {
    hasClicks = false;
  }

  public void enableClicks() {
    hasClicks = true;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_card_layout_sticky, parent, false);
    return new ViewHolder(v);
  }

  /**
   * RecyclerView consults this only when stable ids are enabled. The value is the game's hashCode,
   * so games with equal hashes share an id.
   */
  @Override
  public long getItemId(int position) {
    return list.get(position).hashCode();
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    final ViewHolder vh = (ViewHolder) holder;
    final Game item = list.get(position);
    vh.title.setText(item.getName());


    // The first row always shows its console icon. Later rows show it only when their console id
    // differs from the previous row's. Example: consoles A, A, B show icons at positions 0 and 2.
    if (position == 0) {
      Picasso.get().load(item.getConsole().getIcon()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(vh.console_sticky);
      vh.console_sticky.setVisibility(View.VISIBLE);

    } else {
      final Game previousItem = list.get(position - 1);
      if (item.getConsole().getId().equals(previousItem.getConsole().getId())) {
        vh.console_sticky.setVisibility(View.GONE);
      } else {
        Picasso.get().load(item.getConsole().getIcon()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(vh.console_sticky);
        vh.console_sticky.setVisibility(View.VISIBLE);
      }
    }

    // Cover is set when present; otherwise the recycled view's previous cover is cleared.
    if (item.getCovers() != null && item.getCovers().getThumb() != null) {
      GoGameApp.getInstance().setImageOnView(vh.simpleDraweeView, item.getCovers().getThumb());
    } else {
      vh.simpleDraweeView.setImageResource(R.drawable.bg_default_user);
    }

    vh.itemView.setOnTouchListener(new View.OnTouchListener() {
      @SuppressLint("ClickableViewAccessibility")
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        x = event.getX();
        y = event.getY();
        return false;
      }
    });

    vh.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {


        if (hasClicks) {
          Intent intent = new Intent(context, GameDetailActivity.class);

          // The game's own console id is preferred, and the adapter's consoleId is the fallback
          // when the game has none.
          if (item.getConsole() != null && item.getConsole().getId() != null) {
            intent.putExtra(AppPreference.REF_CONSOLE_ID, item.getConsole().getId());
            intent.putExtra(AppPreference.GAME_ID, item.getId());
            intent.putExtra("game_bundle", item);
          } else {
            intent.putExtra(AppPreference.REF_CONSOLE_ID, consoleId);
            intent.putExtra(AppPreference.GAME_ID, item.getId());
            intent.putExtra("game_bundle", item);
          }
          // The animation needs the cover as a BitmapDrawable. If the cast or anything else fails,
          // the activity starts with basic options instead.
          try {
            Bitmap bitmap = ((BitmapDrawable) vh.simpleDraweeView.getDrawable()).getBitmap();
            ActivityOptionsCompat options = ActivityOptionsCompat.makeThumbnailScaleUpAnimation(vh.simpleDraweeView, bitmap, (int) x, (int) y);
            context.startActivity(intent, options.toBundle());
          } catch (Exception e) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeBasic();
            context.startActivity(intent, options.toBundle());
            e.printStackTrace();
          }
        }
      }
    });
    // Reflects toggleSelection's state on the card.
    holder.itemView.setActivated(selectedItems.get(position, false));
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  @Override
  public int getItemViewType(int position) {
    return TYPE_GAME;
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
  }

  /**
   * Failures are only logged, and no change is notified, so the caller must notify the adapter
   * itself.
   */
  public void remove(int position) {
    try {
      list.remove(position);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Out-of-range positions yield null instead of throwing.
   */
  public Game getGameAt(int position) {
    try {
      return list.get(position);
    } catch (IndexOutOfBoundsException e) {
      return null;
    }
  }

  public void clearSelections() {
    selectedItems.clear();
    notifyDataSetChanged();
  }

  /**
   * Selected positions come back in ascending key order.
   */
  public List<Integer> getSelectedItems() {
    List<Integer> items = new ArrayList<Integer>(selectedItems.size());
    for (int i = 0; i < selectedItems.size(); i++) {
      items.add(selectedItems.keyAt(i));
    }
    return items;
  }

  /**
   * Flips one position's selected state and rebinds that row.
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
}
