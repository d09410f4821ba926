/*
 * Room data access for the cityinfo table, where pid serves as the display order: getAll sorts by
 * it and updateSortOrder rewrites it for one city code.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.obraren.database.bean.CityInfo;

import java.util.List;

@Dao
public interface CityInfoDao {
    @Query("SELECT * FROM cityinfo order  by  pid")
    List<CityInfo> getAll();

    @Insert
    void insert(CityInfo cityInfo);

    @Delete
    void delete(CityInfo cityInfo);

    /**
     * LIKE with a bare parameter matches the whole value, so wildcards apply only if the caller
     * passes them. Single-row queries return null when nothing matches.
     */
    @Query("SELECT * FROM cityinfo WHERE cityCode LIKE :code")
    CityInfo findByCityCode(String code);

    @Query("UPDATE cityinfo SET pid = :sortOrder WHERE citycode = :code")
    void updateSortOrder(int sortOrder, String code);

    @Query("SELECT * FROM cityinfo WHERE uid LIKE :uid")
    CityInfo findByUid(int uid);

    @Query("SELECT * FROM cityinfo WHERE name__cn LIKE :name__cn")
    CityInfo findByNameCn(String name__cn);

    @Query("UPDATE cityinfo SET mixTemperature = :low,maxTemperature = :hight,weather = :weather WHERE citycode = :code")
    void updateWeather(String low, String hight, String weather, String code);

    @Update
    void updateCity(CityInfo cityInfo);

    @Insert
    void insertAll(CityInfo... cityInfos);
}
