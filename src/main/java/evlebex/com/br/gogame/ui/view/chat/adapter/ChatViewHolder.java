/*
 * Holds the views of one chat-list row and passes a tap on the row to a listener. The row views
 * are public for the caller to fill, while bind only stores the chat and the listener that onClick
 * uses.
 */
package evlebex.com.br.gogame.ui.view.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.ChatItemNode;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public class ChatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView nick;
    public TextView date;
    public View statusView;
    public View chatType;
    public TextView status;
    public RoundedImageView profile;
    public TextView lastChat;
    public ImageView verified;
    private ChatItemNode chat;
    private OnListClick clickListener;

    /**
     * The row's click listener is set here, before bind; bind must run before the row can be
     * tapped, because onClick calls the stored listener.
     */
    public ChatViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        nick = itemView.findViewById(R.id.edit_nickname);
        date = itemView.findViewById(R.id.date);
        statusView = itemView.findViewById(R.id.status_view);
        chatType = itemView.findViewById(R.id.image_chat_type);
        status = itemView.findViewById(R.id.status);
        profile = itemView.findViewById(R.id.cover);
        lastChat = itemView.findViewById(R.id.text_last_message);
        verified = itemView.findViewById(R.id.verified);
    }

    public void bind(ChatItemNode chat, OnListClick clickListener) {
        this.chat = chat;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        // Passes the bound ChatItemNode as the Object argument.
        clickListener.onClick(chat);
    }
}
