/*
 * Loads the current user's chat list and toggles chat notifications for a ChatListView, using
 * RxJava subscriptions held in one CompositeDisposable. Results are observed on the Android main
 * thread, so the view is only touched from the UI thread, and clear disposes any pending requests.
 */
package evlebex.com.br.gogame.presenter.chat;

import android.content.Context;
import android.util.Log;

import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.interactor.user2.ChatFriendsInteractor;
import evlebex.com.br.gogame.interactor.user2.ChatHistoryInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class ChatListPresenter {
    private ChatListView view;
    private ChatFriendsInteractor interactor;
    /**
     * Holds every subscription this presenter starts so clear can dispose them together.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private ChatHistoryInteractor chatHistoryInteractor;

    public ChatListPresenter(Context context, ChatListView view){
        this.view = view;
        this.interactor = new ChatFriendsInteractor(context);
        this.chatHistoryInteractor= new ChatHistoryInteractor(context);
    }

    public void getlistChats(){
        Log.i("ChatListTag", "getlistChats");
        // On failure the view still gets setupList with an empty list, so the screen is set up
        // whether or not the load succeeds.
        this.disposable.add(this.interactor.listFull(GoGameApp.getInstance().getCurrentUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatItemNodes -> {
                    this.view.setupList(chatItemNodes);}, e -> {
                    Log.e("ChatTag", e.toString());
                    this.view.setupList(new ArrayList<>());
                }));
    }

    public void enableNotification(HashMap params){
        Log.i("ChatTag", "enableNotification");
        // Fire-and-forget: the response is only logged and the view hears nothing of success or
        // failure.
        this.disposable.add(this.chatHistoryInteractor.enableNotification(params).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    Log.i("ChatTag", "habilitado recebimento de notificacao");
                }, e -> Log.e("ChatTag", e.toString())));
    }

    public void clear(){
        // clear disposes the held subscriptions but, unlike dispose, leaves the composite usable
        // for later calls.
        this.disposable.clear();
    }
}
