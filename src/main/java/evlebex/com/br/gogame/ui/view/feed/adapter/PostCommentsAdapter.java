/*
 * Shows a post's comments in a RecyclerView, filling one comment_item row per Comment with the
 * author's nickname, avatar, text and relative time. The backing list is held by reference and
 * changed in place: putNewMessage puts a comment first and removeItem drops one entry. Tapping a
 * row opens the author's profile after a short delay, animating the avatar as a shared element.
 * Long-pressing one's own comment opens a confirm dialog. Its yes button lowers the feed item's
 * comment count and then hands the deletion, with this adapter, to the app object.
 */
package evlebex.com.br.gogame.ui.view.feed.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Comment;
import evlebex.com.br.gogame.data.models.Counts;
import evlebex.com.br.gogame.data.models.FeedItem;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.activities.UserProfileActivity;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.general.Util;

import java.util.ArrayList;
import java.util.Calendar;

public class PostCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static String TAG = PostCommentsAdapter.class.getSimpleName();

    /**
     * The caller's list, kept by reference, so changes made here and by the caller are seen by
     * both; a null list counts as empty in getItemCount.
     */
    private ArrayList<Comment> messageArrayList;
    private final Context mContext;
    private String currentUserId;
    /**
     * Its comment count is lowered by delete, which then sets the item as the app's current feed
     * item.
     */
    private final FeedItem feeditem;

    /**
     * Holds one row's views, looked up once when the row is inflated so binding can reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView message;
        TextView timestamp;
        TextView day;
        ImageView player;

        TextView nickname;

        ImageView verified;


        public ViewHolder(View view) {
            super(view);
            message = (TextView) view.findViewById(R.id.message);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            day = view.findViewById(R.id.day);
            player = (ImageView) view.findViewById(R.id.player_profile);
            nickname = view.findViewById(R.id.edit_nickname);
            verified = view.findViewById(R.id.verified);


        }
    }


    /**
     * Index 0 puts the newest comment at the top; notifyDataSetChanged rebinds every visible row,
     * not only the new one.
     */
    public void putNewMessage(Comment message) {
        messageArrayList.add(0, message);
        notifyDataSetChanged();
    }

    /**
     * position must be inside the list, or remove throws IndexOutOfBoundsException;
     * notifyItemRemoved lets RecyclerView animate just that row.
     */
    public void removeItem(int position){
        messageArrayList.remove(position);
        notifyItemRemoved(position);
    }

    public PostCommentsAdapter(Context context, ArrayList<Comment> messageArrayList, String currentUserId, FeedItem feeditem) {
        this.messageArrayList = messageArrayList;
        this.currentUserId = currentUserId;
        this.feeditem = feeditem;
        this.mContext = context;
        String dayOfTheMonth = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false));

    }

    /**
     * Each of the user's own comments gets its position as view type, so each is a distinct type,
     * while all other comments share one fixed type. onCreateViewHolder ignores the type, so every
     * type inflates the same layout; the types only decide which recycled holders RecyclerView may
     * reuse for a row.
     */
    @Override
    public int getItemViewType(int position) {
        Comment message = messageArrayList.get(position);

        // The user id is turned into a string to compare with currentUserId; a comment with a null
        // user throws here.
        if (String.valueOf(message.getUser().getId()).equals(currentUserId)) {
            return position;
        }

        return 9887;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Comment message = messageArrayList.get(position);

        ((ViewHolder) holder).timestamp.setText(mContext.getText(R.string.posting));
        ((ViewHolder) holder).message.setText(message.getComment());


        // A failure while setting the nickname or avatar is only printed, so binding still goes on
        // to the timestamp and listeners.
        try {
              ((ViewHolder) holder).nickname.setText(mContext.getString(R.string.at, message.getUser().getNickname()));
              ((ViewHolder) holder).message.setText(message.getComment());

              if(message.getUser().getAvatar() != null){
                  if(Uri.parse(message.getUser().getAvatar()) != null) {
                      GoGameApp.getInstance().setImageOnView( ((ViewHolder) holder).player, message.getUser().getAvatar());
                  }
              }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no datetime the timestamp keeps the posting text set at the start of binding; that
        // text has to be set on every bind because a recycled row still shows the previous
        // comment's date.
        if (message.getComment_datetime() != null) {
            ((ViewHolder) holder).timestamp.setText(new Util().getPrettyDate(message.getComment_datetime()));
        }

        // Built once per bind and reused on every tap; each tap puts the extras again, replacing
        // values under the same keys.
        final Intent intent = new Intent(mContext, UserProfileActivity.class); //PERFIL DE USUÁRIO
        ((ViewHolder) holder).itemView.setOnClickListener(v -> new Handler().postDelayed(() -> {
            // Runs 400 ms after the tap, using the comment captured when the row was bound.
            intent.putExtra(AppPreference.USER_ID, message.getUser().getId());
            if(message.getUser().getNickname() != null) {
                intent.putExtra(AppPreference.NICK, message.getUser().getNickname());
            }
            // mContext is cast to Activity, so the adapter must be built with an Activity context
            // or this throws ClassCastException; the avatar view becomes the shared element under
            // the name profile.
            mContext.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext, ((ViewHolder) holder).player, "profile").toBundle());
        }, 400));


        // Only the author of a comment may delete it
        if(GoGameApp.getInstance().getCurrentUser().getId().equals(message.getUser().getId())){

            ((ViewHolder) holder).itemView.setOnLongClickListener(v -> {
                // The position is read at press time, so it still matches the list after an
                // insert or remove without a rebind.
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION means the row is being removed or waits for layout; returning true
                // still consumes the press, so no click follows, but no dialog opens.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return true;
                }
                showOptions(message, currentPosition);
                return true;
            });

        } else {
            ((ViewHolder) holder).itemView.setOnLongClickListener(null);
        }

        // Runs on every bind, including rebinds after scrolling or notifyDataSetChanged.
        runEnterAnimation(holder);

    }

    /**
     * Skips the animation only when the list holds exactly one comment; for a null list or any
     * other size the animation is loaded again and started.
     */
    private void runEnterAnimation(RecyclerView.ViewHolder viewHolder) {
        if (messageArrayList != null && messageArrayList.size() == 1) {
            return;
        }
        final Animation animTeam = AnimationUtils.loadAnimation(mContext, R.anim.down_from_top);
        viewHolder.itemView.startAnimation(animTeam);
    }

    /**
     * The position read at press time is passed through to delete.
     */
    private void showOptions(final Comment message, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogCustom);
        builder.setMessage(R.string.exclude_comment);

        builder.setPositiveButton(R.string.yes_delete, (dialog, id) -> {
            delete(message, position);
            dialog.dismiss();
        });
        builder.setNegativeButton(mContext.getString(R.string.no), (dialog, id) -> dialog.dismiss());
        AlertDialog dialogExclude = builder.create();
        dialogExclude.show();
    }

    /**
     * The count is stored as text, so it is parsed, lowered by one and turned back into text, for
     * example 5 becomes 4. A non-numeric count throws NumberFormatException before deleteComment
     * is reached. The count is lowered before deleteComment runs, whatever the deletion's outcome.
     */
    private void delete(final Comment message, int position) {
        Counts counts = feeditem.getCounts();
        counts.setComments(String.valueOf((Integer.parseInt(counts.getComments())-1)));
        feeditem.setCounts(counts);
        GoGameApp.getInstance().setCurrentFeedItem(feeditem);
        GoGameApp.getInstance().deleteComment(position, message, PostCommentsAdapter.this);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never calls the binding methods that read
        // it.
        if (messageArrayList == null)
            return 0;

        return messageArrayList.size();
    }
}
