/*
 * Reads and writes ClockEntity rows through a Room database. The constructor builds three
 * statement adapters that bind entity fields to numbered parameters; insert, update and delete run
 * them inside a transaction, so a failure rolls the change back. The readers run a query, look up
 * column positions once, and copy each row into a new ClockEntity, turning stored integers back
 * into booleans. getAllClocksLive wraps the same row mapping in a LiveData that the invalidation
 * tracker reruns when the watched table changes.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecordDao2 implements AlarmDao {

  /**
   * Shared by every adapter and query; all statements and transactions go through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClockEntity> __insertionAdapterOfClockEntity;

  /**
   * Binds only the clock id; no other field of the passed entity is read.
   */
  private final EntityDeletionOrUpdateAdapter<ClockEntity> __deletionAdapterOfClockEntity;

  /**
   * Unlike deletion, reads every field of the entity and binds nine parameters.
   */
  private final EntityDeletionOrUpdateAdapter<ClockEntity> __updateAdapterOfClockEntity;

  public RecordDao2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClockEntity = new EntityInsertionAdapter<ClockEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockEntity value) {
        // Parameter order is id, minute, snooze minutes, hour, vibrate, ringtone, label, enabled;
        // it must match the placeholder order in the statement text, or values land in the wrong
        // columns.
        stmt.bindLong(1, value.getClockId());
        stmt.bindLong(2, value.getMinute());
        stmt.bindLong(3, value.getSnoozeMinutes());
        stmt.bindLong(4, value.getHour());
        // SQLite has no boolean type, so flags are stored as 1 or 0.
        final int _tmp = value.isVibrate() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Nulls go through bindNull because Android's bindString rejects a null value with
        // IllegalArgumentException.
        if (value.getRingtone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRingtone());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabel());
        }
        final int _tmp_1 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
    this.__deletionAdapterOfClockEntity = new EntityDeletionOrUpdateAdapter<ClockEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockEntity value) {
        stmt.bindLong(1, value.getClockId());
      }
    };
    this.__updateAdapterOfClockEntity = new EntityDeletionOrUpdateAdapter<ClockEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockEntity value) {
        stmt.bindLong(1, value.getClockId());
        stmt.bindLong(2, value.getMinute());
        stmt.bindLong(3, value.getSnoozeMinutes());
        stmt.bindLong(4, value.getHour());
        final int _tmp = value.isVibrate() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getRingtone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRingtone());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabel());
        }
        final int _tmp_1 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // The id is bound a second time at 9, after the eight values that mirror insertion, so
        // reordering the first eight must keep it last.
        stmt.bindLong(9, value.getClockId());
      }
    };
  }

  @Override
  public void delete(ClockEntity clock) {
    // Room's guard that throws when this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so the caller cannot tell whether any row
      // was deleted.
      __deletionAdapterOfClockEntity.handle(clock);
      // Marking success before endTransaction commits; if handle throws, this line is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(ClockEntity clock) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned to the new row.
      final long _result = __insertionAdapterOfClockEntity.insertAndReturnId(clock);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ClockEntity> getAllClocks() {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // Zero bound arguments; the statement comes from Room's shared pool and goes back through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor and the statement are freed in finally even when mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found once before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException when a named column is missing from the result.
      final int _cursorIndexOfClockId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSnoozeMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRingtone = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<ClockEntity> _result = new ArrayList<ClockEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClockEntity _item;
        _item = new ClockEntity();
        final int _tmpClockId;
        _tmpClockId = _cursor.getInt(_cursorIndexOfClockId);
        _item.setClockId(_tmpClockId);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        _item.setMinute(_tmpMinute);
        final int _tmpSnoozeMinutes;
        _tmpSnoozeMinutes = _cursor.getInt(_cursorIndexOfSnoozeMinutes);
        _item.setSnoozeMinutes(_tmpSnoozeMinutes);
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        _item.setHour(_tmpHour);
        final boolean _tmpVibrate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVibrate);
        // Any non-zero value reads as true: a stored 1 gives true, 0 gives false.
        _tmpVibrate = _tmp != 0;
        _item.setVibrate(_tmpVibrate);
        final String _tmpRingtone;
        // getString returns null for a NULL column, so ringtone and label may be null on the
        // returned entity.
        _tmpRingtone = _cursor.getString(_cursorIndexOfRingtone);
        _item.setRingtone(_tmpRingtone);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _item.setLabel(_tmpLabel);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        _item.setEnabled(_tmpIsEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes; a pooled statement must not be used after release.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ClockEntity>> getAllClocksLive() {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // Acquired once and reused by every rerun of call below, so it is not released per query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array selects what the invalidation tracker watches; false means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {StringDecoder.decode("")}, false, new Callable<List<ClockEntity>>() {
      // Releases the shared statement only when the callable is garbage-collected, because call
      // may run many times.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ClockEntity> call() throws Exception {
        // Room runs call on a background executor whenever the LiveData is active and the watched
        // table changes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClockId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfSnoozeMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfRingtone = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final List<ClockEntity> _result = new ArrayList<ClockEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClockEntity _item;
            _item = new ClockEntity();
            final int _tmpClockId;
            _tmpClockId = _cursor.getInt(_cursorIndexOfClockId);
            _item.setClockId(_tmpClockId);
            final int _tmpMinute;
            _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
            _item.setMinute(_tmpMinute);
            final int _tmpSnoozeMinutes;
            _tmpSnoozeMinutes = _cursor.getInt(_cursorIndexOfSnoozeMinutes);
            _item.setSnoozeMinutes(_tmpSnoozeMinutes);
            final int _tmpHour;
            _tmpHour = _cursor.getInt(_cursorIndexOfHour);
            _item.setHour(_tmpHour);
            final boolean _tmpVibrate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVibrate);
            _tmpVibrate = _tmp != 0;
            _item.setVibrate(_tmpVibrate);
            final String _tmpRingtone;
            _tmpRingtone = _cursor.getString(_cursorIndexOfRingtone);
            _item.setRingtone(_tmpRingtone);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            _item.setLabel(_tmpLabel);
            final boolean _tmpIsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp_1 != 0;
            _item.setEnabled(_tmpIsEnabled);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays for the next rerun.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public ClockEntity getClockById(int clockId) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // One argument slot; SQLite parameter positions start at 1, so clockId goes to index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clockId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClockId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSnoozeMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRingtone = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final ClockEntity _result;
      // Only the first row is mapped; getClockById(7) with no matching row returns null.
      if(_cursor.moveToFirst()) {
        _result = new ClockEntity();
        final int _tmpClockId;
        _tmpClockId = _cursor.getInt(_cursorIndexOfClockId);
        _result.setClockId(_tmpClockId);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        _result.setMinute(_tmpMinute);
        final int _tmpSnoozeMinutes;
        _tmpSnoozeMinutes = _cursor.getInt(_cursorIndexOfSnoozeMinutes);
        _result.setSnoozeMinutes(_tmpSnoozeMinutes);
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        _result.setHour(_tmpHour);
        final boolean _tmpVibrate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVibrate);
        _tmpVibrate = _tmp != 0;
        _result.setVibrate(_tmpVibrate);
        final String _tmpRingtone;
        _tmpRingtone = _cursor.getString(_cursorIndexOfRingtone);
        _result.setRingtone(_tmpRingtone);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _result.setLabel(_tmpLabel);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        _result.setEnabled(_tmpIsEnabled);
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
  public void update(ClockEntity clock) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as delete; the updated-row count is discarded.
      __updateAdapterOfClockEntity.handle(clock);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<ClockEntity> clocks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All clocks go in one transaction: if the third of five fails, the batch rolls back and
      // none of the five stays.
      __insertionAdapterOfClockEntity.insert(clocks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
