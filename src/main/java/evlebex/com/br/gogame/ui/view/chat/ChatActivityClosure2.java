/*
 * Subclasses Gson's TypeToken to capture List<MessageNode> as a generic type, keeping the
 * ChatActivity that creates it.
 */
package evlebex.com.br.gogame.ui.view.chat;

import com.google.gson.reflect.TypeToken;

import evlebex.com.br.gogame.data.models.MessageNode;

import java.util.List;

class ChatActivityClosure2 extends TypeToken<List<MessageNode>> {
    final ChatActivity activity;

    ChatActivityClosure2(ChatActivity activity) {
        super();
        this.activity = activity;
    }
}
