/*
 * Room data-access interface for clock_table. It offers plain and LiveData reads of all rows,
 * single and batch insert, update, delete and lookup by clock_id.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/** @noinspection UnusedReturnValue*/
@Dao
public interface ClockDao {
    @Query("SELECT * FROM clock_table")
    List<ClockEntity> getAllClocks();

    /**
     * Room runs this query again and emits a new list whenever clock_table changes.
     */
    @Query("SELECT * FROM clock_table")
    LiveData<List<ClockEntity>> getAllClocksLive();

    @Insert
    long insert(ClockEntity clockEntity);

    @Insert
    void insert(List<ClockEntity> clockEntities);

    @Update
    void update(ClockEntity clockEntity);

    @Delete
    void delete(ClockEntity clockEntity);

    /**
     * Returns null when no row has the given clock_id.
     */
    @Query("SELECT * FROM clock_table WHERE clock_id = :alarmClockId")
    ClockEntity getClockById(int alarmClockId);
}
