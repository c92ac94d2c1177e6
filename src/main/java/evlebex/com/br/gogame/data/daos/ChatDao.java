/*
 * Room DAO for the chat_item table. Inserts replace rows that share an id, and reads split the
 * cache on the is_group column.
 */
package evlebex.com.br.gogame.data.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import evlebex.com.br.gogame.data.models.ChatItem;

import java.util.List;

/**
 * Cached chats: group chats have is_group 1, private chats 0.
 */
@Dao
public interface ChatDao {

    /**
     * REPLACE overwrites a chat whose id is already stored instead of failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ChatItem> items);

    @Query("SELECT * FROM chat_item WHERE is_group = 1")
    List<ChatItem> getGroupChat();

    @Query("SELECT * FROM chat_item WHERE is_group = 0")
    List<ChatItem> getPrivateChat();

    @Query("DELETE FROM chat_item")
    void deleteAll();
}
