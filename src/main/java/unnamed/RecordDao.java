/*
 * Room data access for the city table: all rows ordered by id, one lookup by city code, and
 * insert, update and delete of a City, the last two matched by primary key.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface RecordDao {
    @Query("SELECT * FROM city ORDER BY id")
    List<City> getAll();

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM city WHERE cityCode = :cityCode LIMIT 1")
    City findByCityCode(String cityCode);

    @Insert
    void insert(City city);

    @Update
    void update(City city);

    @Delete
    void delete(City city);
}
