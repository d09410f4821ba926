/*
 * Holds the schema version that Db declares and the migration from version 3 to 4 that Db's
 * builder registers.
 */
package com.tools.base.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * @describe:数据库版本升级管理器
 */

object DbUpgradeManager {

    /**
     * Must go up together with a new Migration, or Room cannot upgrade existing installs.
     */
    const val VERSION = 4

    /* ***** 3.4 Start ***** */
    val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        // Adds a non-null categoryName column to each of the four entity tables; existing rows
        // take the column default.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("alter table download_info add column categoryName TEXT NOT NULL default ''")
            database.execSQL("alter table favorite_info add column categoryName TEXT NOT NULL default ''")
            database.execSQL("alter table setting_info add column categoryName TEXT NOT NULL default ''")
            database.execSQL("alter table watch_video_info add column categoryName TEXT NOT NULL default ''")
        }
    }
    /* ***** 3.4 End ***** */
}
