package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the push channel's traffic records (table "traffic", written by TrafficRecorder under its lock).
 */
public class TrafficDbHelper extends SQLiteOpenHelper {

    public static final Object lock = new Object();

    public TrafficDbHelper(Context context) {
        super(context, "traffic.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE traffic (_id INTEGER PRIMARY KEY AUTOINCREMENT, package_name TEXT, message_ts INTEGER,"
                + " network_type INTEGER, bytes INTEGER, rcv INTEGER, imsi TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
