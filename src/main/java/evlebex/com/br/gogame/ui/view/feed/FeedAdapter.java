/*
 * Shows a scrolling social feed of FeedItem cards in a RecyclerView. getItemViewType maps each
 * item's type string to a view-type code, onCreateViewHolder inflates the layout for that code (or
 * one notification layout when summedUp is set), and onBindViewHolder fills the holder by its
 * class, adding images, likes, comments and navigation. A scroll listener installed in the
 * constructor asks for more data near the end of the list; the loading flag blocks further
 * requests until setLoaded clears it, and a null list entry stands for the progress row. News
 * cards turn their pages automatically through two shared Handlers and runnables, which attach,
 * detach and touch events start and stop.
 */
package evlebex.com.br.gogame.ui.view.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.gson.Gson;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.FeedItem;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.activities.UserProfileActivity;
import evlebex.com.br.gogame.ui.event.activities.EventDetailsActivity;
import evlebex.com.br.gogame.ui.view.ad.NativeAdsViewHolder;
import evlebex.com.br.gogame.ui.view.base.adapter.BaseViewHolder;
import evlebex.com.br.gogame.ui.view.base.adapter.DefaultEmptyViewHolder;
import evlebex.com.br.gogame.ui.view.feed.adapter.FeedAddViewHolder;
import evlebex.com.br.gogame.ui.view.feed.adapter.FeedAddViewMultiHolder;
import evlebex.com.br.gogame.ui.view.feed.adapter.FeedBragViewHolder;
import evlebex.com.br.gogame.ui.view.feed.adapter.FeedClearedViewHolder;
import evlebex.com.br.gogame.ui.view.feed.adapter.FeedEventViewHolder;
import evlebex.com.br.gogame.ui.view.feed.adapter.FeedFriendsViewMultiHolder;
import evlebex.com.br.gogame.ui.view.feed.adapter.FeedGroupCreatedViewHolder;
import evlebex.com.br.gogame.ui.view.feed.adapter.FeedNewsViewHolder;
import evlebex.com.br.gogame.ui.view.feed.adapter.FeedWishViewHolder;
import evlebex.com.br.gogame.ui.view.feed.adapter.NewsFeedHorizontalPageAdapter;
import evlebex.com.br.gogame.ui.view.friends.FriendListActivity;
import evlebex.com.br.gogame.ui.view.friends.adapter.FindFriendsViewHolder;
import evlebex.com.br.gogame.ui.view.friends.adapter.FriendsHorizontalAdapter;
import evlebex.com.br.gogame.ui.view.games.GameDetailActivity;
import evlebex.com.br.gogame.ui.view.games.GamesFromCardActivity;
import evlebex.com.br.gogame.ui.view.games.adapter.GamesHorizontalAdapter;
import evlebex.com.br.gogame.ui.view.notification.NotificationViewHolder;
import evlebex.com.br.gogame.ui.view.search.activities.SearchActivity;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.OnLoadMoreListener;
import evlebex.com.br.gogame.util.ProgressViewHolder;
import evlebex.com.br.gogame.util.general.SharedUtils;
import evlebex.com.br.gogame.util.general.Util;

