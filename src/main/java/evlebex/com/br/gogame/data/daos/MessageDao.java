/*
 * Room DAO for the message table. Reads return one chat's messages, and inserts replace any row
 * with the same primary key.
 */
package evlebex.com.br.gogame.data.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import evlebex.com.br.gogame.data.models.Message;

import java.util.List;

/**
 * Cached chat messages, kept per chat (room_id).
 */
@Dao
public interface MessageDao {

    /**
     * An unknown roomId gives an empty list, since Room returns an empty List when no rows match.
     */
    @Query("SELECT * FROM message WHERE room_id = :roomId ORDER BY id")
    List<Message> getChatHistoty(String roomId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Message message);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Message> messages);

    @Query("DELETE FROM message")
    void deleteAll();
}
