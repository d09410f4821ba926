/*
 * Reads and writes rows of the geoMessage SQLite table through one process-wide instance. Each
 * operation gets the database from DatabaseHelper and closes it when done. Every public method is
 * synchronized on the instance, so these calls run one at a time. Failures are logged and turned
 * into null, 0 or false instead of being thrown.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;

public class GeoMessageStore {

    private Context context;

    private static volatile GeoMessageStore instance = null;

    private GeoMessageStore(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking on a volatile field creates one instance; only the first caller's
     * context is kept, and later ones are ignored.
     */
    public static GeoMessageStore getInstance(Context context) {
        if (instance == null) {
            synchronized (GeoMessageStore.class) {
                if (instance == null) {
                    instance = new GeoMessageStore(context);
                }
            }
        }
        return instance;
    }

    private synchronized Cursor queryMessages(SQLiteDatabase db)
    {
        SdkConfig2.checkState(false);

        try {
            // Selects every row and column; returns null if the query throws.
            return db.query("geoMessage", null, null, null, null, null, null);
        } catch (Exception e) {
            MiPushLog.logError(e.toString());
        }

        return null;
    }

    public synchronized ArrayList<GeoMessage> getMessages()
    {
        SdkConfig2.checkState(false);

        try {
            Cursor cursor = queryMessages(DatabaseHelper.getInstance(context).getDatabase());
            ArrayList<GeoMessage> amessage = new ArrayList<GeoMessage>();
            // A null cursor yields an empty list, while an exception yields null, so callers must
            // handle both.
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    GeoMessage message = new GeoMessage();
                    message.setMessageId(cursor.getString(cursor.getColumnIndex("message_id")));
                    message.setGeoId(cursor.getString(cursor.getColumnIndex("geo_id")));
                    message.setContent(cursor.getBlob(cursor.getColumnIndex("content")));
                    message.setAction(cursor.getInt(cursor.getColumnIndex("action")));
                    message.setDeadline(cursor.getLong(cursor.getColumnIndex("deadline")));
                    amessage.add(message);

                }

                cursor.close();
            }

            // The cursor is fully read and closed before the database is closed.
            DatabaseHelper.getInstance(context).closeDatabase();

            return amessage;
        } catch (Exception e) {
            MiPushLog.logError(e.toString());
        }
        return null;
    }

    public synchronized ArrayList<GeoMessage> getMessagesByGeoId(String messageId)
    {
        SdkConfig2.checkState(false);

        if(TextUtils.isEmpty(messageId))
        {
            return null;
        }

        try
        {
            // Loads the whole table and filters it in memory on geo_id, whatever the parameter
            // name says; the nested synchronized call works because the lock is reentrant. If
            // getMessages returns null, the loop throws, the exception is caught, and null is
            // returned.
            ArrayList<GeoMessage> amessage = getMessages();

            ArrayList<GeoMessage> aMessageFilter = new ArrayList<GeoMessage>();

            for(GeoMessage message:amessage)
            {
                if(TextUtils.equals(message.getGeoId(), messageId))
                {
                    aMessageFilter.add(message);
                }
            }

            return aMessageFilter;
        }
        catch (Exception e)
        {
            MiPushLog.logError(e.toString());
        }
        return null;
    }

    public synchronized int deleteByGeoId(String messageId)
    {
        SdkConfig2.checkState(false);

        if(TextUtils.isEmpty(messageId))
        {
            return 0;
        }

        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getDatabase();
            // Returns the number of rows removed; 0 also covers an empty id or a failure.
            int ret = db.delete("geoMessage", "geo_id = ?", new String[]{messageId});
            DatabaseHelper.getInstance(context).closeDatabase();
            return ret;
        } catch (Exception e) {
            MiPushLog.logError(e.toString());
        }

        return 0;
    }

    public synchronized boolean insertMessages(ArrayList<ContentValues> amessages)
    {
        SdkConfig2.checkState(false);

        if(null == amessages || amessages.size() <= 0)
        {
            return false;
        }

        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getDatabase();

            boolean bResult = true;
            // All inserts share one transaction. The first insert that returns -1 stops the loop,
            // success is not marked, and endTransaction rolls back every row already inserted.
            db.beginTransaction();
            for (ContentValues cvMessage : amessages) {
                long lRowNum = db.insert("geoMessage", null, cvMessage);
                if (-1 == lRowNum) {

                    bResult = false;
                    break;
                }
            }

            if (bResult) {
                db.setTransactionSuccessful();
            }
            db.endTransaction();

            DatabaseHelper.getInstance(context).closeDatabase();

            return bResult;
        } catch (Exception e) {
            MiPushLog.logError(e.toString());
        }

        return false;
    }

    public synchronized int deleteByMessageId(String messageId)
    {
        SdkConfig2.checkState(false);

        if(TextUtils.isEmpty(messageId))
        {
            return 0;
        }

        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getDatabase();
            // Removes rows by message_id; returns 0 for an empty id, no match or a failure.
            int ret = db.delete("geoMessage", "message_id = ?", new String[]{messageId});
            DatabaseHelper.getInstance(context).closeDatabase();
            return ret;
        } catch (Exception e) {
            MiPushLog.logError(e.toString());
        }

        return 0;
    }
}
