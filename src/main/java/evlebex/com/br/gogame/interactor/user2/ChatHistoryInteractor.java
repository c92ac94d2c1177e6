/*
 * Groups chat history and messaging calls over one User2Repository: reading history and message
 * lists by key, fetching a chat or group, sending messages, pushing and toggling notifications,
 * and saving or deleting history. Every method forwards to the repository and returns its stream
 * unchanged.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;
import evlebex.com.br.gogame.data.models.ChatItemNode;
import evlebex.com.br.gogame.data.models.Group;
import evlebex.com.br.gogame.data.models.Message;
import evlebex.com.br.gogame.data.models.MessageNode;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class ChatHistoryInteractor {

    /**
     * Package-private rather than private, so classes in the same package can reach it.
     */
    User2Repository repository;

    public ChatHistoryInteractor(Context context){
        this.repository = new User2Repository(context);
    }

    /**
     * Uses the key-taking overload of chatHistory; saveHistory and saveMessage use its list and
     * single-message overloads, which are chosen at compile time by argument type.
     */
    public Observable<List<Message>> getHistory(String key){
        return repository.chatHistory(key);
    }

    public Observable<List<MessageNode>> getMessages(String key){
        return repository.chatMessageList(key);
    }

    public Observable<List<MessageNode>> getMessage(String key){
        return repository.chatMessage(key);
    }

    public Observable<ChatItemNode> getChat(String chatId){
        return repository.getChat(chatId);
    }

    public Observable<Group> getGroup(int id){
        return repository.getGroup(id);
    }

    public Observable<Object> sendMessage(String chatId, HashMap params){
        return repository.sendMessage(chatId, params);
    }

    public Observable<Object> sendMessageTicket(HashMap params){
        return repository.sendMessageTicket(params);
    }

    public Observable<Object> pushNotification(HashMap params){
        return repository.pushNotification(params);
    }

    public Observable<Object> enableNotification(HashMap params){
        return  repository.enableNotification(params);
    }

    public Observable<Object> disableNotification(HashMap params){
        return repository.disableNotification(params);
    }

    /**
     * Writes the whole list; the Completable signals only completion or an error.
     */
    public Completable saveHistory(List<Message> list){
        return repository.chatHistory(list);
    }

    public Completable saveMessage(Message message){
        return repository.chatHistory(message);
    }

    public Completable deleteHistory(){
        return repository.deleteHistory();
    }



}
