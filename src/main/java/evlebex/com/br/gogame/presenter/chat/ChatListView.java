package evlebex.com.br.gogame.presenter.chat;

import evlebex.com.br.gogame.data.models.ChatItemNode;

import java.util.List;

/**
 * Callbacks a chat list screen implements; presenters call setupList with the loaded chats.
 */
public interface ChatListView {
    void setupList(List<ChatItemNode> list);
    void showEmptyLayout(String message, boolean isList);
}
