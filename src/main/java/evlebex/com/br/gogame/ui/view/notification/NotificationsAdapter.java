/*
 * Binds notification models into RecyclerView rows, turning each notification's type string into a
 * status line, a cover image and a tap target. onBindViewHolder first builds per-row click
 * listeners into the shared profile, event, group and feed fields, then setupType attaches one of
 * them to the row according to the type, and a relative date is appended to the returned text.
 * Unread rows get a highlighted background that two chained delayed posts later reset after
 * marking the model read. The adapter also stores notification ids in preferences and app state,
 * and getArray marks every item read before copying the list out.
 */
package evlebex.com.br.gogame.ui.view.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Covers;
import evlebex.com.br.gogame.data.models.Group;
import evlebex.com.br.gogame.data.models.Notification;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.activities.UserProfileActivity;
import evlebex.com.br.gogame.ui.event.activities.EventDetailsActivity;
import evlebex.com.br.gogame.ui.groups.activities.GroupActivity;
import evlebex.com.br.gogame.ui.view.feed.FeedNotificationDetailActivity;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.bus.OperationWithUser;
import evlebex.com.br.gogame.util.general.SharedUtils;
import evlebex.com.br.gogame.util.general.Util;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationViewHolder> {

    /**
     * Reassigned on every bind and read by setupType right after, so they must be assigned before
     * setupType runs; a row keeps the listener instance it was given at that bind, so later
     * reassignments do not change it.
     */
    private View.OnClickListener profile, event, feed, group;
    /**
     * The constructor casts the context to Activity, so a non-Activity context throws
     * ClassCastException there; this Activity owns the unfollow dialog shown from follower rows.
     */
    private Activity source;

    List<Notification> list;
    Context context;
    private String who;

    /**
     * Keeps the caller's list by reference, so edits the caller makes to it show up here once the
     * RecyclerView is notified.
     */
    public NotificationsAdapter(List<Notification> pContentList, Context context) {
        this.list = pContentList;
        this.context = context;
        source = (Activity) context;
    }

    public List<Notification> getList() {
        return list;
    }

    /**
     * Replaces the list without notifying the RecyclerView; call newContentAvailable or another
     * notify method afterwards so the rows match the new data.
     */
    public void setList(List<Notification> list) {
        this.list = list;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        View view = layoutInflater.inflate(R.layout.notification_v3, parent, false);

        return new NotificationViewHolder(view);
    }

    @Override

    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        // The item is looked up by the holder's adapter position, while the position parameter is
        // still what decides the last-row check at the end of this method.
        final Notification item = list.get(holder.getAdapterPosition());
        String status;

        // Only an is_following value of exactly "1" checks the toggle; a missing user or any other
        // value unchecks it, which also resets a recycled holder.
        if(item.getUser() != null && item.getUser().getIs_following() != null && item.getUser().getIs_following().equals("1")) {
            holder.check.setChecked(true);
        } else {
            holder.check.setChecked(false);
        }

        // The badge is shown for verified users and hidden otherwise, so a recycled holder does
        // not keep it from an earlier verified user.
        if (item.getUser() != null && item.getUser().getSpecial_mark() != null && item.getUser().getSpecial_mark().equals("1")) {
            holder.verified.setVisibility(View.VISIBLE);
        } else {
            holder.verified.setVisibility(View.GONE);
        }

        // This one intent is shared by the profile listener, so nickname extras added on each tap
        // land on the same object; putExtra with the same key overwrites the earlier value.
        final Intent intent = new Intent(context, UserProfileActivity.class);
        // item.getUser() is checked for null here and above, so the later else branch can be
        // reached for a notification without a user.
        if (item.getUser() != null) {
            intent.putExtra(AppPreference.USER_ID, item.getUser().getId());
        }

        profile = view -> {
            if (item.getUser().getNickname() != null) {
                intent.putExtra(AppPreference.NICK, item.getUser().getNickname());
            }
            // The avatar view is the shared element under the name "profile", letting the profile
            // screen animate from it.
            Bundle transitionBundle = ActivityOptionsCompat.
                    makeSceneTransitionAnimation((Activity) context, holder.cover, "profile").toBundle();
            context.startActivity(intent, transitionBundle);
        };

        event = view -> {
            final Intent eventIntent = new Intent(context, EventDetailsActivity.class);
            eventIntent.putExtra("event_id", item.getEvent().getId());

            // The reveal starts at (height/4, width/4) inside game_cover with size width/4 by
            // height/4; for a 400 by 200 row that is start x 50, start y 100, width 100 and height
            // 50.
            ActivityOptionsCompat sceneOptions = ActivityOptionsCompat.makeClipRevealAnimation(holder.game_cover,
                    holder.itemView.getHeight() / 4, holder.itemView.getWidth() / 4, holder.itemView.getWidth() / 4, holder.itemView.getHeight() / 4);
            context.startActivity(eventIntent, sceneOptions.toBundle());
        };

        group = view -> {
            final Intent groupIntent = new Intent(context, GroupActivity.class);
            groupIntent.putExtra(Group.GROUP_KEY, item.getGroup());
            ActivityOptionsCompat sceneOptions = ActivityOptionsCompat.makeClipRevealAnimation(holder.game_cover,
                    holder.itemView.getHeight() / 4, holder.itemView.getWidth() / 4, holder.itemView.getWidth() / 4, holder.itemView.getHeight() / 4);
            context.startActivity(groupIntent, sceneOptions.toBundle());
        };

        //CARD
        Intent cardIntent = new Intent(context, FeedNotificationDetailActivity.class);
        // The feed listener below opens the card detail with no transition options, unlike the
        // event and group listeners.
        cardIntent.putExtra("item", item.getCard());
        //feed
        feed = view -> context.startActivity(cardIntent);
        // setupType attaches one of the listeners built above to the row, which is why they are
        // all assigned first; it returns the localized status text.
        status = setupType(item, holder.itemView, holder);
        // The date text follows the status after one space, so "followed you" becomes "followed
        // you " plus the formatted date.
        status = status + " " + new Util().getPrettyDate(item.getNotif_datetime());
        holder.what.setText(status);

        // The avatar always opens the profile, whatever the notification type, while the row's own
        // tap target comes from setupType.
        holder.cover.setOnClickListener(profile);

        if (item.getUser() != null) {
            // The nickname is formatted through the "at" string resource and also kept in who for
            // the final setText below.
            holder.who.setText(context.getString(R.string.at, item.getUser().getNickname()));
            who = holder.who.getText().toString();

            holder.who.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the shared profile intent, a fresh intent is built on each tap, so
                    // extras never pile up here.
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    if (item.getUser().getNickname() != null) {
                        intent.putExtra(AppPreference.NICK, item.getUser().getNickname());
                    }
                    intent.putExtra(AppPreference.USER_ID, item.getUser().getId());
                    ActivityOptionsCompat sceneOptions = ActivityOptionsCompat.
                            makeSceneTransitionAnimation((Activity) context, holder.cover, "profile");
                    context.startActivity(intent, sceneOptions.toBundle());
                }
            });

            // MemoryPolicy NO_CACHE and NO_STORE make Picasso skip the memory cache on lookup and
            // not store the result, so every bind reloads the avatar.
            if (item.getUser().getAvatar() != null) {
                    Picasso.get().
                            load(item.getUser().getAvatar()).
                            memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).
                            into(holder.cover);
            } else {
                // Cancelling the pending request stops an avatar still loading for a previous row
                // from landing in this recycled view; the image is then cleared so the placeholder
                // background shows.
                Picasso.get().cancelRequest(holder.cover);
                holder.cover.setImageDrawable(null);
                holder.cover.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_avatar));
            }

            // has_read "0" marks an unread row: it is highlighted, and 400 ms later
            // changeBackground schedules another 850 ms wait, so the highlight clears about 1250
            // ms after binding.
            if(item.getHas_read().equals("0")) {
                holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.badgeview_rounded_shape_color_zero));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeBackground(item, holder);
                    }
                }, 400);
            } else {
                // Read rows use the theme's selectable background so touches still show feedback.
                holder.itemView.setBackground(ContextCompat.getDrawable(context, selectableItemBackgroundRes()));
            }

            // friend_joined status text from setupType already carries the name and nickname, so
            // the separate "who" text is emptied.
            if (item.getType().equals("friend_joined")) {
                who = "";
            }

        } else {
            holder.who.setText(R.string.someone);
        }
        holder.who.setText(who);

        // Each time the final entry binds, including on scroll-back, its id is written to
        // preferences under LAST_NOTIFICATION.
        if (position == list.size() - 1) {
            AppPreference.setSharedPrefValue(context, AppPreference.LAST_NOTIFICATION, item.getId());
        }

    }

    private void animateView(NotificationViewHolder viewToAnimate, int position){
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
        viewToAnimate.itemView.startAnimation(animation);
    }

    @Override
    public void onViewDetachedFromWindow(NotificationViewHolder holder) {
        // Clearing the animation keeps a detached view from still running one when it is recycled
        // for another row.
        holder.itemView.clearAnimation();
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * This returns the theme's selectableItemBackground resource, or 0 when there is no context or
     * the attribute is missing. Passing 0 to getDrawable makes it throw.
     */
    private int selectableItemBackgroundRes(){
        if(context == null){
            return 0;
        }
        TypedArray attrs = context.obtainStyledAttributes(new int[] {R.attr.selectableItemBackground });
        int background = attrs.getResourceId(0, 0);
        attrs.recycle();
        return background;
    }

    /**
     * new Handler() posts to the looper of the calling thread, which here is the main thread that
     * runs binds. The model is always marked read, but the background is reset only if the holder
     * still has a valid position inside the list and shows this very item (compared by reference),
     * because during the delay the holder may have been recycled for another row or the list may
     * have shrunk.
     */
    private void changeBackground(final Notification item, final NotificationViewHolder holder) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                item.setHas_read("1");
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION && current < list.size() && list.get(current) == item) {
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, selectableItemBackgroundRes()));
                }
            }
        }, 850);
    }

    /**
     * Sets the visibility of the follow toggle and game cover for each type, attaches the matching
     * listener to the row view, and returns the status text; every listed case returns, so the
     * code after the switch runs only for types not listed.
     */
    private String setupType(final Notification notification, View view, final NotificationViewHolder holder) {

        String type = notification.getType();

        // The old checked-change and click listeners are cleared so that binding and taps do not
        // fire a listener left from an earlier row.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setOnClickListener(null);

        // A switch on a String throws NullPointerException when type is null, so every
        // notification needs a type.
        switch (type) {
            case "follower":
                holder.check.setVisibility(View.VISIBLE);
                view.setOnClickListener(profile);
                holder.game_cover.setVisibility(View.GONE);
                holder.check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A CheckBox has already toggled itself by the time its click listener
                        // runs, so isChecked is the state the user just chose.
                        if(holder.check.isChecked()) {
                            GoGameApp.getInstance().follow(notification.getUser().getId());
                            // The user id is parsed as an int for the bus event, so a non-numeric
                            // id throws NumberFormatException after the follow call.
                            EventBus.getDefault().post(new OperationWithUser(Integer.parseInt(notification.getUser().getId()), 1));
                            // The model is updated too, so a later rebind of this row shows the
                            // toggle checked by the rule at the top of onBindViewHolder.
                            notification.getUser().setIs_following("1");
                            holder.check.setChecked(true);
                        } else {
                            GoGameApp.getInstance().showUnfollowDialog(source, holder.check, notification.getUser());
                        }
                    }
                });
                return context.getString(R.string.followed_you);      //followed

            // like, comment and comment_reply rows open the feed card and fill the game cover via
            // setImageOnView rather than Picasso.
            case "like":
                view.setOnClickListener(feed);
                holder.game_cover.setVisibility(View.VISIBLE);
                GoGameApp.getInstance().setImageOnView(holder.game_cover, getNonNullCover(notification));
                holder.check.setVisibility(View.GONE);
                return context.getString(R.string.liked_feed);                     //liked

            case "comment":
                view.setOnClickListener(feed);
                holder.game_cover.setVisibility(View.VISIBLE);
                holder.check.setVisibility(View.GONE);
                GoGameApp.getInstance().setImageOnView(holder.game_cover, getNonNullCover(notification));
                return context.getString(R.string.commented_feed);                  //commented

            case "comment_reply":
                view.setOnClickListener(feed);
                holder.game_cover.setVisibility(View.VISIBLE);
                holder.check.setVisibility(View.GONE);
                GoGameApp.getInstance().setImageOnView(holder.game_cover, getNonNullCover(notification));
                // Text is chosen in order: the notifier is the current user; else the notifier
                // owns the card; else the card owner's nickname is named.
                if (notification.getUser().getId().equals(GoGameApp.getInstance().getCurrentUser().getId())) {

                    return context.getString(R.string.comment_response);

                } else if (notification.getCard() != null && notification.getUser().getId().equals(notification.getCard().getUser().getId())) {

                    return context.getString(R.string.comment_response_user_own);

                } else {
                    // A missing card leaves the nickname empty.
                    return context.getString(R.string.comment_response_user_thing,
                            notification.getCard() != null ? "@" + notification.getCard().getUser().getNickname() : "");
                }

            // event_invite, ask_to_join, join_accepted, event_update and event_confirm all open
            // event details and load the cover with Picasso.
            case "event_invite":
                view.setOnClickListener(event);
                holder.game_cover.setVisibility(View.VISIBLE);
                Picasso.get().
                        load(getNonNullCover(notification)).
                        memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).
                        into(holder.game_cover);
                holder.check.setVisibility(View.GONE);
                // The game name is wrapped in literal quotes, so a game named Chess fills the
                // placeholder with "Chess" including the quote marks.
                return context.getString(R.string.invited_you_to_play_thing,
                        "\"" + notification.getEvent().getGame().getName() + "\"");               //invited you to play

            // Group invites open the group screen and take their cover from the group's game.
            case "group_invite":
                view.setOnClickListener(group);
                holder.game_cover.setVisibility(View.VISIBLE);
                Picasso.get().
                        load(getNonNullCoverForGroup(notification)).
                        memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).
                        into(holder.game_cover);
                holder.check.setVisibility(View.GONE);
                return context.getString(R.string.group_invite,
                        "\"" + notification.getGroup().getName() + "\"");               //invited you to a group

            case "ask_to_join":
                view.setOnClickListener(event);
                holder.game_cover.setVisibility(View.VISIBLE);
                Picasso.get().
                        load(getNonNullCover(notification)).
                        memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).
                        into(holder.game_cover);
                holder.check.setVisibility(View.GONE);
                return context.getString(R.string.asked_to_join_thing,
                        "\"" + notification.getEvent().getTitle() + "\"");              //asked to join

            case "join_accepted":
                view.setOnClickListener(event);
                holder.game_cover.setVisibility(View.VISIBLE);
                Picasso.get().
                        load(getNonNullCover(notification)).
                        memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).
                        into(holder.game_cover);
                holder.check.setVisibility(View.GONE);
                return context.getString(R.string.modded_accept_thing,
                        "\"" + notification.getEvent().getTitle() + "\"");

            case "event_update":
                view.setOnClickListener(event);
                holder.game_cover.setVisibility(View.VISIBLE);
                Picasso.get().
                        load(getNonNullCover(notification)).
                        memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).
                        into(holder.game_cover);
                holder.check.setVisibility(View.GONE);
                // The second argument is the event date as formatted by getveryShortDateOfEvent,
                // next to the quoted event title.
                return context.getString(R.string.update_event_thing_thing,
                        "\"" + notification.getEvent().getTitle() + "\"",
                        GoGameApp.getInstance().getveryShortDateOfEvent(notification.getEvent()));

            // The follow toggle is shown here, but its click listener stays cleared from the top
            // of this method; the row tap opens the profile.
            case "friend_joined":
                view.setOnClickListener(profile);
                holder.game_cover.setVisibility(View.GONE);
                holder.check.setVisibility(View.VISIBLE);
                return context.getString(R.string.friend_facebook_joined_thing_thing,
                        notification.getUser().getName(),
                        notification.getUser().getNickname());

            case "event_confirm":
                view.setOnClickListener(event);
                holder.game_cover.setVisibility(View.VISIBLE);
                Picasso.get().
                        load(getNonNullCover(notification)).
                        memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).
                        into(holder.game_cover);
                holder.check.setVisibility(View.GONE);
                return context.getString(R.string.event_confirm_presence_thing,
                        "\"" + notification.getEvent().getTitle() + "\"");

        }

        // Unknown type: send the user to the store page to update the app
        holder.game_cover.setVisibility(View.GONE);
        holder.check.setVisibility(View.GONE);
        // The view parameter and holder.itemView are the same row view, so this replaces whatever
        // row listener an earlier bind set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedUtils.redirectLink(context, "https://play.google.com/store/apps/details?id=evlebex.com.br.gogame", false);

            }
        });
        // The generic text asks the user to update, matching the click handler above.
        return context.getString(R.string.new_notification_type);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Positions at or past the end are ignored; notifyItemRemoved lets RecyclerView animate the
     * removal and shift later rows.
     */
    public void remove(int position) {
        if (position < getItemCount()) {
            list.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Rebinds every row, then records the first entry's id as the app's last notification; an
     * empty list records nothing.
     */
    public void newContentAvailable() {
        notifyDataSetChanged();
        if (list.size() > 0) {
            GoGameApp.getInstance().setLastNotification(list.get(0).getId());
        }
    }

    /**
     * Takes the thumb from the first covers found, in order: the card's event game, the card's
     * game, then the notification's event game. If none matches, the thumb of a fresh Covers is
     * returned. Any NullPointerException along these chains is caught and printed, leaving url as
     * "". For example, a card whose event is null but whose game has covers is served by the
     * second branch.
     */
    private String getNonNullCover(Notification notification) {
        String url = "";

        try {
            Covers covers = new Covers();

            if (notification.getCard() != null && notification.getCard().getEvent() != null &&
                    notification.getCard().getEvent().getGame().getCovers().getNonNullCover() != null) {
                covers = notification.getCard().getEvent().getGame().getCovers();

            }else if (notification.getCard() != null && notification.getCard().getGame() != null &&
                    notification.getCard().getGame().getCovers().getNonNullCover() != null) {
                covers = notification.getCard().getGame().getCovers();
            }
            else if (notification.getEvent() != null && notification.getEvent().getGame() != null &&
                    notification.getEvent().getGame().getCovers().getNonNullCover() != null) {
                covers = notification.getEvent().getGame().getCovers();
            }

            if (covers != null) {
                url = covers.getThumb();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return url;
    }


    /**
     * Reads the thumb from the group's game covers; a NullPointerException along the chain is
     * caught and printed, and "" is returned.
     */
    private String getNonNullCoverForGroup(Notification notification) {
        String url = "";

        try {
            Covers covers = new Covers();

            if (notification.getGroup() != null &&
                    notification.getGroup().getGame().getCovers().getNonNullCover() != null) {
                covers = notification.getGroup().getGame().getCovers();

            } else if (notification.getGroup() != null && notification.getGroup().getGame() != null &&
                    notification.getGroup().getGame().getCovers().getNonNullCover() != null) {
                covers = notification.getCard().getGroup().getGame().getCovers();
            }

            if (covers != null) {
                url = covers.getThumb();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Has a side effect: every notification in the adapter's list is marked read in place before
     * the copy is made.
     */
    public Notification[] getArray() {
        markAllAsRead(list);
        return list.toArray(new Notification[list.size()]);
    }

    /**
     * Changes the models themselves, so rows bound after this call show the read background.
     */
    private void markAllAsRead(List<Notification> list) {
        for (Notification item : list) {
            item.setHas_read("1");
        }
    }

}
