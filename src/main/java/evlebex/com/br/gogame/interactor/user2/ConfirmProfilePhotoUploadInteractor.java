/*
 * Passes a timestamp string to User2Repository.confirmProfilePhotoUpload and returns its
 * Observable unchanged, with one repository built per instance from the Context.
 */
package evlebex.com.br.gogame.interactor.user2;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;

import io.reactivex.Observable;

public class ConfirmProfilePhotoUploadInteractor {

    private User2Repository repository;

    public ConfirmProfilePhotoUploadInteractor(Context context) {
        this.repository = new User2Repository(context);
    }

    public Observable<Object> execute(String timestamp){
        return repository.confirmProfilePhotoUpload(timestamp);
    }

}
