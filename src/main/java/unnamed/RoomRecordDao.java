/*
 * Implements RecordDao over a Room database for City rows. Three statement adapters bind a City's
 * fields to prepared SQL for insert, delete and update. Four query methods bind their arguments,
 * read the cursor by column name and rebuild City objects. Each write runs in its own transaction,
 * which commits only if the adapter call returns without throwing. Every read closes its cursor
 * and releases its pooled query in a finally block. All SQL text and column names come from
 * StringCodec.decode.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class RoomRecordDao implements RecordDao {
  /**
   * Each adapter is constructed on this database, and every method checks transaction state
   * against it.
   */
  private final RoomDatabase database;

  /**
   * Built once and reused by every insert call. It binds five values in the order id, city code,
   * city name, type, region.
   */
  private final EntityInsertionAdapter<City> insertionAdapter;

  /**
   * Binds only the id, so the delete statement receives the id as its only argument.
   */
  private final EntityDeletionOrUpdateAdapter<City> deletionAdapter;

  /**
   * Binds the same five values as the insert adapter, then the id again as a sixth argument.
   */
  private final EntityDeletionOrUpdateAdapter<City> updateAdapter;

  public RoomRecordDao(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<City>(database) {
      @Override
      public String createQuery() {
        return StringCodec.decode("");
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final City entity) {
        // bindLong and bindString take non-null values, so each nullable field is bound as SQL
        // NULL explicitly instead.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getCityCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCityCode());
        }
        if (entity.getCityName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCityName());
        }
        // getType returns a primitive, so this slot has no null branch.
        statement.bindLong(4, entity.getType());
        if (entity.getRegion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRegion());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<City>(database) {
      @Override
      public String createQuery() {
        return StringCodec.decode("");
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final City entity) {
        // The delete statement's only placeholder gets the id, or NULL when the entity has none.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<City>(database) {
      @Override
      public String createQuery() {
        return StringCodec.decode("");
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final City entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getCityCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCityCode());
        }
        if (entity.getCityName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCityName());
        }
        statement.bindLong(4, entity.getType());
        if (entity.getRegion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRegion());
        }
        // The sixth placeholder repeats the id that was already bound at position 1.
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getId());
        }
      }
    };
  }

  /**
   * Inserts every city in the array inside one transaction. If any insert throws,
   * setTransactionSuccessful is skipped, and endTransaction rolls back the whole batch.
   */
  @Override
  public void insert(final City... users) {
    // Room throws here if the caller is inside a suspending transaction's context, where these
    // blocking calls are not allowed.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(users);
      database.setTransactionSuccessful();
    } finally {
      // Runs even when the insert fails, closing the transaction opened above. Without this call
      // the transaction would stay open on the database.
      database.endTransaction();
    }
  }

  /**
   * handle runs the delete statement once for the given city and discards the affected-row count
   * it returns.
   */
  @Override

  public void delete(final City user) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(user);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final City... cities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple executes the update once per city in the array, all within this single
      // transaction.
      updateAdapter.handleMultiple(cities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the first row the query yields, or null when there is none.
   */
  @Override
  public City getById(final int uid) {
    final String _sql = StringCodec.decode("");
    // Takes a pooled query sized for one argument. It must be released in finally to go back to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    database.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are resolved by name once before any row is read, so the query's column
      // order doesn't matter. A missing column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
      final City _result;
      // Only the first row is read. Any later rows are ignored.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        // The id is boxed so that a NULL column becomes a null Integer, rather than whatever
        // getInt would return for it.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        final String _tmpCityName;
        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // Region is not a constructor argument, so it is set on the new object afterwards.
        _result = new City(_tmpId, _tmpCityCode, _tmpCityName, _tmpType);
        final String _tmpRegion;
        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        _result.setRegion(_tmpRegion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<City> getByIds(final int[] name) {
    // Assembles the SQL in pieces so there is exactly one placeholder per requested id. With ids
    // {3, 8, 11}, appendPlaceholders writes three comma-separated question marks and the argument
    // count becomes 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringCodec.decode(""));
    _stringBuilder.append(StringCodec.decode(""));
    _stringBuilder.append(StringCodec.decode(""));
    // An empty array appends no placeholders and binds no arguments.
    final int _inputSize = name.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringCodec.decode(""));
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound at positions 1 through n in array order to match the placeholders. For {3, 8,
    // 11} this binds 3 at position 1, 8 at 2 and 11 at 3.
    for (int _value : name) {
      _statement.bindLong(_argIndex, _value);
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
      // The list is presized to the cursor's row count. No rows gives an empty list, never null.
      final List<City> _result = new ArrayList<City>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while (_cursor.moveToNext()) {
        final City _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        final String _tmpCityName;
        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item = new City(_tmpId, _tmpCityCode, _tmpCityName, _tmpType);
        final String _tmpRegion;
        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a single City by the given string. It returns the first matching row or null, just as
   * the id lookup does.
   */
  @Override
  public City getByName(final String cityCode) {
    final String _sql = StringCodec.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL rather than passed to bindString.
    if (cityCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityCode);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
      final City _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        final String _tmpCityName;
        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result = new City(_tmpId, _tmpCityCode, _tmpCityName, _tmpType);
        final String _tmpRegion;
        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        _result.setRegion(_tmpRegion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<City> getAll() {
    final String _sql = StringCodec.decode("");
    // The query has no placeholders, so the pooled statement is acquired with an argument count of
    // 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
      // The result is presized to the cursor's count and comes back empty rather than null when
      // the table has no rows.
      final List<City> _result = new ArrayList<City>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final City _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        final String _tmpCityName;
        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item = new City(_tmpId, _tmpCityCode, _tmpCityName, _tmpType);
        final String _tmpRegion;
        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
