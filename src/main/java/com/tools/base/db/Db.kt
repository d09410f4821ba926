/*
 * Defines the Room database over four entity tables and gives one shared, lazily built instance of
 * it. All DAO work goes through sync2, which is synchronized so blocks run one at a time. submit
 * and runAsync wrap a block in an Observable using the shared applySchedulers. runAsync hands the
 * result, or null on error, to a callback. closeAsync closes the database on the io scheduler and
 * clears the cached instance, so the next call rebuilds it.
 */
package com.tools.base.db

import android.annotation.SuppressLint
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.tools.base.bean.db.DownloadInfo
import com.tools.base.bean.db.FavoriteInfo
import com.tools.base.bean.db.SettingInfo
import com.tools.base.bean.db.WatchVideoInfo
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.DaoBlock
import unnamed.WallpaperDao
import unnamed.applySchedulers

@Database(
        entities = [FavoriteInfo::class, DownloadInfo::class, WatchVideoInfo::class, SettingInfo::class],
        version = DbUpgradeManager.VERSION,
        exportSchema = false
)
abstract class Db : RoomDatabase() {

    abstract val dao: WallpaperDao

    companion object {

        private val dbName2: String
            get() = "db_wallpaper"

        /**
         * Null until first use and again after closeAsync closes it.
         */
        private var instance: Db? = null

        /**
         * Allows queries on the main thread and registers the 3 to 4 migration, so version 3 data
         * is kept. Any other upgrade with no migration path recreates the tables and drops their
         * data.
         */
        private fun buildDatabase(): Db {
            return Room.databaseBuilder(Utils.getApp(), Db::class.java, dbName2)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .addMigrations(DbUpgradeManager.MIGRATION_3_4)
                    .build()
        }

        private fun getOrCreateInstance(): Db? {
            if (instance == null) {
                instance = buildDatabase()
            }
            return instance
        }

        /**
         * Fire-and-forget: runs the block and discards its result.
         */
        fun <R> submit(block: DaoBlock<in WallpaperDao, out R>) {
            createObservable(block).subscribe()
        }

        @SuppressLint("CheckResult")
        fun <R> runAsync(block: DaoBlock<in WallpaperDao, out R>, callback: DaoBlock<in R?, Unit>) {
            createObservable(block).subscribe(object : Observer<R> {

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: R & Any) {
                    callback.invoke(t)
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    callback.invoke(null)
                }

            })
        }

        fun closeAsync() {
            Observable.fromCallable {
                // Closes only an open database, then drops the cached instance so the next sync2
                // builds a fresh one.
                if (getOrCreateInstance()?.isOpen == true) {
                    getOrCreateInstance()?.close()
                    instance = null
                }
            }
                    .subscribeOn(Schedulers.io())
                    .subscribe()
        }


        private fun <R> createObservable(block: DaoBlock<in WallpaperDao, out R>): Observable<R> {
            // The block does not run until subscription, and then under sync2's lock.
            return Observable.fromCallable { sync2(block) }
                    .applySchedulers()
        }

        /**
         * Synchronized on the companion, so concurrent blocks never share the DAO at the same
         * time; it falls back to a fresh build if no instance is cached.
         */
        @Synchronized
        fun <R> sync2(block: DaoBlock<in WallpaperDao, out R>): R {
            return block.invoke((getOrCreateInstance() ?: buildDatabase()).dao)
        }

    }
}
