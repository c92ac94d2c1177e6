/*
 * Room DAO for the failed_request queue: rows are added one at a time, read back in id order and
 * deleted singly by id.
 */
package evlebex.com.br.gogame.data.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import evlebex.com.br.gogame.data.models.FailedRequest;

import java.util.List;

/**
 * Contact messages that could not be sent yet, oldest first.
 */
@Dao
public interface FailedRequestDao {

    @Insert
    void insert(FailedRequest request);

    @Query("SELECT * FROM failed_request ORDER BY id")
    List<FailedRequest> getRequests();

    @Query("DELETE FROM failed_request WHERE id = :id")
    void deleteRequest(int id);
}
