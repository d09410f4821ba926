/*
 * Room database with one Stat table at schema version 1. statDao builds a new StatDaoImpl over
 * this database on every call.
 */
package unnamed;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

/** 统计缓存库：一张 Stat 表，读写走 StatDaoImpl */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {

    public StatDao statDao() {
        return new StatDaoImpl(this);
    }
}
