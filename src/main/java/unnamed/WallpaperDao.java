/*
 * Room DAO over four tables. Favorite, download and setting records are looked up by genId or
 * listed by type, and watch-video records are only inserted. Each insert uses REPLACE, so a row
 * clashing on a key is replaced instead of failing.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.tools.base.bean.db.DownloadInfo;
import com.tools.base.bean.db.FavoriteInfo;
import com.tools.base.bean.db.SettingInfo;
import com.tools.base.bean.db.WatchVideoInfo;

import java.util.List;

/**
 * 壁纸库 db_wallpaper 的访问接口（收藏、下载、设置、看视频记录）
 */
@Dao
public interface WallpaperDao {

    /**
     * findByGenId and queryFavorite run the same query; with LIMIT 1 the result is one row, or
     * null when none matches.
     */
    @Query("SELECT * FROM favorite_info WHERE genId = :genId LIMIT 1")
    FavoriteInfo findByGenId(String genId);

    @Query("SELECT * FROM favorite_info WHERE genId = :genId LIMIT 1")
    FavoriteInfo queryFavorite(String genId);

    @Query("SELECT * FROM favorite_info WHERE type = :type")
    List<FavoriteInfo> queryByType(int type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FavoriteInfo info);

    @Update
    void update(FavoriteInfo info);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWatchVideo(WatchVideoInfo info);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDownloadInfo(DownloadInfo info);

    @Query("SELECT * FROM download_info WHERE genId = :genId LIMIT 1")
    DownloadInfo getDownloadInfo(String genId);

    @Delete
    void deleteDownloadInfo(DownloadInfo info);

    @Query("SELECT * FROM download_info WHERE type = :type")
    List<DownloadInfo> queryDownloadList(int type);

    @Query("SELECT * FROM setting_info WHERE type = :type")
    List<SettingInfo> queryItemList(int type);

    @Query("SELECT * FROM setting_info WHERE genId = :genId LIMIT 1")
    SettingInfo getSettingInfo(String genId);

    @Delete
    void deleteSettingInfo(SettingInfo info);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSettingInfo(SettingInfo info);
}
