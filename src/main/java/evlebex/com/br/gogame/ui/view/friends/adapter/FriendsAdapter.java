/*
 * Fills a recycler list with user rows and one optional loading row, which is stored as a null
 * entry at the end of the list. The mode given to the constructor picks the row layout and which
 * setup method binds each row: follow buttons, a checkbox selection, or a switch that edits player
 * lists shared through CreateGroupActivity or EventsActivity. Scrolling near the end calls the
 * load-more listener once and then blocks further calls until setLoaded runs. The caller therefore
 * adds the progress row, fetches data, appends it with addList and then calls setLoaded.
 */
package evlebex.com.br.gogame.ui.view.friends.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.activities.UserProfileActivity;
import evlebex.com.br.gogame.ui.event.activities.EventsActivity;
import evlebex.com.br.gogame.ui.groups.activities.CreateGroupActivity;
import evlebex.com.br.gogame.ui.view.chat.ChatActivity;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.OnLoadMoreListener;
import evlebex.com.br.gogame.util.ProgressViewHolder;
import evlebex.com.br.gogame.util.bus.OperationWithUser;
import evlebex.com.br.gogame.util.general.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adaptador do recycler de amigos
 */

public class FriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mode values passed as the constructor's type. onBindViewHolder switches on them, and any
     * unknown value binds rows the same way as NORMAL_MODE.
     */
    public final static int FRIENDS_SELECTION_MODE = 1;
    public final static int NORMAL_MODE = 2;
    public final static int PENDING_USERS_MODE = 3;
    public final static int PHONE_MODE = 4;
    public final static int OUTHERS_USERS_ADD_MODE = 5;
    public final static int MULTISELECT = 10;
    public final static int EVENT = 11;
    /**
     * View types: a non-null list entry is a user row, and a null entry is the loading row.
     */
    private final static int VIEW_ITEM = 1;
    private final static int VIEW_PROG = 0;
    private int lastVisibleItem, totalItemCount, mode = -1;
    private Intent intent;
    /**
     * Set when load-more fires and cleared by setLoaded, so one scroll past the threshold triggers
     * one request rather than one per scroll event.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * How many rows from the end count as "near the end" for load-more.
     */
    private int visibleThreshold = 3;
    /**
     * Ends up true only for FRIENDS_SELECTION_MODE, where it swaps in the custom checkbox drawable
     * during binding.
     */
    private boolean selectionMode = false;
    private boolean hasProgress = false;
    private List<User> list;
    private Context context;
    /**
     * Users picked through the checkbox in selection and others-users modes. Membership is tested
     * by id, not by object identity.
     */
    private ArrayList<User> selected;
    /**
     * Passed to the unfollow dialog. The constructor's cast means ctx must be an Activity, or
     * construction throws ClassCastException.
     */
    private Activity source;
    /**
     * When set through setupForChat, this activity is finished after a row click opens the next
     * screen.
     */
    private Activity caller;
    private String event_id;
    private boolean chat;
    /**
     * When true, every user row uses the small card layout, even in EVENT mode.
     */
    private boolean small;
    private boolean event;

    /**
     * The RecyclerView must already have its layout manager. Load-more paging is wired only when
     * that manager is a LinearLayoutManager, or a subclass such as GridLayoutManager.
     */
    public FriendsAdapter(RecyclerView rv, List<User> list,
                          Context ctx, int type) {
        this.list = list;
        this.context = ctx;
        mode = type;
        source = (Activity) ctx;

        selected = new ArrayList<>();

        if (type == FRIENDS_SELECTION_MODE) {
            selectionMode = true;
        }
        if (type == MULTISELECT || type == EVENT){
            selectionMode = false;
        }

        if (type == OUTHERS_USERS_ADD_MODE) {
            selectionMode = false;
        }

        if (rv.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv.getLayoutManager();

            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    super.onScrolled(rv, dx, dy);

                    // Read on every scroll. Because item count includes the null progress entry,
                    // the trailing spinner counts as a row.
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // Example: with 20 items and the last visible position at 17, 20 <= 17 + 3
                    // holds, so loading starts. At position 16, 20 <= 19 fails and nothing
                    // happens.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {

                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so paging stays blocked until
                        // setLoaded.
                        loading = true;
                    }
                }
            });

        }
    }

    /**
     * Event id sent to authorizeUser when a pending user is checked in PENDING_USERS_MODE. It
     * should be set before rows can be checked.
     */
    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    /**
     * Removes every null (progress) entry it meets while scanning and notifies each removal. Does
     * nothing for a null or empty list.
     */
    public void remProgressBar() {
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (getItemViewType(i) == VIEW_PROG) {
                    list.remove(i);
                    notifyItemRemoved(i);
                    hasProgress = false;
                }
            }
        }
    }

    public ArrayList<User> getSelected() {
        return selected;
    }

    /**
     * Appends a single null entry as the spinner row. The hasProgress flag keeps repeated calls
     * from stacking several spinners.
     */
    public void addProgressBar() {
        if (list != null && !hasProgress) {
            list.add(null);
            notifyItemInserted(list.size() - 1);
            hasProgress = true;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        // User rows get one of three card layouts. The small flag wins over EVENT mode, and
        // everything else uses the default card. Null entries get the progress layout.
        if (viewType == VIEW_ITEM) {
            View v;
            if (small) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_card_layout_small,
                        parent, false);
            } else if(mode == EVENT) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_card_layout_event, parent, false);
            }else{
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_card_layout_2, parent, false);
            }
            vh = new FriendsViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lists_pg, parent, false);

            vh = new ProgressViewHolder(v);
        }
        return vh;

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof FriendsViewHolder) {
            User nUser = list.get(position);
            FriendsViewHolder vh = (FriendsViewHolder) holder;

            // The old listener is removed before resetting the check, because a recycled holder
            // may still carry the previous user's listener, which would fire on this reset.
            vh.checkBox.setOnCheckedChangeListener(null);
            vh.checkBox.setChecked(false);


            // The verified badge is shown for verified users and hidden for everyone else, so a
            // recycled row does not keep the previous user's badge.
            if (nUser.getSpecial_mark() != null && nUser.getSpecial_mark().equals("1")) {
                vh.verified.setVisibility(View.VISIBLE);
            } else {
                vh.verified.setVisibility(View.GONE);
            }

            vh.name.setVisibility(View.VISIBLE);


            // Avatar and background are reset to defaults first, so a recycled row never shows the
            // previous user's picture while the new one loads.
            vh.profile.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_avatar));
            vh.profile.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_avatar));

            // Each mode's setup method sets visibility, listeners and check state for the row. The
            // name, nick and avatar steps below run after it for every mode.
            switch (mode) {
                case EVENT:
                    setupEventSelect(vh, nUser);
                    break;
                case OUTHERS_USERS_ADD_MODE:
                    setupOuthersUsers(vh, nUser);
                    break;
                case NORMAL_MODE:
                    setupDefault(vh, nUser);
                    break;
                case FRIENDS_SELECTION_MODE:
                    setupSelection(vh, nUser);
                    break;
                case PENDING_USERS_MODE:
                    setupEvent(vh, nUser);
                    break;
                case PHONE_MODE:
                    setupPhone(vh, nUser);
                    break;
                case MULTISELECT:
                    setupMultiSelect(vh, nUser);
                    break;
                default:
                    setupDefault(vh, nUser);
                    break;
            }

            // Applied after setup, so in FRIENDS_SELECTION_MODE the custom drawable replaces
            // whatever the setup method left on the box.
            if (selectionMode) {
                vh.checkBox.setButtonDrawable(R.drawable.gocheck);
            }

            if (nUser != null) {
                if (nUser.getNickname() != null) {
                    vh.nick.setText(context.getString(R.string.at, nUser.getNickname()));
                    // PHONE_MODE keeps the contact-name text written by setupPhone instead of the
                    // user's name. The name is set only when a nickname exists.
                    if (mode != PHONE_MODE) vh.name.setText(nUser.getName());
                }
            }

            // With no avatar, only the default background is restored. Otherwise the app-level
            // image loader fills the profile view.
            if (vh.profile != null && nUser.getAvatar() == null) {
                vh.profile.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_avatar));
            } else {
                GoGameApp.getInstance().setImageOnView(vh.profile, nUser.getAvatar());
            }
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Callback pair for the confirmation dialog. Exactly one method runs, depending on which
     * button is pressed.
     */
    interface OnClickEvent {
        void ok();

        void cancel();
    }

    /**
     * Shows a yes/no removal confirmation and routes the answer to the callback. The dialog is not
     * cancelable, so back presses and outside taps cannot dismiss it without a choice.
     */
    private void showOptionsForWish(OnClickEvent click) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setMessage(context.getString(R.string.remove_users_confirm_message));
        alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                click.ok();
                dialog.dismiss();
            }
        });
        alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                click.cancel();
                dialog.dismiss();

            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Binds the group-member switch in MULTISELECT mode. It edits CreateGroupActivity's shared
     * lists directly instead of the adapter's own selected list.
     */
    private void setupMultiSelect(FriendsViewHolder holder, User user) {
        holder.checkBox.setVisibility(View.GONE);
        holder.switchSelect.setVisibility(View.VISIBLE);
        holder.switchSelect.setOnClickListener((View v) -> {
            // In remove mode, switching a user off queues them in the delete list, and switching
            // them back on takes them out again. The setChecked calls restore the state the branch
            // already checked.
            if(CreateGroupActivity.Companion.isToRemove()) {
                if (!holder.switchSelect.isChecked() && !CreateGroupActivity.Companion.getPlayersDoDelete().contains(user)) {
                    CreateGroupActivity.Companion.getPlayersDoDelete().add(user);
                    holder.switchSelect.setChecked(false);
                } else if (holder.switchSelect.isChecked() && CreateGroupActivity.Companion.getPlayersDoDelete().contains(user)) {
                    CreateGroupActivity.Companion.getPlayersDoDelete().remove(user);
                    holder.switchSelect.setChecked(true);
                }
            }
            // Both players and playersToAdd are kept in step with the switch. On means present
            // once, since contains guards against duplicates, and off means removed.
            List<User> players = CreateGroupActivity.Companion.getPlayers();

            if (holder.switchSelect.isChecked()) {
                if (!CreateGroupActivity.Companion.getPlayersToAdd().contains(user))
                    CreateGroupActivity.Companion.getPlayersToAdd().add(user);
            } else if (CreateGroupActivity.Companion.getPlayersToAdd().contains(user)) {
                CreateGroupActivity.Companion.getPlayersToAdd().remove(user);
            }


            if (holder.switchSelect.isChecked()) {
                if (!players.contains(user))
                    players.add(user);
            } else if (players.contains(user))
                players.remove(user);

        });
        // Initial switch state comes from membership in the shared players list. Setting it does
        // not trigger the OnClickListener above.
        if (CreateGroupActivity.Companion.getPlayers().contains(user)) {
            holder.switchSelect.setChecked(true);
        } else {
            holder.switchSelect.setChecked(false);
        }

    }

    /**
     * Binds a checkbox that adds users to or removes them from the adapter's selected list. The
     * switch is hidden in this mode.
     */
    private void setupOuthersUsers(FriendsViewHolder holder, User nUser) {
        holder.checkBox.setVisibility(View.VISIBLE);
        holder.switchSelect.setVisibility(View.GONE);

        // The branch reads the box state at click time. If the box is unchecked, or is checked but
        // the user is already present, any existing entry is removed.
        holder.checkBox.setOnClickListener((View v) -> {
            if (holder.checkBox.isChecked() && !isListSelectContains(nUser)) {
                selected.add(nUser);
            } else if (isListSelectContains(nUser)) {
                selected.remove(nUser);
            }
        });

        // Check state is rebuilt from the selected list on every bind, so recycled rows show the
        // right state for their own user.
        if (isListSelectContains(nUser)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

    }

    /**
     * Same switch logic as setupMultiSelect, but on EventsActivity's shared lists, with a
     * confirmation step for removals. The avatar border here is also colored by the user's status.
     */
    private void setupEventSelect(FriendsViewHolder holder, User item) {
        holder.checkBox.setVisibility(View.GONE);
        holder.switchSelect.setVisibility(View.VISIBLE);
        holder.switchSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In remove mode, switching a player off asks for confirmation first. Cancel turns
                // the switch back on and restores the player's earlier list membership. The list
                // updates below run right away, before the dialog is answered.
                if (EventsActivity.Companion.isToRemove()) {
                    if (!holder.switchSelect.isChecked()) {
                        final boolean wasPlayer = EventsActivity.Companion.getPlayers().contains(item);
                        final boolean wasToAdd = EventsActivity.Companion.getPlayersToAdd().contains(item);
                        showOptionsForWish(new OnClickEvent() {
                            @Override
                            public void ok() {
                                if (!holder.switchSelect.isChecked() && !EventsActivity.Companion.getPlayersDoDelete().contains(item)) {
                                    EventsActivity.Companion.getPlayersDoDelete().add(item);
                                    holder.switchSelect.setChecked(false);
                                } else if (EventsActivity.Companion.getPlayersDoDelete().contains(item)) {
                                    EventsActivity.Companion.getPlayersDoDelete().remove(item);
                                }
                            }

                            @Override
                            public void cancel() {
                                holder.switchSelect.setChecked(true);
                                if (wasPlayer && !EventsActivity.Companion.getPlayers().contains(item))
                                    EventsActivity.Companion.getPlayers().add(item);
                                if (wasToAdd && !EventsActivity.Companion.getPlayersToAdd().contains(item))
                                    EventsActivity.Companion.getPlayersToAdd().add(item);
                            }
                        });
                    }
                }
                List<User> players = EventsActivity.Companion.getPlayers();

                if (holder.switchSelect.isChecked()) {
                    if (!EventsActivity.Companion.getPlayersToAdd().contains(item))
                        EventsActivity.Companion.getPlayersToAdd().add(item);
                } else if (EventsActivity.Companion.getPlayersToAdd().contains(item)) {
                    EventsActivity.Companion.getPlayersToAdd().remove(item);
                }


                if (holder.switchSelect.isChecked()) {
                    if (!players.contains(item))
                        players.add(item);
                } else if (players.contains(item))
                    players.remove(item);

            }
        });
        // Border color by status: "1" green, "2" purple, "3" red, anything else dark gray.
        // getStatus() must return non-null here, or binding throws.
        if("1".equals(item.getStatus().getStatus())) {
            holder.avatar.setBorderColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.green));
        }else if ("2".equals(item.getStatus().getStatus())){
            holder.avatar.setBorderColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.purple));
        }else if ("3".equals(item.getStatus().getStatus())){
            holder.avatar.setBorderColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.red));
        }else{
            holder.avatar.setBorderColor(ContextCompat.getColor(holder.itemView.getContext(), android.R.color.darker_gray));
        }

        if (EventsActivity.Companion.getPlayers().contains(item)) {
            holder.switchSelect.setChecked(true);
        } else {
            holder.switchSelect.setChecked(false);
        }

    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Clears the spinner and re-arms the scroll trigger. Call this once a load-more request has
     * finished, whether or not it returned data.
     */
    public void setLoaded() {
        remProgressBar();
        loading = false;
        hasProgress = false;
    }

    /**
     * Drives both layout choice and the spinner scan: null entries are the progress row.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    /**
     * Binds PENDING_USERS_MODE. Checking a user marks them followed, posts a bus event and
     * authorizes them for event_id. Unchecking only marks them unfollowed and posts an event
     * carrying the parsed id.
     */
    private void setupEvent(FriendsViewHolder holder, User nUser) {
        holder.checkBox.setButtonDrawable(R.drawable.gocheck);

        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                nUser.setIs_following("1");
                EventBus.getDefault().post(new OperationWithUser(1, nUser));
                GoGameApp.getInstance().authorizeUser(event_id, nUser.getId());
                // setChecked with the state the box already has does not fire the listener again,
                // so this does not recurse.
                holder.checkBox.setChecked(true);
            } else {
                nUser.setIs_following("0");
                // Integer.parseInt throws NumberFormatException if the user id is not a numeric
                // string.
                EventBus.getDefault().post(new OperationWithUser(Integer.parseInt(nUser.getId()), 0));
                holder.checkBox.setChecked(false);
            }
        });

    }

    /**
     * Binds PHONE_MODE. The name line shows "in your contacts" text with the contact name in bold,
     * or is hidden when there is no local name. The checkbox is hidden for real users.
     */
    private void setupPhone(FriendsViewHolder holder, User nUser) {
        holder.name.setVisibility(View.VISIBLE);

        if (nUser != null && !TextUtils.isEmpty(nUser.getLocal_name())) {
            holder.name.setText(context.getString(R.string.in_your_contacts, nUser.getLocal_name()));
            holder.name.setText(Util.makeSectionOfTextBold(context.getString(R.string.in_your_contacts, nUser.getLocal_name()),
                    nUser.getLocal_name()));
        } else {
            holder.name.setVisibility(View.GONE);
        }

        if (nUser != null) {
            holder.checkBox.setVisibility(View.GONE);
        }

        userProfileClick(holder, nUser);

        // The follow-search report is sent before the null check, so it fires even for a null
        // user. The follow branch updates the bus, the model and the server, then forces the box
        // on. Otherwise unfollowing goes through the dialog.
        holder.checkBox.setOnClickListener((View v) -> {
            GoGameApp.getInstance().reportButtonFollowSearch();
            if (nUser == null) {
                return;
            }
            if (!holder.checkBox.isChecked()) {

                EventBus.getDefault().post(new OperationWithUser(Integer.parseInt(nUser.getId()), 1));
                nUser.setIs_following("1");
                GoGameApp.getInstance().follow(nUser.getId());
                holder.checkBox.setChecked(true);
            } else {

                nUser.setIs_following("0");
                GoGameApp.getInstance().showUnfollowDialog(source, holder.checkBox, nUser);
            }
        });

    }

    /**
     * Binds NORMAL_MODE and the default case. It shows either follow or following depending on
     * is_following, wires both buttons, colors the avatar border by status, and makes the row open
     * the profile.
     */
    private void setupDefault(FriendsViewHolder holder, User nUser) {
        intent = new Intent(context, UserProfileActivity.class);

        if (nUser != null) {
            if (!TextUtils.isEmpty(nUser.getName())) {
                holder.name.setText(nUser.getName());
            } else {
                holder.name.setVisibility(View.GONE);
            }
            intent.putExtra(AppPreference.USER_ID, nUser.getId());
            if (nUser.getNickname() != null) {
                intent.putExtra(AppPreference.NICK, nUser.getNickname());
            }

            // A null is_following hides both buttons, "1" shows following, and any other value
            // shows follow.
            if (nUser.getIs_following() == null) {
                holder.follow.setVisibility(View.GONE);
                holder.following.setVisibility(View.GONE);
            } else if (nUser.getIs_following().equals("1")) {
                holder.follow.setVisibility(View.GONE);
                holder.following.setVisibility(View.VISIBLE);
            } else {
                holder.follow.setVisibility(View.VISIBLE);
                holder.following.setVisibility(View.GONE);
            }

            // Both buttons swap visibility right away. The follow call and the unfollow dialog run
            // only when is_following was non-null.
            holder.follow.setOnClickListener((View v) -> {
                holder.follow.setVisibility(View.GONE);
                holder.following.setVisibility(View.VISIBLE);
                if (nUser.getIs_following() != null) {
                    EventBus.getDefault().post(new OperationWithUser(Integer.parseInt(nUser.getId()), 1));
                    nUser.setIs_following("1");
                    GoGameApp.getInstance().follow(nUser.getId());
                }
            });
            holder.following.setOnClickListener((View v) -> {
                holder.follow.setVisibility(View.VISIBLE);
                holder.following.setVisibility(View.GONE);
                if (nUser.getIs_following() != null) {
                    nUser.setIs_following("0");
                    GoGameApp.getInstance().showUnfollowDialog(source, holder.checkBox, nUser);
                }
            });
        }
        // Every status branch loads nUser.getProfile() with Glide and sets a border. "1" green,
        // "2" purple, "3" red, others the default gray. nUser and its status must be non-null
        // here.
        sw:
        switch (nUser.getStatus().getStatus()) {
            case "1": {
                Glide.with(this.context)
                        .load(nUser.getProfile())
                        .into(holder.profile);
                holder.profile.setBorderColor(holder.profile.getResources().getColor(R.color.green));
                break sw;
            }
            case "2": {
                Glide.with(this.context)
                        .load(nUser.getProfile())
                        .into(holder.profile);
                holder.profile.setBorderColor(holder.profile.getResources().getColor(R.color.purple));
                break sw;
            }
            case "3": {
                Glide.with(this.context)
                        .load(nUser.getProfile())
                        .into(holder.profile);
                holder.profile.setBorderColor(holder.profile.getResources().getColor(R.color.red));
                break sw;
            }
            default: {
                holder.profile.setBorderColor(holder.profile.getResources().getColor(R.color.gray_default));
                Glide.with(this.context)
                        .load(nUser.getProfile())
                        .into(holder.profile);
                break;
            }
        }


        userProfileClick(holder, nUser);

        if (mode == 99) {
            holder.checkBox.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Makes the whole row a link. By default it opens the user's profile; after setupForChat it
     * opens a chat with that user and finishes the caller.
     */
    private void userProfileClick(FriendsViewHolder holder, User nUser) {
        holder.itemView.setOnClickListener((View v) -> {
            intent = new Intent(context, UserProfileActivity.class);

            ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, holder.profile, "profile").toBundle();

            if (chat) {
                intent = new Intent(context, ChatActivity.class);
                if (nUser != null) {
                    intent.putExtra(AppPreference.CHAT_USER_ID, nUser.getId());
                }
            }
            // The user object, nickname and, when present, id are attached for both target
            // screens. nUser must be non-null here or the click throws.
            intent.putExtra(AppPreference.USER, nUser);
            intent.putExtra(AppPreference.NICK, nUser.getNickname());
            if (nUser.getId() != null) {
                intent.putExtra(AppPreference.USER_ID, nUser.getId());
            }

            context.startActivity(intent);

            if (caller != null) {
                caller.finish();
            }
        });
    }


    /**
     * Binds FRIENDS_SELECTION_MODE. The old listener is dropped before the check state is restored
     * from selected, so restoring it does not re-add or re-post.
     */
    private void setupSelection(FriendsViewHolder holder, User user) {
        holder.checkBox.setOnCheckedChangeListener(null);

        if (selected != null && isListSelectContains(user)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // Each toggle updates is_following, posts an OperationWithUser with 1 or 0, and adds the
        // user to or removes them from selected.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                user.setIs_following("1");
                EventBus.getDefault().post(new OperationWithUser(1, user));
                selected.add(user);
            } else {
                user.setIs_following("0");
                EventBus.getDefault().post(new OperationWithUser(0, user));
                selected.remove(user);
            }
        });
    }

    /**
     * Compares by id, so a different User instance with the same id counts as selected. Each id in
     * selected must be non-null. The stream branch on API 24+ and the loop give the same answer.
     */
    private boolean isListSelectContains(User user) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return selected.stream().anyMatch(user1 -> user1.getId().equals(user.getId()));
        } else {
            for (User user1 : selected) {
                if (user1.getId().equals(user.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // The count includes the null progress row when one is present.
        if (list == null) return 0;
        else return list.size();
    }

    /**
     * Replaces the list reference, so later selections change the caller's list directly.
     */
    public void setSelected(ArrayList<User> selected) {
        this.selected = selected;
    }

    public List<User> getList() {
        return list;
    }

    public boolean hasProgress() {
        return hasProgress;
    }

    public void setSmall(boolean small) {
        this.small = small;
    }

    /**
     * Switches row clicks to open ChatActivity and finish the given activity afterwards.
     */
    public void setupForChat(Activity caller) {
        this.caller = caller;
        chat = true;
    }

    /**
     * Replaces the whole contents in place, keeping the caller's list object, and redraws
     * everything. Any progress row is dropped with the old entries.
     */
    public void update(User[] friend) {
        list.clear();
        list.addAll(Arrays.asList(friend));
        notifyDataSetChanged();

    }

    /**
     * Takes the spinner out first, so new users are not appended after the null entry. Example:
     * [a, b, null] plus [c] becomes [a, b, c]. A null array still removes the spinner, then
     * returns.
     */
    public void addList(User[] friends) {
        remProgressBar();
        if (friends == null) return;
        list.addAll(Arrays.asList(friends));
        notifyDataSetChanged();
    }
}
