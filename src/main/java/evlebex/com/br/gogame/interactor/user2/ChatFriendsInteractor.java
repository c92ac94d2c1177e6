/*
 * Groups chat operations over one User2Repository; most methods return the repository's stream
 * unchanged, while execute merges and sorts what from emits.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;
import evlebex.com.br.gogame.data.models.ChatItem;
import evlebex.com.br.gogame.data.models.ChatItemNode;
import evlebex.com.br.gogame.data.models.NewChatNode;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class ChatFriendsInteractor {

    private User2Repository repository;

    public ChatFriendsInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    public Observable<List<ChatItemNode>> listFull(String userId){
        return repository.chatListFull(userId);
    }

    /**
     * Each list from from() is flattened into single items, and all of them are collected into one
     * list in ChatItem's natural order, so ChatItem must be Comparable; 1 is only the initial
     * buffer size. The list is emitted once the source completes: lists [b, a] then [c] give one
     * list [a, b, c].
     */
    public Observable<List<ChatItem>> execute(boolean isLocal) {
        return from(isLocal).flatMap(Observable::fromIterable)
                .toSortedList(1)
                .toObservable();
    }

    public Observable<NewChatNode> newChat(HashMap<String, Object> params){
        return repository.newChat(params);
    }

    public Observable<ChatItemNode> getChat(String id){
        return repository.getChat(id);
    }

    public Completable deleteChat(){
        return repository.deleteChat();
    }

    /**
     * True reads the local copy, false the cloud one.
     */
    public Observable<List<ChatItem>> from(boolean isLocal) {
        return isLocal ? repository.chatFriendsLocal() : repository.chatFriendsCloud();
    }

    public Observable<ChatItem> getChatItem(String id) {
        return repository.getChatItem(id);
    }
}
