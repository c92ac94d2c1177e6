/*
 * Links the four view fields of GroupChatFragment to views in the inflated layout and clears them
 * again. The constructor looks up each view by id, and unbind nulls the fields and may run only
 * once.
 */
package evlebex.com.br.gogame.ui.view.chat;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;

public class GroupChatFragment_ViewBinding implements Unbinder {
  private GroupChatFragment target;

  public GroupChatFragment_ViewBinding(GroupChatFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ConstraintLayout.class);
    target.buttonEmptyChat = Utils.findRequiredViewAsType(source, R.id.button_empty_chat, "field 'buttonEmptyChat'", Button.class);
  }

  @Override
  public void unbind() {
    GroupChatFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatList = null;
    target.swipeContainer = null;
    target.empty = null;
    target.buttonEmptyChat = null;
  }
}
