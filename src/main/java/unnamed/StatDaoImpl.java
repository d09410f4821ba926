/*
 * Room data-access implementation that stores Stat rows in the given RoomDatabase. Each write runs
 * inside a transaction that is marked successful only after the statement returns and is ended in
 * finally, so a thrown exception rolls the write back. Reads map cursor rows into new Stat
 * objects. Pooled statements and queries are acquired per call and released in finally, and all
 * SQL text is built from StringDecoder.decode results.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

public final class StatDaoImpl implements StatDao {
    private final RoomDatabase database;
    /**
     * Binds a Stat's seven fields to statement positions 1 to 7, so the insert text from
     * createQuery has to name its columns in this same order.
     */
    private final EntityInsertionAdapter<Stat> insertionAdapter;
    /**
     * Shared statements are compiled once and then reused through acquire and release, and only
     * one caller can hold each one at a time.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement deleteOldStatement;

    public StatDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Stat>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final Stat stat) {
                // Position 1 takes the id, and each string field binds an explicit NULL because
                // bindString does not accept null.
                supportSQLiteStatement.bindLong(1, (long) stat.id);
                if (stat.sessionId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, stat.sessionId);
                }
                if (stat.eventName == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, stat.eventName);
                }
                if (stat.content == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, stat.content);
                }
                supportSQLiteStatement.bindLong(5, stat.statCacheTime);
                // Booleans are stored as 1 or 0, and getAll reverses this by reading any non-zero
                // value as true.
                supportSQLiteStatement.bindLong(6, (long) (stat.uploadEnable ? 1 : 0));
                supportSQLiteStatement.bindLong(7, (long) (stat.uploadSuccess ? 1 : 0));
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringDecoder.decode("");
                return StringDecoder.decode("");
            }
        };
        this.deleteOldStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringDecoder.decode("");
                return StringDecoder.decode("");
            }
        };
    }

    @Override
    public void insert(final Stat stat) {
        // Room's guard against a blocking call inside a suspending transaction; it comes before
        // every operation in this class.
        StatDaoImpl.this.database.assertNotSuspendingTransaction();
        StatDaoImpl.this.database.beginTransaction();
        try {
            // Because of the enclosing transaction, the row is committed only if
            // setTransactionSuccessful is reached.
            StatDaoImpl.this.insertionAdapter.insert(stat);
            StatDaoImpl.this.database.setTransactionSuccessful();
        } finally {
            StatDaoImpl.this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        StatDaoImpl.this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released in finally, so the
        // shared compiled statement is returned for reuse even when execution throws.
        final SupportSQLiteStatement acquire = StatDaoImpl.this.deleteAllStatement.acquire();
        StatDaoImpl.this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            StatDaoImpl.this.database.setTransactionSuccessful();
        } finally {
            StatDaoImpl.this.database.endTransaction();
            StatDaoImpl.this.deleteAllStatement.release(acquire);
        }
    }

    @Override
    public void deleteByIds(final List<String> list) {
        StatDaoImpl.this.database.assertNotSuspendingTransaction();
        final StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append(StringDecoder.decode(""));
        // Writes one placeholder per list element; for example, three ids give three placeholders,
        // which the loop below binds at positions 1, 2 and 3.
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(StringDecoder.decode(""));
        final SupportSQLiteStatement compileStatement = StatDaoImpl.this.database.compileStatement(newStringBuilder.toString());
        int n = 1;
        for (final String s : list) {
            // A null element binds as SQL NULL instead of throwing.
            if (s == null) {
                compileStatement.bindNull(n);
            } else {
                compileStatement.bindString(n, s);
            }
            ++n;
        }
        // Binding takes place before the transaction begins, so only the execution runs inside it.
        StatDaoImpl.this.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            StatDaoImpl.this.database.setTransactionSuccessful();
        } finally {
            StatDaoImpl.this.database.endTransaction();
        }
    }

    @Override
    public List<Stat> getAll() {
        StringDecoder.decode("");
        // Pooled query with zero bind arguments, released in finally after the cursor is closed.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        StatDaoImpl.this.database.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied into memory, and null means no cancellation
        // signal is used.
        final Cursor query = DBUtil.query(StatDaoImpl.this.database, acquire, false, null);
        try {
            // Column indexes are looked up by name, so column order in the query does not matter,
            // but a missing column throws.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(""));
            // The list is sized to the row count, and an empty result returns an empty list rather
            // than null.
            final List<Stat> list = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                final Stat stat = new Stat();
                stat.id = query.getInt(columnIndexOrThrow);
                stat.sessionId = query.getString(columnIndexOrThrow2);
                stat.eventName = query.getString(columnIndexOrThrow3);
                stat.content = query.getString(columnIndexOrThrow4);
                stat.statCacheTime = query.getLong(columnIndexOrThrow5);
                stat.uploadEnable = (query.getInt(columnIndexOrThrow6) != 0);
                stat.uploadSuccess = (query.getInt(columnIndexOrThrow7) != 0);
                list.add(stat);
            }
            return list;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void deleteByStrings(final List<String> list) {
        StatDaoImpl.this.database.assertNotSuspendingTransaction();
        final StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append(StringDecoder.decode(""));
        // Uses the same placeholder-and-bind pattern as deleteByIds, but with its own SQL
        // fragments around the placeholders.
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(StringDecoder.decode(""));
        final SupportSQLiteStatement compileStatement = StatDaoImpl.this.database.compileStatement(newStringBuilder.toString());
        int n = 1;
        for (final String s : list) {
            if (s == null) {
                compileStatement.bindNull(n);
            } else {
                compileStatement.bindString(n, s);
            }
            ++n;
        }
        StatDaoImpl.this.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            StatDaoImpl.this.database.setTransactionSuccessful();
        } finally {
            StatDaoImpl.this.database.endTransaction();
        }
    }

    @Override
    public void deleteAllOld() {
        StatDaoImpl.this.database.assertNotSuspendingTransaction();
        // Follows the same acquire, execute and release order as deleteAll, but uses the other
        // shared statement.
        final SupportSQLiteStatement acquire = StatDaoImpl.this.deleteOldStatement.acquire();
        StatDaoImpl.this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            StatDaoImpl.this.database.setTransactionSuccessful();
        } finally {
            StatDaoImpl.this.database.endTransaction();
            StatDaoImpl.this.deleteOldStatement.release(acquire);
        }
    }

    @Override
    public int count() {
        StringDecoder.decode("");
        final String sql = StringDecoder.decode("");
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 0);
        StatDaoImpl.this.database.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(StatDaoImpl.this.database, acquire, false, null);
        try {
            // Reads the first column of the first row, and an empty cursor yields 0.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void insertAll(final List<Stat> list) {
        StatDaoImpl.this.database.assertNotSuspendingTransaction();
        StatDaoImpl.this.database.beginTransaction();
        try {
            // The whole list is inserted in one transaction, so if any element throws, none of the
            // rows are committed.
            StatDaoImpl.this.insertionAdapter.insert(list);
            StatDaoImpl.this.database.setTransactionSuccessful();
        } finally {
            StatDaoImpl.this.database.endTransaction();
        }
    }
}
