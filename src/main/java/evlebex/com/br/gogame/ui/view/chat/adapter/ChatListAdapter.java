/*
 * Renders each chat as one row layout showing its name, formatted date, last message or an image
 * marker, a Glide-loaded avatar, and a coloured status badge. The badge's look depends on whether
 * the chat is an event, group or private chat. The fragment builds the adapter from its first
 * non-empty list and later refills it through updateChat, which replaces the contents and redraws
 * every row. Row clicks reach the shared OnListClick through holder.bind.
 */
package evlebex.com.br.gogame.ui.view.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.ChatItemNode;
import evlebex.com.br.gogame.util.general.Util;

import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter<ChatViewHolder> {

    /**
     * There is only one row type, so getItemViewType returns it for every position and
     * onCreateViewHolder ignores viewType.
     */
    private static final int VIEW_TYPE_CHAT = 0;
    private List<ChatItemNode> list;
    private OnListClick onListener;
    private Context context;
    private Util util;

    public ChatListAdapter(List<ChatItemNode> list, Context context, OnListClick onClick) {
        this.list = list;
        this.context = context;
        onListener = onClick;
        util = new Util();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_CHAT;
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.chat_card_layout_v2, parent, false);
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ChatViewHolder holder, int position) {
        final ChatItemNode chat = list.get(position);
        holder.bind(chat, onListener);
        holder.nick.setText(chat.getName());
        holder.date.setText(util.getPrettyDateWithoutConversion(chat.getDateMessage()));
        // Both badge views are made visible on each bind, because a recycled holder may have had
        // them hidden by the default status branch.
        holder.status.setVisibility(View.VISIBLE);
        holder.statusView.setVisibility(View.VISIBLE);
        // A non-null, non-empty attachment wins over text, so such a chat shows the image label
        // instead of its last message.
        if (chat.getLastAttach() != null && !chat.getLastAttach().equals("")) {
            holder.lastChat.setText("(Imagem)");
        } else {
            holder.lastChat.setText(util.getLastMessage(chat.getLastMessage()));
        }
        // A null or empty photo string falls back to the bg_avatar drawable.
        if (chat.getPhoto() != null && !chat.getPhoto().equals("")) {
            Glide.with(context).load(chat.getPhoto()).into(holder.profile);
        } else {
            Glide.with(context).load(R.drawable.bg_avatar).into(holder.profile);
        }
        // The checks run in the order event, group, private, and the first true one decides the
        // badge, border colour and type icon.
        if (chat.isTypeEvent()) {
            holder.statusView.setBackground(holder.statusView.getContext().getResources().
                    getDrawable(R.drawable.event_eclipse_background));
            holder.profile.setBorderColor(holder.profile.getResources().getColor(R.color.yellow_default));
            holder.chatType.setBackgroundResource(R.drawable.group_icon_chat_list);
            holder.status.setText(chat.getGame());
        } else if (chat.isTypeGroup()) {
            holder.statusView.setBackground(holder.statusView.getContext().getResources().
                    getDrawable(R.drawable.group_eclipse_background));
            holder.profile.setBorderColor(holder.profile.getResources().getColor(R.color.cyan));
            holder.chatType.setBackgroundResource(R.drawable.group_icon_chat_list);
            holder.status.setText(chat.getGame());
        } else if (chat.isTypePrivate()) {
            holder.chatType.setBackgroundResource(R.drawable.private_icon_chat_list);
                // Status 3 shows unavailable with a red border, 2 shows available with purple, and
                // 1 formats the game and platform into the playing text with green. Any other
                // value hides the badge, sets a gray border and resets the last-message typeface
                // and alpha.
                switch (chat.getStatus()) {
                case 3:
                    holder.statusView.setBackground(holder.statusView.getContext().getResources().
                            getDrawable(R.drawable.unavailable_eclipse_background));
                    holder.status.setText(holder.statusView.getContext().getResources().getString(R.string.unavailable_chat_string));
                    holder.profile.setBorderColor(holder.profile.getResources().getColor(R.color.red));
                    break;
                case 1:
                    String message = String.format(context.getResources().getString(R.string.playing_chat_string), chat.getGame(), chat.getPlatform());
                    holder.statusView.setBackground(holder.statusView.getContext().getResources().
                            getDrawable(R.drawable.playing_eclipse_background));
                    holder.status.setText(message);
                    holder.profile.setBorderColor(holder.profile.getResources().getColor(R.color.green));
                    break;
                case 2:
                    holder.statusView.setBackground(holder.statusView.getContext().getResources().
                            getDrawable(R.drawable.available_eclipse_background));
                    holder.status.setText(holder.statusView.getContext().getResources().getString(R.string.available_chat_string));
                    holder.profile.setBorderColor(holder.profile.getResources().getColor(R.color.purple));
                    break;
                default:
                    holder.statusView.setVisibility(View.GONE);
                    holder.status.setVisibility(View.GONE);
                    holder.profile.setBorderColor(holder.profile.getResources().getColor(R.color.gray));
                    holder.lastChat.setTypeface(null);
                    holder.lastChat.setAlpha(1f);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public void updateChat(List<ChatItemNode> chats) {
        // The list is the same object handed to the constructor, so it must support clear and
        // addAll; notifyDataSetChanged then rebinds every row.
        list.clear();
        list.addAll(chats);
        notifyDataSetChanged();
    }
}
