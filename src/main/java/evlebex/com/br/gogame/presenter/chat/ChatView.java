package evlebex.com.br.gogame.presenter.chat;

import evlebex.com.br.gogame.data.models.ChatItemNode;
import evlebex.com.br.gogame.data.models.Group;
import evlebex.com.br.gogame.data.models.MessageNode;
import evlebex.com.br.gogame.data.models.Sticker;

import java.util.List;

/**
 * Callbacks ChatPresenter invokes on the main thread; each request has a matching success callback
 * and, for most, a failure callback so the screen can react to either outcome.
 */
public interface ChatView {
    void setupChat(ChatItemNode chatItemNode);
    void showEmptyChat();
    void hideEmptyChat();
    void failGetChat();
    void failSendMessage();
    void successSendMessage();
    void failLoadMessages();
    void setupAdapter(List<MessageNode> messageNodeList);
    void addMessage(List<MessageNode> list);
    void scrollToBottom();
    void showStickers(List<Sticker> list);
    void sendSticker(Sticker sticker);
    void startGroup(Group group);
    void failStartGroup();
}
