/*
 * Updates an event and loads the sticker set for a group chat. Both calls run on the I/O scheduler
 * and handle their results on the main thread. Stickers arrive as a map and are turned into
 * Sticker objects for the view. The event update gives the view nothing, and errors from either
 * call are only logged.
 */
package evlebex.com.br.gogame.presenter.group;

import android.content.Context;
import android.util.Log;

import evlebex.com.br.gogame.data.models.Sticker;
import evlebex.com.br.gogame.interactor.events.UpdateEventDateInteractor;
import evlebex.com.br.gogame.interactor.user2.StickerInteractor;
import evlebex.com.br.gogame.presenter.chat.ChatView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GroupChatPresenter {

    private String TAG = "GroupChatPresenter";

    private CompositeDisposable disposable = new CompositeDisposable();
    private UpdateEventDateInteractor interactor;
    private ChatView view;
    private StickerInteractor stickerInteractor;

    public GroupChatPresenter(ChatView view, Context context) {
        this.view = view;
        this.interactor = new UpdateEventDateInteractor(context);
        this.stickerInteractor = new StickerInteractor(context);
    }

    /**
     * The update's result is discarded, so the view sees neither its success nor its failure.
     */
    public void upadteEvent(String event_id) {
        disposable.add(interactor.execute(event_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {

                }, throwable -> {
                    Log.e("GroupChat", throwable.toString());
                }));

    }

    public void loadStickers() {
        disposable.add(stickerInteractor.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stickers -> {
                    List<Sticker> sticksList = new ArrayList<>();
                    Sticker sticker;
                    // Keys are copied to an array in the map's iteration order, and that order
                    // becomes the order of the sticker list.
                    String[] keys = stickers.keySet().toArray(new String[0]);
                    for (int i = 0; i < stickers.size(); i++) {
                        sticker = new Sticker();
                        // Each key becomes a colon-wrapped code, so a key smile gives :smile:, and
                        // the map value for that key becomes the image.
                        sticker.setCode(":" + keys[i] + ":");
                        sticker.setImage(stickers.get(keys[i]));
                        sticksList.add(sticker);
                    }

                    view.showStickers(sticksList);
                }, throwable -> {
                    Log.e(TAG, throwable.toString());
                }));
    }
}
