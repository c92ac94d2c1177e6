package evlebex.com.br.gogame.data.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A chat message kept in the message table; room_id is the chat it belongs to.
 */
@Entity(tableName = "message")
public class Message {

    @PrimaryKey
    private int id;

    @ColumnInfo(name = "room_id")
    private String roomId;

    public Message() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
