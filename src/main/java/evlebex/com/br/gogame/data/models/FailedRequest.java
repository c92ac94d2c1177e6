package evlebex.com.br.gogame.data.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A contact message that could not be sent, kept in the failed_request table until
 * FailedRequestsService sends it.
 */
@Entity(tableName = "failed_request")
public class FailedRequest {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public String subject;

    public String text;
}
