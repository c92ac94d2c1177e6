/*
 * Connects ChatListFragment's five bound fields to views under the fragment's inflated root. The
 * constructor looks each one up by id, stores it in the fragment and throws if the layout lacks
 * any of them. unbind() sets all five back to null. ButterKnife.bind(this, view) in onCreateView
 * finds this class by name and calls this constructor.
 */
package evlebex.com.br.gogame.ui.view.chat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class ChatListFragment_ViewBinding implements Unbinder {
    private ChatListFragment target;

    public ChatListFragment_ViewBinding(ChatListFragment target, View source) {
        this.target = target;

        target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", RecyclerView.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ConstraintLayout.class);
        target.iconEmptyChat = Utils.findRequiredViewAsType(source, R.id.icon_empty_chat, "field 'iconEmptyChat'", ImageView.class);
        target.buttonEmptyChat = Utils.findRequiredViewAsType(source, R.id.button_empty_chat, "field 'buttonEmptyChat'", Button.class);
    }

    @Override
    public void unbind() {
        ChatListFragment target = this.target;
        // unbind() can run only once. After it, the fragment's view fields are null, which matches
        // the null checks in ChatListFragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatList = null;
        target.swipeContainer = null;
        target.empty = null;
        target.iconEmptyChat = null;
        target.buttonEmptyChat = null;
    }
}
