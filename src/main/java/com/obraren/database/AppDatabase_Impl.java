/*
 * Supplies a Room database's SQLite open helper, its change tracker, a routine that clears its
 * data, and two data-access objects built on first use. createOpenHelper wraps a delegate in a
 * RoomOpenHelper; the delegate creates, drops and validates the schema at version 2. That wrapped
 * callback is handed to the helper factory from the configuration. When the database opens, the
 * delegate stores it and starts invalidation tracking before any registered callback runs. Both
 * DAO getters lock on this instance, so each DAO is built at most once and then reused.
 */
package com.obraren.database;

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

import unnamed.CityDao_Impl;
import unnamed.CityInfoDao;
import unnamed.RecordDao;
import unnamed.RoomRecordDao;
import unnamed.StringDecoder;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Created on the first getAppDao call. It is volatile so the unlocked read in the getter sees a
   * fully built object published by another thread.
   */
  private volatile RecordDao progressDao;

  /**
   * Created on the first getCacheDao call, with the same volatile publication as the field above.
   */
  private volatile CityInfoDao historyDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is the schema version RoomOpenHelper compares with the stored one to choose
    // create, migrate or validate. The two strings after the delegate are the identity hashes it
    // checks against the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs on an empty database. The four statements execute in this order, so a statement
        // that relies on an earlier one must stay after it.
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Two statements run first, then registered callbacks are told that a destructive
        // migration happened.
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        // The callback list may be null when none were registered, so it is checked before
        // looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and tracking is set up before user onOpen callbacks run, so work
        // done in those callbacks is already observed.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text sync triggers before migration steps alter tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of the first table: 14 columns. The six Column arguments are
        // name, type, not-null, primary-key position, default and origin. Only the first column
        // has position 1, making it the sole key, and four columns are not-null.
        final HashMap<String, TableInfo.Column> _columnsDb = new HashMap<String, TableInfo.Column>(14);
        _columnsDb.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
        _columnsDb.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        _columnsDb.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        _columnsDb.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        _columnsDb.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        _columnsDb.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        _columnsDb.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        _columnsDb.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        _columnsDb.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        _columnsDb.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        _columnsDb.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        _columnsDb.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        _columnsDb.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        _columnsDb.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        // The expected table has no foreign keys and no indices. Any index actually present in the
        // database makes the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDb = new TableInfo(StringDecoder.decode(""), _columnsDb, _foreignKeysDb, _indicesDb);
        // Reads the real schema from the database and compares it field by field with the expected
        // one.
        final TableInfo _existingDb = TableInfo.read(_db, StringDecoder.decode(""));
        if (! _infoDb.equals(_existingDb)) {
          // The message joins the expected and the found descriptions. A false result makes
          // RoomOpenHelper refuse to open the database.
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _infoDb + StringDecoder.decode("") + _existingDb);
        }
        // The second table expects five columns. Its key column (position 1) is nullable, and
        // three other columns are not-null.
        final HashMap<String, TableInfo.Column> _columnsDb_1 = new HashMap<String, TableInfo.Column>(5);
        _columnsDb_1.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 1, null, 1));
        _columnsDb_1.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        _columnsDb_1.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        _columnsDb_1.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        _columnsDb_1.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDb_1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDb_1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDb_1 = new TableInfo(StringDecoder.decode(""), _columnsDb_1, _foreignKeysDb_1, _indicesDb_1);
        final TableInfo _existingDb_1 = TableInfo.read(_db, StringDecoder.decode(""));
        if (! _infoDb_1.equals(_existingDb_1)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _infoDb_1 + StringDecoder.decode("") + _existingDb_1);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode(""), StringDecoder.decode(""));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which concrete helper backs the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are tracked, just the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""), StringDecoder.decode(""));
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since this method does blocking writes.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both statements commit together or not at all.
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode(""));
      _db.execSQL(StringDecoder.decode(""));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a query is run and closed at once. The final statement runs
      // only when no caller's transaction is still open; inside one, it is skipped.
      _db.query(StringDecoder.decode("")).close();
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode(""));
      }
    }
  }

  @Override
  public RecordDao getAppDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each building one.
    if (progressDao != null) {
      return progressDao;
    } else {
      synchronized(this) {
        if(progressDao == null) {
          progressDao = new RoomRecordDao(this);
        }
        return progressDao;
      }
    }
  }

  @Override
  public CityInfoDao getCacheDao() {
    // Same double-checked creation as getAppDao, sharing the lock on this instance.
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new CityDao_Impl(this);
        }
        return historyDao;
      }
    }
  }
}
