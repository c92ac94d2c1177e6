/*
 * Creates a chat through ChatFriendsInteractor and, once the new ChatItemNode arrives, tells the
 * NewChatView to open it by id. The request is subscribed on the io scheduler and its result
 * handled on the main thread.
 */
package evlebex.com.br.gogame.presenter.chat;

import android.app.Activity;
import android.util.Log;

import evlebex.com.br.gogame.interactor.user2.ChatFriendsInteractor;
import evlebex.com.br.gogame.ui.view.profile.NewChatView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class NewChatPresenter {
    private NewChatView view;
    private ChatFriendsInteractor chatFriendsInteractor;
    private CompositeDisposable disposable = new CompositeDisposable();

    public NewChatPresenter(NewChatView view, Activity activity){
        this.view = view;
        this.chatFriendsInteractor = new ChatFriendsInteractor(activity);
    }

    public void newChat(HashMap<String, Object> param){
        this.disposable.add(this.chatFriendsInteractor.newChat(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(chatItemNode -> {
                    // The numeric id is handed over as a string via String.valueOf; failures are
                    // only logged, so the view gets no callback.
                    this.view.callNewChatPrivate(String.valueOf(chatItemNode.getId()));
                    }, e -> Log.e("ChatTag", e.toString())));
    }
}
