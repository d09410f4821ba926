/*
 * Lazily builds one Room database named app_database and hands out the database and its DAO.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.obraren.database.AppDatabase;

/**
 * Holds the one AppDatabase of the app and hands out its DAOs.
 */
public class AppDatabaseProvider {
    private static final String DATABASE_NAME = "app_database";
    private static volatile AppDatabaseProvider instance;
    private final AppDatabase database;

    private AppDatabaseProvider(Context context) {
        // Uses the application context, so the database does not hold on to the context passed in,
        // such as an Activity.
        database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME).build();
    }

    /**
     * Double-checked locking on the volatile field builds the database once; contexts passed on
     * later calls are ignored.
     */
    public static AppDatabaseProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabaseProvider.class) {
                if (instance == null) {
                    instance = new AppDatabaseProvider(context);
                }
            }
        }
        return instance;
    }

    public AppDatabase getDatabase() {
        return database;
    }

    public CityInfoDao getCityInfoDao() {
        // The CityInfoDao handed out is the database's getCacheDao.
        return database.getCacheDao();
    }
}
