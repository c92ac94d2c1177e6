/*
 * Drives a single chat screen: fetching the chat, its group and messages, sending messages,
 * loading stickers and toggling push notifications, each through ChatHistoryInteractor or
 * StickerInteractor. Every request is subscribed on the RxJava io scheduler and reports back to
 * the ChatView on the Android main thread. Each subscription is added to one CompositeDisposable
 * that clear disposes, which cancels anything still in flight. Requests are independent of one
 * another, so when several run at once their view callbacks arrive in whatever order they
 * complete.
 */
package evlebex.com.br.gogame.presenter.chat;

import android.app.Activity;
import android.util.Log;

import evlebex.com.br.gogame.data.models.Sticker;
import evlebex.com.br.gogame.interactor.user2.ChatHistoryInteractor;
import evlebex.com.br.gogame.interactor.user2.StickerInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatPresenter {
    /**
     * Collects all subscriptions so clear can cancel pending requests together.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private ChatView view;
    private ChatHistoryInteractor chatHistoryInteractor;
    private StickerInteractor stickerInteractor;
    private String TAG = "ChatPresenter";

    public ChatPresenter(ChatView view, Activity activity){
        this.view = view;
        this.chatHistoryInteractor = new ChatHistoryInteractor(activity);
        this.stickerInteractor = new StickerInteractor(activity);
    }

    public void getChat(String chat_id){
        Log.i("ChatTag", "getChat");
        // Success hands the ChatItemNode to setupChat; any error, network or otherwise, is logged
        // and then reported through failGetChat.
        this.disposable.add(this.chatHistoryInteractor.getChat(chat_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(chatItemNode -> {
                    this.view.setupChat(chatItemNode);
                }, e -> {
                    Log.e("ChatTag", e.toString());
                    this.view.failGetChat();
                }));
    }

    public void sendMessage(String chat_id, HashMap params){
        Log.i("ChatTag", "sendMessage");
        // Shares its success and failure callbacks with sendMessageTicket, so the view cannot tell
        // which of the two requests completed.
        this.disposable.add(this.chatHistoryInteractor.sendMessage(chat_id, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(success -> {
                    this.view.successSendMessage();
                }, e -> {
                    Log.e("ChatTag", e.toString());
                    this.view.failSendMessage();}));
    }

    public void sendMessageTicket(HashMap params){
        Log.i("ChatTag", "sendMessageTicket");
        this.disposable.add(this.chatHistoryInteractor.sendMessageTicket(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(success -> {
                    this.view.successSendMessage();
                }, e -> {
                    Log.e("ChatTag", e.toString());
                    this.view.failSendMessage();}));
    }

    public void loadGroup(int groupId){
        Log.i("ChatTag", "buscar novas mensagens");
        // Errors go straight to failStartGroup without being logged.
        this.disposable.add(this.chatHistoryInteractor.getGroup(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(group -> {
                    this.view.startGroup(group);
                }, e -> this.view.failStartGroup()));
    }

    public void loadMessages(String chat_id){
        Log.i("ChatTag", "buscar novas mensagens");
        // The full list replaces the adapter contents through setupAdapter, whereas loadMessage
        // below appends through addMessage.
        this.disposable.add(this.chatHistoryInteractor.getMessages(chat_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(messages -> {
                    this.view.setupAdapter(messages);
                }, e -> this.view.failLoadMessages()));

    }

    public void loadMessage(String chat_id){
        Log.i("ChatTag", "buscar nova mensagen");
        // Failures are only logged; the view receives no callback, so a failed fetch shows
        // nothing.
        this.disposable.add(this.chatHistoryInteractor.getMessage(chat_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(messages -> {
                    this.view.addMessage(messages);
                }, e -> {
                    Log.e("ChatTag", e.toString());
                }));
    }

    public void loadStickers(){
        Log.i("ChatTag", "loadStickers");
        this.disposable.add(stickerInteractor.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(map -> {
                            // Turns the name-to-image map into Sticker objects in the map's key
                            // iteration order, wrapping each key in colons: a key smile becomes
                            // the code :smile: paired with that key's image.
                            List<Sticker> list = new ArrayList<>();
                            String[] keys = map.keySet().toArray(new String[]{});
                            for(int i = 0; i < map.size(); i++) {
                                Sticker sticker = new Sticker();
                                sticker.setCode(":" + keys[i] + ":");
                                sticker.setImage(map.get(keys[i]));
                                list.add(sticker);
                            }
                            view.showStickers(list);
                            }, e -> {
                    // String.valueOf keeps the log call working when the exception has no message,
                    // writing null instead.
                    Log.e(TAG, String.valueOf(e.getMessage()));
                }));

    }

    public void pushNotification(HashMap params){
        Log.i("ChatTag", "pushNotification");
        // This and the two notification toggles below are fire-and-forget; their results are only
        // logged.
        this.disposable.add(this.chatHistoryInteractor.pushNotification(params).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    Log.i("ChatTag", "push notification enviado");
                }, e -> Log.e("ChatTag", e.toString())));
    }

    public void disableNotification(HashMap params){
        Log.i("ChatTag", "disableNotification");
        this.disposable.add(this.chatHistoryInteractor.disableNotification(params).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    Log.i("ChatTag", "disabilitado recebimento de notificacao");
                }, e -> Log.e("ChatTag", e.toString())));
    }

    public void enableNotification(HashMap params){
        Log.i("ChatTag", "enableNotification");
        this.disposable.add(this.chatHistoryInteractor.enableNotification(params).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    Log.i("ChatTag", "habilitado recebimento de notificacao");
                }, e -> Log.e("ChatTag", e.toString())));
    }

    public void clear(){
        // Disposes every pending request while keeping the composite reusable for new ones.
        this.disposable.clear();
    }
}
