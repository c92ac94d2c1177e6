/*
 * Picks between the repository's local group chat list and a cloud version, chosen by the boolean
 * flag given to execute.
 */
package evlebex.com.br.gogame.interactor.events;

import android.content.Context;

import evlebex.com.br.gogame.api.repositories.old.EventsRepository;
import evlebex.com.br.gogame.data.models.ChatItem;

import io.reactivex.Observable;

import java.util.List;

public class GetGroupChatInteractor {
    private EventsRepository repository;

    public GetGroupChatInteractor(Context context){
        this.repository = new EventsRepository(context);
    }

    public Observable<List<ChatItem>> execute(boolean local){
        if(local){
            return this.repository.getGroupLocal();
        }else{
            // Java evaluates both listEvents calls, "created" first and then "all", before
            // getGroupCloud is entered, and their results become its two arguments.
            return this.repository.getGroupCloud(this.repository.listEvents("created"), this.repository.listEvents("all"));
        }

    }
}
