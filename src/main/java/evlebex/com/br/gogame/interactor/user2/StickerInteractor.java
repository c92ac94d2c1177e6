/*
 * Loads stickers through a repository built from the given context: either all of them as
 * drawables keyed by string, or the single drawable for one named folder.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;

import io.reactivex.Observable;

import java.util.Map;

public class StickerInteractor {
    private User2Repository repository;
    public StickerInteractor(Context context){ repository = new User2Repository(context);}
    public Observable<Map<String, Drawable>> execute(){ return repository.getAllStickers(); }
    public Observable<Drawable> execute(String folder){ return repository.getSticker(folder); }
}
