/*
 * Provides one process-wide Room database for clock entity rows and hands out its DAO. getDatabase
 * builds it lazily with double-checked locking on the class, and the volatile field makes the
 * finished instance visible to other threads.
 */
package com.obraren.alarmclock.repository.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.ClockDao;
import unnamed.ClockEntity;
import unnamed.StringDecoder;

@Database(entities = {ClockEntity.class},version = 1)
public abstract class BaseAlarmClockDatabase extends RoomDatabase {
    private static volatile BaseAlarmClockDatabase instance;

    public static BaseAlarmClockDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (BaseAlarmClockDatabase.class){
                // Checked again under the lock so that two threads that both saw null build only
                // one database.
                if (instance == null) {
                    instance = Room.databaseBuilder(context, BaseAlarmClockDatabase.class,
                            StringDecoder.decode
                    ("")).allowMainThreadQueries().build();
                }
            }
        }

        return instance;
    }

    public abstract ClockDao getAlarmClockDao();
}
