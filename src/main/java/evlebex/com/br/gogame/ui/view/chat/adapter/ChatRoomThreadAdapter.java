/*
 * Shows a chat thread's messages in a RecyclerView, giving each row one of five layouts: own text,
 * other's text, own sticker, other's sticker, or a date separator. Each row is styled by the
 * chat's kind and status. New messages come in through addMessage, which merges one node at the
 * end, or through updateList, which replaces the whole list when the incoming batch ends with a
 * newer id. Both play a sound for messages from other users. getItemViewType drives both inflation
 * in onCreateViewHolder and binding in onBindViewHolder, so the two must agree on the type codes.
 * Image and link taps go to the caller's OnListClick.
 */
package evlebex.com.br.gogame.ui.view.chat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.daos.StickerHelper;
import evlebex.com.br.gogame.data.models.ChatItemNode;
import evlebex.com.br.gogame.data.models.MessageNode;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.util.general.UrlGoGameUtil;
import evlebex.com.br.gogame.util.general.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatRoomThreadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private RecyclerView recyclerView;
    /**
     * Holds the caller's ArrayList by reference, so every add, sort or clear here changes the
     * caller's list too.
     */
    private List<MessageNode> list;
    /**
     * Created once from a raw resource in the constructor and restarted for each incoming message
     * from another user.
     */
    private MediaPlayer sound;
    private ChatItemNode chat;
    private OnListClick onClick;
    /**
     * Row type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder;
     * VIEW_SEPARATOR is chosen for nodes whose type is 5.
     */
    private final int VIEW_CURRENT_USER = 1;
    private final int VIEW_OTHER = 2;
    private final int VIEW_CURRENT_USER_STICKER = 3;
    private final int VIEW_OTHER_STICKER = 4;
    private final int VIEW_SEPARATOR = 5;
    private String TAG = "ChatRoomThreadAdapter";

    /**
     * Set by the attachment touch listener to the latest touch point, in the image view's own
     * coordinates.
     */
    private float posX, posY;

    /**
     * One holder class serves all five layouts; findViewById returns null for any id a layout
     * lacks, so binding checks message, sticker and attach for null before some uses.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout background;
        TextView message, timestamp, nickNameEvent;
        ImageView check, attach, sticker;
        /**
         * Set to the link found in the message, then replaced by its formatted form once the text
         * is set; the click listener reads this field when tapped, so onLink receives the
         * formatted value.
         */
        String url;

        public ViewHolder(View view) {
            super(view);
            background = (ConstraintLayout) view.findViewById(R.id.background_item);
            message = (TextView) view.findViewById(R.id.message);
            timestamp = (TextView) view.findViewById(R.id.date_time);
            attach = (ImageView) view.findViewById(R.id.attach);
            check = (ImageView) view.findViewById(R.id.check_image);
            sticker = (ImageView) view.findViewById(R.id.sticker);
            nickNameEvent = (TextView) view.findViewById(R.id.nick_name_event);
        }
    }

    /**
     * The RecyclerView is kept for the scroll queries below and for scrolling to a tapped image
     * row.
     */
    public ChatRoomThreadAdapter(Context context, ArrayList<MessageNode> messageArray, RecyclerView recyclerView, ChatItemNode chat, OnListClick click) {
        this.list = messageArray;
        mContext = context;
        this.recyclerView = recyclerView;
        this.chat = chat;
        this.onClick = click;
        sound = MediaPlayer.create(context, R.raw.sound_chat);
    }

    public List<MessageNode> getList() {
        return list;
    }

    /**
     * Skips a node whose id is already present. The list must not be empty, because the last
     * element is read first. If the new id is lower than the last one (last 40, new 38), the list
     * is sorted by MessageNode's natural order after appending, and the whole adapter is
     * refreshed. Only that reordered path notifies the adapter here.
     */
    public void addMessage(MessageNode node) {
        if (!isExistItemInList(list, node)) {
            boolean reordered = false;
            if (list.get(list.size() - 1).getId() > node.getId()) {
                reordered = true;
            }
            Log.i("ChatTag", list.get(list.size() - 1).getId() + " > " + node.getId() + " = " + reordered);
            Util util = new Util();
            // Appends the list Util builds from the current last message and the new node, not
            // just the node itself.
            List<MessageNode> listSeparator = util.getListMessagesWithSeparator(list.get(list.size() - 1), node, mContext);
            list.addAll(listSeparator);
            // The current user id is stored as a string and parsed to int here; a non-numeric id
            // throws NumberFormatException.
            if (node.getUserId() != Integer.parseInt(GoGameApp.getInstance().getCurrentUserId()))
                sound.start();
            if (reordered) {
                Log.i("ChatTag", "ordenado");
                Collections.sort(list);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * On API 24 and above, the whole list is scanned by id; below that, only the newest items are
     * compared.
     */
    private boolean isExistItemInList(List<MessageNode> list, MessageNode node) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return list.stream().anyMatch(element -> element.getId() == node.getId());
        }else{
            // Only the last few messages are checked on older APIs
            for (int i = list.size() - 1; i >= 0 && i > list.size() - 7; i--) {
                if (node.getId() == list.get(i).getId())
                    return true;
            }
            return false;
        }
    }

    /**
     * Uses list.contains, so duplicates are judged by MessageNode.equals rather than by id; the
     * adapter is not notified here.
     */
    public void addMessage(int index, MessageNode node) {
        if (!list.contains(node)) {
            list.add(index, node);
        }
    }

    /**
     * Accepts the batch only when the current list is empty or the batch's last id is higher than
     * the current last id. With a current last id of 50, a batch ending at 50 is ignored and one
     * ending at 51 replaces everything. listNew must not be empty.
     */
    public void updateList(List<MessageNode> listNew) {
        if (list.size() == 0 || listNew.get(listNew.size() - 1).getId() > list.get(list.size() - 1).getId()) {
            // No sound on the first load, when the list was empty, or when the newest message is
            // the user's own.
            if (list.size() > 0 && listNew.get(listNew.size() - 1).getUserId() != Integer.parseInt(GoGameApp.getInstance().getCurrentUserId()))
                sound.start();
            Util util = new Util();
            listNew = util.getListMessagesWithSeparator(listNew, mContext);
            // Clears and refills the same list object instead of reassigning it, so the caller's
            // reference keeps showing the current messages.
            list.clear();
            list.addAll(listNew);
            notifyDataSetChanged();
        }
    }

    public void setMessageSent(MessageNode node) {
        setMessageStatus(node);
    }

    /**
     * Matches rows by their created value, not by id; every matching row gets the new updated
     * value and its own refresh.
     */
    private void setMessageStatus(MessageNode node) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCreated().equals(node.getCreated())) {
                list.get(i).setUpdated(node.getUpdated());
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An unknown view type leaves this blank View, so the holder's fields all come back null.
        View view = new View(mContext);
        switch (viewType) {
            case VIEW_CURRENT_USER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_self, parent, false);
                break;
            case VIEW_OTHER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_other, parent, false);
                break;
            case VIEW_CURRENT_USER_STICKER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_sticker_self, parent, false);
                break;
            case VIEW_OTHER_STICKER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_sticker_other, parent, false);
                break;
            case VIEW_SEPARATOR:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_sticker_date_separator, parent, false);
                break;
            default:
                break;
        }
        return new ViewHolder(view);
    }

    /**
     * Type 5 gives a separator. Otherwise a message starting and ending with a colon is a sticker
     * if StickerHelper finds the name between the colons: ":smile:" looks up "smile". A sticker
     * returns early as own or other's, and anything else falls back to a text row. The author is
     * found by comparing the node's user id, as a string, with the current user's id.
     */
    @Override
    public int getItemViewType(int position) {
        int type = VIEW_CURRENT_USER;
        MessageNode node = list.get(position);
        String uId = String.valueOf(list.get(position).getUserId());
        String message = list.get(position).getMessage();
        if (node.getType() == 5) {
            type = VIEW_SEPARATOR;
        } else {
            if (message != null &&
                    message.length() > 1 &&
                    message.substring(0, 1).equals(":") &&
                    message.substring(message.length() - 1).equals(":")) {
                if (StickerHelper.getSticker(node.getMessage().substring(1, node.getMessage().length() - 1), mContext) != null) {
                    if (uId.equals(GoGameApp.getInstance().getCurrentUser().getId())) {
                        return VIEW_CURRENT_USER_STICKER;
                    } else {
                        return VIEW_OTHER_STICKER;
                    }
                } else {
                    if (uId.equals(GoGameApp.getInstance().getCurrentUser().getId())) {
                        type = VIEW_CURRENT_USER;
                    } else {
                        type = VIEW_OTHER;
                    }
                }
            } else {
                if (uId.equals(GoGameApp.getInstance().getCurrentUser().getId())) {
                    type = VIEW_CURRENT_USER;
                } else {
                    type = VIEW_OTHER;
                }
            }
        }
        return type;
    }


    /**
     * Separator rows get only a background and the raw created value. Own rows are styled by chat
     * kind, and private chats also by status. Other users' rows get the talking-to background and
     * an optional nickname. All non-separator rows then fill the time, text or sticker, and the
     * attachment.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderView, final int position) {
        final ViewHolder holder = (ViewHolder) holderView;
        final MessageNode node = list.get(position);

        if (getItemViewType(position) == VIEW_SEPARATOR) {
            holder.background.setBackgroundResource(R.drawable.chat_message_date_style);
            holder.timestamp.setText(node.getCreated());
        } else {
            if (getItemViewType(position) == VIEW_CURRENT_USER || getItemViewType(position) == VIEW_CURRENT_USER_STICKER) {
                if (chat.isTypeEvent()) {
                    holder.background.setBackgroundResource(R.drawable.background_chat_message_status_event);
                } else if (chat.isTypeGroup()) {
                    holder.background.setBackgroundResource(R.drawable.background_chat_message_status_group);
                } else if (chat.isTypePrivate()) {
                    switch (chat.getStatus()) {
                        case 1:
                            holder.background.setBackgroundResource(R.drawable.background_chat_message_status_playing);
                            break;
                        case 2:
                            holder.background.setBackgroundResource(R.drawable.background_chat_message_status_available);
                            // Statuses 2 and 3 also turn the time and check mark white; sticker
                            // rows keep their text color.
                            holder.timestamp.setTextColor(mContext.getResources().getColor(R.color.white));
                            holder.check.setColorFilter(mContext.getResources().getColor(R.color.white));
                            if (getItemViewType(position) != VIEW_CURRENT_USER_STICKER)
                                holder.message.setTextColor(mContext.getResources().getColor(R.color.white));
                            break;
                        case 3:
                            holder.background.setBackgroundResource(R.drawable.background_chat_message_status_unavailable);
                            holder.timestamp.setTextColor(mContext.getResources().getColor(R.color.white));
                            holder.check.setColorFilter(mContext.getResources().getColor(R.color.white));
                            if (getItemViewType(position) != VIEW_CURRENT_USER_STICKER)
                                holder.message.setTextColor(mContext.getResources().getColor(R.color.white));
                            break;
                        default:
                            holder.background.setBackgroundResource(R.drawable.background_chat_message_talkingto);
                            break;
                    }
                }
            } else if (getItemViewType(position) == VIEW_OTHER || getItemViewType(position) == VIEW_OTHER_STICKER) {
                holder.background.setBackgroundResource(R.drawable.background_chat_message_talkingto);
                // The nickname is hidden for user id 0, a missing nickname, or a private chat;
                // otherwise it shows as "@nick", yellow for events and cyan for groups.
                if (node.getUserId() == 0 || node.getNickname() == null || chat.isTypePrivate()) {
                    holder.nickNameEvent.setVisibility(View.GONE);
                } else {
                    holder.nickNameEvent.setText("@" + node.getNickname());
                    holder.nickNameEvent.setVisibility(View.VISIBLE);
                    if (chat.isTypeEvent()) {
                        holder.nickNameEvent.setTextColor(mContext.getResources().getColor(R.color.yellow_default));
                    }else if (chat.isTypeGroup()) {
                        holder.nickNameEvent.setTextColor(mContext.getResources().getColor(R.color.cyan_default));
                    }
                }
            }
            // Separator rows show the full created value, while message rows show only the part
            // Util.getHour takes from it.
            holder.timestamp.setText(new Util().getHour(node.getCreated()));

            if (node.getMessage() != null && !node.getMessage().isEmpty()) {
                if (holder.message != null) holder.message.setVisibility(View.VISIBLE);
                String message = node.getMessage();
                // Only rows whose view type is a sticker type show the sticker; others show text.
                if (getItemViewType(position) == VIEW_CURRENT_USER_STICKER || getItemViewType(position) == VIEW_OTHER_STICKER) {
                    // Strips the surrounding colons the same way getItemViewType does, so the
                    // drawable found here is the one that chose the sticker type.
                    Drawable drawable = StickerHelper.getSticker(node.getMessage().substring(1, node.getMessage().length() - 1), mContext);
                    if (holder.sticker != null) holder.sticker.setImageDrawable(drawable);
                } else {
                    holder.url = UrlGoGameUtil.getUrl(node.getMessage());
                    if (holder.url != null) {
                        holder.message.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onClick.onLink(holder.url);
                            }
                        });
                        // Only the detected link is colored within the message; a tap anywhere on
                        // the text view reports it.
                        Spannable spannable = UrlGoGameUtil.getMessageColorLink(holder.url, node.getMessage());
                        holder.message.setText(spannable);
                        holder.url = UrlGoGameUtil.getUrlFormated(holder.url);
                    } else {
                        holder.message.setText(node.getMessage());
                    }
                    // Restores full opacity on every text bind, whatever alpha the holder had
                    // before.
                    holder.message.setAlpha(1.0f);
                }
            } else {
                if (holder.message != null) holder.message.setVisibility(View.GONE);
            }
            if (node.getAttach() != null && !node.getAttach().isEmpty()) {
                try {
                    holder.attach.setVisibility(View.VISIBLE);
                    // skipMemoryCache(true) keeps the image out of Glide's memory cache, so each
                    // bind loads it again.
                    Glide.with(mContext)
                            .load(node.getAttach())
                            .skipMemoryCache(true)
                            .into(holder.attach);
                    // Returning false leaves the touch unconsumed, so the click listener below
                    // still fires.
                    holder.attach.setOnTouchListener((v, event) -> {
                        posX = event.getX();
                        posY = event.getY();
                        return false;
                    });
                    // Uses the position captured at bind time to scroll before passing the
                    // attachment URL to onImage.
                    holder.attach.setOnClickListener(view -> {
                        recyclerView.scrollToPosition(position);
                        onClick.onImage(node.getAttach());
                    });
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
            } else {
                if (holder.attach != null) holder.attach.setVisibility(View.GONE);
            }
        }

    }

    /**
     * These scroll values come straight from the RecyclerView given to the constructor; offset
     * plus extent reaches range when the list is scrolled to the end.
     */
    public int getScrollOffset() {
        return recyclerView.computeVerticalScrollOffset();
    }

    public int getScrollRange() {
        return recyclerView.computeVerticalScrollRange();
    }

    public int getScrollExtent() {
        return recyclerView.computeVerticalScrollExtent();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
