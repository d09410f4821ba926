/*
 * Room database at schema version 2 with CityInfo and City entities, exposing two DAO accessors;
 * exportSchema is false, so no schema file is written.
 */
package com.obraren.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.obraren.database.bean.CityInfo;

import unnamed.City;
import unnamed.CityInfoDao;
import unnamed.RecordDao;

@Database(entities = {CityInfo.class, City.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract RecordDao getAppDao();

    public abstract CityInfoDao getCacheDao();
}
