/*
 * SQLite store for push messages in one table of a version-1 database, reached through a lazily
 * created singleton bound to the application context. values() maps a MessageInfo to columns for
 * writes, and query() builds MessageInfo objects for reads. The _id column is never written, so
 * SQLite assigns ids, which are copied back on batch insert and on reads and are used to match
 * updates and deletes. Reads return rows newest first by send_time. destroy closes the helper and
 * clears the singleton, so the next getInstance opens a fresh one.
 */
package com.obraren.stepaward.push.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** Keeps push messages in a SQLite table. */
public class PushDataModel extends SQLiteOpenHelper {
    private static final String TABLE = "push_message";
    /**
     * volatile for the double-checked lock in getInstance.
     */
    private static volatile PushDataModel instance;

    public static PushDataModel getInstance(Context context) {
        if (instance == null) {
            synchronized (PushDataModel.class) {
                if (instance == null) {
                    // Uses the application context, so the singleton does not hold on to an
                    // Activity.
                    instance = new PushDataModel(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static void destroy() {
        // Synchronizes on the same lock as getInstance, so creation and teardown cannot
        // interleave.
        synchronized (PushDataModel.class) {
            if (instance != null) {
                instance.close();
                instance = null;
            }
        }
    }

    private PushDataModel(Context context) {
        // Version 1. Because onUpgrade is empty, raising this number would leave the existing
        // table as it is.
        super(context, "push_message.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, server_id TEXT,"
                + " title TEXT, content TEXT, response_params TEXT, notify_type INTEGER, client_stat INTEGER, send_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Omits _id, so inserts get a new id from SQLite and updates never change it.
     */
    private static ContentValues values(MessageInfo m) {
        ContentValues v = new ContentValues();
        v.put("user_id", m.getUserId());
        v.put("server_id", m.getServerId());
        v.put("title", m.getTitle());
        v.put("content", m.getContent());
        v.put("response_params", m.getResponseParams());
        v.put("notify_type", m.getNotifyType());
        v.put("client_stat", m.getClientStat());
        v.put("send_time", m.getSendTime());
        return v;
    }

    public boolean hasMessageByServerId(String serverId) {
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"_id"}, "server_id = ?", new String[]{serverId}, null, null, null)) {
            // True if at least one row has this server id, which lets a caller detect a duplicate
            // before inserting.
            return c.moveToFirst();
        }
    }

    public long addMessageToDb(MessageInfo messageInfo) {
        // Returns the new row id, or -1 when the insert fails. Unlike the list version, it does
        // not store the id on the object.
        return getWritableDatabase().insert(TABLE, null, values(messageInfo));
    }

    public long addMessageListToDb(List<MessageInfo> messageInfoList) {
        long count = 0;
        for (MessageInfo m : messageInfoList) {
            // Only successful inserts get their id set and are counted; three messages with one
            // failure return 2.
            long id = addMessageToDb(m);
            if (id != -1) {
                m.setId(id);
                count++;
            }
        }
        return count;
    }

    public int updateMessageToDb(MessageInfo messageInfo) {
        // Matches on the object's id, so a message never inserted or read (id 0) updates no row.
        // Returns the number of rows changed.
        return getWritableDatabase().update(TABLE, values(messageInfo), "_id = ?", new String[]{String.valueOf(messageInfo.getId())});
    }

    public long deleteMessageFromDb(MessageInfo messageInfo) {
        int n = getWritableDatabase().delete(TABLE, "_id = ?", new String[]{String.valueOf(messageInfo.getId())});
        // Maps 0 deleted rows to -1, so callers can tell a missing row from a success.
        return n > 0 ? n : -1;
    }

    public int deleteMessageInfosFromDb(List<MessageInfo> messageInfoList) {
        int n = 0;
        for (MessageInfo m : messageInfoList) {
            // Null entries are skipped and not counted.
            if (m != null && deleteMessageFromDb(m) != -1) n++;
        }
        return n;
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        // Deletes from any named table, not only the push table.
        return getWritableDatabase().delete(table, whereClause, whereArgs);
    }

    public void clearAllData() {
        // Removes every row but keeps the table; AUTOINCREMENT still prevents old ids from being
        // reused.
        getWritableDatabase().delete(TABLE, null, null);
    }

    public ArrayList<MessageInfo> getAllMessageInfosFromDB() {
        return query(null, null);
    }

    public ArrayList<MessageInfo> getAllMessageInfosFromDB(int userId) {
        return query("user_id = ?", new String[]{String.valueOf(userId)});
    }

    private ArrayList<MessageInfo> query(String selection, String[] args) {
        ArrayList<MessageInfo> list = new ArrayList<>();
        // SQLite does the ordering, newest send_time first. getColumnIndexOrThrow throws if a
        // column is missing.
        try (Cursor c = getReadableDatabase().query(TABLE, null, selection, args, null, null, "send_time DESC")) {
            while (c.moveToNext()) {
                MessageInfo m = new MessageInfo();
                m.setId(c.getLong(c.getColumnIndexOrThrow("_id")));
                m.setUserId(c.getInt(c.getColumnIndexOrThrow("user_id")));
                m.setServerId(c.getString(c.getColumnIndexOrThrow("server_id")));
                m.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                m.setContent(c.getString(c.getColumnIndexOrThrow("content")));
                m.setResponseParams(c.getString(c.getColumnIndexOrThrow("response_params")));
                m.setNotifyType(c.getInt(c.getColumnIndexOrThrow("notify_type")));
                m.setClientStat(c.getInt(c.getColumnIndexOrThrow("client_stat")));
                m.setSendTime(c.getLong(c.getColumnIndexOrThrow("send_time")));
                list.add(m);
            }
        }
        return list;
    }
}
