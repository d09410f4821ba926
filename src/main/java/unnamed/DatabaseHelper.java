/*
 * Singleton SQLiteOpenHelper for one geoMessage table, with counted access. Each getDatabase call
 * must be paired with one closeDatabase call, and the shared writable database closes only when
 * the count returns to zero. Both methods synchronize on the instance, so the count and the cached
 * handle change together.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** MiPush's geofence database: opened by each user and closed when the last one is done. */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static volatile DatabaseHelper instance;
    private int openCount;
    private SQLiteDatabase database;

    private DatabaseHelper(Context context) {
        super(context, "geofencing.db", null, 1);
    }

    /**
     * Double-checked locking on the volatile field. The application context is stored, so an
     * activity passed in is not retained.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) instance = new DatabaseHelper(context.getApplicationContext());
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE geoMessage (message_id TEXT PRIMARY KEY, geo_id TEXT, content BLOB, action INTEGER, deadline INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized SQLiteDatabase getDatabase() {
        // The count rises on every call. The database is opened for the first holder, or reopened
        // if the cached handle is null.
        if (openCount++ == 0 || database == null) database = getWritableDatabase();
        return database;
    }

    public synchronized void closeDatabase() {
        // A close at count zero is ignored rather than driving the count negative.
        if (openCount > 0 && --openCount == 0) {
            database.close();
            database = null;
        }
    }
}
