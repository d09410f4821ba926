/*
 * Stores City records through a Room DAO. The synchronous methods run on the caller's thread, and
 * each Async variant posts the same work to a fixed two-thread pool. Every operation fetches the
 * DAO fresh through getDao, and a null database turns the operation into a silent no-op. An upsert
 * looks for an existing row by city code, then either inserts the City or copies that row's id
 * onto it before updating.
 */
package unnamed

import com.obraren.database.AppDatabase

import java.util.concurrent.Executors

/**
 * Room 记录存取工具：同步方法直接执行，异步方法通过两个线程的线程池执行。
 */
object AsyncRecordStore {

    private const val THREAD_COUNT: kotlin.Int = 2

    private val executor = Executors.newFixedThreadPool(THREAD_COUNT)

    /**
     * 异步插入或更新记录（存在同 cityCode 则覆盖字段）。
     */
    fun upsertAsync(city: City) {
        executor.execute { upsertOnExecutor(city) }
    }

    /**
     * 异步删除记录。
     */
    fun deleteAsync(city: City) {
        executor.execute { deleteOnExecutor(city) }
    }

    /**
     * 同步删除记录。
     */
    fun deleteNow(city: City) {
        val dao = getDao()
        dao?.delete(city)
    }

    /**
     * 异步查询所有记录。
     */
    fun queryAllAsync(callback: QueryCallback? = null) {
        executor.execute { queryAllOnExecutor(callback) }
    }

    /**
     * 同步查询所有记录。
     */
    fun getAllRecords(): List<City>? {
        // Any exception from the DAO is swallowed and returned as null, the same result as having
        // no database.
        return try {
            getDao()?.getAll()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 同步插入或更新记录（根据 cityCode 唯一性处理）。
     */
    fun upsertNow(city: City) {
        upsert(city)
    }

    // ================= 内部实现 =================

    private fun upsertOnExecutor(city: City) {
        upsert(city)
    }

    private fun upsert(city: City) {
        val dao = getDao()
        dao?.let {
            // 先按 cityCode 查重
            val existing = it.findByCityCode(city.getCityCode())
            if (existing == null) {
                it.insert(city)
            } else {
                // This mutates the caller's City so that update targets the stored row; for
                // example, an existing row with id 5 gives this City id 5.
                city.setId(existing.getId())
                it.update(city)
            }
        }
    }

    private fun deleteOnExecutor(city: City) {
        getDao()?.delete(city)
    }

    private fun queryAllOnExecutor(callback: QueryCallback?) {
        try {
            val list = getDao()?.getAll()
            // The callback runs on a pool thread, and the list passed to it is null when no DAO is
            // available.
            callback?.onSuccess(list)
        } catch (e: Exception) {
            callback?.onFailure()
        }
    }

    fun getDatabase(): AppDatabase? {
        return AppDatabaseProvider.getInstance(AppContextHolder.getInstance().context).database
    }

    fun getDao(): RecordDao? {
        val db: AppDatabase? = getDatabase()
        return db?.getAppDao()
    }
}
