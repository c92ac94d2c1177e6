package evlebex.com.br.gogame.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import evlebex.com.br.gogame.data.daos.ChatDao;
import evlebex.com.br.gogame.data.daos.FailedRequestDao;
import evlebex.com.br.gogame.data.daos.MessageDao;
import evlebex.com.br.gogame.data.models.ChatItem;
import evlebex.com.br.gogame.data.models.FailedRequest;
import evlebex.com.br.gogame.data.models.Message;
import evlebex.com.br.gogame.util.converters.UserListTypeConverter;

/**
 * The local database: cached chats and messages, and the contact messages still to be sent.
 * The DAOs are plain (blocking) calls, so callers run them off the main thread.
 */
@Database(entities = {ChatItem.class, Message.class, FailedRequest.class}, version = 1, exportSchema = false)
@TypeConverters({UserListTypeConverter.class})
public abstract class GoGameRoomDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "gogame_database";

    private static volatile GoGameRoomDatabase instance;

    public abstract ChatDao chatDao();

    public abstract MessageDao messageDao();

    public abstract FailedRequestDao requestDao();

    public static GoGameRoomDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (GoGameRoomDatabase.class) {
                if (instance == null) {
                    // screens ask in their field initialisers, before they have a context: use the app's
                    instance = Room.databaseBuilder(evlebex.com.br.gogame.di.GoGameApp.getInstance(),
                            GoGameRoomDatabase.class, DATABASE_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
