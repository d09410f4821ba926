/*
 * Process-wide gateway to the stat cache. getInstance lazily builds one Room database file and
 * keeps the single StatDao taken from it, and every public method forwards straight to that DAO.
 * Both statics use double-checked locking on the class, with volatile so other threads see fully
 * built objects.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import java.util.List;

/** 统计缓存的仓库：一个库，一个 DAO */
public final class StatRepository {

    private static volatile StatRepository instance;
    private static volatile StatDatabase database;

    private final StatDao dao;

    private StatRepository(StatDatabase db) {
        // statDao hands out a new DAO on each call, so the repository keeps the one it gets here.
        dao = db.statDao();
    }

    public static StatDatabase getDatabase() {
        if (database == null) {
            synchronized (StatRepository.class) {
                if (database == null) {
                    Context context = SceneAdSdk.getSafeApplication();
                    // Built from the SDK's application context, under the fixed file name
                    // scene_stat_cache.db.
                    database = Room.databaseBuilder(context, StatDatabase.class, "scene_stat_cache.db").build();
                }
            }
        }
        return database;
    }

    public static StatRepository getInstance() {
        if (instance == null) {
            synchronized (StatRepository.class) {
                if (instance == null) {
                    // getDatabase takes the same class lock again. Java monitors are reentrant, so
                    // this nested locking does not deadlock.
                    instance = new StatRepository(getDatabase());
                }
            }
        }
        return instance;
    }

    public void save(Stat stat) {
        dao.insert(stat);
    }

    public void saveAll(List<Stat> stats) {
        dao.insertAll(stats);
    }

    public List<Stat> loadAll() {
        return dao.getAll();
    }

    public int count() {
        return dao.count();
    }

    public void deleteSessions(List<String> sessionIds) {
        dao.deleteByIds(sessionIds);
    }

    public void clearAll() {
        dao.deleteAll();
    }

    /** 删掉过旧的记录 */
    public void trim() {
        dao.deleteAllOld();
    }
}
