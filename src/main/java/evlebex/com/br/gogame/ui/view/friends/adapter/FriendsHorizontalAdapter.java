/*
 * A RecyclerView adapter that shows a row of users, each with an avatar and a name built from the
 * nickname, tied to one Event. Tapping a row either opens that user's profile or, when showOpts is
 * true, opens a dialog with Profile, Ban and Accept choices; which choices appear depends on
 * whether the current user owns the event and on the tapped user's status. Ban and Accept call
 * GoGameApp, and Ban also removes the user and posts an OperationWithUser on EventBus. addUser and
 * remUser change both the shown list and the invited list. updateUserStatus finds the current
 * user's position in the event, which getUserIndex then returns.
 */
package evlebex.com.br.gogame.ui.view.friends.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Event;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.activities.UserProfileActivity;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.bus.OperationWithUser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FriendsHorizontalAdapter extends RecyclerView.Adapter<FriendsHorizontalAdapter.FriendHorizontalViewHolder> {
    /**
     * When true, a row tap opens the options dialog; when false, it opens the profile directly.
     * The constructor always overwrites this default.
     */
    private boolean showOpts = true;

    private Context context;
    /**
     * This is the caller's list, held by reference, so addUser, remUser and Ban change the
     * caller's list as well.
     */
    private List<User> users;
    /**
     * Set only by updateUserStatus; it stays 0 until that runs, and keeps its old value if the
     * current user is not found.
     */
    private int userIndex = 0;
    /**
     * Parsed from the event id and passed to ban and authorizeUser; it stays 0 when the
     * constructor gets no usable id.
     */
    private int event_id;
    private Event event;
    /**
     * Holds only users added through addUser; a Ban from the dialog does not remove anyone from
     * it.
     */
    private ArrayList<User> invited;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (null != users ? users.size() : 0);
    }

    public List<User> getUsers() {
        return users;
    }

    public FriendsHorizontalAdapter(boolean showOpts, List<User> users, Context context, Event event) {
        this.users = users;
        this.context = context;
        this.showOpts = showOpts;

        // Only a non-empty id is parsed, and parseInt throws NumberFormatException if it is not
        // numeric; otherwise a new Event with a fixed id is used, so this.event is never null.
        if (event != null && event.getId() != null && event.getId().length() > 0) {
            event_id = Integer.parseInt(event.getId());
        } else {
            event = new Event();
            event.setId("9999");
        }

        this.event = event;
        this.invited = new ArrayList<>();
    }


    @Override
    public void onBindViewHolder(final FriendHorizontalViewHolder holder, final int i) {

        // The holder's current adapter position is used for the lookup, while the click handlers
        // below still get the bind-time i.
        final User friend = users.get(holder.getAdapterPosition());
        // Resets alpha so a recycled row is drawn fully opaque.
        holder.itemView.setAlpha(1f);
        if (friend != null) {
            holder.name.setText(context.getString(R.string.at, friend.getNickname()));
            // A null avatar falls back to the bundled default drawable; otherwise GoGameApp loads
            // the image.
            if (friend.getAvatar() == null) {
                holder.avatar.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.default_avatar));
            } else {
                GoGameApp.getInstance().setImageOnView(holder.avatar, friend.getAvatar());
            }
            setupBadge(friend, holder);
        }


        if (showOpts) {
            if (friend != null && friend.getId() != null)
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Owner choices appear only when the tapped user is not the current user
                        // and the current user created the event. For example, an owner tapping
                        // another member gets Profile and Ban, but tapping their own row gets
                        // Profile only.
                        if (!friend.getId().equals(GoGameApp.getInstance().getCurrentUser().getId())
                                && event.getUser().getId().equals(GoGameApp.getInstance().getCurrentUser().getId())) {
                            showOpts(friend, true, i, holder.avatar);
                        } else {
                            showOpts(friend, false, i, holder.avatar);
                        }
                    }
                });
        } else {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is reported even when friend is null; the profile opens only for a
                    // non-null friend.
                    GoGameApp.getInstance().reportGameClickFriend();
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    if (friend != null) {
                        if (friend.getNickname() != null) {
                            intent.putExtra(AppPreference.NICK, friend.getNickname());
                        }
                        intent.putExtra(AppPreference.USER_ID, friend.getId());
                        // Shares the avatar under the "profile" transition name, which needs
                        // context to be an Activity or the cast throws.
                        Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context,
                                holder.avatar, "profile").toBundle();
                        context.startActivity(intent, options);
                    }
                }

            });
        }
    }

    private void showOpts(final User u, boolean isOwner, final int i, final ImageView avatar) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogThemeEvent);
        builder.setTitle(context.getString(R.string.at, u.getNickname()));

        CharSequence[] itemsOws = new CharSequence[]{
                context.getString(R.string.profile),
                context.getString(R.string.ban)
        };
        CharSequence[] itemsNonOws = new CharSequence[]{
                context.getString(R.string.profile),
        };

        CharSequence[] itemsReqOws = new CharSequence[]{
                context.getString(R.string.profile),
                context.getString(R.string.ban),
                context.getString(R.string.accept)
        };

        // A non-owner gets [Profile]. An owner gets [Profile, Ban], or [Profile, Ban, Accept] when
        // the status equals "pending". So index 0 is Profile, 1 is Ban, and the final else branch
        // can only be index 2, Accept.
        builder.setItems(isOwner ? u != null && u.getStatus() != null && u.getStatus().equals("pending") ? itemsReqOws : itemsOws : itemsNonOws, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    if (u.getNickname() != null) {
                        intent.putExtra(AppPreference.NICK, u.getNickname());
                    }
                    Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context,
                            avatar, "profile").toBundle();
                    intent.putExtra(AppPreference.USER_ID, u.getId());
                    context.startActivity(intent, options);
                } else if (which == 1) {
                    // Ban calls the server with event_id, drops the user from the shown list,
                    // redraws, then broadcasts an OperationWithUser with code 0. Errors from the
                    // post are caught so the dialog still dismisses.
                    GoGameApp.getInstance().ban(event_id, u.getId());
                    users.remove(u);
                    notifyDataSetChanged();
                    try {
                        EventBus.getDefault().post(new OperationWithUser(0, u));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Accept sends event_id as a string; the list itself is not changed, only
                    // redrawn.
                    GoGameApp.getInstance().authorizeUser(String.valueOf(event_id), u.getId());
                    notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void setupBadge(User user, FriendHorizontalViewHolder holder) {
        if (user.getStatus() == null) {

        }
    }


    @Override
    public FriendHorizontalViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; the view
        // type is stored as the view's tag.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.grid_item_users, viewGroup, false);
        view.setTag(i);

        return new FriendHorizontalViewHolder(view, context);

    }


    /**
     * Caches the avatar, badge and name views of one grid_item_users row so binding does not look
     * them up again.
     */
    public static class FriendHorizontalViewHolder extends RecyclerView.ViewHolder {
        protected ImageView avatar;
        protected TextView badge_view;
        protected TextView name;

        public FriendHorizontalViewHolder(View v, Context context) {
            super(v);
            avatar = (ImageView) v.findViewById(R.id.avatar);
            badge_view = (TextView) v.findViewById(R.id.badge_view);
            name = (TextView) v.findViewById(R.id.name);
        }
    }


    /**
     * The user is always appended at the end, so pos should be the old list size for the insert
     * notice to match the data.
     */
    public void addUser(User u, int pos) {
        users.add(u);
        invited.add(u);
        notifyItemInserted(pos);
    }

    /**
     * Both lists remove the first element equal to u, then the whole list is redrawn.
     */
    public void remUser(User u) {
        users.remove(u);
        invited.remove(u);
        notifyDataSetChanged();
    }

    /**
     * Returns the live invited list, not a copy, so changes made by the caller affect the adapter.
     */
    public ArrayList<User> getInvitedUsers() {

        return invited == null ? new ArrayList<>() : invited;
    }

    /**
     * Walks event.getUsers() in order and stops at the first id equal to the current user's. For
     * example, with [A, me, B] userIndex becomes 1.
     */
    public void updateUserStatus() {
        int i = 0;
        for (User us : event.getUsers()) {
            if (us.getId().equals(GoGameApp.getInstance().getCurrentUser().getId())) {
                userIndex = i;
                break;
            }
            i++;
        }
    }

    public int getUserIndex() {
        return userIndex;
    }
}
