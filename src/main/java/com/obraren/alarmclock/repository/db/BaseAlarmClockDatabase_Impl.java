/*
 * Implements the Room database: the change tracker, the open helper that creates, drops, opens and
 * checks the single-table schema at version 1, a routine that clears the tables, and a lazily
 * built DAO. Room passes its configuration to createOpenHelper, and the helper returned runs the
 * delegate's callbacks when the SQLite file is created, opened or migrated. onOpen keeps the
 * connection and starts change tracking before any registered callback runs. The DAO is cached in
 * a volatile field that only getAlarmClockDao reads and sets.
 */
package com.obraren.alarmclock.repository.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.ClockDao;
import unnamed.RecordDao2;
import unnamed.StringDecoder;

public final class BaseAlarmClockDatabase_Impl extends BaseAlarmClockDatabase {
    /**
     * Holds the DAO once it has been created; volatile so the unlocked read in getAlarmClockDao
     * sees a fully built object.
     */
    private volatile ClockDao alarmClockDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTables = new HashMap(0);
        HashMap<String, Set<String>> viewTables = new HashMap(0);
        // Watches one named table; no shadow or view tables are registered, so both maps are
        // empty.
        return new InvalidationTracker(this, shadowTables, viewTables, new String[]{StringDecoder.decode("")})
                ;
    }

    @Override
    public void clearAllTables() {
        // Clearing the tables blocks on disk writes, so this throws if called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();

        try {
            // The statement runs inside a Room transaction, and the finally block ends that
            // transaction even if execSQL throws.
            super.beginTransaction();
            writableDatabase.execSQL(StringDecoder.decode
                    (""));
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The cursor is closed at once, so only the side effect of running this query on the
            // connection matters.
            writableDatabase.query(StringDecoder.decode
                    ("")).close();
            // Runs only when no transaction is still open. If clearAllTables is called inside an
            // outer transaction, endTransaction leaves the outer one open and this step is
            // skipped.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL(StringDecoder.decode
                        (""));
            }

        }

    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 must match the @Database version. A different stored version sends the open
        // down RoomOpenHelper's migration path.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // These three statements run in order, only when the database file is first
                // created.
                database.execSQL(StringDecoder.decode
                        (""));
                database.execSQL(StringDecoder.decode
                        (""));
                database.execSQL(StringDecoder.decode
                        (""));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                database.execSQL(StringDecoder.decode("")
                        );
                // mCallbacks is null when the builder registered no callbacks, as in getDatabase,
                // so the loop is skipped.
                if (mCallbacks != null) {
                    int size = mCallbacks.size();

                    // Callbacks hear about the destructive migration only after the drop statement
                    // has run.
                    for (int i = 0; i < size; ++i) {
                        ((Callback) mCallbacks.get(i)).onDestructiveMigration(database);
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                if (mCallbacks != null) {
                    int size = mCallbacks.size();

                    for (int i = 0; i < size; ++i) {
                        ((Callback) mCallbacks.get(i)).onCreate(database);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // The connection is stored first so that Room's base class can use it. Change
                // tracking is then set up before user onOpen callbacks, so their writes are
                // tracked.
                mDatabase = database;
                internalInitInvalidationTracker(database);
                if (mCallbacks != null) {
                    int size = mCallbacks.size();

                    for (int i = 0; i < size; ++i) {
                        ((Callback) mCallbacks.get(i)).onOpen(database);
                    }
                }

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Runs before any migration step, so that triggers are not left in place while the
                // schema changes.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Describes the eight expected columns. Only the first has primary-key position 1,
                // and only the sixth and seventh allow null (notNull false).
                HashMap columns = new HashMap(8);
                columns.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""),
                        StringDecoder.decode(""), true, 1, (String) null, 1));
                columns.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""),
                        StringDecoder.decode(""), true, 0, (String) null, 1));
                columns.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""),
                        StringDecoder.decode(""), true, 0, (String) null, 1));
                columns.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""),
                        StringDecoder.decode(""), true, 0, (String) null, 1));
                columns.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""),
                        StringDecoder.decode(""), true, 0, (String) null, 1));
                columns.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""),
                        StringDecoder.decode(""), false, 0, (String) null, 1));
                columns.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""),
                        StringDecoder.decode(""), false, 0, (String) null, 1));
                columns.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""),
                        StringDecoder.decode(""), true, 0, (String) null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo expected = new TableInfo(StringDecoder.decode
                        (""), columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(database, StringDecoder.decode
                        (""));
                // TableInfo.equals compares name, columns, foreign keys and indices. On a mismatch
                // the message joins the expected and found descriptions, and the open fails.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + expected + (StringDecoder.decode("")) + existing);
                } else {
                    return new RoomOpenHelper.ValidationResult(true, (String) null);
                }
            }
        }, StringDecoder.decode(""), StringDecoder.decode(""));
        // Reuses Room's context and file name, with the RoomOpenHelper as callback so that SQLite
        // lifecycle events reach the delegate above.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name
                (configuration.name).callback(openHelper).build();
        // The factory held in the configuration builds the real SQLite helper that Room opens
        // through.
        SupportSQLiteOpenHelper sqliteOpenHelper = configuration.sqliteOpenHelperFactory.create(helperConfiguration);
        return sqliteOpenHelper;
    }

    @Override
    public ClockDao getAlarmClockDao() {
        // Fast path with no lock; once set, the field is never changed.
        if (this.alarmClockDao != null) {
            return this.alarmClockDao;
        } else {
            synchronized (this) {
                // Checked again under the instance lock so that threads racing past the first
                // check create only one RecordDao2.
                if (this.alarmClockDao == null) {
                    this.alarmClockDao = new RecordDao2(this);
                }

                return this.alarmClockDao;
            }
        }
    }
}
