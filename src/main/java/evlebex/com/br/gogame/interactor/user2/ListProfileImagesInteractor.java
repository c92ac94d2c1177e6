/*
 * Fetches the profile image list through User2Repository.listProfileImages and returns it still
 * wrapped in GoGameResponse; the repository is built once per instance from the Context.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.ProfileImageList;

import io.reactivex.Observable;

public class ListProfileImagesInteractor {

    private User2Repository repository;

    public ListProfileImagesInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    public Observable<GoGameResponse<ProfileImageList>> execute(){
        return repository.listProfileImages();
    }

}