import java.util.Arrays;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * Keeps the caller's list by reference, so the adapter's own insertions and removals (progress
 * row, empty news items, placeholder and detected-game cards) also change the caller's list.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When true, every row is inflated as a NotificationViewHolder whatever its view type, and the
     * view type then only picks the action text in the notification branch of onBindViewHolder.
     */
    private boolean summedUp;
    /**
     * Placeholder created in the constructor; removeFindFriends takes this exact instance out of
     * the list on every setLoaded call.
     */
    private FeedItem friends;
    /**
     * Set by the first touch on the news pager and cleared by the cooldown runnable or by
     * reattaching the row; while it is true, nextPageRunnable neither turns the page nor
     * reschedules itself.
     */
    private boolean userAssumed;
    /**
     * Becomes true when a steam_detect card is bound; removeGameDetectedCard acts only while it is
     * true and resets it, so repeated taps remove only one entry.
     */
    private boolean hasAddedGameCard;
    /**
     * Snapshot taken by the scroll listener from the LinearLayoutManager and used only for the
     * load-more check.
     */
    private int lastVisibleItem;
    /**
     * Item count read from the layout manager on each scroll event, counting the progress row when
     * one is present.
     */
    private int totalItemCount;
    private List<FeedItem> list;
    private final Context context;
    /**
     * May stay null; the scroll listener then still sets loading, so no further load-more check
     * passes until setLoaded runs.
     */
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Guards the load-more trigger: set right after onLoadMore fires and cleared 400 ms after
     * setLoaded, so a run of scroll events requests only one page.
     */
    private boolean loading;
    /**
     * Refers to the inner layout of the ad row bound most recently; each ad bind replaces it.
     */
    private LinearLayout layout;
    /**
     * The ad view created by the latest ad bind; each bind builds a new one rather than reusing
     * this field.
     */
    private NativeExpressAdView mNativeExpressAdView;
    /**
     * Created on the first ad bind and reused to build the request for every later ad load.
     */
    private AdRequest.Builder adRequestBuilder;
    /**
     * When true, FeedAddViewHolder rows are marked non-clickable and non-focusable, and the player
     * and game-title listeners return early when tapped.
     */
    private boolean onBoarding;
    /**
     * Created lazily on the first news bind, on the thread that binds rows (the main thread for
     * RecyclerView), so nextPageRunnable runs there too.
     */
    private Handler handler;
    /**
     * Created together with handler in the news bind and used only for the touch cooldown, so the
     * code checks handler alone before touching both.
     */
    private Handler handler2;
    /**
     * Loaded in the constructor only when the context has assets; otherwise both stay null and the
     * brag and group-created branches pass null to setTypeface.
     */
    private Typeface roboto_medium;
    private Typeface roboto_regular;
    /**
     * Created once, on the first news bind, and closing over that first holder and its page
     * adapter; later news binds reuse it.
     */
    private Runnable nextPageRunnable;
    /**
     * Created once, like nextPageRunnable, and also closing over the holder from the first news
     * bind.
     */
    private Runnable cooldown;

    /**
     * Delay between automatic page turns of the news pager, and also before the first turn after a
     * bind or reattach.
     */
    private static final int DELAY_MILLIS = 3000;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder;
     * VIEW_TYPE_EMP, returned for any unknown type string, has no case there and falls to the
     * default empty layout.
     */
    private static final int VIEW_TYPE_EVENT = 0x00;
    private static final int VIEW_TYPE_BRAG = 0x01;
    private static final int VIEW_TYPE_ADD = 0x02;
    private static final int VIEW_TYPE_ADS = 0x03;
    private static final int VIEW_TYPE_EMP = 0x04;
    private static final int VIEW_TYPE_ADD_M = 0x05;
    private static final int VIEW_TYPE_ADD_Native = 0x06;
    /**
     * Code for the progress row; getItemViewType returns it for a null list entry, which
     * addProgressBar appends.
     */
    private static final int VIEW_PROG = 0x07;
    private static final int VIEW_TYPE_WISH = 0x08;
    private static final int VIEW_TYPE_CLEARED = 0x09;
    private static final int VIEW_TYPE_NEWS = 10;
    private static final int VIEW_TYPE_FIND_FRIENDS = 11;
    private static final int VIEW_TYPE_PLAY_FRIENDS = 12;
    /**
     * Uses the FindFriendsViewHolder class with its own layout, so onBindViewHolder tells it apart
     * from VIEW_TYPE_FIND_FRIENDS by the item's type string.
     */
    private static final int VIEW_TYPE_STEAM = 13;
    private static final int VIEW_TYPE_GROUP_CREATED = 14;


    /**
     * Used to read the layout manager, to post delayed work after layout passes, and to scroll to
     * a selected item.
     */
    private final RecyclerView recyclerView;
    /**
     * Load-more fires once the last visible position is within this many rows of the end: with 20
     * items, lastVisibleItem 18 passes the check because 20 <= 18 + 2.
     */
    private int visibleThreshold = 2;
    /**
     * True while a null progress entry is in the list; keeps addProgressBar from adding a second
     * one.
     */
    private boolean hasProgress = false;
    /**
     * Screen width is divided by this for most card heights: on a 1080-pixel-wide screen, 1080 /
     * 1.2 gives 900 pixels after the int cast.
     */
    private double coeficient = 1.2;

    /**
     * The load-more listener is only installed when the RecyclerView already has a
     * LinearLayoutManager, so the layout manager must be set before this adapter is built; with
     * any other manager onLoadMore is never called.
     */
    public FeedAdapter(RecyclerView recyclerView, List<FeedItem> list, Context context, boolean summedUp) {
        this.list = list;
        this.context = context;
        this.recyclerView = recyclerView;
        this.summedUp = summedUp;
        friends = new FeedItem();

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);


                    // Runs on every scroll event, horizontal or vertical, so the check below is
                    // repeated many times per fling; only the loading flag keeps it to one
                    // request.
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // With 15 items and the last visible row at 13, 15 <= 13 + 2 holds and, if no
                    // load is pending, more data is requested.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {

                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }

                        // Set after the callback returns, so a listener that finishes
                        // synchronously and calls setLoaded still ends with loading false once the
                        // 400 ms delay has passed.
                        loading = true;
                    }
                }
            });
        }

        // Both typefaces are read from the app's asset fonts folder; without a context or assets
        // they are left null.
        if (context != null && context.getAssets() != null) {
            roboto_medium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto_Medium.ttf");
            roboto_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto_Regular.ttf");

        }

    }

    /**
     * Stops the news auto-paging when any news row leaves the window; since the runnables are
     * shared, this stops paging for every news row at once.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Cancels any view animation still running on the row so a recycled view does not carry it
        // over.
        holder.itemView.clearAnimation();
        if (holder instanceof FeedNewsViewHolder && handler != null) {
            handler.removeCallbacks(nextPageRunnable);
            handler2.removeCallbacks(cooldown);
        }
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Resumes news paging when a news row comes back on screen, but only after a news bind has
     * created the handler and runnable.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof FeedNewsViewHolder && handler != null && nextPageRunnable != null) {
            // Clearing userAssumed here lets a pager paused by a touch resume paging after it
            // scrolls back into view.
            userAssumed = false;
            // Removing before posting keeps at most one page turn pending on the handler.
            handler.removeCallbacks(nextPageRunnable);
            handler.postDelayed(nextPageRunnable, DELAY_MILLIS);
        }
    }


    /**
     * Removes null entries, which getItemViewType reports as VIEW_PROG, notifying each removal,
     * and then clears hasProgress so addProgressBar can add a row again.
     */
    public void remProgressBar() {
        // An empty list has nothing to scan; hasProgress is left as it was.
        if (list.size() == 0) return;
        for (int i = 0; i < list.size(); i++) {
            if (getItemViewType(i) == VIEW_PROG) {
                list.remove(i);
                notifyItemRemoved(i);
            }
        }
        hasProgress = false;
    }

    /**
     * Appends a null entry that renders as the progress row; a null list, or one that already has
     * the row, is left alone.
     */
    public void addProgressBar() {
        if (list == null || hasProgress) return;
        list.add(null);
        // Notifies the new last position: with 10 items before the add, the size becomes 11 and
        // position 10 is inserted.
        notifyItemInserted(list.size() - 1);
        hasProgress = true;
    }

    /**
     * Builds a holder for a view-type code; several codes share a layout file but use different
     * holder classes, which onBindViewHolder then dispatches on.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;

        // In summed-up mode the view type is ignored here, including for the progress code.
        if (summedUp) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_v3, parent, false);
            vh = new NotificationViewHolder(v);
        } else {
            switch (viewType) {
                case VIEW_TYPE_EVENT:
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_layout_event_v3, parent, false);
                    vh = new FeedEventViewHolder(v1);
                    break;
                case VIEW_TYPE_BRAG:
                    View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_layout_add_game_v3, parent, false);
                    vh = new FeedBragViewHolder(v2);
                    break;
                case VIEW_TYPE_ADD:
                    View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_layout_add_game_v3, parent, false);
                    vh = new FeedAddViewHolder(v3);
                    break;
                case VIEW_TYPE_ADD_M:
                    View v4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_layout_multi_v3, parent, false);
                    vh = new FeedAddViewMultiHolder(v4);
                    break;

                case VIEW_TYPE_ADD_Native:
                    View v6 = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_ads_card, parent, false);
                    vh = new NativeAdsViewHolder(v6);
                    break;
                // Progress rows use their own layout; onBindViewHolder only sets the bar to
                // indeterminate.
                case VIEW_PROG:
                    View v7 = LayoutInflater.from(parent.getContext()).inflate(R.layout.lists_pg, parent, false);
                    vh = new ProgressViewHolder(v7);
                    break;
                case VIEW_TYPE_ADS:
                    View v8 = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_ads_card, parent, false);
                    vh = new NativeAdsViewHolder(v8);
                    break;

                case VIEW_TYPE_FIND_FRIENDS:
                    View v9 = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_empty_card, parent, false);
                    vh = new FindFriendsViewHolder(v9);
                    break;

                case VIEW_TYPE_PLAY_FRIENDS:
                    View v5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_layout_add_game_multiple_v2, parent, false);
                    vh = new FeedFriendsViewMultiHolder(v5);
                    break;
                case VIEW_TYPE_WISH:
                    View v10 = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_layout_add_game_v3, parent, false);
                    vh = new FeedWishViewHolder(v10);
                    break;
                case VIEW_TYPE_CLEARED:
                    View v11 = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_layout_add_game_v3, parent, false);
                    vh = new FeedClearedViewHolder(v11);
                    break;
                case VIEW_TYPE_NEWS:
                    View v12 = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_feed_layout, parent, false);
                    vh = new FeedNewsViewHolder(v12);
                    break;
                case VIEW_TYPE_STEAM:
                    View v13 = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_steam_card, parent, false);
                    vh = new FindFriendsViewHolder(v13);
                    break;
                case VIEW_TYPE_GROUP_CREATED:
                    View v14 = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_card_layout_group_created, parent, false);
                    vh = new FeedGroupCreatedViewHolder(v14);
                    break;
                // Reached by VIEW_TYPE_EMP and any code without a case; the resulting
                // DefaultEmptyViewHolder is handled by the last else branch of onBindViewHolder.
                default:
                    View v0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_empty_view, parent, false);
                    vh = new DefaultEmptyViewHolder(v0);
            }
        }


        return vh;
    }


    /**
     * Dispatches on the holder's class rather than the view type, testing the classes in a fixed
     * order; progress rows carry a null item and the ProgressViewHolder branch does not read it.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The item is read again from the list inside click listeners and posted runnables through
        // this final reference, not by position, so later list changes do not shift which item
        // they use.
        final FeedItem item = list.get(position);

        // Items without an id get the fixed id news-feed so that selectedPosition and updateCounts
        // can match them; several such items then share that id and the first one wins.
        if (item != null && item.getId() == null) {
            item.setId("news-feed");
        }


        // Handles both empty_friends and steam_detect cards, which share this holder class,
        // telling them apart by the item's type string.
        if (holder instanceof FindFriendsViewHolder) {

            // For a detected-game card the title shows the game name, and the button removes the
            // card through removeGameDetectedCard, which needs hasAddedGameCard set here.
            if(item.getType().equals("steam_detect")) {
                hasAddedGameCard = true;
                ((FindFriendsViewHolder) holder).emp_msg.setText(item.getGame().getName());
                ((FindFriendsViewHolder) holder).empty_click.setOnClickListener(view -> removeGameDetectedCard());
                Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto_Regular.ttf");
                Typeface black = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto_Black.ttf");
                ((FindFriendsViewHolder) holder).emp_msg.setTypeface(black);
                ((FindFriendsViewHolder) holder).empty_click.setTypeface(black);
                ((FindFriendsViewHolder) holder).emp_msg_long.setTypeface(regular);
            }else {
                ((FindFriendsViewHolder) holder).empty_click.setOnClickListener(view -> context.startActivity(new Intent(context, SearchActivity.class)));

                // The other card of this class sends its button to SearchActivity and applies the
                // same fonts.
                Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto_Regular.ttf");
                Typeface black = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto_Black.ttf");

                ((FindFriendsViewHolder) holder).emp_msg.setTypeface(black);
                ((FindFriendsViewHolder) holder).empty_click.setTypeface(black);
                ((FindFriendsViewHolder) holder).emp_msg_long.setTypeface(regular);
            }

        } else if (holder instanceof NativeAdsViewHolder) {


            ((NativeAdsViewHolder) holder).itemView.getLayoutParams().height = (int) ((context.getResources().getDisplayMetrics().widthPixels) / 2.5);


            // The row height was set just above to width / 2.5, 432 pixels on a 1080-pixel screen;
            // the inner layout is emptied and a new ad view built on every bind, so a recycled ad
            // row loads a new ad.
            layout = (LinearLayout) ((NativeAdsViewHolder) holder).itemView.findViewById(R.id.layout);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.removeAllViewsInLayout();

            // The ad view uses the large banner size and reads its unit id from a string resource.
            mNativeExpressAdView = new NativeExpressAdView(context);
            mNativeExpressAdView.setAdSize(AdSize.LARGE_BANNER);
            mNativeExpressAdView.setAdUnitId(context.getString(R.string.new_feed_banner));

            // The request builder is built once and reused for every later ad row.
            if (adRequestBuilder == null) {
                adRequestBuilder = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID");
            }
            // loadAd starts an asynchronous request; the view is added to the layout straight away
            // and shows the ad when it arrives.
            mNativeExpressAdView.loadAd(adRequestBuilder.build());
            layout.addView(mNativeExpressAdView);

            // Add the AdView to the view hierarchy.
            ((NativeAdsViewHolder) holder).container.removeAllViews();
            // The layout is detached from the container before being added again; any exception
            // while adding is printed and the bind continues.
            try {
                ((NativeAdsViewHolder) holder).container.removeView(layout);
                ((NativeAdsViewHolder) holder).container.addView(layout);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (holder instanceof NotificationViewHolder) {


            // The avatar is only loaded when the item has a user; the thumbnail URL comes from
            // getFacebookThumb with the size argument 45.
            if (item.getUser() != null) {
                GoGameApp.getInstance().setImageOnView(((NotificationViewHolder) holder).cover, GoGameApp.getInstance().getFacebookThumb(item.getUser().getAvatar(), "45"));
            }
            ((NotificationViewHolder) holder).game_cover.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_default_user));
            ((NotificationViewHolder) holder).who.setText(context.getString(R.string.at, item.getUser().getNickname()));

            ((NotificationViewHolder) holder).itemView.setOnClickListener((holderView) -> {
                Intent intent = new Intent(context, UserFeedFragment.class);
                intent.putExtra(AppPreference.USER_ID, item.getUser().getId());
                intent.putExtra(AppPreference.NICK, item.getUser().getNickname());
                context.startActivity(intent);
            });


            // The default cover set just above is kept unless the item's own game, or failing that
            // the event's game, supplies a cover.
            if (item.getGame() != null && item.getGame().getCovers().getNonNullCover() != null) {
                GoGameApp.getInstance().setImageOnView(((NotificationViewHolder) holder).game_cover, item.getGame().getCovers().getNonNullCover());
            } else if (item.getEvent() != null && item.getEvent().getGame() != null) {
                GoGameApp.getInstance().setImageOnView(((NotificationViewHolder) holder).game_cover, item.getEvent().getGame().getCovers().getNonNullCover());
            }


            // Chooses the action text by view type, calling getItemViewType again for this
            // position.
            switch (getItemViewType(position)) {
                case VIEW_TYPE_EVENT:
                    ((NotificationViewHolder) holder).what.setText(context.getString(R.string.new_event_created_feed));
                    break;
                case VIEW_TYPE_BRAG:
                    ((NotificationViewHolder) holder).what.setText(context.getString(R.string.is_playing));
                    break;
                case VIEW_TYPE_ADD:
                    ((NotificationViewHolder) holder).what.setText(context.getString(R.string.add_game_feed));
                    break;
                case VIEW_TYPE_ADD_M:
                    // The text needs both games and more_games: with 3 games and more_games 5,
                    // nums is 8; otherwise the text from an earlier bind stays.
                    if (item.getGames() != null) {
                        if (item.getCounts().getMore_games() != null) {
                            int nums = item.getGames().length + Integer.parseInt(item.getCounts().getMore_games());

                            ((NotificationViewHolder) holder).what.setText(context.getString(R.string.added_game_feed_thing, String.valueOf(nums)));
                        }
                    }
                    break;

                // Java matches cases by value whatever their position, so the two cases after
                // default still get their own texts; any other type shows the cleared text.
                case VIEW_TYPE_CLEARED:
                default:
                    ((NotificationViewHolder) holder).what.setText(context.getString(R.string.cleared_a_game_feed));
                    break;

                case VIEW_TYPE_WISH:
                    ((NotificationViewHolder) holder).what.setText(context.getString(R.string.wishes_a_game_feed));
                    break;
                case VIEW_TYPE_PLAY_FRIENDS:
                    ((NotificationViewHolder) holder).what.setText(context.getString(R.string.is_playing_with));
                    break;
            }


        } else if (holder instanceof FeedNewsViewHolder) {
            // Counts the pictures left after getNotClosedPics filters them; the same filter runs
            // again below for the pager adapter.
            int len = GoGameApp.getInstance().getNotClosedPics(item.getPics()).length;

            // A news item with nothing to show is dropped from the backing list once the current
            // layout pass ends.
            if (len == 0) {
                // The index is looked up when the runnable runs because positions may have shifted
                // by then; -1 means the item is already gone and nothing is changed.
                recyclerView.post(() -> {
                    int index = list.indexOf(item);
                    if (index >= 0) {
                        list.remove(index);
                        notifyItemRemoved(index);
                    }
                });
            } else {

                ((FeedNewsViewHolder) holder).itemView.getLayoutParams().height = (int) ((context.getResources().getDisplayMetrics().widthPixels) / 2.29);
                ((FeedNewsViewHolder) holder).itemView.requestLayout();

                // The row height was set just above to width / 2.29, 471 pixels on a 1080-pixel
                // screen, and the pager gets a new adapter on every bind.
                final NewsFeedHorizontalPageAdapter horizontalPageAdapter = new NewsFeedHorizontalPageAdapter(context, GoGameApp.getInstance().getNotClosedPics(item.getPics()), ((FeedNewsViewHolder) holder).view);
                CircleIndicator defaultIndicator = (CircleIndicator) ((FeedNewsViewHolder) holder).itemView.findViewById(R.id.indicator);
                ((FeedNewsViewHolder) holder).view.setAdapter(horizontalPageAdapter);
                ((FeedNewsViewHolder) holder).view.setOffscreenPageLimit(3);

                // The circle indicator follows the pager's pages once it is attached to the pager.
                defaultIndicator.setViewPager(((FeedNewsViewHolder) holder).view);


                // Handlers are created only once; every news row shares them and the runnables
                // below.
                if (handler == null) {
                    handler = new Handler();
                }

                if (handler2 == null) {
                    handler2 = new Handler();
                }

                // Runs 1500 ms after the first touch, clears userAssumed and schedules the next
                // turn; because it is created once it keeps using the holder from the first news
                // bind.
                if (cooldown == null) {
                    cooldown = () -> {
                        userAssumed = false;
                        if (((FeedNewsViewHolder) holder).view != null) {
                            handler.removeCallbacks(nextPageRunnable);
                            handler.postDelayed(nextPageRunnable, DELAY_MILLIS);
                        }
                    };
                }


                ((FeedNewsViewHolder) holder).view.setOnTouchListener((view, motionEvent) -> {
                    // Only the first touch schedules the cooldown; touches while userAssumed is
                    // true return at once, so paging resumes 1500 ms after that first touch.
                    // Returning false leaves the event to the pager, so swiping still works.
                    if (userAssumed) return false;

                    userAssumed = true;
                    // Any pending cooldown is removed first so only one is queued.
                    handler2.removeCallbacks(cooldown);
                    handler2.postDelayed(cooldown, 1500);

                    return false;
                });

                // Advances one page and wraps: with 4 pages, from page 3 nextPage is 4, not below
                // the count, so it goes to 0. It reschedules itself only after turning a page, so
                // a paused pager waits for cooldown or reattach to post it again.
                if (nextPageRunnable == null) {
                    nextPageRunnable = () -> {

                        int nextPage = (((FeedNewsViewHolder) holder).view.getCurrentItem() + 1);

                        if (nextPage >= horizontalPageAdapter.getCount()) {
                            nextPage = 0;
                        }
                        if (!userAssumed && ((FeedNewsViewHolder) holder).view != null) {
                            ((FeedNewsViewHolder) holder).view.setCurrentItem(nextPage, true);
                            handler.postDelayed(nextPageRunnable, DELAY_MILLIS);
                        }

                    };
                }

                // assures our inital runnable is removed
                handler.removeCallbacks(nextPageRunnable);
                // set our Runnable to run
                handler.postDelayed(nextPageRunnable, DELAY_MILLIS);

            }


        } else if(holder instanceof FeedAddViewHolder){

            // During onboarding the card and each of its child views are made neither clickable
            // nor focusable.
            if(onBoarding){
                ((FeedAddViewHolder) holder).itemView.setEnabled(false);
                ((FeedAddViewHolder) holder).itemView.setFocusable(false);
                ((FeedAddViewHolder) holder).itemView.setClickable(false);
                ((FeedAddViewHolder) holder).comment_button.setClickable(false);
                ((FeedAddViewHolder) holder).like_count.setClickable(false);
                ((FeedAddViewHolder) holder).like_button.setClickable(false);
                ((FeedAddViewHolder) holder).action.setClickable(false);
                ((FeedAddViewHolder) holder).game_cover.setClickable(false);
                ((FeedAddViewHolder) holder).game_title.setClickable(false);
                ((FeedAddViewHolder) holder).console.setClickable(false);
                ((FeedAddViewHolder) holder).date.setClickable(false);
                ((FeedAddViewHolder) holder).player.setClickable(false);
                ((FeedAddViewHolder) holder).player_profile.setClickable(false);

                ((FeedAddViewHolder) holder).comment_button.setFocusable(false);
                ((FeedAddViewHolder) holder).like_count.setFocusable(false);
                ((FeedAddViewHolder) holder).like_button.setFocusable(false);
                ((FeedAddViewHolder) holder).action.setFocusable(false);
                ((FeedAddViewHolder) holder).game_cover.setFocusable(false);
                ((FeedAddViewHolder) holder).game_title.setFocusable(false);
                ((FeedAddViewHolder) holder).console.setFocusable(false);
                ((FeedAddViewHolder) holder).date.setFocusable(false);
                ((FeedAddViewHolder) holder).player.setFocusable(false);
                ((FeedAddViewHolder) holder).player_profile.setFocusable(false);
            }

            ((FeedAddViewHolder) holder).itemView.getLayoutParams().height = (int) ((context.getResources().getDisplayMetrics().widthPixels) / coeficient);
            ((FeedAddViewHolder) holder).itemView.requestLayout();

            // The memory policies skip reading from and writing to Picasso's memory cache for the
            // avatar, so each bind requests it again.
            if (item.getUser().getAvatar() != null) {
                Picasso.get().load(GoGameApp.getInstance().getFacebookThumb(item.getUser().getAvatar(), "45")).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(((FeedAddViewHolder) holder).player_profile);
            } else {
                ((FeedAddViewHolder) holder).player_profile.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_avatar));
            }

            // Without a game only the height and avatar above are set; action text, cover and
            // listeners are left from the holder's previous bind.
            if (item.getGame() != null) {
                ((FeedAddViewHolder) holder).action.setText(context.getString(R.string.add_game_feed));
                ((FeedAddViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the game detail screen with the console id, game id and the game
                        // object as extras.
                        Intent intent = new Intent(context, GameDetailActivity.class);
                        intent.putExtra(AppPreference.REF_CONSOLE_ID, item.getGame().getConsole().getId());
                        intent.putExtra(AppPreference.GAME_ID, item.getGame().getId());
                        intent.putExtra("game_bundle", item.getGame());
                        // The thumbnail scale-up needs a Bitmap from the cover; if the drawable is
                        // null or not a BitmapDrawable the call throws and the catch starts the
                        // activity without the animation.
                        try {
                            Bitmap bmap = ((BitmapDrawable) ((FeedAddViewHolder) holder).game_cover.getDrawable()).getBitmap();
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeThumbnailScaleUpAnimation(((FeedAddViewHolder) holder).game_cover, bmap, (int) ((FeedAddViewHolder) holder).game_cover.getX(), (int) ((FeedAddViewHolder) holder).game_cover.getY());
                            context.startActivity(intent, options.toBundle());
                        } catch (Exception ex) {
                            context.startActivity(intent);
                            ex.printStackTrace();
                        }

                    }
                });

                // setupGameData later sets the title text and a click listener that returns early
                // during onboarding; each helper only touches the views it checks for.
                setupGameCover((FeedAddViewHolder) holder, item);
                setupLikes((FeedAddViewHolder) holder, item);
                setupComments((FeedAddViewHolder) holder, item);
                setupGameData((FeedAddViewHolder) holder, item);
                setupPlayerData((FeedAddViewHolder) holder, item);
            }


        }
        else if (holder instanceof FeedClearedViewHolder) {

            ((FeedClearedViewHolder) holder).itemView.getLayoutParams().height = (int) ((context.getResources().getDisplayMetrics().widthPixels) / coeficient);
            ((FeedClearedViewHolder) holder).itemView.requestLayout();

            ((FeedClearedViewHolder) holder).colored_header_type.setBackgroundColor(ContextCompat.getColor(context, R.color.cleared_ligth));

            ((FeedClearedViewHolder) holder).type_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_zerado));

            // Only items with a game get texts, images and listeners; otherwise the holder keeps
            // what its previous bind set, apart from the height, header colour and icon set above.
            if (item != null && item.getGame() != null) {

                ((FeedClearedViewHolder) holder).player.setText(context.getString(R.string.at, item.getUser().getNickname()));

                ((FeedClearedViewHolder) holder).action.setText(context.getString(R.string.cleared_a_game_feed));

                // The console icon comes from the game's console and is loaded through the app's
                // shared image helper.
                GoGameApp.getInstance().setImageOnView(((FeedClearedViewHolder) holder).console, item.getGame().getConsole().getIcon());

                ((FeedClearedViewHolder) holder).game_title.setText(item.getGame().getName());
                if (item.getUser().getAvatar() != null) {
                    Picasso.get().load(GoGameApp.getInstance().getFacebookThumb(item.getUser().getAvatar(), "45")).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(((FeedClearedViewHolder) holder).player_profile);
                } else {
                    ((FeedClearedViewHolder) holder).player_profile.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_avatar));
                }


                // The intent is built once at bind time and shared by the title and card listeners
                // below.
                final Intent intent = new Intent(context, GameDetailActivity.class);
                intent.putExtra(AppPreference.REF_CONSOLE_ID, item.getGame().getConsole().getId());
                intent.putExtra(AppPreference.GAME_ID, item.getGame().getId());
                intent.putExtra("game_bundle", item.getGame());

                ((FeedClearedViewHolder) holder).game_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Bitmap bmap = ((BitmapDrawable) ((FeedClearedViewHolder) holder).game_cover.getDrawable()).getBitmap();
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeThumbnailScaleUpAnimation(((FeedClearedViewHolder) holder).game_cover, bmap, (int) ((FeedClearedViewHolder) holder).game_cover.getX(), (int) ((FeedClearedViewHolder) holder).game_cover.getY());
                            context.startActivity(intent, options.toBundle());
                        } catch (Exception ex) {
                            context.startActivity(intent);
                            ex.printStackTrace();
                        }
                    }
                });


                Intent profileInt = new Intent(context, UserProfileActivity.class);
                profileInt.putExtra(AppPreference.USER_ID, item.getUser().getId());

                if (item.getUser().getNickname() != null) {
                    profileInt.putExtra(AppPreference.NICK, item.getUser().getNickname());
                }

                ((FeedClearedViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Bitmap bmap = ((BitmapDrawable) ((FeedClearedViewHolder) holder).game_cover.getDrawable()).getBitmap();
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeThumbnailScaleUpAnimation(((FeedClearedViewHolder) holder).game_cover, bmap, (int) ((FeedClearedViewHolder) holder).game_cover.getX(), (int) ((FeedClearedViewHolder) holder).game_cover.getY());
                            context.startActivity(intent, options.toBundle());
                        } catch (Exception ex) {
                            // On failure this listener logs and opens the screen without the
                            // animation.
                            context.startActivity(intent);
                            Log.e("Feed Exception", ex.toString());
                        }
                    }
                });

                // setupGameData later replaces the title click listener set above with its own,
                // which returns early during onboarding.
                setupGameCover((FeedClearedViewHolder) holder, item);
                setupLikes((FeedClearedViewHolder) holder, item);
                setupComments((FeedClearedViewHolder) holder, item);
                setupGameData((FeedClearedViewHolder) holder, item);
                setupPlayerData((FeedClearedViewHolder) holder, item);

            }
        } else if (holder instanceof FeedWishViewHolder) {

            ((FeedWishViewHolder) holder).itemView.getLayoutParams().height = (int) ((context.getResources().getDisplayMetrics().widthPixels) / coeficient);
            ((FeedWishViewHolder) holder).itemView.requestLayout();

            // Everything but the height depends on the item having a game.
            if (item.getGame() != null) {

                ((FeedWishViewHolder) holder).colored_header_type.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_wish_ligth));

                ((FeedWishViewHolder) holder).type_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.gift_svg));

                ((FeedWishViewHolder) holder).player.setText(context.getString(R.string.at, item.getUser().getNickname()));

                ((FeedWishViewHolder) holder).action.setText(context.getString(R.string.wishes_a_game_feed));

                // Users without an avatar get the default avatar drawable instead of a network
                // load.
                if (item.getUser().getAvatar() == null) {
                    ((FeedWishViewHolder) holder).player_photo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_avatar));
                } else {
                    Picasso.get().load(GoGameApp.getInstance().getFacebookThumb(item.getUser().getAvatar(), "45")).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(((FeedWishViewHolder) holder).player_photo);
                }

                // The console icon and game name come from the item's game; the console must be
                // present.
                GoGameApp.getInstance().setImageOnView(((FeedWishViewHolder) holder).console, item.getGame().getConsole().getIcon());

                ((FeedWishViewHolder) holder).game_title.setText(item.getGame().getName());

                ((FeedWishViewHolder) holder).game_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, GameDetailActivity.class);
                        intent.putExtra(AppPreference.REF_CONSOLE_ID, item.getGame().getConsole().getId());
                        intent.putExtra(AppPreference.GAME_ID, item.getGame().getId());
                        intent.putExtra("game_bundle", item.getGame());
                        try {
                            Bitmap bmap = ((BitmapDrawable) ((FeedWishViewHolder) holder).game_cover.getDrawable()).getBitmap();
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeThumbnailScaleUpAnimation(((FeedWishViewHolder) holder).game_cover, bmap, (int) ((FeedWishViewHolder) holder).game_cover.getX(), (int) ((FeedWishViewHolder) holder).game_cover.getY());
                            context.startActivity(intent, options.toBundle());
                        } catch (Exception ex) {
                            context.startActivity(intent);
                            ex.printStackTrace();
                        }
                    }
                });

                ((FeedWishViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, GameDetailActivity.class);
                        intent.putExtra(AppPreference.REF_CONSOLE_ID, item.getGame().getConsole().getId());
                        intent.putExtra(AppPreference.GAME_ID, item.getGame().getId());
                        intent.putExtra("game_bundle", item.getGame());
                        try {
                            Bitmap bmap = ((BitmapDrawable) ((FeedWishViewHolder) holder).game_cover.getDrawable()).getBitmap();
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeThumbnailScaleUpAnimation(((FeedWishViewHolder) holder).game_cover, bmap, (int) ((FeedWishViewHolder) holder).game_cover.getX(), (int) ((FeedWishViewHolder) holder).game_cover.getY());
                            context.startActivity(intent, options.toBundle());
                        } catch (Exception ex) {
                            context.startActivity(intent);
                            ex.printStackTrace();
                        }
                    }
                });


                setupPlayerData((FeedWishViewHolder) holder, item);
                setupGameCover((FeedWishViewHolder) holder, item);
                setupLikes((FeedWishViewHolder) holder, item);
                setupComments((FeedWishViewHolder) holder, item);
                // setupGameData runs last here and replaces the title click listener set above.
                setupGameData((FeedWishViewHolder) holder, item);

            }


        } else if (holder instanceof FeedFriendsViewMultiHolder) {


            // This branch sets no game gate; setupGameData and the click listener below read
            // item.getGame() and its console directly.
            if (item.getUser().getAvatar() != null) {
                Picasso.get().load(GoGameApp.getInstance().getFacebookThumb(item.getUser().getAvatar(), "45")).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(((FeedFriendsViewMultiHolder) holder).player_profile);
            } else {
                ((FeedFriendsViewMultiHolder) holder).player_profile.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_avatar));
            }

            ((FeedFriendsViewMultiHolder) holder).itemView.getLayoutParams().height = (int) ((context.getResources().getDisplayMetrics().widthPixels) / coeficient);
            ((FeedFriendsViewMultiHolder) holder).itemView.requestLayout();

            // Opens the list of games only when both more_games and games are present; the total
            // passed is games.length plus the parsed count, so 2 games and more_games 3 give 5.
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (item.getCounts().getMore_games() != null && item.getGames() != null) {
                        Intent intent = new Intent(context, GamesFromCardActivity.class);
                        intent.putExtra(AppPreference.USER_ID, item.getUser().getId());
                        intent.putExtra("mode", "friends_game");
                        intent.putExtra("game", item.getGame());
                        intent.putExtra("card", item.getId());
                        intent.putExtra("user", item.getUser());
                        intent.putExtra(AppPreference.REF_CONSOLE_ID, item.getGame().getConsole().getId());
                        intent.putExtra(AppPreference.TOTAL, String.valueOf(item.getGames().length + Integer.parseInt(item.getCounts().getMore_games())));
                        context.startActivity(intent);
                    }
                }
            };

            // The friends array is wrapped by Arrays.asList as a fixed-size list view backed by
            // it.
            FriendsHorizontalAdapter friendsAdapter = new FriendsHorizontalAdapter(false, Arrays.asList(item.getFriends()), context, null);
            ((FeedFriendsViewMultiHolder) holder).list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            ((FeedFriendsViewMultiHolder) holder).list.setOnClickListener(click);
            ((FeedFriendsViewMultiHolder) holder).itemView.setOnClickListener(click);
            ((FeedFriendsViewMultiHolder) holder).list.setAdapter(friendsAdapter);
            // These helpers set the title, date, profile taps and cover; the action text is set
            // after them.
            setupLikes((FeedFriendsViewMultiHolder) holder, item);
            setupComments((FeedFriendsViewMultiHolder) holder, item);
            setupGameData((FeedFriendsViewMultiHolder) holder, item);
            setupPlayerData((FeedFriendsViewMultiHolder) holder, item);
            setupGameCover((FeedFriendsViewMultiHolder) holder, item);


            ((FeedFriendsViewMultiHolder) holder).action.setText(context.getString(R.string.is_playing_with));


        } else if (holder instanceof FeedAddViewMultiHolder) {

            ((FeedAddViewMultiHolder) holder).itemView.getLayoutParams().height = (int) ((context.getResources().getDisplayMetrics().widthPixels) / coeficient);
            ((FeedAddViewMultiHolder) holder).itemView.requestLayout();

            // The avatar loads the same way as in the other card branches, with Picasso's memory
            // cache bypassed.
            if (item.getUser().getAvatar() != null) {
                Picasso.get().load(GoGameApp.getInstance().getFacebookThumb(item.getUser().getAvatar(), "45")).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(((FeedAddViewMultiHolder) holder).player_profile);
            } else {
                ((FeedAddViewMultiHolder) holder).player_profile.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_avatar));
            }

            // Same games-list navigation as the friends card: the total is games.length plus the
            // parsed more_games, and nothing happens when either is missing.
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (item.getCounts().getMore_games() != null && item.getGames() != null) {
                        Intent intent = new Intent(context, GamesFromCardActivity.class);
                        intent.putExtra(AppPreference.USER_ID, item.getUser().getId());
                        intent.putExtra("mode", "friends_game");
                        intent.putExtra("game", item.getGame());
                        intent.putExtra("card", item.getId());
                        intent.putExtra("user", item.getUser());
                        intent.putExtra(AppPreference.REF_CONSOLE_ID, item.getGame().getConsole().getId());
                        intent.putExtra(AppPreference.TOTAL, String.valueOf(item.getGames().length + Integer.parseInt(item.getCounts().getMore_games())));
                        context.startActivity(intent);
                    }

                }
            };

            // parseInt here runs on every bind, so a non-numeric more-games count throws during
            // binding.
            GamesHorizontalAdapter adapter = new GamesHorizontalAdapter(item.getGames(), context, item.getCounts().getMore_games() != null ? Integer.parseInt(item.getCounts().getMore_games()) : 0, click, item.getGame().getConsole(), R.color.white);

            ((FeedAddViewMultiHolder) holder).list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            ((FeedAddViewMultiHolder) holder).list.setAdapter(adapter);
            ((FeedAddViewMultiHolder) holder).list.setOnClickListener(click);
            ((FeedAddViewMultiHolder) holder).itemView.setOnClickListener(click);

            // setupGameData sets game_title to the plain game name; the block below overwrites it
            // when the counts are known.
            setupLikes((FeedAddViewMultiHolder) holder, item);
            setupComments((FeedAddViewMultiHolder) holder, item);
            setupGameData((FeedAddViewMultiHolder) holder, item);
            setupPlayerData((FeedAddViewMultiHolder) holder, item);
            setupGameCover((FeedAddViewMultiHolder) holder, item);

            // With 3 games and more_games 5, nums is 8, the action text uses 8 and the title
            // becomes the game name followed by +7, since one game is already named.
            if (item.getGames() != null && item.getCounts().getMore_games() != null) {
                int nums = item.getGames().length + Integer.parseInt(item.getCounts().getMore_games());
                ((FeedAddViewMultiHolder) holder).player.setText(context.getString(R.string.at, item.getUser().getNickname()));
                ((FeedAddViewMultiHolder) holder).action.setText(context.getString(R.string.added_game_feed_thing, String.valueOf(nums)));
                int rest = nums - 1;
                if (((FeedAddViewMultiHolder) holder).game_title != null) {
                    ((FeedAddViewMultiHolder) holder).game_title.setText(item.getGame().getName() + " +" + rest);
                }
            }
        } else if (holder instanceof FeedBragViewHolder) {

            ((FeedBragViewHolder) holder).itemView.getLayoutParams().height = (int) ((context.getResources().getDisplayMetrics().widthPixels) / coeficient);
            ((FeedBragViewHolder) holder).itemView.requestLayout();

            ((FeedBragViewHolder) holder).colored_header_type.setBackgroundColor(ContextCompat.getColor(context, R.color.brag_hint_color));

            ((FeedBragViewHolder) holder).type_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.jogando_test));

            ((FeedBragViewHolder) holder).player.setTypeface(roboto_medium);

            ((FeedBragViewHolder) holder).game_title.setTypeface(roboto_medium);

            ((FeedBragViewHolder) holder).action.setTypeface(roboto_regular);

            ((FeedBragViewHolder) holder).date.setTypeface(roboto_regular);

            ((FeedBragViewHolder) holder).date.setText(new Util().getPrettyDate(item.getCard_datetime()));


            // Texts, avatar, console, listeners and helpers all need a game; the date and fonts
            // above are set in any case.
            if (item.getGame() != null) {

                ((FeedBragViewHolder) holder).player.setText(context.getString(R.string.at, item.getUser().getNickname()));
                ((FeedBragViewHolder) holder).action.setText(context.getString(R.string.is_playing));
                // The console icon is loaded from the game's console into the console view.
                GoGameApp.getInstance().setImageOnView(((FeedBragViewHolder) holder).console, item.getGame().getConsole().getIcon());
                ((FeedBragViewHolder) holder).game_title.setText(item.getGame().getName());

                // Missing avatars fall back to the default avatar drawable.
                if (item.getUser().getAvatar() != null) {
                    Picasso.get().load(GoGameApp.getInstance().getFacebookThumb(item.getUser().getAvatar(), "45")).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(((FeedBragViewHolder) holder).player_profile);
                } else {
                    ((FeedBragViewHolder) holder).player_profile.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_avatar));
                }

                ((FeedBragViewHolder) holder).game_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, GameDetailActivity.class);
                        intent.putExtra(AppPreference.REF_CONSOLE_ID, item.getGame().getConsole().getId());
                        intent.putExtra(AppPreference.GAME_ID, item.getGame().getId());
                        intent.putExtra("game_bundle", item.getGame());
                        try {
                            Bitmap bmap = ((BitmapDrawable) ((FeedBragViewHolder) holder).game_cover.getDrawable()).getBitmap();
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeThumbnailScaleUpAnimation(((FeedBragViewHolder) holder).game_cover, bmap, (int) ((FeedBragViewHolder) holder).game_cover.getX(), (int) ((FeedBragViewHolder) holder).game_cover.getY());
                            context.startActivity(intent, options.toBundle());
                        } catch (Exception ex) {
                            context.startActivity(intent);
                            ex.printStackTrace();
                        }
                    }
                });

                ((FeedBragViewHolder) holder).player.setOnClickListener(new View.OnClickListener() {
                    // The scene transition casts the context to Activity, so this adapter must be
                    // built with an Activity context; setupPlayerData below replaces this
                    // listener.
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, UserProfileActivity.class);
                        if (item.getUser().getNickname() != null) {
                            intent.putExtra(AppPreference.NICK, item.getUser().getNickname());
                        }
                        intent.putExtra(AppPreference.USER_ID, item.getUser().getId());
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, ((FeedBragViewHolder) holder).player_profile, "profile");
                        context.startActivity(intent, options.toBundle());
                    }
                });

                ((FeedBragViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, GameDetailActivity.class);
                        intent.putExtra(AppPreference.REF_CONSOLE_ID, item.getGame().getConsole().getId());
                        intent.putExtra(AppPreference.GAME_ID, item.getGame().getId());
                        intent.putExtra("game_bundle", item.getGame());
                        try {
                            Bitmap bmap = ((BitmapDrawable) ((FeedBragViewHolder) holder).game_cover.getDrawable()).getBitmap();
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeThumbnailScaleUpAnimation(((FeedBragViewHolder) holder).game_cover, bmap, (int) ((FeedBragViewHolder) holder).game_cover.getX(), (int) ((FeedBragViewHolder) holder).game_cover.getY());
                            context.startActivity(intent, options.toBundle());
                        } catch (Exception ex) {
                            context.startActivity(intent);
                            ex.printStackTrace();
                        }
                    }
                });


                // setupGameData replaces the title listener set above and setupPlayerData replaces
                // the player listener, so their onboarding checks are the ones that apply.
                setupGameCover((FeedBragViewHolder) holder, item);
                setupLikes((FeedBragViewHolder) holder, item);
                setupComments((FeedBragViewHolder) holder, item);
                setupGameData((FeedBragViewHolder) holder, item);
                setupPlayerData((FeedBragViewHolder) holder, item);

            }


        } else if (holder instanceof FeedGroupCreatedViewHolder) {

            // Logs the whole item as JSON on every bind of a group card.
            Log.i("mygroup",new Gson().toJson(item));

            ((FeedGroupCreatedViewHolder) holder).itemView.getLayoutParams().height = (int) ((context.getResources().getDisplayMetrics().widthPixels) / coeficient);
            ((FeedGroupCreatedViewHolder) holder).itemView.requestLayout();

            ((FeedGroupCreatedViewHolder) holder).colored_header_type.setBackgroundColor(ContextCompat.getColor(context, R.color.cyan));

            ((FeedGroupCreatedViewHolder) holder).type_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_groups));

            ((FeedGroupCreatedViewHolder) holder).player.setTypeface(roboto_medium);

            ((FeedGroupCreatedViewHolder) holder).game_title.setTypeface(roboto_medium);

            ((FeedGroupCreatedViewHolder) holder).action.setTypeface(roboto_regular);

            ((FeedGroupCreatedViewHolder) holder).date.setTypeface(roboto_regular);

            ((FeedGroupCreatedViewHolder) holder).date.setText(new Util().getPrettyDate(item.getCard_datetime()));

            ((FeedGroupCreatedViewHolder) holder).player.setText(context.getString(R.string.at, item.getUser().getNickname()));

                // The cover comes from the group's game and is loaded with Glide; the group and
                // its game must be present.
                Glide.with(context).load(item.getGroup().getGame().getCovers().getBig()).into(((FeedGroupCreatedViewHolder) holder).game_cover);

                // Avatar handling matches the other cards: default drawable when missing,
                // otherwise Picasso with the memory cache bypassed.
                if (item.getUser().getAvatar() == null) {
                    ((FeedGroupCreatedViewHolder) holder).player_profile.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_avatar));
                } else {
                    Picasso.get().load(GoGameApp.getInstance().getFacebookThumb(item.getUser().getAvatar(), "45")).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(((FeedGroupCreatedViewHolder) holder).player_profile);
                }


                ((FeedGroupCreatedViewHolder) holder).game_name_real.setText(item.getGroup().getGame().getName());
                ((FeedGroupCreatedViewHolder) holder).game_title.setText(item.getGroup().getName());

                // The console icon is optional; without a console the view keeps its previous
                // image.
                if(item.getGroup().getConsole() != null){
                    Glide.with(context).load(item.getGroup().getConsole().getIcon()).into(((FeedGroupCreatedViewHolder) holder).console);
                }


                ((FeedGroupCreatedViewHolder) holder).containerClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });



        } else if (holder instanceof FeedEventViewHolder) {


            ((FeedEventViewHolder) holder).itemView.getLayoutParams().height = (int) ((context.getResources().getDisplayMetrics().widthPixels) / coeficient);
            ((FeedEventViewHolder) holder).itemView.requestLayout();

            ((FeedEventViewHolder) holder).player.setText("@" + item.getUser().getNickname());

            ((FeedEventViewHolder) holder).action.setText(context.getString(R.string.new_event_created_feed));

            ((FeedEventViewHolder) holder).game_title.setText(item.getEvent().getTitle());

            // The title was set just above from the event, then is overwritten below with the
            // event game's name.
            if (item.getUser().getAvatar() == null) {
                ((FeedEventViewHolder) holder).player_photo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_avatar));
            } else {
                Picasso.get().load(GoGameApp.getInstance().getFacebookThumb(item.getUser().getAvatar(), "45")).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(((FeedEventViewHolder) holder).player_photo);
            }


            // Event cards get likes and comments but not setupGameData, which needs
            // item.getGame().
            setupLikes((FeedEventViewHolder) holder, item);
            setupComments((FeedEventViewHolder) holder, item);

            ((FeedEventViewHolder) holder).game_title.setText(item.getEvent().getGame().getName());

            // The console icon comes from the event, not from the item's game.
            GoGameApp.getInstance().setImageOnView(((FeedEventViewHolder) holder).console, item.getEvent().getConsole().getIcon());

            ((FeedEventViewHolder) holder).game_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            ((FeedEventViewHolder) holder).player.setOnClickListener(new View.OnClickListener() {
                // Uses a scene transition only when the holder has a player_profile view;
                // setupPlayerData below replaces this listener.
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    if (item.getUser().getNickname() != null) {
                        intent.putExtra(AppPreference.NICK, item.getUser().getNickname());
                    }

                    intent.putExtra(AppPreference.USER_ID, item.getUser().getId());
                    if ((((FeedEventViewHolder) holder).player_profile != null)) {
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, (((FeedEventViewHolder) holder).player_profile), "profile");
                        context.startActivity(intent, options.toBundle());
                    } else {
                        context.startActivity(intent);
                    }
                }
            });

            ((FeedEventViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the event id is passed; the detail screen works from that id.
                    Intent intent = new Intent(context, EventDetailsActivity.class);
                    intent.putExtra("event_id", item.getEvent().getId());
                    try {
                        Bitmap bmap = ((BitmapDrawable) ((FeedEventViewHolder) holder).game_cover.getDrawable()).getBitmap();
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeThumbnailScaleUpAnimation(((FeedEventViewHolder) holder).game_cover, bmap, (int) ((FeedEventViewHolder) holder).game_cover.getX(), (int) ((FeedEventViewHolder) holder).game_cover.getY());
                        context.startActivity(intent, options.toBundle());
                    } catch (Exception ex) {
                        context.startActivity(intent);
                        ex.printStackTrace();
                    }
                }
            });

            // With no game on the item, setupGameCover uses the event game's covers, trying big,
            // then small, then thumb.
            setupGameCover((FeedEventViewHolder) holder, item);

            setupPlayerData((FeedEventViewHolder) holder, item);

            // The timestamp view is optional in the layout and is shown only when present.
            if (((FeedEventViewHolder) holder).time_stamp != null){
                ((FeedEventViewHolder) holder).time_stamp.setVisibility(View.VISIBLE);
            }


        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        } else {
            ((DefaultEmptyViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty or unknown-type cards hand a fixed URL to SharedUtils.redirectLink
                    // when tapped.
                    SharedUtils.redirectLink(context, "https://play.google.com/store/apps/details?id=evlebex.com.br.gogame", false);
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; it is read on each scroll that passes the load-more check.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Called by the owner once a page has arrived: removes the progress row, stops the refresh
     * spinner if one is given, drops the placeholder and then lets load-more fire again.
     */
    public void setLoaded(SwipeRefreshLayout swipeRefreshLayout) {
        remProgressBar();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        removeFindFriends();
        // loading stays true for 400 ms more, so scroll events in that window cannot request
        // another page.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
            }
        }, 400);
    }

    /**
     * Scrolls to the entry with the same id as item and, 200 ms later, briefly shrinks its row as
     * a highlight; an item not found or null does nothing.
     */
    public void selectPosition(FeedItem item) {
        if (item != null) {
            try {
                int indexOfFeed = selectedPosition(item);
                System.out.println(indexOfFeed);

                if (indexOfFeed == -1) {
                    return;
                }

                // A fresh RecyclerView.State is passed because the layout manager's method needs
                // one here.
                recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), indexOfFeed);

                // The row is looked up right after the smooth scroll starts, so it is null when
                // that row is not yet laid out, and then only the toast appears.
                final View view = recyclerView.getLayoutManager().findViewByPosition(indexOfFeed);

                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "encontrado ", Toast.LENGTH_SHORT).show();
                        if (view != null) {
                            // The row shrinks to 80% over 200 ms, then after a 100 ms delay grows
                            // back to full size.
                            view.animate().setDuration(200).scaleY(0.8f).scaleX(0.8f).withEndAction(() -> {
                                view.animate().setStartDelay(100).scaleY(1f).scaleX(1f).start();
                            }).start();
                        }

                    }
                }, 200);

            } catch (Exception ex) {
                // Any exception during selection is shown as a toast with its message and printed.
                Toast.makeText(context, "" + ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns the index of the first item whose id matches, or -1 for a null list, a null or
     * id-less item, or no match. Null progress entries in the list are skipped.
     */
    public int selectedPosition(FeedItem item) {
        int position = 0;

        if (list == null || item == null) return -1;
        if (item.getId() == null) return -1;

        // position counts every entry, nulls included, so it matches adapter positions: in the
        // list a, null, b a match on b returns 2.
        for (FeedItem feedItem : list) {

            if (feedItem != null && feedItem.getId() != null && feedItem.getId().equals(item.getId())) {
                return position;
            }
            position++;
        }

        return -1;
    }

    /**
     * Takes the placeholder out of the list; called on every setLoaded.
     */
    private void removeFindFriends() {
        if (list != null) {
            if (friends != null) {
                list.remove(friends);
            }
        }
    }

    /**
     * Checks the item's type string against known values in a fixed order and returns the first
     * match; any other string gives VIEW_TYPE_EMP.
     */
    @Override
    public int getItemViewType(int position) {
        Log.i("feeditem", "list:" + new Gson().toJson(list));
        // A null entry is the progress row added by addProgressBar.
        if (list.get(position) == null) {
            return VIEW_PROG;
        }

        if (list.get(position).getType().equals(AppPreference.BRAG_TYPE)) {
            return VIEW_TYPE_BRAG;
        }

        if (list.get(position).getType().equals(AppPreference.ADD_TYPE)) {
            return VIEW_TYPE_ADD;
        }

        if (list.get(position).getType().equals(AppPreference.EVENT_CREATION_TYPE)) {
            return VIEW_TYPE_EVENT;
        }

        if (list.get(position).getType().equals(AppPreference.FEED_BRAG_FRIENDS_TYPE)) {
            return VIEW_TYPE_PLAY_FRIENDS;
        }

        if (list.get(position).getType().equals(AppPreference.ADD_TYPE_M)) {
            return VIEW_TYPE_ADD_M;
        }

        if (list.get(position).getType().equals(AppPreference.ADS_TYPE)) {
            return VIEW_TYPE_ADS;
        }

        if (list.get(position).getType().equals("newsfeed")) {
            return VIEW_TYPE_NEWS;
        }

        if (list.get(position).getType().equals("wish-game")) {
            return VIEW_TYPE_WISH;
        }

        if (list.get(position).getType().equals("empty_friends")) {
            return VIEW_TYPE_FIND_FRIENDS;
        }

        if (list.get(position).getType().equals("steam_detect")) {
            return VIEW_TYPE_STEAM;
        }

        if (list.get(position).getType().equals("cleared-game")) {
            return VIEW_TYPE_CLEARED;
        }
        if (list.get(position).getType().equals("group-creation")) {
            return VIEW_TYPE_GROUP_CREATED;
        }

        return VIEW_TYPE_EMP;
    }


    @Override
    public int getItemCount() {
        // A null list shows as an empty feed.
        if (list == null) return 0;
        Log.i("feeditem", "size: " + list.size());
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Stops news paging when the adapter leaves its RecyclerView, so no page turn runs against a
     * detached pager.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (handler != null) {
            handler.removeCallbacks(nextPageRunnable);
            handler2.removeCallbacks(cooldown);
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Reports whether a progress row is currently in the list.
     */
    public boolean hasProgress() {
        return hasProgress;
    }

    /**
     * Chooses the cover in priority order: the item's game, then the event's game, then the first
     * of the item's games; when no cover is found the view keeps its old image but is still made
     * visible.
     */
    private void setupGameCover(final BaseViewHolder holder, final FeedItem item) {

        if (item.getGame() != null) {
            if (item.getGame().getCovers() != null) {
                // getNonNullCover picks the cover for the item's game; nothing is set when the
                // game has no covers.
                GoGameApp.getInstance().setImageOnView(holder.game_cover, item.getGame().getCovers().getNonNullCover());
            }
        } else if (item.getEvent() != null) {

            // The event's game and its covers must be present; big is tried first, then small,
            // then thumb.
            if (item.getEvent().getGame().getCovers().getBig() != null) {
                GoGameApp.getInstance().setImageOnView(holder.game_cover, item.getEvent().getGame().getCovers().getBig());
            } else if (item.getEvent().getGame().getCovers().getSmall() != null) {
                GoGameApp.getInstance().setImageOnView(holder.game_cover, item.getEvent().getGame().getCovers().getSmall());
            } else if (item.getEvent().getGame().getCovers().getThumb() != null) {
                GoGameApp.getInstance().setImageOnView(holder.game_cover, item.getEvent().getGame().getCovers().getThumb());
            }

        } else {
            // Reached only without a game or event, so the item must carry a non-empty games array
            // here.
            if (item.getGames()[0] != null) {


                if (item.getGames()[0].getCovers().getBig() != null) {
                    GoGameApp.getInstance().setImageOnView(holder.game_cover, item.getGames()[0].getCovers().getBig());
                } else if (item.getGames()[0].getCovers().getSmall() != null) {
                    GoGameApp.getInstance().setImageOnView(holder.game_cover, item.getGames()[0].getCovers().getSmall());
                } else if (item.getGames()[0].getCovers().getThumb() != null) {
                    GoGameApp.getInstance().setImageOnView(holder.game_cover, item.getGames()[0].getCovers().getThumb());
                }
            }
        }

        holder.game_cover.setVisibility(View.VISIBLE);

    }

    /**
     * Builds one profile intent per bind with the user id and, when present, the nickname, then
     * sets it on the header and player views that the layout has.
     */
    private void setupPlayerData(final BaseViewHolder holder, final FeedItem item) {
        final Intent profileInt = new Intent(context, UserProfileActivity.class);
        profileInt.putExtra(AppPreference.USER_ID, item.getUser().getId());
        if (item.getUser().getNickname() != null) {
            profileInt.putExtra(AppPreference.NICK, item.getUser().getNickname());
        }

        // Not every holder layout has these views, so each one is checked for null before use.
        if (holder.colored_header_type != null) {
            holder.colored_header_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The header tap uses a scene transition from the avatar, which needs an
                    // Activity context.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, holder.player_profile, "profile");
                    context.startActivity(profileInt, options.toBundle());
                }
            });
        }

        if (holder.player != null) {
            // Sets the player text from the nickname through the R.string.at format.
            holder.player.setText(context.getString(R.string.at, item.getUser().getNickname()));
            holder.player.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read when tapped, not at bind time, so switching onboarding takes effect on
                    // rows already shown.
                    if(onBoarding){
                        return;
                    }
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, holder.player_profile, "profile");
                    context.startActivity(profileInt, options.toBundle());
                }
            });
        }

        // The date text is formatted from the card's datetime by Util.getPrettyDate.
        if (holder.date != null) {
            holder.date.setText(new Util().getPrettyDate(item.getCard_datetime()));
        }


        // The player listener set here is the one that stays on the view.
        if (holder.player != null) {
            holder.player.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onBoarding){
                        return;
                    }

                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, holder.player_profile, "profile");
                    context.startActivity(profileInt, options.toBundle());
                }
            });
        }
    }


    /**
     * Needs item.getGame() and, where the holder has a console view, the game's console; event
     * cards therefore do not call it.
     */
    private void setupGameData(final BaseViewHolder holder, final FeedItem item) {

        if (holder.console != null) {
            GoGameApp.getInstance().setImageOnView(holder.console, item.getGame().getConsole().getIcon());
        }

        if (holder.game_title != null) {
            holder.game_title.setText(item.getGame().getName());
            holder.game_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // During onboarding a title tap does nothing.
                    if(onBoarding){
                        return;
                    }

                    Intent intent = new Intent(context, GameDetailActivity.class);
                    intent.putExtra(AppPreference.REF_CONSOLE_ID, item.getGame().getConsole().getId());
                    intent.putExtra(AppPreference.GAME_ID, item.getGame().getId());
                    intent.putExtra("game_bundle", item.getGame());
                    try {
                        // As in the card listeners, the thumbnail animation is tried first and the
                        // plain start is the fallback when the cover has no usable bitmap.
                        Bitmap bmap = ((BitmapDrawable) holder.game_cover.getDrawable()).getBitmap();
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeThumbnailScaleUpAnimation(holder.game_cover, bmap, (int) holder.game_cover.getX(), (int) holder.game_cover.getY());
                        context.startActivity(intent, options.toBundle());
                    } catch (Exception ex) {
                        context.startActivity(intent);
                        ex.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Counts of 0 or 1 are set directly; any other value is set at the end of a scale-up to 110%
     * and then scaled back, so larger counts pulse when bound.
     */
    private void setupComments(final BaseViewHolder holder, final FeedItem item) {


        if (item.getCounts().getComments() != null && (item.getCounts().getComments().equals("1") || item.getCounts().getComments().equals("0"))) {
            holder.comment_count.setText(context.getString(R.string.comment_count, item.getCounts().getComments()));
        } else {
            holder.comment_count.animate().scaleX(1.1f).scaleY(1.1f).withEndAction(new Runnable() {
                @Override
                public void run() {
                    holder.comment_count.setText(context.getString(R.string.comment_count, item.getCounts().getComments()));
                    holder.comment_count.animate().scaleX(1).scaleY(1).start();
                }
            }).start();
        }

        // Tapping the count opens comments without the keyboard, using a scene transition from API
        // 21, which needs an Activity context.
        holder.comment_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommentsActivity.class);
                intent.putExtra("showKeyboard", false);
                intent.putExtra("item", item);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
                } else {
                    context.startActivity(intent);
                }
            }
        });

        // The comment button opens the same screen with the keyboard shown and no transition.
        holder.comment_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommentsActivity.class);
                intent.putExtra("showKeyboard", true);
                intent.putExtra("item", item);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Returns the adapter's own list, so changes made through it need a matching notify call.
     */
    public List<FeedItem> getList() {
        return list;
    }

    /**
     * Copies the list into a new array of the same size; a progress row shows up as a null
     * element.
     */
    public FeedItem[] getArray() {
        FeedItem[] itemsArray = new FeedItem[list.size()];
        return list.toArray(itemsArray);

    }

    /**
     * has_liked is a string flag: 1 shows the liked icon and 0 the unliked one; any other value
     * leaves the icon from the previous bind.
     */
    private void setupLikes(final BaseViewHolder holder, final FeedItem item) {

        if (item.getHas_liked().equals("1")) {
            holder.like_button.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.b_like_on));
        } else if (item.getHas_liked().equals("0")) {
            holder.like_button.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.b_like_off));
        }

        // A new set is built on every bind and on every like tap, since the click handler calls
        // this method again.
        final AnimatorSet animatorSet = new AnimatorSet();
        final Animator bouceY = getBounceY(holder.like_button);
        // Runs when the bounce starts, after the click has flipped has_liked, so the icon shown
        // during the bounce matches the new state.
        bouceY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (item.getHas_liked().equals("1")) {
                    holder.like_button.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.b_like_on));
                } else {
                    holder.like_button.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.b_like_off));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        if (item.getHas_liked().equals("1")) {

            animatorSet.play(getUnLikeAnimation(holder.like_button));
            // play(x).with(y).after(z) starts the X and Y bounces together once the 200 ms
            // rotation ends; both run 300 ms from 20% scale back to full.
            animatorSet.play(getBounceX(holder.like_button)).with(bouceY).after(getLikeAnimation(holder.like_button));

        } else {

            animatorSet.play(getLikeAnimation(holder.like_button));
            animatorSet.play(getBounceX(holder.like_button)).with(bouceY).after(getLikeAnimation(holder.like_button));

        }

        // Tapping the like count opens FriendListActivity in like mode, passing the feed item's id
        // under the USER_ID extra key.
        holder.like_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, FriendListActivity.class);
                intent.putExtra(AppPreference.USER_ID, item.getId());
                intent.putExtra("mode", "like");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
                } else {
                    context.startActivity(intent);
                }
            }
        });

        // Flips has_liked, sends the change through the app, adds animations and starts the set,
        // then calls setupLikes again to redraw the icon and count and to rebuild the listeners
        // for the next tap.
        holder.like_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                if (item.getHas_liked().equals("1")) {
                    item.setHas_liked("0");

                    GoGameApp.getInstance().unlikePost(item);
                    animatorSet.play(getUnLikeAnimation(holder.like_button));
                    animatorSet.play(getBounceX(holder.like_button)).with(bouceY).after(getLikeAnimation(holder.like_button));

                } else if (item.getHas_liked().equals("0")) {
                    item.setHas_liked("1");

                    GoGameApp.getInstance().likePost(item);
                    animatorSet.play(getLikeAnimation(holder.like_button));
                    animatorSet.play(getBounceX(holder.like_button)).with(bouceY).after(getLikeAnimation(holder.like_button));
                }
                animatorSet.start();

                // Rebinding through setupLikes creates a new set, so the next tap does not reuse
                // the one just started.
                setupLikes(holder, item);
            }
        });


        // The like count must parse as an int: a null or non-numeric value throws, and a negative
        // one such as -1 is shown as 0.
        int likes = Integer.parseInt(item.getCounts().getLikes());
        if (likes <= 0) {
            likes = 0;
        }

        holder.like_count.setText(context.getString(R.string.like_count, String.valueOf(likes)));
    }

    /**
     * Vertical half of the bounce: scaleY from 20% to full over 300 ms.
     */
    private Animator getBounceY(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 1);
        animator.setDuration(300);

        return animator;
    }

    /**
     * Horizontal half of the bounce, paired with getBounceY through AnimatorSet.with.
     */
    private Animator getBounceX(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 1);
        animator.setDuration(300);

        return animator;
    }

    /**
     * One full clockwise turn over 200 ms.
     */
    private Animator getLikeAnimation(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(200);

        return animator;
    }

    /**
     * The reverse turn, from 360 back to 0 degrees over 200 ms.
     */
    private Animator getUnLikeAnimation(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 360f, 0);
        animator.setDuration(200);

        return animator;
    }

    /**
     * Copies the counts of the first entry with the same id and rebinds only that row; the app's
     * current feed item is cleared whether or not a match is found.
     */
    public void updateCounts(FeedItem item) {

        if (item == null) {
            return;
        }

        int i = 0;

        // i counts every entry, nulls and id-less ones included, so it stays equal to the adapter
        // position passed to notifyItemChanged.
        for (FeedItem fi : list) {
            if (fi != null && fi.getId() != null) {
                if (fi.getId().equals(item.getId())) {
                    fi.setCounts(item.getCounts());
                    GoGameApp.getInstance().setCurrentFeedItem(null);
                    notifyItemChanged(i);
                    return;
                }
            }
            i++;
        }
        GoGameApp.getInstance().setCurrentFeedItem(null);
    }


    /**
     * Public entry point that rebinds every row.
     */
    public void notifyDataSetChangedInternal() {
        notifyDataSetChanged();
    }

    /**
     * Removes the entry at position 1 and notifies that position, but only while a detected-game
     * card has been bound and not yet removed.
     */
    public void removeGameDetectedCard() {
        if(!hasAddedGameCard){
            return;
        }
        hasAddedGameCard = false;
        list.remove(1);
        notifyItemRemoved(1);

    }

    /**
     * Read at bind time by the add-card branch and at tap time by the player and title listeners.
     */
    public void onboarding(boolean onBoarding) {
        this.onBoarding = onBoarding;
    }
}
