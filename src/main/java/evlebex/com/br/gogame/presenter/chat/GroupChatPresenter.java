/*
 * Holds a ChatListView, a GetGroupChatInteractor and a CompositeDisposable for group chat data;
 * clear disposes the subscriptions it tracks.
 */
package evlebex.com.br.gogame.presenter.chat;

import android.content.Context;
import android.util.Log;

import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.interactor.events.GetGroupChatInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class GroupChatPresenter {
    private ChatListView view;
    private GetGroupChatInteractor interactor;
    private CompositeDisposable disposable = new CompositeDisposable();

    public GroupChatPresenter(Context context, ChatListView view){
        this.view = view;
        interactor = new GetGroupChatInteractor(context);
        // Listener setup runs as part of construction, before any getData call.
        setupChatListeners();
    }
    public void getData(){

    }

    private void getDataFromCloud(){
    }
    private void setupChatListeners(){

    }
    public void clear(){
        this.disposable.clear();
    }

    private void renewToken(){
        // Renews the token through GoGameApp, stores the new value with setToken, then calls
        // getDataFromCloud to retry; a renewal error is only logged.
        this.disposable.add(GoGameApp.renewToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(goGameToken -> {
            GoGameApp.setToken(goGameToken.getResult());
            getDataFromCloud();
        }, e -> Log.e("RenewToken", e.toString())));
    }

}
